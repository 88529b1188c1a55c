/*
 * Registers the app's Glide module through the annotation; the empty body keeps Glide's default
 * configuration.
 */
package com.ralrinix.carzu.utils;

import com.bumptech.glide.module.AppGlideModule;

@com.bumptech.glide.annotation.GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}

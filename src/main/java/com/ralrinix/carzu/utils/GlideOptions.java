package com.ralrinix.carzu.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * GlideRequests 使用的请求选项
 */
public final class GlideOptions extends RequestOptions {
}

/*
 * Builds the view for one banner page from its position and data.
 */
package com.base.frame.weigt.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}

/*
 * Builds one banner page per image string: a new ImageView that fills its parent, loaded through
 * XImageUtils from the URL that getImgUrl derives from the data; the index argument is not used.
 */
package com.ralrinix.carzu.ui.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.base.frame.weigt.banner.holder.BannerViewHolder;
import com.ralrinix.carzu.utils.XImageUtils;

public class GlideImgHolder implements BannerViewHolder<String> {

    @Override
    public View createView(Context context, int i, String data) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        XImageUtils.loadFitImage(context, XImageUtils.getImgUrl(data), imageView);
        return imageView;
    }
}

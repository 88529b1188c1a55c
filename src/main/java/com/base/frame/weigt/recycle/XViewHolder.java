/*
 * Row holder base: the constructor keeps the item context and calls initView, and the adapter
 * calls onBindData for each position.
 */
package com.base.frame.weigt.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class XViewHolder<T> extends RecyclerView.ViewHolder {
    protected Context mContext;

    public XViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        mContext = itemView.getContext();
        // Runs inside the superclass constructor, before subclass field initializers, which may
        // then overwrite values set here.
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    protected abstract void onBindData(T data);
}

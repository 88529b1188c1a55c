/*
 * Supplies the row layout id and creates the matching XViewHolder for XRecyclerAdapter.
 */
package com.base.frame.weigt.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class IViewHolder {

    protected abstract XViewHolder create(View itemView, RecyclerView.Adapter adapter);

    public abstract int getLayout();
}

/*
 * Single-view-type adapter that keeps rows in one list. It inflates them from the bound
 * IViewHolder's layout and hands each item to XViewHolder.onBindData.
 */
package com.base.frame.weigt.recycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class XRecyclerAdapter extends RecyclerView.Adapter<XViewHolder> {
    private final List<Object> mData = new ArrayList<>();
    private IViewHolder mHolder;

    public void bindHolder(IViewHolder holder) {
        // Must be set before the RecyclerView creates rows, since onCreateViewHolder reads it.
        mHolder = holder;
    }

    //page 为 0 时替换数据
    public void setData(int page, List data) {
        // Any other page appends: page 0 with 10 items leaves 10, then page 1 with 10 more gives
        // 20.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public XViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mHolder.getLayout(), parent, false);
        return mHolder.create(view, this);
    }

    @Override
    public void onBindViewHolder(XViewHolder holder, int position) {
        holder.onBindData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}

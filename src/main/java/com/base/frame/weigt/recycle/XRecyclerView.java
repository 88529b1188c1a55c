/*
 * A FrameLayout that nests a RecyclerView inside a pull-to-refresh XRefreshLayout and attaches its
 * own XRecyclerAdapter, which callers fill through getAdapter.
 */
package com.base.frame.weigt.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class XRecyclerView extends FrameLayout {
    private final XRefreshLayout mRefreshLayout;
    private final RecyclerView mRecyclerView;
    private final XRecyclerAdapter mAdapter = new XRecyclerAdapter();

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshLayout = new XRefreshLayout(context);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(mAdapter);
        // The RecyclerView is the refresh layout's child, so a pull at the top of the list starts
        // a refresh.
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public XRecyclerAdapter getAdapter() {
        return mAdapter;
    }

    //下拉刷新
    public void setOnPullLoadMoreListener(XRefreshLayout.PullLoadMoreListener listener) {
        // The pull gesture calls the listener's onRefresh; the spinner stays visible until
        // setPullLoadMoreCompleted.
        mRefreshLayout.setOnRefreshListener(listener::onRefresh);
    }

    public void setPullLoadMoreCompleted() {
        // Call after loading ends, whether it succeeded or failed, so the refresh indicator is
        // hidden.
        mRefreshLayout.setRefreshing(false);
    }
}

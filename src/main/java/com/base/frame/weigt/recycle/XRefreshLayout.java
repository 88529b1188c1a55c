/*
 * SwipeRefreshLayout built from code only, with the listener type that XRecyclerView uses for pull
 * events.
 */
package com.base.frame.weigt.recycle;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class XRefreshLayout extends SwipeRefreshLayout {

    public XRefreshLayout(Context context) {
        super(context);
    }

    public interface PullLoadMoreListener {
        void onRefresh();

        boolean onLoadMore();
    }
}

/*
 * Shows the logged-in user's order list in a pull-to-refresh recycler whose rows are drawn by
 * OrderHolder. lazyLoad posts to the order list endpoint with a loading dialog, reads the JSON
 * reply and either fills the adapter or shows the empty-state text. lazyLoad overrides the base
 * fragment's hook and is also run on pull refresh and on any UserInfoEntity posted to the default
 * EventBus; load-more is declined. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, so events reach it only between those two calls.
 */
package com.ralrinix.carzu.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.frame.base.XBaseFragment;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.weigt.recycle.XRecyclerView;
import com.base.frame.weigt.recycle.XRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.entity.OrderEntity;
import com.ralrinix.carzu.entity.UserInfoEntity;
import com.ralrinix.carzu.ui.holder.OrderHolder;
import com.ralrinix.carzu.utils.DialogUtils;
import com.ralrinix.carzu.utils.StrUtils;
import com.ralrinix.carzu.utils.SystemBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.fragment_order)
public class OrderFragment extends XBaseFragment implements XRefreshLayout.PullLoadMoreListener {

    @ViewInject(R.id.statusBar)
    private View mStatusbar;
    @ViewInject(R.id.recycle)
    private XRecyclerView mRecycle;
    @ViewInject(R.id.tv_no_data)
    private TextView mTvNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber is registered twice, so the check guards against
        // onCreate running again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SystemBarUtils.setStatusBarColor(getActivity(), mStatusbar);
        // The recycler gets a vertical linear layout, OrderHolder supplies the row layout and
        // binding for OrderEntity items, and this fragment receives the pull gestures through
        // onRefresh and onLoadMore.
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new OrderHolder());
        mRecycle.setOnPullLoadMoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        // When the user is not logged in, no request is made, but the else branch still ends the
        // pull so the refresh spinner does not stay up.
        if (StrUtils.isLogin()) {
            RequestParams requestParams = new RequestParams(Contrast.orderList);
            XHttpUtils.postNo(getActivity(), requestParams, DialogUtils.showLoadingDialog(getActivity()), true, new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // The reply is read as a plain JSONObject first, and a code of -1 is
                        // treated as "no orders": the empty text is shown and the adapter gets an
                        // empty list before any Gson parsing.
                        if (object.getInt("code") == -1) {
                            mTvNoData.setVisibility(View.VISIBLE);
                            mRecycle.getAdapter().setData(0, new ArrayList<>());
                        } else {
                            // The anonymous TypeToken keeps the generic type, so Gson builds a
                            // ResultData holding a List of OrderEntity.
                            ResultData<List<OrderEntity>> resultData = new Gson().fromJson(result, new TypeToken<ResultData<List<OrderEntity>>>() {
                            }.getType());
                            // Rows are shown only for code 200 with a non-empty list; for example
                            // {"code":200,"data":[]} has size 0 and falls to the empty state, as
                            // does any other code.
                            if (resultData.getCode() == 200 && resultData.getData() != null && resultData.getData().size() > 0) {
                                mRecycle.getAdapter().setData(0, resultData.getData());
                                mTvNoData.setVisibility(View.GONE);
                            } else {
                                mTvNoData.setVisibility(View.VISIBLE);
                                mRecycle.getAdapter().setData(0, new ArrayList<>());
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinished() {
                    // The pull indicator is ended in onFinished, so the spinner stops once the
                    // request ends.
                    mRecycle.setPullLoadMoreCompleted();
                }

                @Override
                public void onFailed(int code, String errMsg) {
                }
            });
        } else {
            mRecycle.setPullLoadMoreCompleted();
        }
    }

    @Override
    public void onRefresh() {
        lazyLoad();
    }

    @Override
    public boolean onLoadMore() {
        // Returning false declines paging, so the whole list comes from the single lazyLoad
        // request.
        return false;
    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity event) {
        // Any non-null UserInfoEntity on the bus refetches the list; MAIN thread mode keeps the
        // view updates in lazyLoad on the UI thread.
        if (event != null) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, so the bus stops holding a reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}

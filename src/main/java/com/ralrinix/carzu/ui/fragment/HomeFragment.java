/*
 * Shows a grid of product types and a list of products for the chosen type, with an optional
 * search by name. lazyLoad fetches the types, selects the first one and calls getProList for it.
 * Tapping a type, or submitting text in the floating editor, calls getProList again. Each call
 * uses the shared typeId and keyword fields, so a search stays within the selected type, and a
 * keyword stays in effect across type taps until it is replaced or cleared. The list and the
 * no-data message are switched between whenever a response arrives.
 */
package com.ralrinix.carzu.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.alvonor.floatingeditor.DefaultEditorHolder;
import cn.alvonor.floatingeditor.EditorCallback;
import cn.alvonor.floatingeditor.FloatEditorActivity;
import cn.alvonor.floatingeditor.InputCheckRule;

import com.base.frame.base.XBaseFragment;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.weigt.recycle.XRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.entity.ProListEntity;
import com.ralrinix.carzu.entity.ProTypeEntity;
import com.ralrinix.carzu.ui.holder.HomeListAdapter;
import com.ralrinix.carzu.ui.holder.HomeTypeAdapter;
import com.ralrinix.carzu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 首页
 */
@ContentView(R.layout.fragment_home)
public class HomeFragment extends XBaseFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The product list scrolls vertically and HomeListAdapter draws its rows. The types sit in
        // a 5-column grid, so 7 types fill one row of 5 and a second row of 2.
        mRecycle.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecycle.getAdapter().bindHolder(new HomeListAdapter());
        recycleTop.setLayoutManager(new GridLayoutManager(getActivity(), 5));

    }

    //  输入校验规则
    private InputCheckRule inputCheckRule = new InputCheckRule(20, 1);

    @Override
    protected void lazyLoad() {
        // Requests the type list. When the first type is auto-selected, its products are loaded as
        // a follow-up to this request.
        RequestParams params = new RequestParams(Contrast.getProType);
        XHttpUtils.post(getActivity(), params,
                DialogUtils.showLoadingDialog(getActivity()),
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String res) {
                        Gson gson = new Gson();
                        // Gson needs the TypeToken to keep the generic List<ProTypeEntity> element
                        // type, which is erased at runtime.
                        ResultData<List<ProTypeEntity>> resultData =
                                gson.fromJson(res, new TypeToken<ResultData<List<ProTypeEntity>>>() {
                                }.getType());
                        // A null parse result or a code other than 200 is handled like an empty
                        // type list: both lists are hidden and the no-data view is shown.
                        if (resultData != null && resultData.getCode() == 200) {
                            if (resultData.getData() != null && resultData.getData().size() > 0) {
                                recycleTop.setVisibility(View.VISIBLE);
                                tvNoData.setVisibility(View.GONE);
                                HomeTypeAdapter adapter = new HomeTypeAdapter(getActivity(), resultData.getData());
                                recycleTop.setAdapter(adapter);
                                // The first type is highlighted and stored in typeId, so a search
                                // submitted before any tap filters within that type.
                                adapter.setLast(0);
                                typeId = resultData.getData().get(0).getType_id();
                                // Passes false as the showDialog flag for this automatic load.
                                // Loads started by a type tap or a search pass true.
                                getProList(typeId, false);
                                // A tap moves the highlight and stores the new typeId for later
                                // searches. It reloads the list with the current keyword still
                                // applied.
                                adapter.setOnItemClickListener((data, position) -> {
                                    adapter.setLast(position);
                                    typeId = data.getType_id();
                                    getProList(data.getType_id(), true);
                                });
                            } else {
                                recycleTop.setVisibility(View.GONE);
                                mRecycle.setVisibility(View.GONE);
                                tvNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recycleTop.setVisibility(View.GONE);
                            mRecycle.setVisibility(View.GONE);
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * The search text from the editor. It is sent as cart_name only when non-empty. An empty or
     * null value fetches every product of the type.
     */
    private String keyword;
    /**
     * The selected type. It stays null until the type request succeeds with at least one type.
     */
    private String typeId;

    /**
     * Posts type_id, and cart_name when a keyword is set. The list's data is then replaced from
     * position 0 with the returned products, or with an empty list.
     */
    private void getProList(String typeId, boolean showDialog) {
        RequestParams params = new RequestParams(Contrast.getProList);
        params.addBodyParameter("type_id", typeId);
        if (!TextUtils.isEmpty(keyword)) {
            params.addBodyParameter("cart_name", keyword);
        }
        XHttpUtils.post(getActivity(), params,
                DialogUtils.showLoadingDialog(getActivity()),
                showDialog,
                new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String res) {
                        try {
                            JSONObject obj = new JSONObject(res);
                            // getInt and get throw JSONException when "code" or "data" is missing.
                            // The catch below only logs it, so the list keeps its previous rows.
                            int code = obj.getInt("code");
                            Object data = obj.get("data");
                            // A code other than 200 leaves the list and the no-data view as they
                            // were.
                            if (code == 200) {
                                // A JSON object in "data" is treated as no products. Only a
                                // non-object value goes on to Gson, which parses "data" as a List
                                // here.
                                if (data instanceof JSONObject) {
                                    tvNoData.setVisibility(View.VISIBLE);
                                    // Setting an empty list clears the rows from the previous type
                                    // or search.
                                    mRecycle.getAdapter().setData(0, new ArrayList<ProListEntity>());
                                } else {
                                    Gson gson = new Gson();
                                    ResultData<List<ProListEntity>> resultData =
                                            gson.fromJson(res, new TypeToken<ResultData<List<ProListEntity>>>() {
                                            }.getType());
                                    if (resultData.getCode() == 200) {
                                        if (resultData.getData() != null && resultData.getData().size() > 0) {
                                            tvNoData.setVisibility(View.GONE);
                                            // The list is made visible again here because an empty
                                            // type response hides it.
                                            mRecycle.setVisibility(View.VISIBLE);
                                            mRecycle.getAdapter().setData(0, resultData.getData());
                                        } else {
                                            tvNoData.setVisibility(View.VISIBLE);
                                            mRecycle.getAdapter().setData(0, new ArrayList<ProListEntity>());
                                        }
                                    } else {
                                        tvNoData.setVisibility(View.VISIBLE);
                                        mRecycle.getAdapter().setData(0, new ArrayList<ProListEntity>());
                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailed(int code, String msg) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    @Event({R.id.bt_sarch})
    private void onClick(View v) {
        if (v.getId() == R.id.bt_sarch) {
            // Opens the floating editor. Its result comes back through editorCallback, and the
            // input is checked against inputCheckRule.
            FloatEditorActivity.openDefaultEditor(getActivity(), editorCallback,
                    inputCheckRule
            );
        }
    }

    @ViewInject(R.id.bt_sarch)
    private LinearLayout bt_sarch;
    /**
     * The no-data message, shown whenever a product or type response yields nothing to display.
     */
    @ViewInject(R.id.iv_no_data)
    private TextView tvNoData;
    @ViewInject(R.id.recycle)
    private XRecyclerView mRecycle;
    @ViewInject(R.id.recycle_top)
    private RecyclerView recycleTop;

    /**
     * Links the floating editor to the search. onAttached fills in the editor, and onSubmit stores
     * the text and reloads the current type.
     */
    EditorCallback editorCallback = new EditorCallback() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onSubmit(String content) {
            // The submitted text replaces the keyword. If it is empty, getProList leaves cart_name
            // out, and all products of the type are shown.
            keyword = content;
            getProList(typeId, true);
        }

        @Override
        public void onAttached(ViewGroup root) {
            ((TextView) root.findViewById(DefaultEditorHolder.DEFAULT_TITLE)).setText(
                    "");
            EditText et = root.findViewById(DefaultEditorHolder.DEFAULT_ID_WRITE);
            // The previous keyword is put back into the field, so reopening the editor shows the
            // current search.
            et.setHint(R.string.input_hint_car);
            if (!TextUtils.isEmpty(keyword)) {
                et.setText(keyword);
            }
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Clearing the field resets keyword at once. Even if the editor is then
                    // cancelled, the next type tap loads that type without the filter.
                    if (TextUtils.isEmpty(s)) {
                        if (!TextUtils.isEmpty(keyword)) {
                            keyword = "";
                        }
                    }
                }
            });
        }
    };


}

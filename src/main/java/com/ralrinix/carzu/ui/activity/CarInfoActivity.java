/*
 * Car detail screen for one product. It takes a product id from the intent, posts it to the
 * product-info endpoint, and on a 200 reply fills the title, engine volume, passenger count, price
 * and an auto-playing picture banner. The terms and rent buttons pass the same id on to the next
 * screens. It also stays registered with EventBus while alive and closes itself when a PayEntity
 * or ProEntity event arrives.
 */
package com.ralrinix.carzu.ui.activity;

import android.text.TextUtils;

import com.base.frame.base.XBaseActivity;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XIntentUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.databinding.ActivityCarssInfoBinding;
import com.ralrinix.carzu.entity.PayEntity;
import com.ralrinix.carzu.entity.ProEntity;
import com.ralrinix.carzu.ui.holder.GlideImgHolder;
import com.ralrinix.carzu.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class CarInfoActivity extends XBaseActivity<ActivityCarssInfoBinding> {

    /**
     * Read once in initViews and used both as the request's product_id and as the "id" extra for
     * the terms and rent screens.
     */
    private String proId;

    @Override
    protected ActivityCarssInfoBinding getViewBinding() {
        return ActivityCarssInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        proId = getIntent().getStringExtra("id");
        // Registering here enables the two onEvent handlers; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData() {
        RequestParams params = new RequestParams(Contrast.getProInfo);
        params.addBodyParameter("product_id", proId);
        XHttpUtils.post(CarInfoActivity.this, params, DialogUtils.showLoadingDialog(CarInfoActivity.this), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ResultData<ProEntity> entity = gson.fromJson(result, new TypeToken<ResultData<ProEntity>>(){}.getType());
                // Only code 200 fills the views; any other code, like onFailed, leaves the screen
                // as laid out with no message.
                if(entity.getCode() == 200){
                    binding.tvTitle.setText(entity.getData().getCar_name());
                    binding.tvPql.setText("排氣量:" + entity.getData().getVolume() + "cc");
                    binding.tvNum.setText("乘坐人數:"+entity.getData().getPassengers_num()+"人");
                    binding.tvPrice.setText(entity.getData().getPrice()+"元");


                    // Non-empty picture paths are collected in order, and all of them, not only
                    // the first, go to the banner.
                    List<String> images = new ArrayList<>();

                    if (!TextUtils.isEmpty(entity.getData().getProduct_pic1()))
                        images.add(entity.getData().getProduct_pic1());

                    if (!TextUtils.isEmpty(entity.getData().getProduct_pic2()))
                        images.add(entity.getData().getProduct_pic2());

                    if (!TextUtils.isEmpty(entity.getData().getProduct_pic3()))
                        images.add(entity.getData().getProduct_pic3());

                    addImage(images);

                }
            }

            @Override
            public void onFailed(int errorNum, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Override
    protected void initListener() {
        binding.btTiaoKuan.setOnClickListener(view -> {
            XIntentUtil.redirectToNextActivity(CarInfoActivity.this, TiaoKuanActivity.class, "id", proId);
        });

        // The rent screen receives the same product id under the same "id" key as the terms
        // screen.
        binding.btZu.setOnClickListener(view -> {
            XIntentUtil.redirectToNextActivity(CarInfoActivity.this, CarTouBaoActivity.class, "id", proId);
        });

        binding.ivBack.setOnClickListener(view -> {
            finish();
        });

    }

    private void addImage(List<String> images) {
        binding.banner.setIndicatorGravity(7);
        binding.banner.setBannerStyle(1);
        // Pages and holder are set before start() so the banner begins playing with its images
        // already in place.
        binding.banner.setAutoPlay(true)
                .setPages(images, new GlideImgHolder())
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks the handler by the posted type; a PayEntity and a ProEntity event both close
     * this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity info) {
        if (info != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProEntity info) {
        if (info != null) {
            finish();
        }
    }
}

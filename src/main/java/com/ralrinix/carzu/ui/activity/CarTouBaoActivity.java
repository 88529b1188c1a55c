/*
 * Shows a web page inside the app and offers two buttons that, once the user is logged in, open
 * the order screen for the same product and close this one. JavaScript is enabled, and the
 * WebViewClient loads every followed link in the same view instead of handing it to another app.
 * The screen also listens for a `PayEntity` event on the EventBus and closes itself when one
 * arrives.
 */
package com.ralrinix.carzu.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.frame.base.XBaseActivity;
import com.base.frame.utils.XIntentUtil;
import com.ralrinix.carzu.databinding.ActivityCarTouBaoBinding;
import com.ralrinix.carzu.entity.PayEntity;
import com.ralrinix.carzu.utils.StrUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarTouBaoActivity extends XBaseActivity<ActivityCarTouBaoBinding> {

    /**
     * Product id from the "id" extra, passed on unchanged to `CarSureOrderActivity`.
     */
    private String proId;

    @Override
    protected ActivityCarTouBaoBinding getViewBinding() {
        return ActivityCarTouBaoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        proId = getIntent().getStringExtra("id");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData() {
        WebSettings webSettings = binding.mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Returning true after `loadUrl` keeps navigation inside this WebView.
        binding.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.mWebView.loadUrl("https://www.insurance.example");
    }

    @Override
    protected void initListener() {
        // Both buttons do the same thing. `StrUtils.needLogin` returning true stops the flow, and
        // otherwise this screen finishes after starting the order screen, so Back skips it.
        binding.btZuCar.setOnClickListener(v -> {
            if (StrUtils.needLogin(this)) {
                return;
            }
            XIntentUtil.redirectToNextActivity(CarTouBaoActivity.this, CarSureOrderActivity.class, "id", proId);
            finish();
        });
        binding.btJieCar.setOnClickListener(v -> {
            if (StrUtils.needLogin(this)) {
                return;
            }
            XIntentUtil.redirectToNextActivity(CarTouBaoActivity.this, CarSureOrderActivity.class, "id", proId);
            finish();
        });
    }

    /**
     * Closes this screen when a non-null `PayEntity` is posted, matching the order screen's
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity entity) {
        if (entity != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

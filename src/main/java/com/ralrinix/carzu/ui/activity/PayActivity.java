/*
 * Shows a payment page in a WebView. The page comes either from a URL passed in the launching
 * intent or, when no URL is passed, from HTML the pay-order endpoint returns for the order number.
 * initViews reads both extras. getData shows a loading dialog and picks the path, and setWeb
 * configures the WebView and dismisses that dialog once loading reaches 100 percent. Destroying
 * the activity tears down the WebView and posts an empty PayEntity on the default EventBus, so
 * subscribers learn the payment screen has closed whatever the outcome.
 */
package com.ralrinix.carzu.ui.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.frame.base.XBaseActivity;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.databinding.ActivityWebBinding;
import com.ralrinix.carzu.entity.PayEntity;
import com.ralrinix.carzu.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class PayActivity extends XBaseActivity<ActivityWebBinding> {
    /**
     * Both come from intent extras; a non-empty url takes priority, and sn is only sent to the
     * server when url is empty.
     */
    private String url, sn;

    private Dialog dialog;

    @Override
    protected ActivityWebBinding getViewBinding() {
        return ActivityWebBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initViews() {
        url = getIntent().getStringExtra("url");
        sn = getIntent().getStringExtra("sn");

    }

    @Override
    public void getData() {

        // The dialog is created before either branch so that setWeb's progress callback and both
        // error paths always have a dialog to dismiss.
        dialog = DialogUtils.showLoadingDialog(this);
        dialog.show();
        if (!TextUtils.isEmpty(url)) {
            setWeb(url);
        } else {
            RequestParams params = new RequestParams(Contrast.pay_order);
            params.addBodyParameter("order_id", sn);
            XHttpUtils.post(this, params, null
                    , new XHttpResponseCallBack() {
                        @Override
                        public void onSuccess(String result) {
                            ResultData<PayEntity> entity = new Gson().fromJson(result, new TypeToken<ResultData<PayEntity>>() {
                            }.getType());
                            // Only a 200 code with a data object renders the page; any other reply
                            // closes the dialog and shows the server's message instead.
                            if (entity.getCode() == 200 && entity.getData() != null) {
                                setWeb(entity.getData().getHtml());
                            } else {
                                dialog.dismiss();
                                XToastUtil.showToast(PayActivity.this, entity.getMsg());
                            }
                        }

                        @Override
                        public void onFailed(int code, String ex) {
                            dialog.dismiss();
                            XToastUtil.showToast(PayActivity.this, ex);
                        }

                        @Override
                        public void onFinished() {

                        }
                    });
        }
    }

    private void setWeb(String html) {
        WebSettings settings = binding.mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        binding.mWebView.setWebViewClient(new WebViewClient() {
            // Loading the new address in this same view and returning true keeps link navigation
            // inside the activity, which is also what gives the back key a WebView history to
            // walk.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前的webview中跳转到新的url
                view.loadUrl(url);
                return true;
            }
        });
        binding.mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100)
                    dialog.dismiss();
            }
        });
        // The branch tests the field url, not the parameter. On the direct path the parameter
        // equals url and is loaded as an address. On the server path url is empty, so the
        // parameter is rendered as markup against BASE_URL, letting relative links in it resolve.
        if (TextUtils.isEmpty(url)) {
            binding.mWebView.loadDataWithBaseURL(Contrast.BASE_URL, html, "text/html", "utf-8", null);
        } else {
            binding.mWebView.loadUrl(url);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding.mWebView != null) {
            binding.mWebView.destroy();
        }
        // Posted on every destroy, including when the user backs out before paying.
        EventBus.getDefault().post(new PayEntity());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Back first steps through pages visited inside the WebView; only when there is no history
        // left does it finish the activity.
        if ((binding.mWebView != null) && binding.mWebView.canGoBack()) {
            binding.mWebView.goBack();
            return true;
        } else {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

}

/*
 * Logs the user in with a phone number and password and stores the session for the rest of the
 * app. On code 200 it caches the user info through `UserInfoUtils` and saves the token, uid and
 * phone number under fixed keys in `XShareCacheUtils`. It then posts an empty `UserInfoEntity` on
 * the EventBus so subscribers can react to the new login, and it closes. Links open the
 * password-reset and registration screens. The toolbar's back action finishes every activity the
 * application tracks.
 */
package com.ralrinix.carzu.ui.activity;

import android.app.Activity;
import android.text.TextUtils;

import com.base.frame.XApplication;
import com.base.frame.base.XBaseActivity;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XIntentUtil;
import com.base.frame.utils.XShareCacheUtils;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.databinding.ActivityLoginBinding;
import com.ralrinix.carzu.entity.UserInfoEntity;
import com.ralrinix.carzu.utils.DialogUtils;
import com.ralrinix.carzu.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

public class LoginActivity extends XBaseActivity<ActivityLoginBinding> {

    private String isBack;

    @Override
    protected ActivityLoginBinding getViewBinding() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Read from the "isBack" extra; no other shown code in this class reads it.
        isBack = getIntent().getStringExtra("isBack");

        binding.btnForgot.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(LoginActivity.this, FindPwdActivity.class));

        binding.btnRegister.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(LoginActivity.this, RegisterActivity.class));

        // Back from the toolbar finishes every activity in `XApplication`'s list and then this
        // one, instead of returning to the previous screen.
        toolbar.setNavigationOnClickListener(v -> {
            for (Activity activity : XApplication.instance().getActivities()) {
                activity.finish();
            }
            finish();
        });
    }

    @Override
    protected void getData() {
        // The login button is wired here rather than in `initListener`. An empty phone number or
        // password stops the flow with a toast before any request.
        binding.btOpen.setOnClickListener(v -> {
            if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                XToastUtil.showToast(LoginActivity.this, getString(R.string.input_mobile));
                return;
            }
            if (TextUtils.isEmpty(binding.etPwd.getText().toString())) {
                XToastUtil.showToast(LoginActivity.this, getString(R.string.input_pwd));
                return;
            }

            RequestParams params = new RequestParams(Contrast.login);

            params.addBodyParameter("user_name", binding.etMobile.getText().toString());
            params.addBodyParameter("password", binding.etPwd.getText().toString());

            XHttpUtils.post(this, params, DialogUtils.showLoadingDialog(this), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    ResultData<UserInfoEntity> resultData = gson.fromJson(result, new TypeToken<ResultData<UserInfoEntity>>() {
                    }.getType());
                    if (resultData.getCode() == 200) {
                        XToastUtil.showToast(LoginActivity.this, getString(R.string.login_sucess));
                        // The cached user info and the three stored strings, "TOKEN", "UID" and
                        // "MOBILE", are written before the event is posted. Subscribers that read
                        // them on the event therefore see the new values. The phone number saved
                        // is the one typed here, not one from the response.
                        UserInfoUtils.cacheUserInfo(LoginActivity.this, resultData.getData());
                        XShareCacheUtils.getInstance().putString("TOKEN", resultData.getData().getAccess_token());
                        XShareCacheUtils.getInstance().putString("UID", resultData.getData().getUid());
                        XShareCacheUtils.getInstance().putString("MOBILE", binding.etMobile.getText().toString());
                        // A new, empty `UserInfoEntity` acts only as a signal that the login
                        // changed, and subscribers get no user data from it.
                        EventBus.getDefault().post(new UserInfoEntity());
                        finish();
                    } else {
                        XToastUtil.showToast(LoginActivity.this, resultData.getMsg());
                    }
                }

                @Override
                public void onFailed(int ex, String message) {

                }

                @Override
                public void onFinished() {

                }
            });
        });
    }

    @Override
    protected void initListener() {

    }
}

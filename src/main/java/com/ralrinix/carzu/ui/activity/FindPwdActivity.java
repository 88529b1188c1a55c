/*
 * Resets a password in two steps: it requests a verification code for a phone number, then submits
 * the code with a new password. Both buttons go through one click handler that switches on the
 * view id. The code request needs only the phone field; on code 200 it starts the button countdown
 * and shows a toast. The reset checks that each field is filled and that the two password entries
 * match before posting. A success closes the screen, and a server error shows the returned
 * message.
 */
package com.ralrinix.carzu.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.base.frame.base.XBaseActivity;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.databinding.ActivityFindPwdBinding;
import com.ralrinix.carzu.utils.DialogUtils;
import com.ralrinix.carzu.utils.TimeCountUtil;

import org.xutils.http.RequestParams;

public class FindPwdActivity extends XBaseActivity<ActivityFindPwdBinding> implements View.OnClickListener {
    /**
     * Countdown helper bound to the code button. It is built with a 60000 ms total and a 1000 ms
     * step, and it is started only after the server accepts a code request.
     */
    private TimeCountUtil timeCountUtil;

    @Override
    protected ActivityFindPwdBinding getViewBinding() {
        return ActivityFindPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews() {
        // Both buttons use this activity as their listener; `onClick` tells them apart by view id.
        binding.btOpen.setOnClickListener(this);
        binding.btCode.setOnClickListener(this);
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, binding.btCode);
    }

    @Override
    public void getData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_code:
                // An empty phone field stops the request before any network call.
                if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                    XToastUtil.showToast(this, getString(R.string.input_mobile));
                    return;
                }
                RequestParams params = new RequestParams(Contrast.sendCode);
                params.addBodyParameter("user_name", binding.etMobile.getText().toString());
                XHttpUtils.post(this, params, DialogUtils.showLoadingDialog(this), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        // The plain `ResultData.class` is used because only the code and message
                        // are read. A null parse result is ignored silently.
                        ResultData resultData = gson.fromJson(result, ResultData.class);
                        if (resultData != null) {
                            if (resultData.getCode() == 200) {
                                // The countdown starts only on code 200, so a rejected request
                                // leaves the button as it was.
                                timeCountUtil.start();
                                XToastUtil.showToast(FindPwdActivity.this, getString(R.string.code_sucess));
                            } else {
                                XToastUtil.showToast(FindPwdActivity.this, resultData.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onFailed(int ex, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.bt_open:
                // The checks run in order: phone, code, password, confirmation, then a match. The
                // first one that fails shows its toast and returns, and both empty-password cases
                // share one message.
                if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
                    XToastUtil.showToast(this, getString(R.string.input_mobile));
                    return;
                }
                if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
                    XToastUtil.showToast(this, getString(R.string.input_code));
                    return;
                }
                if (TextUtils.isEmpty(binding.etPwd.getText().toString())) {
                    XToastUtil.showToast(this, getString(R.string.input_pwd));
                    return;
                }
                if (TextUtils.isEmpty(binding.etPwdSure.getText().toString())) {
                    XToastUtil.showToast(this, getString(R.string.input_pwd));
                    return;
                }
                if (!TextUtils.equals(binding.etPwd.getText().toString(), binding.etPwdSure.getText().toString())) {
                    XToastUtil.showToast(this, getString(R.string.pwd_error));
                    return;
                }
                RequestParams requestParams = new RequestParams(Contrast.find_pwd);

                requestParams.addBodyParameter("user_name", binding.etMobile.getText().toString());
                requestParams.addBodyParameter("password1", binding.etPwd.getText().toString());
                requestParams.addBodyParameter("password2", binding.etPwd.getText().toString());
                requestParams.addBodyParameter("code", binding.etCode.getText().toString());
                XHttpUtils.post(this, requestParams, DialogUtils.showLoadingDialog(this), new XHttpResponseCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        Gson gson = new Gson();
                        ResultData resultData = gson.fromJson(result, new TypeToken<ResultData>() {
                        }.getType());
                        // On code 200 the screen closes after a toast; any other code keeps the
                        // form and shows the server message.
                        if (resultData.getCode() == 200) {
                            XToastUtil.showToast(FindPwdActivity.this, getString(R.string.xiu_sucess));
                            finish();
                        } else {
                            XToastUtil.showToast(FindPwdActivity.this, resultData.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int ex, String message) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
        }
    }
}

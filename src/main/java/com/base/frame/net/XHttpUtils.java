/*
 * Sends xUtils POST requests with the stored login token as a header and shows an optional
 * progress dialog while the call runs. It turns the xUtils callbacks into XHttpResponseCallBack
 * calls, and forwards onFinished after dismissing the dialog.
 */
package com.base.frame.net;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.base.frame.utils.XShareCacheUtils;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class XHttpUtils {

    public static void post(Context context, RequestParams params, Dialog dialog, XHttpResponseCallBack callBack) {
        // The short form always shows the dialog when one is given.
        post(context, params, dialog, true, callBack);
    }

    public static void postNo(Context context, RequestParams params, Dialog dialog, boolean showDialog, XHttpResponseCallBack callBack) {
        post(context, params, dialog, showDialog, callBack);
    }

    public static void post(Context context, RequestParams params, Dialog dialog, boolean showDialog, XHttpResponseCallBack callBack) {
        //登录后带上token
        String token = XShareCacheUtils.getInstance().getString("TOKEN");
        // No token header is sent until a token has been saved under the TOKEN key.
        if (!TextUtils.isEmpty(token)) {
            params.setHeader("token", token);
        }
        if (dialog != null && showDialog) {
            dialog.show();
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Server errors carry their HTTP status code; any other failure, such as a network
                // error, is reported with code -1.
                if (ex instanceof HttpException) {
                    callBack.onFailed(((HttpException) ex).getCode(), ex.getMessage());
                } else {
                    callBack.onFailed(-1, ex.getMessage());
                }
            }

            // A cancelled request is not passed to callBack.onFailed.
            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                callBack.onFinished();
            }
        });
    }
}

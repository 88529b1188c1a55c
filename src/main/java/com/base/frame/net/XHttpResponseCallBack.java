/*
 * Result callbacks for XHttpUtils.post: success body, failure code and message, then finish.
 */
package com.base.frame.net;

public interface XHttpResponseCallBack {
    void onSuccess(String result);

    void onFailed(int code, String msg);

    void onFinished();
}

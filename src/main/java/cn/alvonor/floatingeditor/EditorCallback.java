package cn.alvonor.floatingeditor;

import android.view.ViewGroup;

/**
 * 编辑器的基本回调，可根据需要扩展
 */
public interface EditorCallback {

    /**
     * 编辑器被添加后的回调
     *
     * @param parentView 编辑器的父容器的根部局
     */
    void onAttached(ViewGroup parentView);

    /**
     * 提交发送内容的回调
     *
     * @param sendContent 发送的内容
     */
    void onSubmit(String sendContent);

    /**
     * 取消编辑的回调
     */
    void onCancel();

}

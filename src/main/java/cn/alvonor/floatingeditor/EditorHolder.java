/*
 * Bundles the resource ids an editor needs into one Serializable value: its layout plus the
 * cancel, submit and input views inside it.
 */
package cn.alvonor.floatingeditor;

import java.io.Serializable;

/**
 * 消息浮窗内容的组件信息
 */
public class EditorHolder implements Serializable {

    /**
     * 编辑器布局的id
     */
    int layoutResId;

    /**
     * 编辑器体中取消控件的id
     */
    int cancelViewId;

    /**
     * 编辑器体中提交控件的id
     */
    int submitViewId;

    /**
     * 编辑器体中输入框控件的id
     */
    int editTextId;

    /**
     * Stores the four ids as given, without checking them.
     */
    public EditorHolder(int layoutResId, int cancelViewId, int submitViewId, int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}

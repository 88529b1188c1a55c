/*
 * Supplies the stock write-panel layout and its cancel, send and text-field ids to the floating
 * editor's base holder.
 */
package cn.alvonor.floatingeditor;

/**
 * 默认的编辑器组件信息
 */
public class DefaultEditorHolder extends EditorHolder {

    public static final int DEFAULT_TITLE = R.id.tv_title, DEFAULT_ID_WRITE = R.id.et_write;

    public DefaultEditorHolder() {
        super(R.layout.view_component_write, R.id.tv_cancel, R.id.tv_send, DEFAULT_ID_WRITE);
    }
}

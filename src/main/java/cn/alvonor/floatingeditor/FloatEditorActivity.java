/*
 * Shows a text editor as a full-width window pinned to the bottom of the screen, and reports a
 * cancel or a checked submission to a caller callback. openDefaultEditor parks the callback in a
 * static field and sends the layout holder and check rule as serializable Intent extras. onCreate
 * reads all three back, sizes the window and wires the two buttons. A submit passes through
 * checkInput before the callback receives the text.
 */
package cn.alvonor.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * 底部浮动的编辑器
 */
public class FloatEditorActivity extends Activity implements View.OnClickListener {

    private static final String KEY_HOLDER = "editor_holder";
    private static final String KEY_RULE = "check_rule";
    //回调不能放进 Intent
    private static EditorCallback mEditorCallback;

    private EditorCallback mCallback;
    private EditorHolder mHolder;
    private InputCheckRule mCheckRule;
    private EditText mEtContent;

    /**
     * Overwrites any callback set by an earlier call; an editor that is already created keeps the
     * one it copied in onCreate.
     */
    public static void openDefaultEditor(Context context, EditorCallback editorCallback, InputCheckRule checkRule) {
        mEditorCallback = editorCallback;
        Intent intent = new Intent(context, FloatEditorActivity.class);
        intent.putExtra(KEY_HOLDER, new DefaultEditorHolder());
        intent.putExtra(KEY_RULE, checkRule);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHolder = (EditorHolder) getIntent().getSerializableExtra(KEY_HOLDER);
        mCheckRule = (InputCheckRule) getIntent().getSerializableExtra(KEY_RULE);
        // Copied into an instance field so this editor keeps its own caller even if another
        // openDefaultEditor call replaces the static one.
        mCallback = mEditorCallback;
        setContentView(mHolder.layoutResId);
        //窗口在底部，宽度铺满
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(R.style.view_component_bottom_animation);

        mEtContent = findViewById(mHolder.editTextId);
        findViewById(mHolder.cancelViewId).setOnClickListener(this);
        findViewById(mHolder.submitViewId).setOnClickListener(this);
        mCallback.onAttached((ViewGroup) window.getDecorView());
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and submit views get this listener, so any other id reaching here is the
        // submit view.
        if (v.getId() == mHolder.cancelViewId) {
            mCallback.onCancel();
            finish();
        } else if (checkInput()) {
            mCallback.onSubmit(mEtContent.getText().toString());
            finish();
        }
    }

    //按规则检查输入
    private boolean checkInput() {
        String content = mEtContent.getText().toString();
        // Too-short text is rejected without a message, while too-long text shows a warning: with
        // maxLength 10, an 11-character text fails the next check and shows the limit toast.
        if (content.length() < mCheckRule.minLength) {
            return false;
        }
        if (content.length() > mCheckRule.maxLength) {
            Toast.makeText(this, getString(R.string.view_component_limit_max_warn, mCheckRule.maxLength), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!TextUtils.isEmpty(mCheckRule.regxRule) && !Pattern.matches(mCheckRule.regxRule, content)) {
            Toast.makeText(this, getString(mCheckRule.regxWarn), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭后不再持有调用方 (未被新的编辑器换掉时)
        if (isFinishing() && mEditorCallback == mCallback) {
            mEditorCallback = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the window leaves with push_bottom_out and no enter animation
        // plays.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }
}

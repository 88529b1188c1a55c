/*
 * Static helpers for two dialogs. The loading dialog is returned unshown, so the caller shows and
 * dismisses it. The photo-source sheet shows itself at the bottom and reports the choice through a
 * listener.
 */
package com.ralrinix.carzu.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.ralrinix.carzu.R;

public class DialogUtils {

    /**
     * 加载框（只创建，不显示）
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.myDialogStyle);
        dialog.setContentView(R.layout.dialog_loading_tow);
        // Outside taps do not close it; cancelable is left unchanged, so the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 选择照片：1 拍照，2 相册
     */
    public static void showPhotoDialog(Context context, OnPhotoClickListener listener) {
        Dialog dialog = new Dialog(context, R.style.dialogStyle);
        dialog.setContentView(R.layout.dialog_photo);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.photograph_btn).setOnClickListener(v -> {
            // The sheet closes before the callback runs; the string 1 marks the camera choice, and
            // data is always null from this sheet.
            dialog.dismiss();
            listener.onClick("1", null);
        });
        dialog.findViewById(R.id.select_photo_btn).setOnClickListener(v -> {
            dialog.dismiss();
            // The gallery choice reports type 2, again with null data.
            listener.onClick("2", null);
        });
        // Cancel closes the sheet without calling the listener.
        dialog.findViewById(R.id.cancel_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public interface OnPhotoClickListener {
        void onClick(String type, String data);
    }
}

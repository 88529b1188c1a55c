/*
 * Bottom sheet that shows a list of strings in a NumberPicker and preselects the entry matching
 * today's month, day or year. On confirm it stores the picked string in work, calls the listener,
 * then closes.
 */
package com.ralrinix.carzu.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.ralrinix.carzu.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 列表选择框（年/月/日）
 */
public class BaseStringDialog extends Dialog {

    private String work;
    private OnClickDataListener onClickDataListener;

    /**
     * @param type 1 月，2 日，3 年：默认选中当前值
     */
    public BaseStringDialog(Context context, List<String> data, int type) {
        super(context, R.style.dialogStyle);
        setContentView(R.layout.dialog_string_view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        NumberPicker picker = findViewById(R.id.mWheelView);
        picker.setMinValue(0);
        // An empty list makes the max -1, which NumberPicker rejects with an exception.
        picker.setMaxValue(data.size() - 1);
        picker.setDisplayedValues(data.toArray(new String[0]));
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, hence the +1; any type other than 1 or 2 falls through to
        // the year.
        int now = type == 1 ? c.get(Calendar.MONTH) + 1 : type == 2 ? c.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.YEAR);
        // Months and days are matched as two digits, years as plain text; in March with type 1 the
        // lookup is "03", so a list holding "3" is not matched.
        int index = data.indexOf(type == 3 ? String.valueOf(now) : String.format(Locale.US, "%02d", now));
        // With no match the picker stays on index 0.
        if (index >= 0) {
            picker.setValue(index);
        }

        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            work = data.get(picker.getValue());
            // The listener must be set first; getWork already returns the pick when it is called.
            onClickDataListener.onClick();
            dismiss();
        });
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    public String getWork() {
        return work;
    }

    public interface OnClickDataListener {
        void onClick();
    }
}

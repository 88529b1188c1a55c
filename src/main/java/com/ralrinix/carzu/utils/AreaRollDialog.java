/*
 * Bottom sheet with two NumberPickers for choosing a city and then one of its districts. The
 * constructor posts a city request; on success it fills the city picker and calls getCounty.
 * getCounty clears the district picker and posts a district request for the selected city's code.
 * Turning the city picker runs getCounty again, and a district reply is dropped if the city
 * selection has changed since. Confirming copies the picked entries into city and area and calls
 * the listener.
 */
package com.ralrinix.carzu.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;

import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.entity.CityEntity;
import com.ralrinix.carzu.entity.CountyEntity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 城市、区县选择框
 */
public class AreaRollDialog extends Dialog {

    private final Context mContext;
    private final NumberPicker mCityView;
    private final NumberPicker mCountyView;
    /**
     * Starts empty and is replaced, never appended to, when the list arrives; getCounty and the
     * confirm button read emptiness as nothing loaded yet.
     */
    private List<CityEntity> cityList = new ArrayList<>();
    private List<CountyEntity> countyList = new ArrayList<>();
    /**
     * city and area stay null until a confirm with both lists loaded, so after a cancel the
     * getters return null.
     */
    private CityEntity city;
    private CountyEntity area;
    private OnClickDataListener onClickDataListener;

    public AreaRollDialog(Context context) {
        super(context, R.style.dialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_area_roll);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mCityView = findViewById(R.id.mWheelView);
        mCountyView = findViewById(R.id.mWheelView1);
        //换城市后重新加载区县
        mCityView.setOnValueChangedListener((picker, oldVal, newVal) -> getCounty());
        findViewById(R.id.bt_sure).setOnClickListener(v -> {
            // Confirm does nothing while either list is empty, for example while the district
            // reply for a newly chosen city is still pending.
            if (!cityList.isEmpty() && !countyList.isEmpty()) {
                city = cityList.get(mCityView.getValue());
                area = countyList.get(mCountyView.getValue());
                // Throws NullPointerException if setOnClickDataListener was never called; getCity
                // and getArea already hold the picks when it runs.
                onClickDataListener.onClick();
                dismiss();
            }
        });
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());

        //城市列表
        XHttpUtils.post(context, new RequestParams(Contrast.getCity), null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                // A body Gson cannot parse throws here, before the code check.
                ResultData<List<CityEntity>> data = new Gson().fromJson(result, new TypeToken<ResultData<List<CityEntity>>>() {
                }.getType());
                // Needs code 200 and a non-null list; anything else only shows the server message.
                if (data.getCode() == 200 && data.getData() != null) {
                    cityList = data.getData();
                    String[] names = new String[cityList.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = cityList.get(i).getCity_name();
                    }
                    // setList puts the city picker back on index 0 before getCounty reads its
                    // value, so the first city's districts load first.
                    setList(mCityView, names);
                    getCounty();
                } else {
                    // The district picker keeps whatever it showed before.
                    XToastUtil.showToast(mContext, data.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed city request shows the message and loads no districts.
                XToastUtil.showToast(mContext, msg);
            }

            @Override
            public void onFinished() {

            }
        });
    }

    //当前城市的区县列表
    private void getCounty() {
        // Clears the old districts at once so a confirm cannot pair the new city with the previous
        // city's district.
        countyList = new ArrayList<>();
        setList(mCountyView, new String[0]);
        if (cityList.isEmpty()) {
            return;
        }
        // The code captured here is kept by the callback for the staleness check on the reply.
        String cityCode = cityList.get(mCityView.getValue()).getCity_code();
        RequestParams params = new RequestParams(Contrast.getDistrict);
        params.addBodyParameter("city_code", cityCode);
        XHttpUtils.post(mContext, params, null, new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                ResultData<List<CountyEntity>> data = new Gson().fromJson(result, new TypeToken<ResultData<List<CountyEntity>>>() {
                }.getType());
                //已换成别的城市时丢弃
                if (data.getCode() == 200 && data.getData() != null
                        && cityCode.equals(cityList.get(mCityView.getValue()).getCity_code())) {
                    // Example: the user picks city A, then B; A's reply arrives, its code differs
                    // from B's, so it is ignored and B's reply fills the picker.
                    countyList = data.getData();
                    String[] names = new String[countyList.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = countyList.get(i).getCounty_name();
                    }
                    setList(mCountyView, names);
                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    //换一组显示数据（空列表显示一个空项）
    private static void setList(NumberPicker picker, String[] names) {
        // Clears the old labels first so the picker never pairs a new range with a label array of
        // the old size.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // Example: five names give range 0 to 4; no names give 0 to 0, which holds the single
        // blank label below.
        picker.setMaxValue(Math.max(names.length - 1, 0));
        picker.setDisplayedValues(names.length == 0 ? new String[]{""} : names);
        // Selection always returns to the first entry after the labels change.
        picker.setValue(0);
    }

    public void setOnClickDataListener(OnClickDataListener onClickDataListener) {
        this.onClickDataListener = onClickDataListener;
    }

    public CityEntity getCity() {
        return city;
    }

    public CountyEntity getArea() {
        return area;
    }

    public interface OnClickDataListener {
        void onClick();
    }
}

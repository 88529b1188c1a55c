/*
 * Lets the user pick a rental start and end date for one car, shows the number of days and the
 * total price, and submits either a new order or a renewal of an existing one. The screen reads
 * the product, order and order-number extras from the intent. It fills today and tomorrow as
 * default dates and fetches the car's details and daily price. Every date change recomputes the
 * day count and total from the shared `price` field. Submitting sends the shown total and dates
 * and then opens the payment screen. A `PayEntity` event on the EventBus closes this screen.
 */
package com.ralrinix.carzu.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.base.frame.base.XBaseActivity;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XDateUtil;
import com.base.frame.utils.XIntentUtil;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.databinding.ActivityCarSureOrderBinding;
import com.ralrinix.carzu.entity.PayEntity;
import com.ralrinix.carzu.entity.ProEntity;
import com.ralrinix.carzu.utils.BaseStringDialog;
import com.ralrinix.carzu.utils.DialogUtils;
import com.ralrinix.carzu.utils.StrUtils;
import com.ralrinix.carzu.utils.XImageUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class CarSureOrderActivity extends XBaseActivity<ActivityCarSureOrderBinding> {

    /**
     * Product id from the "id" extra; it is sent with both the product query and the order
     * request.
     */
    private String proId;
    /**
     * Existing order id from the "oid" extra; it is sent only on the renewal path, when `type` is
     * "2".
     */
    private String orderId;
    /**
     * Daily rent as text, set only by a successful product response; `getDayAndMoney` multiplies
     * it by the day count.
     */
    private String price;
    /**
     * Order number from the "no" extra; a non-empty value turns the screen into renewal mode for
     * both the display and the submit button.
     */
    private String orderNo;

    @Override
    protected ActivityCarSureOrderBinding getViewBinding() {
        return ActivityCarSureOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        proId = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("oid");
        orderNo = getIntent().getStringExtra("no");
        // In renewal mode, show the order-number row and its divider, which are otherwise left as
        // the layout defines them.
        if (!TextUtils.isEmpty(orderNo)) {
            binding.line.setVisibility(View.VISIBLE);
            binding.viewLine.setVisibility(View.VISIBLE);
            binding.tvOrderNum.setText(orderNo);
        }

        // The start date defaults to today. Month and day are zero-padded by hand so the fields
        // match the "yyyy-MM-dd" text that `postData` parses; for example, month 3 becomes "03".
        Calendar ca = Calendar.getInstance();
        int thisYear = ca.get(Calendar.YEAR);
        int thisMo = ca.get(Calendar.MONTH) + 1;
        int thisDay = ca.get(Calendar.DAY_OF_MONTH);
        binding.tvYearOne.setText(thisYear + "");
        // `Calendar.MONTH` counts from 0, which is why one is added above.
        String moStr = "";
        if (thisMo >= 10) {
            moStr = thisMo + "";
        } else {
            moStr = "0" + thisMo;
        }
        binding.tvMoOne.setText(moStr);
        String dayStr = "";
        if (thisDay >= 10) {
            dayStr = thisDay + "";
        } else {
            dayStr = "0" + thisDay;
        }
        binding.tvDayOne.setText(dayStr);

        // The end date defaults to tomorrow. `Calendar.add` rolls over month and year, so the last
        // day of a year moves to the first day of the next. `SimpleDateFormat` supplies the
        // padding here.
        ca.add(Calendar.DAY_OF_MONTH, 1);
        Date date = ca.getTime();
        binding.tvYearTwo.setText(getDateStr(date, "yyyy"));
        binding.tvMoTwo.setText(getDateStr(date, "MM"));
        binding.tvDayTwo.setText(getDateStr(date, "dd"));
        // Registered here and unregistered in `onDestroy`, so `onEvent` can close this screen once
        // payment is reported.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void getData() {
        // Asks for the product by id and fills in the car name, volume, seats and daily rent. It
        // then stores the price and recomputes the total, because the default dates were shown
        // before any price was known.
        RequestParams params = new RequestParams(Contrast.getProInfo);
        params.addBodyParameter("product_id", proId);
        XHttpUtils.post(this, params, DialogUtils.showLoadingDialog(this), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ResultData<ProEntity> resultData = gson.fromJson(result, new TypeToken<ResultData<ProEntity>>() {
                }.getType());
                if (resultData.getCode() == 200) {
                    binding.tvCarName.setText(resultData.getData().getCar_name());
                    binding.tvPql.setText("排氣量:" + resultData.getData().getVolume() + "cc");
                    binding.tvNum.setText("乘坐人數:" + resultData.getData().getPassengers_num() + "人");
                    binding.tvZuJin.setText("每日租金:" + resultData.getData().getPrice() + "元");
                    price = resultData.getData().getPrice();
                    getDayAndMoney();
                    // Only the first non-empty of the three picture fields is loaded into the car
                    // image. If all three are empty, no image is set.
                    List<String> files = new ArrayList<>();
                    if (!TextUtils.isEmpty(resultData.getData().getProduct_pic1())) {
                        files.add(resultData.getData().getProduct_pic1());
                    }
                    if (!TextUtils.isEmpty(resultData.getData().getProduct_pic2())) {
                        files.add(resultData.getData().getProduct_pic2());
                    }
                    if (!TextUtils.isEmpty(resultData.getData().getProduct_pic3())) {
                        files.add(resultData.getData().getProduct_pic3());
                    }
                    if (files.size() > 0) {
                        XImageUtils.loadFitImage(CarSureOrderActivity.this, XImageUtils.getImgUrl(files.get(0)), binding.ivCar);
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
    }

    @Override
    protected void initListener() {
        // Each of the six date buttons opens a list picker for its own field and, on a choice,
        // writes the chosen text and recomputes days and total. The picker's values are not
        // checked against each other, so a day that does not exist in the chosen month can still
        // be set.
        binding.btYearOne.setOnClickListener(v -> {
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getYearList(), 3);
            dialog.setOnClickDataListener(() -> {
                binding.tvYearOne.setText(dialog.getWork());
                getDayAndMoney();
            });
            dialog.show();
        });
        binding.btMoOne.setOnClickListener(v -> {
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getMonthList(), 1);
            dialog.setOnClickDataListener(() -> {
                binding.tvMoOne.setText(dialog.getWork());
                getDayAndMoney();
            });
            dialog.show();
        });
        binding.btDayOne.setOnClickListener(v -> {
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getDayList(), 2);
            dialog.setOnClickDataListener(() -> {
                binding.tvDayOne.setText(dialog.getWork());
                getDayAndMoney();
            });
            dialog.show();
        });
        binding.btYearTwo.setOnClickListener(v -> {
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getYearList(), 3);
            dialog.setOnClickDataListener(() -> {
                binding.tvYearTwo.setText(dialog.getWork());
                getDayAndMoney();
            });
            dialog.show();
        });
        binding.btMoTwo.setOnClickListener(v -> {
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getMonthList(), 1);
            dialog.setOnClickDataListener(() -> {
                binding.tvMoTwo.setText(dialog.getWork());
                getDayAndMoney();
            });
            dialog.show();
        });
        binding.btDayTwo.setOnClickListener(v -> {
            BaseStringDialog dialog = new BaseStringDialog(this, StrUtils.getDayList(), 2);
            dialog.setOnClickDataListener(() -> {
                binding.tvDayTwo.setText(dialog.getWork());
                getDayAndMoney();
            });
            dialog.show();
        });
        // A non-empty order number sends a renewal to the renewal endpoint with type "2".
        // Otherwise a new order goes to the order endpoint with type "1". `info` is the success
        // toast text.
        binding.btOpen.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(orderNo)) {
                postData(Contrast.xu_order, "續租成功", "2");
            } else {
                postData(Contrast.addOrder, "下單成功", "1");
            }
        });
    }

    /**
     * Rebuilds both dates from the six text fields and parses them as "yyyy-MM-dd". It refuses
     * with a toast unless the start is strictly before the end, so a one-day span with equal dates
     * is rejected. It posts the displayed total as "price" together with the dates and product id.
     * On code 200 it opens `PayActivity` with the returned order id as "sn"; otherwise it shows
     * the server message.
     */
    private void postData(String url, String info, String type) {
        RequestParams params = new RequestParams(url);
        String start = binding.tvYearOne.getText().toString() + "-" + binding.tvMoOne.getText().toString() + "-" + binding.tvDayOne.getText().toString();
        String end = binding.tvYearTwo.getText().toString() + "-" + binding.tvMoTwo.getText().toString() + "-" + binding.tvDayTwo.getText().toString();
        Date oneDate = XDateUtil.getDateByFormat(start, "yyyy-MM-dd");
        Date twoDate = XDateUtil.getDateByFormat(end, "yyyy-MM-dd");
        long oneTime = oneDate.getTime();
        long twoTime = twoDate.getTime();
        if (oneTime >= twoTime) {
            XToastUtil.showToast(this, getString(R.string.start_end_error));
            return;
        }
        // The price sent is the text already shown in the total field, so it depends on
        // `getDayAndMoney` having run after the last date change.
        params.addBodyParameter("price", binding.tvPrice.getText().toString());
        params.addBodyParameter("start", binding.tvYearOne.getText().toString() + "-" + binding.tvMoOne.getText().toString() + "-" + binding.tvDayOne.getText().toString());
        params.addBodyParameter("end", binding.tvYearTwo.getText().toString() + "-" + binding.tvMoTwo.getText().toString() + "-" + binding.tvDayTwo.getText().toString());
        params.addBodyParameter("product_id", proId);
        if (type.equals("2")) {
            params.addBodyParameter("oid", orderId);
        }
        XHttpUtils.post(this, params, DialogUtils.showLoadingDialog(this), new XHttpResponseCallBack() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                ResultData<PayEntity> resultData = gson.fromJson(result, new TypeToken<ResultData<PayEntity>>() {
                }.getType());
                if (resultData.getCode() == 200) {
                    XToastUtil.showToast(CarSureOrderActivity.this, info);
                    XIntentUtil.redirectToNextActivity(CarSureOrderActivity.this, PayActivity.class, "sn", resultData.getData().getOrder_id());
                } else {
                    XToastUtil.showToast(CarSureOrderActivity.this, resultData.getMsg());
                }
            }

            @Override
            public void onFailed(int ex, String message) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Recomputes the day count and total from the six date fields and the stored daily price. With
     * the defaults, today and tomorrow, the offset is 1, so days is 2. A daily price of 300 then
     * gives 600, which `StrUtils.getPoint` formats for display.
     */
    private void getDayAndMoney() {
        // Rental days count both the start and the end date.
        int days = StrUtils.calcDayOffset(binding.tvYearOne.getText().toString() + "-" + binding.tvMoOne.getText().toString() + "-" + binding.tvDayOne.getText().toString()
                , binding.tvYearTwo.getText().toString() + "-" + binding.tvMoTwo.getText().toString() + "-" + binding.tvDayTwo.getText().toString()) + 1;
        binding.tvZuDay.setText(days + "");
        binding.tvPrice.setText(StrUtils.getPoint(StrUtils.multiply(price, days + "")));
    }

    /**
     * Formats with a new `SimpleDateFormat` that uses the device's default locale.
     */
    private String getDateStr(Date date, String type) {
        SimpleDateFormat format = new SimpleDateFormat(type);
        return format.format(date);
    }

    /**
     * Any non-null `PayEntity` posted on the default bus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEntity entity) {
        if (entity != null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Car-return screen for one rental order. Intent extras supply the order number, and a
 * Serializable OrderEntity supplies what is shown: car name, volume, daily price, the first
 * available picture, the start and end dates split into parts, the day count and the amount. The
 * open button posts the order number to the return endpoint. A 200 reply shows a toast and closes
 * the screen, and any other code shows the server's message.
 */
package com.ralrinix.carzu.ui.activity;

import android.text.TextUtils;

import com.base.frame.base.XBaseActivity;
import com.base.frame.net.ResultData;
import com.base.frame.net.XHttpResponseCallBack;
import com.base.frame.net.XHttpUtils;
import com.base.frame.utils.XDateUtil;
import com.base.frame.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrinix.carzu.Contrast;
import com.ralrinix.carzu.databinding.ActivityCarHuanBinding;
import com.ralrinix.carzu.entity.OrderEntity;
import com.ralrinix.carzu.utils.DialogUtils;
import com.ralrinix.carzu.utils.StrUtils;
import com.ralrinix.carzu.utils.XImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class CarHuanCarActivity extends XBaseActivity<ActivityCarHuanBinding> {

    private String orderID;
    private String orderNO;

    @Override
    protected ActivityCarHuanBinding getViewBinding() {
        return ActivityCarHuanBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // Both extras come from the launching intent; a missing one leaves the field null, and
        // orderNO is later sent as is in the request.
        orderID = getIntent().getStringExtra("oid");
        orderNO = getIntent().getStringExtra("no");
        binding.tvOrderNum.setText(orderNO);

    }

    @Override
    protected void getData() {
        // Without an "info" extra, the views keep their layout defaults and only the order number
        // set in initViews is shown.
        OrderEntity info = (OrderEntity) getIntent().getSerializableExtra("info");
        if(info != null){
            if(info.getProductInfo() != null){
                binding.tvCarName.setText(info.getProductInfo().getCar_name());
                binding.tvPql.setText("排氣量:" + info.getProductInfo().getVolume() + "cc");
                binding.tvNum.setText("每日租金:" + info.getProductInfo().getPrice() + "元");

                List<String> images = new ArrayList<>();

                // Up to three picture paths are gathered in order, skipping null or empty ones;
                // only the first of them is displayed.
                if (!TextUtils.isEmpty(info.getProductInfo().getProduct_pic1()))
                    images.add(info.getProductInfo().getProduct_pic1());

                if (!TextUtils.isEmpty(info.getProductInfo().getProduct_pic2()))
                    images.add(info.getProductInfo().getProduct_pic2());

                if (!TextUtils.isEmpty(info.getProductInfo().getProduct_pic3()))
                    images.add(info.getProductInfo().getProduct_pic3());

                // For example, if pic1 is empty and pic2 is set, the list holds only pic2 and that
                // is the image loaded.
                if (images.size() > 0)
                    XImageUtils.loadFitImage(CarHuanCarActivity.this, XImageUtils.getImgUrl(images.get(0)), binding.ivCar);
            }

            // The same start string is formatted three times with different patterns to fill the
            // separate year, month and day views.
            binding.tvYearOne.setText(XDateUtil.getStringByFormatFromStr(info.getStart(), "yyyy"));
            binding.tvMoOne.setText(XDateUtil.getStringByFormatFromStr(info.getStart(), "MM"));
            binding.tvDayOne.setText(XDateUtil.getStringByFormatFromStr(info.getStart(), "dd"));

            binding.tvYearTwo.setText(XDateUtil.getStringByFormatFromStr(info.getEnd(), "yyyy"));
            binding.tvMoTwo.setText(XDateUtil.getStringByFormatFromStr(info.getEnd(), "MM"));
            binding.tvDayTwo.setText(XDateUtil.getStringByFormatFromStr(info.getEnd(), "dd"));

            // The count is inclusive of both ends: a day offset of 2 between the start and end
            // dates displays 3.
            String day = "" + (StrUtils.calcDayOffset(XDateUtil.getStringByFormatFromStr(info.getStart(), "yyyy-MM-dd"),
                    XDateUtil.getStringByFormatFromStr(info.getEnd(), "yyyy-MM-dd")) + 1);
            binding.tvZuDay.setText(day);

            binding.tvPrice.setText(StrUtils.getPoint(info.getReal_amount()));
        }
    }

    @Override
    protected void initListener() {
        binding.btOpen.setOnClickListener(view -> {
            // The order number is the only parameter, and a loading dialog is shown for the
            // duration of the request.
            RequestParams params = new RequestParams(Contrast.huanCar);
            params.addBodyParameter("order_no", orderNO);
            XHttpUtils.post(CarHuanCarActivity.this, params, DialogUtils.showLoadingDialog(CarHuanCarActivity.this), new XHttpResponseCallBack() {
                @Override
                public void onSuccess(String result) {
                    Gson gson = new Gson();
                    ResultData entity = gson.fromJson(result, new TypeToken<ResultData>() {
                    }.getType());
                    // Only code 200 counts as success; any other code keeps the screen open and
                    // shows the server's msg text.
                    if (entity.getCode() == 200) {
                        XToastUtil.showToast(CarHuanCarActivity.this, "還車成功");
                        CarHuanCarActivity.this.finish();
                    } else {
                        XToastUtil.showToast(CarHuanCarActivity.this, entity.getMsg());
                    }
                }

                // Network failures and completion are ignored here, so a failed request gives no
                // message from this screen.
                @Override
                public void onFailed(int errorNum, String msg) {

                }

                @Override
                public void onFinished() {

                }
            });
        });


    }
}

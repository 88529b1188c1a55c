/*
 * Binds OrderEntity rows of item_order for the recycler in OrderFragment. onBindData formats the
 * start and end dates. When product info is present, it fills the car name, the price, the first
 * available picture and the status from that nested info. It also wires two buttons that open
 * CarSureOrderActivity or CarHuanCarActivity with the order's identifiers in a Bundle.
 */
package com.ralrinix.carzu.ui.holder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.frame.utils.XDateUtil;
import com.base.frame.utils.XIntentUtil;
import com.base.frame.weigt.recycle.IViewHolder;
import com.base.frame.weigt.recycle.XViewHolder;
import com.bumptech.glide.Glide;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.entity.OrderEntity;
import com.ralrinix.carzu.ui.activity.CarHuanCarActivity;
import com.ralrinix.carzu.ui.activity.CarSureOrderActivity;
import com.ralrinix.carzu.utils.StrUtils;
import com.ralrinix.carzu.utils.XImageUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderHolder extends IViewHolder {
    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_order;
    }

    class ViewHolder extends XViewHolder<OrderEntity> {
        private TextView mTvCarName;
        private ImageView mIvPic;
        private TextView mTvPrice;
        private TextView mTvStart, mTvEnd;
        private TextView mTvStatus;
        private TextView btXuCar;
        private TextView btHuanCar;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View itemView) {
            btXuCar = itemView.findViewById(R.id.bt_xu_car);
            btHuanCar = itemView.findViewById(R.id.bt_huan_car);
            mTvCarName = itemView.findViewById(R.id.tv_car_name);
            mIvPic = itemView.findViewById(R.id.iv_pic);
            mTvStart = itemView.findViewById(R.id.tv_start);
            mTvEnd = itemView.findViewById(R.id.tv_end);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            mTvStatus = itemView.findViewById(R.id.tv_status);
        }

        @Override
        protected void onBindData(OrderEntity data) {
            // Both date strings are reformatted to yyyy-MM-dd by XDateUtil before the start and
            // end labels are added.
            mTvStart.setText(XDateUtil.getStringByFormatFromStr(data.getStart(), "yyyy-MM-dd") + "起租");
            mTvEnd.setText(XDateUtil.getStringByFormatFromStr(data.getEnd(), "yyyy-MM-dd") + "到期");
            // Without product info, the name, price, picture and status views are left as they
            // were, so a recycled row keeps what the previous order set there.
            if (data.getProductInfo() != null) {
                mTvCarName.setText(data.getProductInfo().getCar_name());
                mTvPrice.setText(StrUtils.getPoint(data.getProductInfo().getPrice()) + "元/每日");
                // Non-empty pic1, pic2 and pic3 are collected in that order and only the first is
                // shown; for example, with pic1 empty and pic2 set, pic2 is loaded.
                List<String> picList = new ArrayList<>();

                if (!TextUtils.isEmpty(data.getProductInfo().getProduct_pic1())) {
                    picList.add(data.getProductInfo().getProduct_pic1());
                }
                if (!TextUtils.isEmpty(data.getProductInfo().getProduct_pic2())) {
                    picList.add(data.getProductInfo().getProduct_pic2());
                }
                if (!TextUtils.isEmpty(data.getProductInfo().getProduct_pic3())) {
                    picList.add(data.getProductInfo().getProduct_pic3());
                }
                if (picList.size() > 0) {
                    XImageUtils.loadFitImage(mContext, XImageUtils.getImgUrl(picList.get(0)), mIvPic);
                } else {
                    // With no picture at all, Glide's clear cancels any pending load and empties
                    // the view, so a recycled row does not show another order's car.
                    Glide.with(mContext).clear(mIvPic);
                }
                mTvStatus.setText(StrUtils.getZuStatus(data.getProductInfo().getStatus()));
            }
            // The listeners are set again on every bind and capture this row's data; the Bundle
            // carries the order id as "oid", the order number as "no" and the product id as "id".
            btXuCar.setOnClickListener(view -> {
                Bundle bundle =new Bundle();
                bundle.putString("oid",data.getOrder_id());
                bundle.putString("no",data.getOrder_no());
                bundle.putString("id",data.getProduct_id());
                XIntentUtil.redirectToNextActivity(mContext, CarSureOrderActivity.class,bundle);
            });

            btHuanCar.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("oid",data.getOrder_id());
                bundle.putString("no",data.getOrder_no());
                // The whole entity goes under "info" through putSerializable, so OrderEntity has
                // to stay Serializable for this to compile.
                bundle.putSerializable("info",data);
                XIntentUtil.redirectToNextActivity(mContext, CarHuanCarActivity.class,bundle);
            });
        }
    }
}

/*
 * Binds ProListEntity rows of item_home_list for the framework recycler. IViewHolder supplies the
 * layout id and creates ViewHolder, which finds its views once in initView and fills them in
 * onBindData. Each bound row shows the name, an image with a fallback resource, the price, the
 * volume in cc and the passenger count, and opens CarInfoActivity for the product when tapped.
 */
package com.ralrinix.carzu.ui.holder;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.frame.utils.XIntentUtil;
import com.base.frame.weigt.recycle.IViewHolder;
import com.base.frame.weigt.recycle.XViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.entity.ProListEntity;
import com.ralrinix.carzu.ui.activity.CarInfoActivity;
import com.ralrinix.carzu.utils.XImageUtils;

public class HomeListAdapter extends IViewHolder {
    @Override
    protected XViewHolder create(View itemView, RecyclerView.Adapter adapter) {
        return new ViewHolder(itemView, adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_list;
    }

    class ViewHolder extends XViewHolder<ProListEntity> {
        RoundedImageView mIvPic;
        TextView mTvTitle;
        TextView tvPql;
        TextView mTvPrice;
        TextView tvNum;

        public ViewHolder(View itemView, RecyclerView.Adapter adapter) {
            super(itemView, adapter);
        }

        @Override
        protected void initView(View itemView) {
            mIvPic = itemView.findViewById(R.id.iv_pic);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            tvPql = itemView.findViewById(R.id.tv_pql);
            mTvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
        }

        @Override
        protected void onBindData(ProListEntity data) {
            // The slide animation is attached on every bind, so it plays again each time a
            // recycled row is rebound.
            itemView.setAnimation(AnimationUtils.loadAnimation(mContext, R.anim.anims_right_left));
            mTvTitle.setText(data.getCar_name());
            XImageUtils.loadFitImage(mContext, XImageUtils.getImgUrl(data.getProduct_pic1()), mIvPic, R.mipmap.ic_no_data);
            mTvPrice.setText("日租" + data.getPrice() + "元");
            tvPql.setText("排氣量:" + data.getVolume() + "cc");
            tvNum.setText("乘坐人數:" + data.getPassengers_num() + "人");
            // The lambda captures this bind's data, so a rebound row opens the product it now
            // shows, passed under the key "id".
            itemView.setOnClickListener(v -> XIntentUtil.redirectToNextActivity(mContext, CarInfoActivity.class, "id", data.getProduct_id()));
        }
    }
}

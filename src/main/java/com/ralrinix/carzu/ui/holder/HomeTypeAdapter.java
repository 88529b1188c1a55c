/*
 * A plain RecyclerView adapter for a list of ProTypeEntity categories, each row an icon and a
 * title from item_pro_type. The index held in last marks one highlighted row, drawn red at 16sp
 * while the others are grey at 12sp. Clicks go with the entity and position to an optional
 * OnItemClickListener. The adapter never changes last by itself, so the caller must call setLast
 * to move the highlight.
 */
package com.ralrinix.carzu.ui.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralrinix.carzu.R;
import com.ralrinix.carzu.entity.ProTypeEntity;
import com.ralrinix.carzu.utils.XImageUtils;

import java.util.List;

public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.BaseHolder> {

    private Context mContext;
    private List<ProTypeEntity> data;
    /**
     * -1 matches no position, so no row is highlighted until setLast is called.
     */
    private int last = -1;

    public HomeTypeAdapter(Context mContext, List<ProTypeEntity> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pro_type, null));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ProTypeEntity entity = data.get(position);
        // A null or empty logo shows ic_no_data instead, so a recycled holder never keeps the
        // previous category's icon.
        if (!TextUtils.isEmpty(entity.getType_logo())) {
            XImageUtils.loadFitImage(mContext, XImageUtils.getImgUrl(entity.getType_logo()), holder.mIvPic);
        } else {
            holder.mIvPic.setImageResource(R.mipmap.ic_no_data);
        }
        holder.mTvTitle.setText(entity.getType_name());
        // Both branches set the colour and the size so that recycled holders reset fully; for
        // example, after setLast(2) row 2 is red at 16 and every other row is grey at 12.
        if (last == position) {
            holder.mTvTitle.setTextColor(Color.parseColor("#ff0000"));
            holder.mTvTitle.setTextSize(16);
        } else {
            holder.mTvTitle.setTextColor(Color.parseColor("#333333"));
            holder.mTvTitle.setTextSize(12);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(entity, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of a NullPointerException in the RecyclerView.
        return data == null ? 0 : data.size();
    }

    public void setLast(int last) {
        this.last = last;
        // A full refresh is used because both the old and the new highlighted rows must rebind.
        notifyDataSetChanged();
    }

    class BaseHolder extends RecyclerView.ViewHolder {
        RoundedImageView mIvPic;
        TextView mTvTitle;

        public BaseHolder(View itemView) {
            super(itemView);
            mIvPic = itemView.findViewById(R.id.iv_top);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ProTypeEntity entity, int position);
    }
}

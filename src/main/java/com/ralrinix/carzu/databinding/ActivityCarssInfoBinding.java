/*
 * Inflates activity_carss_info, whose root is a LinearLayout, and holds typed references to ten of
 * its views, among them a Banner and an ImageView. Both inflate overloads hand the root to bind,
 * which finds each id in the order the fields are declared and only then calls the private
 * constructor, so no instance lacks a view. The references never change afterwards. A missing id
 * makes bind throw a NullPointerException with that id's resource name.
 */
package com.ralrinix.carzu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.frame.weigt.banner.Banner;
import com.ralrinix.carzu.R;

public final class ActivityCarssInfoBinding implements ViewBinding {
  /**
   * The root is typed LinearLayout, so bind's cast requires the view it receives to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Banner comes from com.base.frame.weigt.banner; bind obtains it by the banner id, cast to this
   * type.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btTiaoKuan;

  @NonNull
  public final TextView btZu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDec;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPql;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ActivityCarssInfoBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btTiaoKuan, @NonNull TextView btZu, @NonNull ImageView ivBack,
      @NonNull TextView tv1, @NonNull TextView tvDec, @NonNull TextView tvNum,
      @NonNull TextView tvPql, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btTiaoKuan = btTiaoKuan;
    this.btZu = btZu;
    this.ivBack = ivBack;
    this.tv1 = tv1;
    this.tvDec = tvDec;
    this.tvNum = tvNum;
    this.tvPql = tvPql;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarssInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarssInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. inflate returns the root itself, which bind needs, and
    // attaching is done separately.
    View root = inflater.inflate(R.layout.activity_carss_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarssInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Leaving the block by a break means id holds the view that was not found; success returns
    // inside the block.
    missingId: {
      id = R.id.banner;
      // This assignment casts the found view to Banner. A different view class under this id
      // throws ClassCastException instead of reaching the missing-view message.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bt_tiao_kuan;
      TextView btTiaoKuan = ViewBindings.findChildViewById(rootView, id);
      if (btTiaoKuan == null) {
        break missingId;
      }

      id = R.id.bt_zu;
      TextView btZu = ViewBindings.findChildViewById(rootView, id);
      if (btZu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_dec;
      TextView tvDec = ViewBindings.findChildViewById(rootView, id);
      if (tvDec == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_pql;
      TextView tvPql = ViewBindings.findChildViewById(rootView, id);
      if (tvPql == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a LinearLayout.
      return new ActivityCarssInfoBinding((LinearLayout) rootView, banner, btTiaoKuan, btZu, ivBack,
          tv1, tvDec, tvNum, tvPql, tvPrice, tvTitle);
    }
    // If both tv_dec and tv_title are absent, tv_dec is named here because it is searched first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

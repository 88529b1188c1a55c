/*
 * Inflates the activity_car_huan layout and holds typed references to fourteen of its child views,
 * so callers can fill them without doing their own lookups. Both inflate overloads end in bind,
 * which searches for each id in a fixed order and then passes the found views to the private
 * constructor, so an object exists only when every view was present. The root and all public
 * fields stay fixed after construction. If any id is absent, bind throws a NullPointerException
 * naming the first one missing rather than returning a partial object.
 */
package com.ralrinix.carzu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrinix.carzu.R;

public final class ActivityCarHuanBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree and the value getRoot returns; bind casts the view it
   * receives to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvDayOne;

  @NonNull
  public final TextView tvDayTwo;

  @NonNull
  public final TextView tvMoOne;

  @NonNull
  public final TextView tvMoTwo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvPql;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYearOne;

  @NonNull
  public final TextView tvYearTwo;

  @NonNull
  public final TextView tvZuDay;

  private ActivityCarHuanBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btOpen,
      @NonNull ImageView ivCar, @NonNull TextView tvCarName, @NonNull TextView tvDayOne,
      @NonNull TextView tvDayTwo, @NonNull TextView tvMoOne, @NonNull TextView tvMoTwo,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNum, @NonNull TextView tvPql,
      @NonNull TextView tvPrice, @NonNull TextView tvYearOne, @NonNull TextView tvYearTwo,
      @NonNull TextView tvZuDay) {
    this.rootView = rootView;
    this.btOpen = btOpen;
    this.ivCar = ivCar;
    this.tvCarName = tvCarName;
    this.tvDayOne = tvDayOne;
    this.tvDayTwo = tvDayTwo;
    this.tvMoOne = tvMoOne;
    this.tvMoTwo = tvMoTwo;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvPql = tvPql;
    this.tvPrice = tvPrice;
    this.tvYearOne = tvYearOne;
    this.tvYearTwo = tvYearTwo;
    this.tvZuDay = tvZuDay;
  }

  /**
   * The return type is CoordinatorLayout rather than View, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarHuanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarHuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Passing parent gives the root layout params
    // that match that container, and inflate then returns the root itself rather than the parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_car_huan, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarHuanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The block is left only by a break after a failed lookup, and success returns from inside it,
    // so the lines after the block run only with id set to the absent view.
    missingId: {
      // The order of these lookups decides what gets reported: if both tv_num and tv_price are
      // absent, tv_num is named because it is checked first.
      id = R.id.bt_open;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_day_one;
      TextView tvDayOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOne == null) {
        break missingId;
      }

      id = R.id.tv_day_two;
      TextView tvDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTwo == null) {
        break missingId;
      }

      id = R.id.tv_mo_one;
      TextView tvMoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMoOne == null) {
        break missingId;
      }

      id = R.id.tv_mo_two;
      TextView tvMoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoTwo == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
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

      id = R.id.tv_year_one;
      TextView tvYearOne = ViewBindings.findChildViewById(rootView, id);
      if (tvYearOne == null) {
        break missingId;
      }

      id = R.id.tv_year_two;
      TextView tvYearTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvYearTwo == null) {
        break missingId;
      }

      id = R.id.tv_zu_day;
      TextView tvZuDay = ViewBindings.findChildViewById(rootView, id);
      if (tvZuDay == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a CoordinatorLayout, even when
      // every child was found.
      return new ActivityCarHuanBinding((CoordinatorLayout) rootView, btOpen, ivCar, tvCarName,
          tvDayOne, tvDayTwo, tvMoOne, tvMoTwo, tvNum, tvOrderNum, tvPql, tvPrice, tvYearOne,
          tvYearTwo, tvZuDay);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, for
    // example one ending in id/tv_zu_day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

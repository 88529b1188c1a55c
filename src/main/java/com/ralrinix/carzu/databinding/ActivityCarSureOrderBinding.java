/*
 * Inflates activity_car_sure_order and keeps typed references to twenty-three of its child views,
 * including seven LinearLayout containers and one plain View, for callers to read and change. The
 * two inflate overloads both reach bind, which resolves every id in a fixed sequence and only then
 * calls the private constructor, so no instance is ever built with a view missing. The fields and
 * root never change after that. A missing id ends bind with a NullPointerException that carries
 * that id's resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrinix.carzu.R;

public final class ActivityCarSureOrderBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; bind's final cast requires the view it gets to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btDayOne;

  @NonNull
  public final LinearLayout btDayTwo;

  @NonNull
  public final LinearLayout btMoOne;

  @NonNull
  public final LinearLayout btMoTwo;

  @NonNull
  public final TextView btOpen;

  @NonNull
  public final LinearLayout btYearOne;

  @NonNull
  public final LinearLayout btYearTwo;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LinearLayout line;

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

  @NonNull
  public final TextView tvZuJin;

  /**
   * Typed as plain View, so a view of any class that carries view_line in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind calls it only once all twenty-three views are in hand, so every field is
   * non-null.
   */
  private ActivityCarSureOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btDayOne, @NonNull LinearLayout btDayTwo, @NonNull LinearLayout btMoOne,
      @NonNull LinearLayout btMoTwo, @NonNull TextView btOpen, @NonNull LinearLayout btYearOne,
      @NonNull LinearLayout btYearTwo, @NonNull ImageView ivCar, @NonNull LinearLayout line,
      @NonNull TextView tvCarName, @NonNull TextView tvDayOne, @NonNull TextView tvDayTwo,
      @NonNull TextView tvMoOne, @NonNull TextView tvMoTwo, @NonNull TextView tvNum,
      @NonNull TextView tvOrderNum, @NonNull TextView tvPql, @NonNull TextView tvPrice,
      @NonNull TextView tvYearOne, @NonNull TextView tvYearTwo, @NonNull TextView tvZuDay,
      @NonNull TextView tvZuJin, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btDayOne = btDayOne;
    this.btDayTwo = btDayTwo;
    this.btMoOne = btMoOne;
    this.btMoTwo = btMoTwo;
    this.btOpen = btOpen;
    this.btYearOne = btYearOne;
    this.btYearTwo = btYearTwo;
    this.ivCar = ivCar;
    this.line = line;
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
    this.tvZuJin = tvZuJin;
    this.viewLine = viewLine;
  }

  /**
   * Returns the concrete CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarSureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes are not turned into
    // layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarSureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. With attachToRoot
    // false, inflate returns the root that bind expects, and attaching is done on the next lines
    // instead.
    View root = inflater.inflate(R.layout.activity_car_sure_order, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarSureOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Control leaves this block only through a break on a null lookup, and the success path
    // returns inside it, so reaching the throw means id names the absent view.
    missingId: {
      id = R.id.bt_day_one;
      // The found view is cast to LinearLayout at this assignment. A view under this id that is
      // not a LinearLayout therefore raises ClassCastException instead of taking the missing-view
      // path.
      LinearLayout btDayOne = ViewBindings.findChildViewById(rootView, id);
      if (btDayOne == null) {
        break missingId;
      }

      id = R.id.bt_day_two;
      LinearLayout btDayTwo = ViewBindings.findChildViewById(rootView, id);
      if (btDayTwo == null) {
        break missingId;
      }

      id = R.id.bt_mo_one;
      LinearLayout btMoOne = ViewBindings.findChildViewById(rootView, id);
      if (btMoOne == null) {
        break missingId;
      }

      id = R.id.bt_mo_two;
      LinearLayout btMoTwo = ViewBindings.findChildViewById(rootView, id);
      if (btMoTwo == null) {
        break missingId;
      }

      id = R.id.bt_open;
      TextView btOpen = ViewBindings.findChildViewById(rootView, id);
      if (btOpen == null) {
        break missingId;
      }

      id = R.id.bt_year_one;
      LinearLayout btYearOne = ViewBindings.findChildViewById(rootView, id);
      if (btYearOne == null) {
        break missingId;
      }

      id = R.id.bt_year_two;
      LinearLayout btYearTwo = ViewBindings.findChildViewById(rootView, id);
      if (btYearTwo == null) {
        break missingId;
      }

      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      // If both line and view_line are absent, line is the one reported, because ids are checked
      // in this order.
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tv_zu_jin;
      TextView tvZuJin = ViewBindings.findChildViewById(rootView, id);
      if (tvZuJin == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a CoordinatorLayout.
      return new ActivityCarSureOrderBinding((CoordinatorLayout) rootView, btDayOne, btDayTwo,
          btMoOne, btMoTwo, btOpen, btYearOne, btYearTwo, ivCar, line, tvCarName, tvDayOne,
          tvDayTwo, tvMoOne, tvMoTwo, tvNum, tvOrderNum, tvPql, tvPrice, tvYearOne, tvYearTwo,
          tvZuDay, tvZuJin, viewLine);
    }
    // Converts the numeric id into a readable resource name for the exception text, for example
    // one ending in id/bt_day_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

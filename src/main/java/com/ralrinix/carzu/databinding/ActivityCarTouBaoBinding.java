/*
 * Inflates activity_car_tou_bao and exposes its two TextViews and its WebView as typed fields.
 * Both inflate overloads pass the inflated root to bind, which looks up bt_jie_car, bt_zu_car and
 * mWebView in that order. It builds the object only when all three are found, and otherwise throws
 * a NullPointerException naming the first absent id.
 */
package com.ralrinix.carzu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrinix.carzu.R;

public final class ActivityCarTouBaoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView btJieCar;

  @NonNull
  public final TextView btZuCar;

  @NonNull
  public final WebView mWebView;

  private ActivityCarTouBaoBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView btJieCar,
      @NonNull TextView btZuCar, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.btJieCar = btJieCar;
    this.btZuCar = btZuCar;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarTouBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarTouBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below so that inflate returns the
    // root that bind needs.
    View root = inflater.inflate(R.layout.activity_car_tou_bao, parent, false);
    // When this is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarTouBaoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Leaving the block by a break means id holds the failed lookup, while every success returns
    // inside it; with both bt_zu_car and mWebView missing, bt_zu_car is reported.
    missingId: {
      id = R.id.bt_jie_car;
      TextView btJieCar = ViewBindings.findChildViewById(rootView, id);
      if (btJieCar == null) {
        break missingId;
      }

      id = R.id.bt_zu_car;
      TextView btZuCar = ViewBindings.findChildViewById(rootView, id);
      if (btZuCar == null) {
        break missingId;
      }

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout.
      return new ActivityCarTouBaoBinding((CoordinatorLayout) rootView, btJieCar, btZuCar,
          mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

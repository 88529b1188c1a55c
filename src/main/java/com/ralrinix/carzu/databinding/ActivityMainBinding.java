/*
 * Binds the main layout, whose LinearLayout root must contain an XBottomTabView with id
 * mBottomTabView; bind throws, naming that id, when it is missing.
 */
package com.ralrinix.carzu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.frame.weigt.XBottomTabView;
import com.ralrinix.carzu.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XBottomTabView mBottomTabView;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull XBottomTabView mBottomTabView) {
    this.rootView = rootView;
    this.mBottomTabView = mBottomTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added, so root is the layout root that bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A single lookup: any break here reports mBottomTabView, the only id checked.
    missingId: {
      id = R.id.mBottomTabView;
      XBottomTabView mBottomTabView = ViewBindings.findChildViewById(rootView, id);
      if (mBottomTabView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, mBottomTabView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as com.ralrinix.carzu:id/mBottomTabView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

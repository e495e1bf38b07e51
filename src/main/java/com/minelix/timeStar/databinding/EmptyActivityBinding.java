/*
 * Wraps the empty_activity layout, whose root LinearLayout is the only view kept. inflate builds
 * the tree and bind checks and casts the root, with no child lookups and so no missing-id case.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minelix.timeStar.R;

public final class EmptyActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyActivityBinding bind(@NonNull View rootView) {
    // Despite the @NonNull annotation, null is checked at run time, so callers get a
    // NullPointerException naming rootView here rather than a failure later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new EmptyActivityBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the account_intent layout, whose LinearLayout root has no child views exposed. inflate
 * always inflates detached and adds the root to the parent only when asked. bind rejects a null
 * view and casts the rest to LinearLayout.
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

public final class AccountIntentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AccountIntentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountIntentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountIntentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below by hand, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.account_intent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountIntentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AccountIntentBinding((LinearLayout) rootView);
  }
}

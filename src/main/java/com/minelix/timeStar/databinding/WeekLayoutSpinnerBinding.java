/*
 * Binds the week_layout_spinner layout: a LinearLayout root with one TextView under the
 * textView_w_y id. inflate builds the tree and passes it to bind. bind returns a binding holding
 * that TextView, or throws a NullPointerException naming textView_w_y if the view cannot be found.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minelix.timeStar.R;

public final class WeekLayoutSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewWY;

  private WeekLayoutSpinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewWY) {
    this.rootView = rootView;
    this.textViewWY = textViewWY;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekLayoutSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.week_layout_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekLayoutSpinnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // textView_w_y is the only lookup, so a break can only report that id.
    missingId: {
      id = R.id.textView_w_y;
      TextView textViewWY = ViewBindings.findChildViewById(rootView, id);
      if (textViewWY == null) {
        break missingId;
      }

      // The id textView_w_y is stored in the field textViewWY. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new WeekLayoutSpinnerBinding((LinearLayout) rootView, textViewWY);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

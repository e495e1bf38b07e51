/*
 * Gives typed access to the two text lines of the adapter_data_layout layout, whose root is a
 * LinearLayout. inflate loads the layout and passes the root to bind. bind requires both lines and
 * throws a NullPointerException naming the first absent one.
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

public final class AdapterDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dataLine1;

  @NonNull
  public final TextView dataLine2;

  /**
   * Private, so only bind creates instances, and it does so after both lookups have returned
   * non-null views.
   */
  private AdapterDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView dataLine1,
      @NonNull TextView dataLine2) {
    this.rootView = rootView;
    this.dataLine1 = dataLine1;
    this.dataLine2 = dataLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned row has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand only if requested; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.dataLine1;
      TextView dataLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine1 == null) {
        break missingId;
      }

      id = R.id.dataLine2;
      TextView dataLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dataLine2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AdapterDataLayoutBinding((LinearLayout) rootView, dataLine1, dataLine2);
    }
    // Names the line that was missing, so the message ends in id/dataLine1 or id/dataLine2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

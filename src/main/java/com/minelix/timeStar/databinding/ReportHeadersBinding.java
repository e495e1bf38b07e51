/*
 * Binds the report_headers layout: a LinearLayout root and one TextView found by the headers_id
 * id. inflate builds the tree and passes it to bind. If that TextView is absent, bind throws a
 * NullPointerException naming it instead of returning a binding.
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

public final class ReportHeadersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headersId;

  private ReportHeadersBinding(@NonNull LinearLayout rootView, @NonNull TextView headersId) {
    this.rootView = rootView;
    this.headersId = headersId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone tree; the caller decides where getRoot() is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches only through addView, so attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.report_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportHeadersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // With a single lookup, the only way out of the block other than the return is a break for
    // headers_id, so the message below can only name that id.
    missingId: {
      id = R.id.headers_id;
      TextView headersId = ViewBindings.findChildViewById(rootView, id);
      if (headersId == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ReportHeadersBinding((LinearLayout) rootView, headersId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

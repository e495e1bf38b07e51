/*
 * Binds the time_star_widget layout: a LinearLayout root holding a TextView, a Button and an
 * ImageView. inflate builds the tree and passes it to bind, which finds the three children by id
 * in order and throws a NullPointerException naming the first one missing. The root LinearLayout
 * is kept both as rootView and as the public mainLayoutWidget field.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minelix.timeStar.R;

public final class TimeStarWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetText;

  @NonNull
  public final Button button3;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout mainLayoutWidget;

  private TimeStarWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetText,
      @NonNull Button button3, @NonNull ImageView imageView,
      @NonNull LinearLayout mainLayoutWidget) {
    this.rootView = rootView;
    this.appwidgetText = appwidgetText;
    this.button3 = button3;
    this.imageView = imageView;
    this.mainLayoutWidget = mainLayoutWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeStarWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeStarWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does so only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.time_star_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeStarWidgetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each id is stored before its lookup, so a break names the failing view. For example, if
    // button3 is missing, appwidget_text was found, imageView_ is never searched, and the message
    // names button3.
    missingId: {
      id = R.id.appwidget_text;
      TextView appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      // The resource id imageView_ is stored in the field imageView.
      id = R.id.imageView_;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // mainLayoutWidget is the root itself rather than a child, so it cannot trigger a break. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout mainLayoutWidget = (LinearLayout) rootView;

      // rootView and mainLayoutWidget are the same object.
      return new TimeStarWidgetBinding((LinearLayout) rootView, appwidgetText, button3, imageView,
          mainLayoutWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

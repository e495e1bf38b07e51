/*
 * Gives typed access to the activity_monthly layout. It holds month and year spinners with their
 * prev and next controls, a WebView, an ad banner and an included toolbar. inflate loads the
 * layout and passes the root to bind, which looks up each required id in order and throws on the
 * first one that is missing. The toolbar is not stored as a plain view: bind wraps the found view
 * in a MyBarBinding, so callers reach the toolbar's children through tToolbar. LayoutReport is the
 * root itself, and every field is non-null once construction succeeds.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.minelix.timeStar.R;

public final class ActivityMonthlyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view under a second name, filled by a cast in bind, so it is never null.
   */
  @NonNull
  public final ConstraintLayout LayoutReport;

  @NonNull
  public final WebView TheReportTable;

  @NonNull
  public final AdView adMobBanner;

  @NonNull
  public final LinearLayout linearLayoutSpinner;

  @NonNull
  public final TextView monthNext;

  @NonNull
  public final TextView monthPrev;

  @NonNull
  public final Spinner monthSpinner;

  /**
   * A nested binding for the included toolbar, not a View; its root is the view found under the
   * tToolbar id.
   */
  @NonNull
  public final MyBarBinding tToolbar;

  @NonNull
  public final TextView yearNext;

  @NonNull
  public final TextView yearPrev;

  @NonNull
  public final Spinner yearSpinner;

  /**
   * Receives the toolbar already wrapped by MyBarBinding, so the nested binding is built before
   * this object exists.
   */
  private ActivityMonthlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LayoutReport, @NonNull WebView TheReportTable,
      @NonNull AdView adMobBanner, @NonNull LinearLayout linearLayoutSpinner,
      @NonNull TextView monthNext, @NonNull TextView monthPrev, @NonNull Spinner monthSpinner,
      @NonNull MyBarBinding tToolbar, @NonNull TextView yearNext, @NonNull TextView yearPrev,
      @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.LayoutReport = LayoutReport;
    this.TheReportTable = TheReportTable;
    this.adMobBanner = adMobBanner;
    this.linearLayoutSpinner = linearLayoutSpinner;
    this.monthNext = monthNext;
    this.monthPrev = monthPrev;
    this.monthSpinner = monthSpinner;
    this.tToolbar = tToolbar;
    this.yearNext = yearNext;
    this.yearPrev = yearPrev;
    this.yearSpinner = yearSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets both paths return the layout's own root;
    // parent cannot be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonthlyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // Needs no lookup or null check, but throws ClassCastException at once if the layout root is
      // not a ConstraintLayout.
      ConstraintLayout LayoutReport = (ConstraintLayout) rootView;

      id = R.id.TheReport_Table;
      WebView TheReportTable = ViewBindings.findChildViewById(rootView, id);
      if (TheReportTable == null) {
        break missingId;
      }

      id = R.id.adMobBanner;
      AdView adMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (adMobBanner == null) {
        break missingId;
      }

      id = R.id.linearLayout_spinner;
      LinearLayout linearLayoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpinner == null) {
        break missingId;
      }

      id = R.id.month_next;
      TextView monthNext = ViewBindings.findChildViewById(rootView, id);
      if (monthNext == null) {
        break missingId;
      }

      id = R.id.month_prev;
      TextView monthPrev = ViewBindings.findChildViewById(rootView, id);
      if (monthPrev == null) {
        break missingId;
      }

      id = R.id.month_spinner;
      Spinner monthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthSpinner == null) {
        break missingId;
      }

      id = R.id.tToolbar;
      // Kept as a plain View, because only the presence of the id is checked here before the view
      // is handed to the nested binding.
      View tToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tToolbar == null) {
        break missingId;
      }
      // Passes the included view as the root of MyBarBinding, so the toolbar's own children are
      // bound relative to it; this happens before the year views are looked up.
      MyBarBinding binding_tToolbar = MyBarBinding.bind(tToolbar);

      id = R.id.year_next;
      TextView yearNext = ViewBindings.findChildViewById(rootView, id);
      if (yearNext == null) {
        break missingId;
      }

      id = R.id.year_prev;
      TextView yearPrev = ViewBindings.findChildViewById(rootView, id);
      if (yearPrev == null) {
        break missingId;
      }

      id = R.id.year_spinner;
      Spinner yearSpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearSpinner == null) {
        break missingId;
      }

      // Reached only after all ten lookups and the toolbar binding have succeeded.
      return new ActivityMonthlyBinding((ConstraintLayout) rootView, LayoutReport, TheReportTable,
          adMobBanner, linearLayoutSpinner, monthNext, monthPrev, monthSpinner, binding_tToolbar,
          yearNext, yearPrev, yearSpinner);
    }
    // Converts the id of the first missing view into its resource name, so the exception names,
    // for example, the entry month_spinner instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

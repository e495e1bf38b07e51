/*
 * Gives typed access to the activity_report layout. It holds week and year spinners with prev and
 * next controls, a text view for the dates of the weeks, a GraphView, a WebView, an ad banner and
 * an included toolbar. inflate loads the layout and passes the root to bind, which checks the
 * required ids in order and throws on the first absent one. ReportChartCont, Reportcontainer and
 * chartContainer are looked up without a check and may be null. The toolbar is wrapped in a
 * MyBarBinding, and LayoutReport is the root itself.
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
import com.jjoe64.graphview.GraphView;
import com.minelix.timeStar.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root under another name, set by casting rootView in bind, so it is never null.
   */
  @NonNull
  public final ConstraintLayout LayoutReport;

  /**
   * Null when the inflated layout lacks ReportChartCont; nothing in bind fails because of that.
   */
  @Nullable
  public final ConstraintLayout ReportChartCont;

  /**
   * May be null for the same reason as ReportChartCont, so callers must test it before use.
   */
  @Nullable
  public final LinearLayout Reportcontainer;

  @NonNull
  public final WebView TheReportTable;

  @NonNull
  public final AdView adMobBanner;

  /**
   * Optional like the two containers above, so it is null whenever the layout has no
   * chartContainer view.
   */
  @Nullable
  public final ConstraintLayout chartContainer;

  @NonNull
  public final TextView datesOfWeeks;

  @NonNull
  public final GraphView graphics;

  @NonNull
  public final LinearLayout linearLayoutSpinner;

  /**
   * A nested binding for the included toolbar, whose root is the view found under the tToolbar id.
   */
  @NonNull
  public final MyBarBinding tToolbar;

  @NonNull
  public final TextView weekNext;

  @NonNull
  public final TextView weekPrev;

  @NonNull
  public final Spinner weekSpinner;

  @NonNull
  public final TextView yearNext;

  @NonNull
  public final TextView yearPrev;

  @NonNull
  public final Spinner yearSpinner;

  private ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout LayoutReport, @Nullable ConstraintLayout ReportChartCont,
      @Nullable LinearLayout Reportcontainer, @NonNull WebView TheReportTable,
      @NonNull AdView adMobBanner, @Nullable ConstraintLayout chartContainer,
      @NonNull TextView datesOfWeeks, @NonNull GraphView graphics,
      @NonNull LinearLayout linearLayoutSpinner, @NonNull MyBarBinding tToolbar,
      @NonNull TextView weekNext, @NonNull TextView weekPrev, @NonNull Spinner weekSpinner,
      @NonNull TextView yearNext, @NonNull TextView yearPrev, @NonNull Spinner yearSpinner) {
    this.rootView = rootView;
    this.LayoutReport = LayoutReport;
    this.ReportChartCont = ReportChartCont;
    this.Reportcontainer = Reportcontainer;
    this.TheReportTable = TheReportTable;
    this.adMobBanner = adMobBanner;
    this.chartContainer = chartContainer;
    this.datesOfWeeks = datesOfWeeks;
    this.graphics = graphics;
    this.linearLayoutSpinner = linearLayoutSpinner;
    this.tToolbar = tToolbar;
    this.weekNext = weekNext;
    this.weekPrev = weekPrev;
    this.weekSpinner = weekSpinner;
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
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so both branches return the layout root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      // A cast rather than a lookup, so this never leaves the block, but it throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout LayoutReport = (ConstraintLayout) rootView;

      id = R.id.ReportChartCont;
      // Left unchecked because this container is optional; the id stored here is overwritten
      // before any required check, so it never reaches the error message.
      ConstraintLayout ReportChartCont = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Reportcontainer;
      LinearLayout Reportcontainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.TheReport_Table;
      // The first required lookup, so when the WebView and later views are all missing,
      // TheReport_Table is the one reported.
      WebView TheReportTable = ViewBindings.findChildViewById(rootView, id);
      if (TheReportTable == null) {
        break missingId;
      }

      id = R.id.adMobBanner;
      AdView adMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (adMobBanner == null) {
        break missingId;
      }

      id = R.id.chartContainer;
      // Optional like the two earlier containers, and stored as found even when null.
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.datesOfWeeks;
      TextView datesOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (datesOfWeeks == null) {
        break missingId;
      }

      id = R.id.graphics;
      GraphView graphics = ViewBindings.findChildViewById(rootView, id);
      if (graphics == null) {
        break missingId;
      }

      id = R.id.linearLayout_spinner;
      LinearLayout linearLayoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSpinner == null) {
        break missingId;
      }

      id = R.id.tToolbar;
      // Only its presence is checked here; its children are bound through the nested MyBarBinding
      // next.
      View tToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tToolbar == null) {
        break missingId;
      }
      // Wraps the included toolbar before the week and year views are looked up, using the found
      // view as that binding's root.
      MyBarBinding binding_tToolbar = MyBarBinding.bind(tToolbar);

      id = R.id.week_next;
      TextView weekNext = ViewBindings.findChildViewById(rootView, id);
      if (weekNext == null) {
        break missingId;
      }

      id = R.id.week_prev;
      TextView weekPrev = ViewBindings.findChildViewById(rootView, id);
      if (weekPrev == null) {
        break missingId;
      }

      id = R.id.week_spinner;
      Spinner weekSpinner = ViewBindings.findChildViewById(rootView, id);
      if (weekSpinner == null) {
        break missingId;
      }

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

      // Reached only when all twelve required lookups and the toolbar binding have succeeded; the
      // optional containers may still be null here.
      return new ActivityReportBinding((ConstraintLayout) rootView, LayoutReport, ReportChartCont,
          Reportcontainer, TheReportTable, adMobBanner, chartContainer, datesOfWeeks, graphics,
          linearLayoutSpinner, binding_tToolbar, weekNext, weekPrev, weekSpinner, yearNext, yearPrev,
          yearSpinner);
    }
    // The resource name of the failing id makes the message name the missing view, such as an
    // entry ending in id/week_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

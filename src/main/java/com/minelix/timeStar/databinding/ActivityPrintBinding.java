/*
 * Gives typed access to the activity_print layout: an ad banner, a print button, a PDFView, a
 * WebView and an included print bar. inflate loads the layout and hands the root to bind. bind
 * requires all five lookups and wraps the print bar view in a PrintBarBinding before constructing
 * the object. A NullPointerException naming the first absent id is thrown otherwise.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdView;
import com.minelix.timeStar.R;

public final class ActivityPrintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adMobBanner;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final PDFView pdfView;

  /**
   * A nested binding for the included print bar, reached through its own fields rather than as a
   * View.
   */
  @NonNull
  public final PrintBarBinding printer;

  @NonNull
  public final WebView viewerPdf;

  /**
   * Only bind calls this, with the print bar already wrapped and every argument non-null.
   */
  private ActivityPrintBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adMobBanner,
      @NonNull Button btnPrint, @NonNull PDFView pdfView, @NonNull PrintBarBinding printer,
      @NonNull WebView viewerPdf) {
    this.rootView = rootView;
    this.adMobBanner = adMobBanner;
    this.btnPrint = btnPrint;
    this.pdfView = pdfView;
    this.printer = printer;
    this.viewerPdf = viewerPdf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null since addView is called on it after the
    // root is inflated unattached.
    View root = inflater.inflate(R.layout.activity_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.adMobBanner;
      AdView adMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (adMobBanner == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.printer;
      // Looked up as a plain View; only its presence matters before it becomes the root of the
      // nested binding.
      View printer = ViewBindings.findChildViewById(rootView, id);
      if (printer == null) {
        break missingId;
      }
      // The print bar is bound here, before viewerPdf is looked up, so it is built even when a
      // later view turns out to be missing.
      PrintBarBinding binding_printer = PrintBarBinding.bind(printer);

      id = R.id.viewerPdf;
      WebView viewerPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewerPdf == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPrintBinding((ConstraintLayout) rootView, adMobBanner, btnPrint, pdfView,
          binding_printer, viewerPdf);
    }
    // The id left in the local variable is the one whose lookup failed, and it is turned into a
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

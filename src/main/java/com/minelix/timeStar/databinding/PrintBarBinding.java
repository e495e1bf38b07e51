/*
 * Binds the print_bar layout, whose root is a Toolbar containing an ImageView and two TextViews.
 * inflate creates the tree and forwards it to bind, which resolves the children by id one after
 * another. If a child is absent, bind stops at it and throws a NullPointerException with its
 * resource name. The root Toolbar is exposed both through getRoot and through the public printer
 * field.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minelix.timeStar.R;

public final class PrintBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imvPrint;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar printer;

  @NonNull
  public final TextView toolbarTitlePrint;

  private PrintBarBinding(@NonNull Toolbar rootView, @NonNull ImageView imvPrint,
      @NonNull TextView name, @NonNull Toolbar printer, @NonNull TextView toolbarTitlePrint) {
    this.rootView = rootView;
    this.imvPrint = imvPrint;
    this.name = name;
    this.printer = printer;
    this.toolbarTitlePrint = toolbarTitlePrint;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only lends layout parameters here; attaching happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.print_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup first stores its id, so the break leaves the failing id behind. If name is
    // missing after imv_print was found, the message names name and toolbar_title_print is never
    // searched.
    missingId: {
      id = R.id.imv_print;
      ImageView imvPrint = ViewBindings.findChildViewById(rootView, id);
      if (imvPrint == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // printer is the root view cast to Toolbar rather than a child lookup, so it cannot cause a
      // break. A root of another type throws ClassCastException.
      Toolbar printer = (Toolbar) rootView;

      id = R.id.toolbar_title_print;
      TextView toolbarTitlePrint = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitlePrint == null) {
        break missingId;
      }

      // The first and fourth arguments are the same Toolbar object.
      return new PrintBarBinding((Toolbar) rootView, imvPrint, name, printer, toolbarTitlePrint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_edit_extention layout: a ConstraintLayout root holding two switches, a save
 * button, a banner ad and an included toolbar, which is wrapped in its own MyBarBinding. bind
 * looks up each required view by id in a fixed order and stops at the first one that is missing.
 * It then throws a NullPointerException naming that view's resource. inflate creates the layout
 * detached and hands it to bind.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.minelix.timeStar.R;

public final class ActivityEditExtentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch ExcellFile;

  @NonNull
  public final Button ExtensionSave;

  @NonNull
  public final Switch TextFile;

  @NonNull
  public final AdView adMobBanner;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final MyBarBinding tToolbar;

  /**
   * Private, so instances come only from bind, after every reference has been checked.
   */
  private ActivityEditExtentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch ExcellFile, @NonNull Button ExtensionSave, @NonNull Switch TextFile,
      @NonNull AdView adMobBanner, @NonNull ConstraintLayout linearLayout3,
      @NonNull MyBarBinding tToolbar) {
    this.rootView = rootView;
    this.ExcellFile = ExcellFile;
    this.ExtensionSave = ExtensionSave;
    this.TextFile = TextFile;
    this.adMobBanner = adMobBanner;
    this.linearLayout3 = linearLayout3;
    this.tToolbar = tToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditExtentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditExtentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_extention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditExtentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching. On a break, id still holds the id of the missing view
    // for the error message below.
    missingId: {
      id = R.id.Excell_File;
      Switch ExcellFile = ViewBindings.findChildViewById(rootView, id);
      if (ExcellFile == null) {
        break missingId;
      }

      id = R.id.Extension_Save;
      Button ExtensionSave = ViewBindings.findChildViewById(rootView, id);
      if (ExtensionSave == null) {
        break missingId;
      }

      id = R.id.Text_File;
      Switch TextFile = ViewBindings.findChildViewById(rootView, id);
      if (TextFile == null) {
        break missingId;
      }

      id = R.id.adMobBanner;
      AdView adMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (adMobBanner == null) {
        break missingId;
      }

      // linearLayout3 is the root itself, so it needs no lookup and cannot be missing; this field
      // and rootView are the same object.
      ConstraintLayout linearLayout3 = (ConstraintLayout) rootView;

      id = R.id.tToolbar;
      View tToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tToolbar == null) {
        break missingId;
      }
      // The included toolbar is wrapped by its own binding class, and callers reach its views
      // through tToolbar.
      MyBarBinding binding_tToolbar = MyBarBinding.bind(tToolbar);

      return new ActivityEditExtentionBinding((ConstraintLayout) rootView, ExcellFile,
          ExtensionSave, TextFile, adMobBanner, linearLayout3, binding_tToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a full name such as
    // com.minelix.timeStar:id/Text_File for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

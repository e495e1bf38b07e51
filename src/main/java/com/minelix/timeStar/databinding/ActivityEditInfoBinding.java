/*
 * Binds the activity_edit_info layout. Its ConstraintLayout root holds text fields for ID, email
 * and hour cost, a switch, save and delete buttons with their label and containers, a banner ad
 * and an included toolbar wrapped in MyBarBinding. bind checks twelve required views in
 * declaration order and throws on the first one missing. LayoutButtons alone is looked up
 * unchecked, so it is null when the layout lacks it. inflate creates the view detached and
 * attaches it only on request.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.minelix.timeStar.R;

public final class ActivityEditInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EditFiles;

  @NonNull
  public final EditText ID;

  /**
   * May be null, so code that uses this field must check it first.
   */
  @Nullable
  public final LinearLayout LayoutButtons;

  @NonNull
  public final Button Save;

  @NonNull
  public final AdView adMobBanner;

  @NonNull
  public final LinearLayout deletAllData;

  @NonNull
  public final Button delete;

  @NonNull
  public final TextView deleteTV;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText hourCost;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final Switch switch1;

  @NonNull
  public final MyBarBinding tToolbar;

  /**
   * Private, so bind is the only way in; bind passes null for LayoutButtons when that view is
   * absent.
   */
  private ActivityEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EditFiles, @NonNull EditText ID, @Nullable LinearLayout LayoutButtons,
      @NonNull Button Save, @NonNull AdView adMobBanner, @NonNull LinearLayout deletAllData,
      @NonNull Button delete, @NonNull TextView deleteTV, @NonNull EditText email,
      @NonNull EditText hourCost, @NonNull LinearLayout linearLayout10, @NonNull Switch switch1,
      @NonNull MyBarBinding tToolbar) {
    this.rootView = rootView;
    this.EditFiles = EditFiles;
    this.ID = ID;
    this.LayoutButtons = LayoutButtons;
    this.Save = Save;
    this.adMobBanner = adMobBanner;
    this.deletAllData = deletAllData;
    this.delete = delete;
    this.deleteTV = deleteTV;
    this.email = email;
    this.hourCost = hourCost;
    this.linearLayout10 = linearLayout10;
    this.switch1 = switch1;
    this.tToolbar = tToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup break out to one shared error path, with id
    // naming the view that failed.
    missingId: {
      id = R.id.EditFiles;
      TextView EditFiles = ViewBindings.findChildViewById(rootView, id);
      if (EditFiles == null) {
        break missingId;
      }

      id = R.id.ID;
      EditText ID = ViewBindings.findChildViewById(rootView, id);
      if (ID == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      LinearLayout LayoutButtons = ViewBindings.findChildViewById(rootView, R.id.LayoutButtons);

      id = R.id.Save;
      Button Save = ViewBindings.findChildViewById(rootView, id);
      if (Save == null) {
        break missingId;
      }

      id = R.id.adMobBanner;
      AdView adMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (adMobBanner == null) {
        break missingId;
      }

      id = R.id.deletAllData;
      LinearLayout deletAllData = ViewBindings.findChildViewById(rootView, id);
      if (deletAllData == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // Resource ids keep their underscores, as in delete_TV and hour_cost, while the fields drop
      // them: deleteTV and hourCost.
      id = R.id.delete_TV;
      TextView deleteTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteTV == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.hour_cost;
      EditText hourCost = ViewBindings.findChildViewById(rootView, id);
      if (hourCost == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.switch1;
      Switch switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.tToolbar;
      View tToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tToolbar == null) {
        break missingId;
      }
      // The toolbar is checked last; the binding is built only after all twelve required lookups
      // succeed.
      MyBarBinding binding_tToolbar = MyBarBinding.bind(tToolbar);

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // here instead of the missing-view error.
      return new ActivityEditInfoBinding((ConstraintLayout) rootView, EditFiles, ID, LayoutButtons,
          Save, adMobBanner, deletAllData, delete, deleteTV, email, hourCost, linearLayout10,
          switch1, binding_tToolbar);
    }
    // For example, if email is missing, id is R.id.email and the message ends with
    // com.minelix.timeStar:id/email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

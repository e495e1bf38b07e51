/*
 * Gives typed access to the views of the dialog_info layout. inflate builds the RelativeLayout
 * tree and hands it to bind, which looks up three EditText fields, an AdView banner and three
 * TextViews by id and stores them in final fields. Callers either inflate a fresh tree or bind a
 * tree that already exists. On both paths, the first id that is not found ends the lookup with a
 * NullPointerException naming that id, so a binding object exists only when all seven views were
 * found.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.minelix.timeStar.R;

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText OrgaUnit;

  @NonNull
  public final EditText TimeFrom;

  @NonNull
  public final EditText Timeto;

  @NonNull
  public final AdView adMobBanner;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private DialogInfoBinding(@NonNull RelativeLayout rootView, @NonNull EditText OrgaUnit,
      @NonNull EditText TimeFrom, @NonNull EditText Timeto, @NonNull AdView adMobBanner,
      @NonNull TextView textView4, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.OrgaUnit = OrgaUnit;
    this.TimeFrom = TimeFrom;
    this.Timeto = Timeto;
    this.adMobBanner = adMobBanner;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built standalone and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters and
    // the addView below does any attaching. With attachToParent true the parent must not be null,
    // or addView throws.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // id is reassigned before each lookup, so after a break it holds exactly the id that failed.
    // For example, if Timeto is missing, OrgaUnit and TimeFrom were found, the last four lookups
    // never run, and the message names Timeto.
    missingId: {
      id = R.id.OrgaUnit;
      EditText OrgaUnit = ViewBindings.findChildViewById(rootView, id);
      if (OrgaUnit == null) {
        break missingId;
      }

      id = R.id.TimeFrom;
      EditText TimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (TimeFrom == null) {
        break missingId;
      }

      id = R.id.Timeto;
      EditText Timeto = ViewBindings.findChildViewById(rootView, id);
      if (Timeto == null) {
        break missingId;
      }

      id = R.id.adMobBanner;
      AdView adMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (adMobBanner == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogInfoBinding((RelativeLayout) rootView, OrgaUnit, TimeFrom, Timeto,
          adMobBanner, textView4, textView6, textView7);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

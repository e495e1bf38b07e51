/*
 * Gives typed access to the views of the activity_main3 layout, so callers read fields instead of
 * looking views up by id. Either inflate overload loads the layout and passes its root to bind.
 * bind looks the ids up in a fixed order, throws on the first required view that is absent, and
 * otherwise hands every reference to the private constructor. Listtimercon, printModal and view2
 * are looked up without a check, so they stay null when the layout lacks them, while
 * relativeLayout is the root itself. All fields are final and are set once.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.gms.ads.AdView;
import com.minelix.timeStar.R;

public final class ActivityMain3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Counter;

  @NonNull
  public final TextView KGButton;

  @NonNull
  public final EditText Komment;

  @NonNull
  public final TextView Label2;

  /**
   * Null when the inflated layout has no Listtimercon view, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout Listtimercon;

  @NonNull
  public final TextView Llabel3;

  @NonNull
  public final SwipeMenuListView Statue;

  @NonNull
  public final AdView adMobBanner;

  @Nullable
  public final ConstraintLayout printModal;

  /**
   * The same object as getRoot(), because bind fills it by casting rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final TextView textViewInd;

  @Nullable
  public final View view2;

  private ActivityMain3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView Counter,
      @NonNull TextView KGButton, @NonNull EditText Komment, @NonNull TextView Label2,
      @Nullable LinearLayout Listtimercon, @NonNull TextView Llabel3,
      @NonNull SwipeMenuListView Statue, @NonNull AdView adMobBanner,
      @Nullable ConstraintLayout printModal, @NonNull ConstraintLayout relativeLayout,
      @NonNull TextView textViewInd, @Nullable View view2) {
    this.rootView = rootView;
    this.Counter = Counter;
    this.KGButton = KGButton;
    this.Komment = Komment;
    this.Label2 = Label2;
    this.Listtimercon = Listtimercon;
    this.Llabel3 = Llabel3;
    this.Statue = Statue;
    this.adMobBanner = adMobBanner;
    this.printModal = printModal;
    this.relativeLayout = relativeLayout;
    this.textViewInd = textViewInd;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with false, and the root is added by hand afterwards, so the
    // returned root is the layout's own top view whichever way the flag is set; parent must be
    // non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.Counter;
      TextView Counter = ViewBindings.findChildViewById(rootView, id);
      if (Counter == null) {
        break missingId;
      }

      id = R.id.K_G_Button;
      TextView KGButton = ViewBindings.findChildViewById(rootView, id);
      if (KGButton == null) {
        break missingId;
      }

      id = R.id.Komment;
      EditText Komment = ViewBindings.findChildViewById(rootView, id);
      if (Komment == null) {
        break missingId;
      }

      id = R.id.Label2;
      TextView Label2 = ViewBindings.findChildViewById(rootView, id);
      if (Label2 == null) {
        break missingId;
      }

      // No null check, because a missing Listtimercon is allowed; the id stored here is
      // overwritten before the next required check, so a later failure still names the right view.
      id = R.id.Listtimercon;
      LinearLayout Listtimercon = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Llabel3;
      TextView Llabel3 = ViewBindings.findChildViewById(rootView, id);
      if (Llabel3 == null) {
        break missingId;
      }

      id = R.id.Statue;
      SwipeMenuListView Statue = ViewBindings.findChildViewById(rootView, id);
      if (Statue == null) {
        break missingId;
      }

      id = R.id.adMobBanner;
      AdView adMobBanner = ViewBindings.findChildViewById(rootView, id);
      if (adMobBanner == null) {
        break missingId;
      }

      id = R.id.print_modal;
      ConstraintLayout printModal = ViewBindings.findChildViewById(rootView, id);

      // Both this cast and the one in the constructor call throw ClassCastException unless the
      // layout root is a ConstraintLayout.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.textViewInd;
      TextView textViewInd = ViewBindings.findChildViewById(rootView, id);
      if (textViewInd == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);

      return new ActivityMain3Binding((ConstraintLayout) rootView, Counter, KGButton, Komment,
          Label2, Listtimercon, Llabel3, Statue, adMobBanner, printModal, relativeLayout,
          textViewInd, view2);
    }
    // Turns the numeric id into its full resource name for the message, so a missing Counter is
    // reported with a name ending in id/Counter rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

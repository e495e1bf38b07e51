/*
 * Gives typed access to the eleven views of the activity_main5 layout, whose root is a
 * RelativeLayout. inflate loads the layout and forwards the root to bind. bind requires every
 * view, so it either returns a binding with all fields non-null or throws a NullPointerException
 * naming the first view it could not find. The private constructor only stores the references, and
 * the root is returned unchanged by getRoot.
 */
package com.minelix.timeStar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minelix.timeStar.R;

public final class ActivityMain5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText Body;

  @NonNull
  public final EditText EmailOwner;

  @NonNull
  public final EditText EmailTo;

  @NonNull
  public final Button SendEmail;

  @NonNull
  public final EditText Subj;

  /**
   * Bound to the layout id attatch, spelled exactly as the id is, so renaming either side means
   * changing both.
   */
  @NonNull
  public final Button attatch;

  /**
   * The field is named moreInfo, but bind looks up the layout id more_Info; the field name itself
   * plays no part in finding the view.
   */
  @NonNull
  public final Button moreInfo;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Called only from bind, after all eleven lookups have succeeded, so no argument reaching here
   * is null.
   */
  private ActivityMain5Binding(@NonNull RelativeLayout rootView, @NonNull EditText Body,
      @NonNull EditText EmailOwner, @NonNull EditText EmailTo, @NonNull Button SendEmail,
      @NonNull EditText Subj, @NonNull Button attatch, @NonNull Button moreInfo,
      @NonNull TextView textView1, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.Body = Body;
    this.EmailOwner = EmailOwner;
    this.EmailTo = EmailTo;
    this.SendEmail = SendEmail;
    this.Subj = Subj;
    this.attatch = attatch;
    this.moreInfo = moreInfo;
    this.textView1 = textView1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, which suits a layout that
    // will be set as a whole activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is invoked on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.activity_main5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain5Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    // The lookups run in the order Body, EmailOwner, EmailTo, SendEmail, Subj, attatch, moreInfo,
    // textView1, textView3, textView4, textView5, so when several views are absent the earliest in
    // this order is the one reported.
    missingId: {
      id = R.id.Body;
      EditText Body = ViewBindings.findChildViewById(rootView, id);
      if (Body == null) {
        break missingId;
      }

      id = R.id.EmailOwner;
      EditText EmailOwner = ViewBindings.findChildViewById(rootView, id);
      if (EmailOwner == null) {
        break missingId;
      }

      id = R.id.EmailTo;
      EditText EmailTo = ViewBindings.findChildViewById(rootView, id);
      if (EmailTo == null) {
        break missingId;
      }

      id = R.id.SendEmail;
      Button SendEmail = ViewBindings.findChildViewById(rootView, id);
      if (SendEmail == null) {
        break missingId;
      }

      id = R.id.Subj;
      EditText Subj = ViewBindings.findChildViewById(rootView, id);
      if (Subj == null) {
        break missingId;
      }

      id = R.id.attatch;
      Button attatch = ViewBindings.findChildViewById(rootView, id);
      if (attatch == null) {
        break missingId;
      }

      id = R.id.more_Info;
      Button moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only once every view was found; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityMain5Binding((RelativeLayout) rootView, Body, EmailOwner, EmailTo,
          SendEmail, Subj, attatch, moreInfo, textView1, textView3, textView4, textView5);
    }
    // getResourceName gives the package:type/entry form of the id that was being looked up when
    // the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

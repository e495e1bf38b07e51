/*
 * Builds a dialog with three text fields and a banner ad. When the user taps Add, the three texts
 * are handed to the host activity through the extraInfoListener callbacks. onAttach stores the
 * host as that listener, so it must run before either button is pressed. The TimeFrom, TimeTo and
 * OrgaUnit fields are only set once onCreateDialog has inflated dialog_info.
 */
package com.minelix.timeStar;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class More_Info extends AppCompatDialogFragment
{
    private EditText TimeFrom;
    private EditText TimeTo;
    private EditText OrgaUnit;
    /**
     * Host context cast in onAttach; it receives the three entered values when Add is tapped.
     */
    private extraInfoListener listener;
    AdView av;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The dialog supplies its own container, so the view is inflated with no parent and then
        // passed to setView below.
        View addInfo = inflater.inflate(R.layout.dialog_info,null);
        builder.setView(addInfo).setTitle(R.string.addInfo).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {

            }
        }).setPositiveButton("Add", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                    // The fields are read at click time, so what is sent is whatever the user has
                    // typed, possibly an empty string.
                    String TF = TimeFrom.getText().toString();
                    String TT = TimeTo.getText().toString();
                    String OU = OrgaUnit.getText().toString();
                    // The callbacks fire in a fixed order: start time, end time, then organisation
                    // unit.
                    listener.applyInfoTimeFrom(TF);
                    listener.applyInfoTimeto(TT);
                    listener.applyInfoOrgaUnit(OU);

            }
        });

        // These lookups run after the click handler is created. The handler reads the fields
        // through instance variables, so they already hold the views by the time Add can be
        // pressed.
        TimeFrom = addInfo.findViewById(R.id.TimeFrom);
        TimeTo = addInfo.findViewById(R.id.Timeto);
        OrgaUnit = addInfo.findViewById(R.id.OrgaUnit);
        // Initializes the ads SDK with an empty completion callback; the ad request below is built
        // and loaded without waiting for it.
        MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        av = addInfo.findViewById(R.id.adMobBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        av.loadAd(adRequest);

        return builder.create();
    }
    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // A host that does not implement extraInfoListener fails here, and the rethrown
            // ClassCastException carries the context's string form in its message.
            listener = (extraInfoListener) context;
        }catch (ClassCastException e)
        {
            throw new ClassCastException(context.toString()+"must implement extraInfoListener");
        }

    }

    /**
     * Contract the host activity implements; each method receives one raw, unvalidated string from
     * the dialog.
     */
    public interface extraInfoListener
    {
        void applyInfoTimeFrom(String TF);
        void applyInfoTimeto(String TT);
        void applyInfoOrgaUnit(String OU);

    }
}

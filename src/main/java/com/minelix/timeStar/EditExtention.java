/*
 * Shows and saves the two attachment checkboxes of the email export, under an ad banner. onCreate
 * reads both flags from default preferences to set the boxes, and the save button writes the box
 * states back.
 */
package com.minelix.timeStar;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.minelix.timeStar.databinding.ActivityEditExtentionBinding;

/**
 * Attachment choice for the email export: Text_File_Choose and Excell_File_Choose, stored as 1 or 0
 * in default preferences, which sendEmail reads with the defaults 0 and 1.
 */
public class EditExtention extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityEditExtentionBinding binding = ActivityEditExtentionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adMobBanner.loadAd(new AdRequest.Builder().build());

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The two defaults differ. With nothing stored, the text box starts unchecked and the
        // spreadsheet box starts checked, so saving without touching the boxes stores a
        // spreadsheet-only choice.
        binding.TextFile.setChecked(preferences.getInt("Text_File_Choose", 0) == 1);
        binding.ExcellFile.setChecked(preferences.getInt("Excell_File_Choose", 1) == 1);
        binding.ExtensionSave.setOnClickListener(v -> {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("Text_File_Choose", binding.TextFile.isChecked() ? 1 : 0);
            editor.putInt("Excell_File_Choose", binding.ExcellFile.isChecked() ? 1 : 0);
            // commit writes synchronously before the toast appears, so a screen that reads the
            // preferences right after sees the new flags. Both boxes may be saved unchecked.
            editor.commit();
            Toast.makeText(this, getString(R.string.dataSaved), Toast.LENGTH_SHORT).show();
        });
    }
}

/*
 * Runs the settings screen. It fills ID, email and hour price from SqliteHelper and default
 * preferences. On save it writes ID and email through helper.Save, then mirrors ID and hour price
 * into preferences. The delete button calls helper.deleteAll, and the files button opens
 * EditExtention.
 */
package com.minelix.timeStar;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.minelix.timeStar.databinding.ActivityEditInfoBinding;

/**
 * Settings: the ID and email address stored in DyroHostInfo, the "ID" and "HourPrice" default
 * preferences, deleting all time entries, and the way to the attachment choice.
 */
public class EditInfoActivity extends AppCompatActivity {
    private ActivityEditInfoBinding binding;
    private SqliteHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.adMobBanner.loadAd(new AdRequest.Builder().build());
        helper = new SqliteHelper(this);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        binding.ID.setText(helper.getIdFrom().trim());
        binding.email.setText(helper.getEmail());
        // Without this contains check, a price that was never set would show as 0.0. Left empty,
        // the field makes a later save keep HourPrice as it is.
        if (preferences.contains("HourPrice")) {
            binding.hourCost.setText(String.valueOf(preferences.getFloat("HourPrice", 0)));
        }

        binding.Save.setOnClickListener(v -> {
            String id = binding.ID.getText().toString();
            String email = binding.email.getText().toString();
            String hourPrice = binding.hourCost.getText().toString();
            // helper.Save runs before the empty check, so it receives the values even when both
            // are empty. Only the preference writes are skipped then.
            helper.Save(this, email, id);
            if (email.equals("") && id.equals("")) {
                return;
            }
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("ID", id);
            // An empty price field keeps the stored HourPrice. Any other text goes through
            // Float.parseFloat, so "12.5" is stored as 12.5f.
            if (!hourPrice.equals("")) {
                editor.putFloat("HourPrice", Float.parseFloat(hourPrice));
            }
            editor.commit();
        });
        binding.delete.setOnClickListener(v -> helper.deleteAll());
        binding.EditFiles.setOnClickListener(v -> startActivity(new Intent(this, EditExtention.class)));
    }
}

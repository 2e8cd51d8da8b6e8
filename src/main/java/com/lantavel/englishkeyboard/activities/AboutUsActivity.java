/*
 * Shows a static about screen with a back button and the app's version name, which is read from
 * the package manager.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * Used as a method reference for the back icon's click listener.
     */
    private void onBackButtonClicked(View v) {
        onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the application-wide foreground flag to false as soon as this screen is created.
        ApplicationClass.isInForeground = false;
        setContentView(R.layout.activity_about_us);

        ((ImageView) findViewById(R.id.back)).setOnClickListener(this::onBackButtonClicked);

        TextView versionTextView = findViewById(R.id.text_view_version);


        String versionName;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Fallback text used if the package manager cannot find the app's own package.
            versionName = "5.0";
        }

        // The version name is passed as the format argument of the txt_version string.
        versionTextView.setText(getString(R.string.txt_version, versionName));
    }
}

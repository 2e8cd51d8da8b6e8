/*
 * Shows the about screen and fills its version line with the installed package's version name,
 * looked up once when the activity is created.
 */
package com.Cytatec.Translator.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.speechtotext.R;

/**
 * About screen opened from the dictation screen's menu: the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cytatec_about);

        String versionName;
        // getPackageInfo throws NameNotFoundException when the package lookup misses; the screen
        // then shows the version line with an empty name instead of failing.
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
        ((TextView) findViewById(R.id.cytatec_about_version)).setText(getString(R.string.cytatec_about_version, versionName));
    }
}

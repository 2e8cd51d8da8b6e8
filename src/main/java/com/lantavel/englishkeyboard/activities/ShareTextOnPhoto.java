/*
 * Shows an image whose file path arrives in the "imageURI" extra and lets the user share it to
 * WhatsApp, the com.facebook.orca app, or any app, or go home or close. The path is turned into a
 * content URI through FileProvider with the authority packageName + ".provider", and every share
 * button passes that URI on. A native ad is shown only when the remote ad config enables it.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.lantavel.englishkeyboard.ads.OpenApp;
import com.lantavel.englishkeyboard.remoteConfig.AdsRemoteConfigModel;
import com.lantavel.englishkeyboard.remoteConfig.RemoteAdDetails;

import config.AdConfig;

import databinding.ActivityShareTextOnPhotoBinding;

import java.io.File;

public final class ShareTextOnPhoto extends BaseActivity {

    private ActivityShareTextOnPhotoBinding binding;
    private File imageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityShareTextOnPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stays empty when there are no extras or no "imageURI" key.
        String imageURI = "";

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imageURI = extras.getString("imageURI", "");
        }

        imageFile = new File(imageURI);
        String authority = getApplicationContext().getPackageName() + ".provider";
        // The file must lie under a path this provider is configured for, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, authority, imageFile);
        AdsRemoteConfigModel model = AdConfig.INSTANCE.getConfig();
        RemoteAdDetails textOnPhotoSaveNativeId;
        // True only if the config is loaded, has a textOnPhotoSaveNativeId entry, and that entry's
        // value is true. Any null makes it false.
        boolean showNativeAd = model != null
                && (textOnPhotoSaveNativeId = model.getTextOnPhotoSaveNativeId()) != null
                && textOnPhotoSaveNativeId.getValue();
        if (showNativeAd) {
            showNativeAd(
                    binding.nativeAd,
                    binding.nativeAdInclude.nativeAdView
            );
        } else {
            binding.nativeAd.setVisibility(View.GONE);
        }

        binding.imageView.setImageURI(uri);

        binding.whatsappButton.setOnClickListener(v ->
                shareImage("whatsapp", uri));

        binding.facebookButton.setOnClickListener(v ->
                shareImage("facebook", uri));

        binding.shareButton.setOnClickListener(v ->
                shareImage(null, uri));

        // finishAffinity closes this task's activities, so after going home the user cannot go
        // back into this flow.
        binding.homeButton.setOnClickListener(v -> {
            startActivity(new Intent(this, LandingActivity.class));
            finishAffinity();
        });

        binding.closeInclude.closeButton.setOnClickListener(v -> finish());
    }

    /**
     * A null app sets no package, so the system picks a handler. "facebook" targets
     * com.facebook.orca, and any other name targets com.whatsapp.
     */
    private void shareImage(String app, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        if (app != null) {
            if (app.equals("facebook")) {
                intent.setPackage("com.facebook.orca");
            } else {
                intent.setPackage("com.whatsapp");
            }
        }

        intent.putExtra(Intent.EXTRA_TEXT, "Image Share");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // This later setType replaces "text/plain", so the intent goes out as image/jpeg.
        intent.setType("image/jpeg");

        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Any app other than "facebook", including null, gets the WhatsApp message.
            if ("facebook".equals(app)) {
                showMessage("Facebook have not been installed.");
            } else {
                showMessage("WhatsApp have not been installed.");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets OpenApp's showingAd flag to true on every resume.
        OpenApp.Companion.setShowingAd(true);
    }
}

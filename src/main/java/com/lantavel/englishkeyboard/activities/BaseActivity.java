package com.Lantavel.englishkeyboard.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Lantavel.englishkeyboard.ads.AdaptiveAds;
import com.Lantavel.englishkeyboard.ads.InterstitialAdsSingleton;
import com.VoiceKeyboard.Englishvoicekeyboard.R;
import com.Welnofen.speechtotext.typebyvoice.adapter.Bounce;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.selmeren.voicetyping.translator.speech.stt.tts.adds.PaymentSingleton;
import com.selmeren.voicetyping.translator.speech.stt.tts.constant.Constants;

/**
 * What the com.Lantavel screens share: the banner and the interstitial, copy, share and toast, the
 * bounce of a tapped icon, and the drawer's share app, rate and remove ads. (The com.lantavel
 * screens have their own BaseActivity.kt beside this file.)
 */
public class BaseActivity extends AppCompatActivity {
    /** The in-app product that removes the ads. */
    public static final String SKU_REMOVE_ADS = "sku_removeads_nazmainspeechtotext";

    /** Asks for an interstitial, unless one is waiting, so that a later tap can show it. */
    public void ShowActivityAds() {
        InterstitialAd ad = InterstitialAdsSingleton.getInstance().getAd();
        if (!ad.isLoaded()) {
            ad.loadAd(new AdRequest.Builder().build());
        }
    }

    /** Shows the interstitial when one has loaded; otherwise nothing happens. */
    public void showInterstitialAd() {
        InterstitialAd ad = InterstitialAdsSingleton.getInstance().getAd();
        if (ad.isLoaded()) {
            ad.show();
        }
    }

    public void showInterstesialAds() {
        showInterstitialAd();
    }

    /** Puts an adaptive banner, as wide as the screen, into the container. */
    public void showAdaptiveAds(FrameLayout adContainerView) {
        AdView adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.admob_banner_id));
        adView.setAdSize(new AdaptiveAds(this).getAdSize());
        adContainerView.removeAllViews();
        adContainerView.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Hides the banner while the soft keyboard covers the lower part of the screen. */
    public void keyBoardListener(FrameLayout adContainerView) {
        View root = getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            root.getWindowVisibleDisplayFrame(visible);
            boolean keyboardShown = root.getHeight() - visible.bottom > root.getHeight() / 4;
            adContainerView.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
        });
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Offers the text to the apps that take plain text. */
    public void shareText(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(send, getString(R.string.menu_share)));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** The bounce of a tapped icon. */
    public void animate(ImageView view) {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animation.setInterpolator(new Bounce(0.2, 20));
        view.startAnimation(animation);
    }

    /** Shares the app's store link. */
    public void shareApplication() {
        shareText(getString(R.string.share_app_text, "https://play.google.com/store/apps/details?id=" + getPackageName()));
    }

    public void rateApp() {
        Constants.rateUs(this);
    }

    /** Opens the store's payment for removing the ads; the answer comes back to PaymentSingleton. */
    public void removeAdsByPurchase() {
        PaymentSingleton.getInstance(this).purchase(this, SKU_REMOVE_ADS);
    }
}

package com.Lantavel.englishkeyboard.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.VoiceKeyboard.Englishvoicekeyboard.R;

/**
 * Hosts the pager with its three pages: speech to text, speak & translate and text translator.
 * The pages call back through FragmentsBackPress when an ad is due.
 */
public class TabActivity extends BaseActivity implements FragmentsBackPress {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter(this, getSupportFragmentManager()));
    }

    @Override
    public void callAd() {
        showInterstitialAd();
    }
}

/*
 * Supplies three tab pages, speech to text, speech with translation and text translation, each
 * titled from string resources. The fragments are built once along with the adapter and handed out
 * by position whenever FragmentStatePagerAdapter calls getItem to get a page's fragment.
 */
package com.Lantavel.englishkeyboard.activities;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.Lantavel.englishkeyboard.fragments.SelmeRenFragment;
import com.Lantavel.englishkeyboard.fragments.SpeakToTextFragment;
import com.Lantavel.englishkeyboard.fragments.TextTranslatorFragment;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

public class PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Created once per adapter, so getItem returns the same instance for a position every time it
     * is called.
     */
    private Fragment speakToTextFragment = new SpeakToTextFragment();
    private Fragment selmeRenFragment = new SelmeRenFragment();
    private Fragment textTranslatorFragment = new TextTranslatorFragment();
    /**
     * Last fragment returned by getItem, not necessarily the visible page; null until the first
     * call.
     */
    private Fragment currentFragment = null;
    Context context;

    public PagerAdapter(Context context, FragmentManager fm) {

        // Only the visible page reaches RESUMED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        // A position outside 0 to 2 matches no case and returns the previous currentFragment, or
        // null before any earlier call.
        switch (position) {

            case 0:
                currentFragment = speakToTextFragment;
                break;
            case 1:
                currentFragment = selmeRenFragment;
                break;
            case 2:
                currentFragment = textTranslatorFragment;
                break;
        }

        return currentFragment;
    }

    @Override
    public int getCount() {

        // Must agree with the cases handled in getItem and getPageTitle.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return context.getResources().getString(R.string.speak_to_text);
            case 1:
                return context.getResources().getString(R.string.speak_and_translate_title);
            case 2:
                return context.getResources().getString(R.string.tile_text_translate);
        }
        // Fallback title for any other position; the base PagerAdapter returns null.
        return super.getPageTitle(position);
    }
}

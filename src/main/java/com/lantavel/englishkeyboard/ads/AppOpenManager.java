/*
 * Shows a full-screen app-open ad each time the app process comes back to the foreground. The
 * constructor subscribes the instance to per-activity callbacks, which keep track of the most
 * recently started or resumed activity, and to process lifecycle events. When the process stops, a
 * loading dialog is put over that activity. When it starts again, the ad is shown unless that
 * activity is the splash screen, and the dialog is dismissed once the ad closes or fails, or
 * straight away when no ad is shown. Only one loaded ad is held at a time, and a used or failed ad
 * is cleared and replaced by a new load.
 */
package com.lantavel.englishkeyboard.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.lantavel.englishkeyboard.activities.AdActivity;
import com.lantavel.englishkeyboard.activities.AdLoadingDialog;
import com.lantavel.englishkeyboard.activities.SplashScreenActivity;
import com.lantavel.englishkeyboard.application.ApplicationClass;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import common.flags.ads.config.FlagResources;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private AppOpenAd appOpenAd = null;
    private final ApplicationClass application;
    /**
     * Set on every activity start and resume and never cleared, so it holds the last activity seen
     * in the foreground; it hosts the dialog and the ad and supplies the ad unit string.
     */
    private Activity currentActivity;
    FullScreenContentCallback fullScreenCallback;
    /**
     * Replaced by a new dialog on each backgrounding; only the latest one can be dismissed through
     * this field.
     */
    private AdLoadingDialog loadingDialog;

    public AppOpenManager(ApplicationClass application) {
        this.application = application;
        // Both registrations must happen here, before any activity starts, or currentActivity and
        // the foreground trigger would be missed.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(AppOpenManager.this);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        Log.e("AppOpenManager", "************* backgrounded");
        Log.e("AppOpenManager", "************* ${isActivityVisible()}");
            // No activity has started yet or it is finishing, so no dialog is created.
            if (currentActivity != null && !currentActivity.isFinishing()){
                loadingDialog = new AdLoadingDialog(currentActivity);
                loadingDialog.show();
            }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        Log.e("AppOpenManager", "************* foregrounded");
        Log.e("AppOpenManager", "************* ${isActivityVisible()}");
        // The splash check uses the tracked activity, so it depends on onActivityStarted having
        // run before this process event.
        if (!(currentActivity instanceof SplashScreenActivity)) {

            showAdIfAvailable();

        } else {
            // No ad over the splash: the dialog shown on background goes away here.
            dismissLoadingDialog();
        }
    }


    public void loadAd() {
        // With the flag off nothing is ever loaded, so isAdLoaded stays false and
        // showAdIfAvailable only dismisses the dialog.
        if(!FlagResources.enabled)
            return;

        Log.d("AppOpenManager", "fetchAd " + isAdLoaded());
        if (isAdLoaded()) {
            return;
        }

        Log.d("newLoading", "trying load ");

        // Load an ad.

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                Log.d("AppOpenManager", "loaded");
                Log.d("newLoading", "load complete ");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("AppOpenManager", "error");
                Log.d("newLoading", "error ");

            }
        };
        Log.d("newLoading2", "trying load 2");
        AdRequest request = buildAdRequest();
        // The ad unit id is read through an activity; with none tracked yet no request is sent,
        // and the load is retried on a later foregrounding.
        if (currentActivity != null) {
            AppOpenAd.load(application,
                    currentActivity.getString(R.string.appOpen_id),
                    request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }
        Log.d("newLoading2", "trying load 3");

    }


    public boolean isAdLoaded() {
        return appOpenAd != null;
    }


    /**
     * Static, so it is shared by all instances; it is set only once the ad reports it is on screen
     * and reset when the ad is dismissed.
     */
    static boolean isShowingAd = false;

    public void showAdIfAvailable() {
        if (!isShowingAd && isAdLoaded()) {
            Log.d("AppOpenManager", "Will show ad.");
            fullScreenCallback = new FullScreenContentCallback() {

                @Override
                public void onAdDismissedFullScreenContent() {
                    // The ad must be cleared before loadAd, whose isAdLoaded guard would otherwise
                    // return without loading.
                    appOpenAd = null;
                    isShowingAd = false;
                    loadAd();
                    dismissLoadingDialog();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // The ad that failed is dropped and a new one loaded, as after a shown ad.
                    appOpenAd = null;
                    loadAd();
                    dismissLoadingDialog();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }
            };
            // Purchase state is read from a new AdActivity instance; when it reports a purchase,
            // no ad is shown and the loaded ad is kept.
            AdActivity adActivity = new AdActivity();
            boolean hasPurched = adActivity.hasPurchased();

            if (!hasPurched) {
                appOpenAd.show(currentActivity, fullScreenCallback);
            } else {
                dismissLoadingDialog();
            }

        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            dismissLoadingDialog();
            // Reached when an ad is already showing or none is loaded yet, for example on the
            // first foregrounding after startup.
            loadAd();
        }
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.d("AppOpenManager", "started" + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.d("AppOpenManager", "resumed " + activity.getLocalClassName());
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d("AppOpenManager", "paused " + activity.getLocalClassName());

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

}

/*
 * Runs the app's home screen. It inflates a view binding lazily, wires the feature icons, the
 * options menu and a 3D navigation drawer, and uses the purchase state and remote ad config to
 * decide whether to show a startup ad and a native ad. A Play Core AppUpdateManager created in
 * onCreate drives a flexible in-app update. Both the install-state listener (registered in
 * onCreate, unregistered in onDestroy) and a status check in onResume lead to a restart snackbar,
 * whose action completes the update. Each feature icon hands a small launcher object to
 * NavigationHelper, and that launcher's invoke starts the target activity.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.gms.tasks.Task;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.Lantavel.englishkeyboard.Favorite.FavoritesActivity;
import com.lantavel.englishkeyboard.ads.OpenApp;
import com.lantavel.englishkeyboard.remoteConfig.AdsRemoteConfigModel;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import config.AdConfig;

import databinding.ActivityLandingBinding;
import databinding.ContentLandingBinding;

import dialogs.ExitDialog;
import dialogs.RateHelper;

import helpers.NavigationHelper;

import prefs.LaunchCounter;

import utils.StartupAd;
import utils.AppUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LandingActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreate and read by the update check, the resume check, the restart action and
     * onDestroy; each of these null-checks it before use.
     */
    private AppUpdateManager appUpdateManager;
    /**
     * Request code passed to startUpdateFlowForResult when the flexible update flow starts.
     */
    private final int updateRequestCode = 100;
    /**
     * Built in onCreate; the rate-us menu action null-checks it before asking it for a dialog.
     */
    private RateHelper rateHelper;

    /**
     * Holds the inflated layout binding. The inflater runs on the first getBinding call, which is
     * the setContentView call in onCreate, and every later call returns that same instance.
     */
    private final Lazy bindingLazy = LazyKt.lazy(new BindingInflater());

    /**
     * Only the DOWNLOADED status has an effect: it offers the restart snackbar. Every other
     * install status, such as downloading or installing, falls through and does nothing.
     */
    private static final void onInstallStateChanged(LandingActivity landingActivity, InstallState installState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d("TAG", "An update has been downloaded");
            landingActivity.showRestartSnackbar();
        }
    }
    /**
     * Set by NativeAdCallback through setNativeAd when AppUtils.loadNativeAd hands an ad back.
     */
    private NativeAd nativeAd;

    /**
     * Kept in a field so that the exact instance registered in onCreate can be passed to
     * unregisterListener in onDestroy; a new lambda created there would not match the registered
     * one.
     */
    private final InstallStateUpdatedListener installStateListener = (state) -> {
        onInstallStateChanged(this, state);
    };




    /**
     * Asks Play Core for update info asynchronously. The flexible update flow starts, with this
     * activity and updateRequestCode, only when an update is available and the flexible type is
     * allowed; every other result is just logged.
     */
    private void checkForUpdates() {
        Task<AppUpdateInfo> task = appUpdateManager != null ? appUpdateManager.getAppUpdateInfo() : null;
        Log.d("TAG", "Checking for updates");
        if (task != null) {
            task.addOnSuccessListener(appUpdateInfo -> {
                        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                            Log.d("TAG", "Update available");
                            AppUpdateManager manager = appUpdateManager;
                            if (manager != null) {
                                try {
                                    manager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, updateRequestCode);
                                } catch (IntentSender.SendIntentException e) {
                                    // A SendIntentException from starting the flow is rethrown
                                    // unchecked rather than logged.
                                    throw new RuntimeException(e);
                                }
                            }
                        } else {
                            Log.d("TAG", "No Update available");
                        }
                    }

            );
        }
    }


    /**
     * The cast is needed because the Lazy field is declared without a type argument.
     */
    private ActivityLandingBinding getBinding() {
        return (ActivityLandingBinding) bindingLazy.getValue();
    }


    /**
     * Binds each feature icon in content through AppUtils.setOnSafeClickListener to one of the
     * inner click classes. Each class passes a matching launcher to NavigationHelper.openWithAd,
     * so adding a feature takes an icon, a click class and a launcher.
     */
    private void setupClickListeners() {
        ContentLandingBinding content = getBinding().content;

        AppUtils.setOnSafeClickListener(content.textTranslateIcon, new TextTranslateClick());
        AppUtils.setOnSafeClickListener(content.selmeRenIcon, new SpeakTranslateClick());
        AppUtils.setOnSafeClickListener(content.speechToTextIcon, new SpeechToTextClick());
        AppUtils.setOnSafeClickListener(content.dictionaryIcon, new DictionaryClick());
        AppUtils.setOnSafeClickListener(content.textPhotoIcon, new TextPhotoClick());
        AppUtils.setOnSafeClickListener(content.keyBoardSettings, new SettingsClick());
        AppUtils.setOnSafeClickListener(content.historyIcon, new HistoryClick());

    }

    /**
     * Called from onResume with fresh update info. It shows the restart snackbar whenever the
     * download has already finished, so the prompt reappears on every resume until the update is
     * completed.
     */
    private static final void onResumeUpdateCheck(LandingActivity landingActivity, AppUpdateInfo info) {
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            landingActivity.showRestartSnackbar();
        }
    }

    /**
     * The snackbar's RESTART action. completeUpdate asks Play Core to install the downloaded
     * update; nothing happens if the manager is missing.
     */
    private static final void onRestartClicked(LandingActivity landingActivity, View view) {
        AppUpdateManager manager = landingActivity.appUpdateManager;
        if (manager != null) {
            manager.completeUpdate();
        }
    }

    
    /**
     * Relies on StartupAd.prepare having run in onCreate before this was posted.
     */
    private static void showStartupAd() {
        StartupAd.INSTANCE.show();
    }

    /**
     * Anchored to the drawer layout and shown with LENGTH_INDEFINITE, so it stays until the user
     * taps RESTART or it is dismissed. The action text takes colorPrimary from the current theme.
     */
    private void showRestartSnackbar() {
        Snackbar snackbar = Snackbar.make(getBinding().drawerLayout, "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("RESTART", (view) -> {
            onRestartClicked(this, view);
        });

        snackbar.setActionTextColor(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, getTheme()));
        snackbar.show();
    }

    @Override
    public void onBackPressed() {
        // super is not called; back opens ExitDialog instead, so the activity is not finished
        // here.
        new ExitDialog(LandingActivity.this).show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Setting the content view first triggers the lazy binding inflation that every later
        // getBinding call depends on.
        setContentView(getBinding().getRoot());

        Toolbar toolbar;
        Advance3DDrawerLayout drawer;
        ActionBarDrawerToggle toggle;

        // The manager must exist before checkForUpdates and registerListener run, because both
        // read this field.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        checkForUpdates();

        // Registered right after the check is requested; from here until onDestroy, install status
        // changes reach onInstallStateChanged.
        if (appUpdateManager != null) {
            appUpdateManager.registerListener(installStateListener);
        }

        // Non-purchasers get a startup ad: it is prepared now and shown three seconds later on the
        // main thread by showStartupAd.
        if (!AppUtils.isPurchased(this)){
            StartupAd.INSTANCE.prepare(this,false, "", false);
            new Handler(Looper.getMainLooper()).postDelayed(() -> showStartupAd(), 3000);
        }
        rateHelper = new RateHelper(this);
        // The flag is read with default false, so when it has never been stored, a non-purchaser
        // is sent to the premium screen at startup.
        boolean isFirstCome = AppUtils.getPrefs(this).getBoolean("isFirstCome",false);
        Log.d("**first",String.valueOf(isFirstCome));
        if (!isFirstCome) {
            if (!AppUtils.isPurchased(this)) {
                showPremium();
            }

        }
        // Find the second largest value and log it
        int[] array = {69, 1, 6, 55, 3, 6, 83, 5, 45, 8, 4, 2, 9, 11};
        int maxOne = 0;
        int secondMax = -1;

        for (int value : array) {
            if (maxOne < value) {
                secondMax = maxOne;
                maxOne = value;
            } else if (value > secondMax) {
                secondMax = value;
            }
        }

        Log.e("result_", String.valueOf(secondMax));



        // Initialize the toolbar
        View toolbarView = findViewById(R.id.toolbar2);
        // The ActionBarDrawerToggle below is built with this toolbar, so the toolbar has to be
        // found and installed as the action bar first.
        toolbar = (Toolbar) toolbarView;
        setSupportActionBar(toolbar);  // Set the toolbar as the activity's action bar

        // Initialize ad layout

        ContentLandingBinding content = getBinding().content;
        AdsRemoteConfigModel adsConfig = AdConfig.INSTANCE.getConfig();
        boolean notPurchased = !AppUtils.isPurchased(this);
        // The native ad shows only when the remote config exists, its home native id flag is
        // present and true, and the user has not purchased. In every other case, including a
        // missing config, the ad views are hidden and noAdView is shown.
        boolean showAds =  adsConfig != null && adsConfig.getHomeNativeId() != null && adsConfig.getHomeNativeId().getValue();
        if (notPurchased && showAds) {
            // The callback only stores the loaded ad, and the ad views below are made visible at
            // once, before any ad arrives.
            AppUtils.loadNativeAd(LandingActivity.this, new NativeAdCallback(), content.nativeAd.nativeCard, content.nativeAd.adFrame, getResources().getString(R.string.native_home));
            content.nativeAd.getRoot().setVisibility(View.VISIBLE);
            content.nativeAd.adFrame.setVisibility(View.VISIBLE);
            content.nativeAd.nativeCard.setVisibility(View.VISIBLE);
            content.noAdView.setVisibility(View.GONE);
        }
        else{
            content.nativeAd.getRoot().setVisibility(View.GONE);
            content.nativeAd.adFrame.setVisibility(View.GONE);
            content.nativeAd.nativeCard.setVisibility(View.GONE);
            content.noAdView.setVisibility(View.VISIBLE);
        }


        // Initialize drawer layout
        drawer = getBinding().drawerLayout;
        // The open and close string resources serve as the toggle's accessibility descriptions.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawer.addDrawerListener(toggle);  // Add the ActionBarDrawerToggle to the drawer
        toggle.syncState();  // Synchronize the drawer's state with the ActionBarDrawerToggle

        getBinding().navView.setNavigationItemSelectedListener(this);  // Set the navigation listener

        drawer.setViewScale(Gravity.START, 0.8f);  // Set drawer scaling
        drawer.setRadius(Gravity.START, 20.0f);  // Set drawer corner radius
        drawer.setViewElevation(Gravity.START, 8.0f);  // Set drawer elevation
        drawer.setViewRotation(Gravity.START, 15.0f);  // Set drawer rotation
        setupClickListeners();


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.remove_ads, menu);

        AdsRemoteConfigModel adsConfig = AdConfig.INSTANCE.getConfig();
        // showAds is true when the config, the subscription flag or its value is missing or false.
        // Only when the config exists and the subscription flag is present and true does the
        // Remove Ads item get hidden.
        boolean showAds =  adsConfig == null || adsConfig.getSubscription() == null || !adsConfig.getSubscription().getValue();

        if (!showAds) {
            // The item is looked up in the navigation drawer's menu, not in the options menu just
            // inflated above.
            MenuItem removeAdsItem = getBinding().navView.getMenu().findItem(R.id.removeads);
            if (removeAdsItem != null) {
                removeAdsItem.setVisible(false);  // Hide the "Remove Ads" menu item
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (appUpdateManager != null) {
            // Unregisters the same listener instance that onCreate registered, so install updates
            // stop reaching this destroyed activity.
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.action_notification:

                // Uses NavigationHelper.open rather than openWithAd, unlike the feature icons.
                NavigationHelper.open(LandingActivity.this, new NavigateToNotifications());
                break;
            case R.id.action_rateUs : {
                RateHelper helper = this.rateHelper;
                if (helper != null)
                    helper.showRateDialog(false);
                break;
            }

            default:
                break;

        }


        // Every item, matched or not, returns true, so unhandled items never reach the superclass
        // implementation.
        return true;
    }


    // Called when the activity is resumed
    @Override
    protected void onResume() {
        super.onResume();

        // Once LaunchCounter reports its threshold reached, the text-on-photo icon switches to the
        // text_on_photos drawable; the check repeats on every resume.
        if (LaunchCounter.isReached(this)) {
            getBinding().content.textPhotoIcon.setImageResource(R.drawable.text_on_photos);
        }

        OpenApp.Companion.setEnabled(true);
        // getAppUpdateInfo reports the current install status, so an update that finished
        // downloading before this activity's listener was registered still gets the restart
        // prompt.
        Task<AppUpdateInfo> task1 = appUpdateManager != null ? appUpdateManager.getAppUpdateInfo() : null;
        if (task1 != null) {
            task1.addOnSuccessListener((appUpdateInfo) -> {
                onResumeUpdateCheck(this, appUpdateInfo);
            });

        }

    }

    // Handle navigation item selection from the drawer
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        Function0 unit;
        switch (menuItem.getItemId()) {
            case R.id.about:
                // About starts AboutUsActivity directly, without going through NavigationHelper.
                Intent intent = new Intent(this, AboutUsActivity.class);
                this.startActivity(intent);
                break;


            case R.id.favorites:

                NavigationHelper.open(LandingActivity.this, new NavigateToFavorites());
                break;


            case R.id.share:
                shareApp();

                break;

            case R.id.notification:

                unit = new NavigateToNotificationsFromDrawer();
                NavigationHelper.open(LandingActivity.this, unit);
                break;

            case R.id.removeads:
                // Remove Ads reuses showPremium, the same screen shown to non-purchasers when the
                // startup flag is unset.
                showPremium();

                break;
        }

        // The drawer closes after any item, unmatched ones included.
        getBinding().drawerLayout.closeDrawer(Gravity.START);  // Close the drawer

        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }


    // Callback that stores the native ad
    private final class NativeAdCallback extends Lambda implements Function1 {
        NativeAdCallback() {
            super(1);
        }

        public final void onLoaded(NativeAd nativeAd) {
            setNativeAd(LandingActivity.this, nativeAd);
        }

        /**
         * The Function1 entry point. The argument is cast to NativeAd, so a value of any other
         * type throws ClassCastException, and the ad is then stored through setNativeAd.
         */
        @Override
        public Object invoke(Object value) {
            onLoaded((NativeAd) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static writer for the private nativeAd field, called by NativeAdCallback.
     */
    public static final void setNativeAd(LandingActivity landingActivity, NativeAd nativeAd) {
        landingActivity.nativeAd = nativeAd;

    }

    /**
     * Supplies the value for bindingLazy. It inflates ActivityLandingBinding with the activity's
     * layout inflater and no parent; setContentView attaches the root afterwards.
     */
    private final class BindingInflater extends Lambda<ActivityLandingBinding> implements Function0<ActivityLandingBinding> {
        BindingInflater() {
            super(0);
        }

        @Override
        public final ActivityLandingBinding invoke() {

            ActivityLandingBinding inflate = ActivityLandingBinding.inflate(getLayoutInflater());
            return inflate;
        }
    }

    /**
     * Pattern shared by the seven icon click classes below: invoke calls run and returns Unit, and
     * run wraps one feature's launcher in NavigationHelper.openWithAd. This one is for the
     * translate-text icon and uses TextTranslateLauncher.
     */
    private final class TextTranslateClick extends Lambda implements Function0 {
        TextTranslateClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            NavigationHelper.openWithAd(LandingActivity.this, new TextTranslateLauncher(LandingActivity.this));
        }
    }

    /**
     * Speak-translate icon; its launcher starts SelmeRenActivity.
     */
    private final class SpeakTranslateClick extends Lambda implements Function0 {
        SpeakTranslateClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            NavigationHelper.openWithAd(LandingActivity.this, new SpeakTranslateLauncher(LandingActivity.this));
        }
    }

    /**
     * Speech-to-text icon; its launcher starts SpeakToTextActivity.
     */
    private final class SpeechToTextClick extends Lambda implements Function0 {
        SpeechToTextClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            NavigationHelper.openWithAd(LandingActivity.this, new SpeechToTextLauncher(LandingActivity.this));
        }
    }

    /**
     * Dictionary icon; its launcher starts DictionaryVoiceSearch.
     */
    private final class DictionaryClick extends Lambda implements Function0 {
        DictionaryClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            NavigationHelper.openWithAd(LandingActivity.this, new DictionaryLauncher(LandingActivity.this));
        }
    }

    /**
     * Text-on-photo icon; its launcher starts TextOnPhoto.
     */
    private final class TextPhotoClick extends Lambda implements Function0 {
        TextPhotoClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            NavigationHelper.openWithAd(LandingActivity.this, new TextPhotoLauncher(LandingActivity.this));
        }
    }

    /**
     * Keyboard settings icon; its launcher starts MainActivity.
     */
    private final class SettingsClick extends Lambda implements Function0 {
        SettingsClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            NavigationHelper.openWithAd(LandingActivity.this, new SettingsLauncher(LandingActivity.this));
        }
    }

    /**
     * History icon; its launcher starts HistoryActivity.
     */
    private final class HistoryClick extends Lambda implements Function0 {
        HistoryClick() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            NavigationHelper.openWithAd(LandingActivity.this, new HistoryLauncher(LandingActivity.this));
        }
    }

    /**
     * Used by the toolbar's notification action through NavigationHelper.open. It starts
     * NotificationActivity, just as NavigateToNotificationsFromDrawer does for the drawer item.
     */
    private final class NavigateToNotifications extends Lambda implements Function0 {
        NavigateToNotifications() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            Intent intent = new Intent(LandingActivity.this, NotificationActivity.class);
            LandingActivity.this.startActivity(intent);
        }
    }

    /**
     * Given to NavigationHelper.open by the drawer's favorites item; starts FavoritesActivity with
     * no extras.
     */
    private final class NavigateToFavorites extends Lambda implements Function0 {
        NavigateToFavorites() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            Intent intent = new Intent(LandingActivity.this, FavoritesActivity.class);
            LandingActivity.this.startActivity(intent);
        }
    }

    /**
     * Drawer counterpart of NavigateToNotifications, with the same effect: it starts
     * NotificationActivity.
     */
    private final class NavigateToNotificationsFromDrawer extends Lambda implements Function0 {
        NavigateToNotificationsFromDrawer() {
            super(0);
        }

        @Override
        public Object invoke() {
            run();
            return Unit.INSTANCE;
        }

        public final void run() {
            Intent intent = new Intent(LandingActivity.this, NotificationActivity.class);
            LandingActivity.this.startActivity(intent);
        }
    }
}

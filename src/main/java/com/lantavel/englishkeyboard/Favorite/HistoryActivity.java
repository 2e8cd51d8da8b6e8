/*
 * Shows the saved favorites from the Room table as a list, or a placeholder image and an optional
 * native ad when the table is empty. onCreate may show an interstitial, then builds the views and
 * loads the data. The adapter reports single removals, spoken text, links and errors back through
 * RecyclerItemListener. The options menu opens one shared confirm dialog, whose callbacks delete
 * one entry or clear the whole table. favoriteItems and favoriteDao are set while loading and
 * reused by every delete path.
 */
package com.lantavel.englishkeyboard.Favorite;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b9.ItemType;

import c9.FavoriteAdapter;

import com.lantavel.englishkeyboard.activities.BaseActivity;
import com.lantavel.englishkeyboard.database.AppRoomDataBase;
import com.lantavel.englishkeyboard.remoteConfig.AdsRemoteConfigModel;
import com.lantavel.englishkeyboard.remoteConfig.RemoteAdDetails;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import d9.AdPlacement;

import e9.AnalyticsLogger;

import f9.FavoriteDao;
import f9.FavoriteItem;

import g9.ConfirmDeleteDialog;

import i9.AppUtils;
import i9.SessionStore;

import m9.LaunchCounter;

import n9.AdConfig;

import java.util.List;

public final class HistoryActivity extends BaseActivity
        implements FavoriteAdapter.RecyclerItemListener,
        ConfirmDeleteDialog.DialogListener {

    // ---------------- Views / Data ----------------
    private RecyclerView recyclerView;
    private FavoriteAdapter adapter;
    /**
     * Rows read from the DAO, plus one ad row at index 1 for non-premium users when loaded in
     * loadFavorites. The delete paths replace it with fresh DAO reads, which carry no ad row.
     */
    private List<FavoriteItem> favoriteItems;
    /**
     * Set only in loadFavorites, so the delete and menu paths check it for null before use.
     */
    private FavoriteDao favoriteDao;

    private AnalyticsLogger analyticsLogger;
    private ImageView placeholderImage;

    // Reused delete confirmation dialog
    private ConfirmDeleteDialog deleteDialog;

    // ============================================================
    // Lifecycle
    // ============================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        // Built once and reused by the menu. The activity implements
        // ConfirmDeleteDialog.DialogListener, so the dialog's callbacks come back to this class.
        deleteDialog = new ConfirmDeleteDialog(this, this);
        setupWindow();

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar2));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setTitle("");
        }
        // The stored count is checked before this opening increments it, so this opening's own
        // increment only affects later openings.
        if(LaunchCounter.getLaunchCount(this)>=2) {
            showInterstitialAd();
        }
        LaunchCounter.incrementLaunchCount(this);
        analyticsLogger = AnalyticsLogger.getInstance(this);

        // Must run before loadFavorites, which changes the visibility of recyclerView and
        // placeholderImage. If the order were reversed, both would still be null and the null
        // checks would silently skip those changes.
        initViews();
        loadFavorites();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared ad-showing flag whenever the screen leaves the foreground.
        SessionStore.SessionStoreHolder.getInstance().setAdShowing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still open, so it does not outlive the activity's window.
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    // ============================================================
    // UI Init & Data Load
    // ============================================================

    /**
     * Initializes views and click listeners.
     */
    private void initViews() {
        recyclerView = findViewById(R.id.recycleView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        placeholderImage = findViewById(R.id.favPlaceHolder);
    }

    /**
     * Loads favorite list from Room + shows/hides placeholder.
     * Also shows native ad only when list is empty.
     */
    private void loadFavorites() {
        favoriteDao = AppRoomDataBase.getInstance(this).favouriteDao();
        favoriteItems = favoriteDao.getAll();

        if (favoriteItems.size() > 0) {
            if (placeholderImage != null) {
                placeholderImage.setVisibility(View.GONE);
            }

            // A bare item typed Ads, used as an inline ad row. For entries [A, B, C] the list
            // becomes [A, Ad, B, C]. With a single entry, add(1, ...) appends it, giving [A, Ad].
            FavoriteItem favoriteItem = new FavoriteItem();
            favoriteItem.setType(ItemType.Ads);

            if (!AppUtils.isPremiumUser(this)) {
                if (favoriteItems != null)
                    favoriteItems.add(1, favoriteItem);
            }

            adapter = new FavoriteAdapter(favoriteItems, this, this);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
            // With entries present, the ad is shown inline, so the bottom native ad container
            // stays hidden.
            findViewById(R.id.nativeAd).setVisibility(View.GONE);

        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }

            if (placeholderImage != null) {
                placeholderImage.setVisibility(View.VISIBLE);
            }

            AdsRemoteConfigModel adsConfig = AdConfig.INSTANCE.getConfig();
            RemoteAdDetails historyNativeId = adsConfig == null ? null : adsConfig.getHistoryNativeId();
            // A native ad loads only if the remote config, its history entry and that entry's
            // value are all present and true. Any null counts as no.
            boolean canShowAds = historyNativeId != null && historyNativeId.getValue();
            if (canShowAds) {
                loadNativeAd((ConstraintLayout) findViewById(
                                R.id.nativeAd
                        ),
                        findViewById(R.id.shimmerContainerSetting),
                        AdPlacement.History);
            } else {
                findViewById(R.id.nativeAd).setVisibility(View.GONE);
            }
        }
    }

    // ============================================================
    // RecyclerItemListener: delete & click handling
    // ============================================================
    @Override
    public void onItemRemoved(int position, int id) {
        if (favoriteDao != null) {
            // Removes the row by its database id, while the adapter and local list are updated by
            // adapter position. Those positions count the inline ad row.
            favoriteDao.deleteById(id);
        }
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }

        if (favoriteItems != null) {
            favoriteItems.remove(position);
        }

        // Reads the table again rather than the local list, because the local list can still hold
        // the ad row. For example, deleting A from [A, Ad] leaves [Ad] locally but an empty table.
        List<FavoriteItem> remainingItems = favoriteDao != null ? favoriteDao.getAll() : null;
        if (remainingItems != null && remainingItems.size() == 0) {

            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }

            if (placeholderImage != null) {
                placeholderImage.setVisibility(View.VISIBLE);
            }

            // Made visible first; the else branch below hides it again when ads are not allowed.
            findViewById(R.id.nativeAd).setVisibility(View.VISIBLE);
            AdsRemoteConfigModel adsConfig = AdConfig.INSTANCE.getConfig();
            RemoteAdDetails historyNativeId = adsConfig == null ? null : adsConfig.getHistoryNativeId();
            boolean canShowAds = historyNativeId != null && historyNativeId.getValue();
            if (canShowAds) {
                loadNativeAd((ConstraintLayout) findViewById(
                                R.id.nativeAd
                        ),
                        findViewById(R.id.shimmerContainerSetting),
                        AdPlacement.History);
            } else {
                findViewById(R.id.nativeAd).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void dismissDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    @Override
    public void onDeleteConfirmed(int position) {
        if (analyticsLogger != null) {
            analyticsLogger.logEvent("delete_all_favorite");
        }

        if (favoriteDao != null) {
            // Deletes the item at the given position in the current list, which may include the ad
            // row's offset.
            favoriteDao.delete(favoriteItems == null ? null : favoriteItems.get(position));
        }

        // The reloaded list comes straight from the DAO, so from here on the adapter shows no
        // inline ad row.
        favoriteItems = favoriteDao == null ? null : favoriteDao.getAll();

        if (favoriteItems != null) {
            if (adapter != null) {
                adapter.updateList(favoriteItems);
            }

        }

        // The list gives way to the placeholder only when no entry is left.
        if (favoriteItems == null || favoriteItems.size() == 0) {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
            if (placeholderImage != null) {
                placeholderImage.setVisibility(View.VISIBLE);
            }
        }
        // Resets the shared ad-showing flag after the delete.
        SessionStore.SessionStoreHolder.getInstance().setAdShowing(false);
    }

    @Override
    public void onError(String error) {
        showError(error);
    }

    @Override
    public void onDataReceived(String data, String lan) {
        // Each value is logged on its own when present.
        if (lan != null)
            Log.d("**lang", lan);
        if (data != null)
            Log.d("**data", data);
        // The text is spoken only when both the text and its language are present; either one alone
        // is just logged.
        if (data != null && lan != null)
            SessionStore.SessionStoreHolder.getInstance().speak(data, lan);
    }

    @Override
    public void onLinkClicked(String link) {
        // A null link is ignored.
        if (link != null) {
            openLink(link);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // ============================================================
    // Options Menu (Delete All)
    // ============================================================

    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu holding the delete-all action. Returning true makes it visible.
        inflater.inflate(R.menu.deleteallitems, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_deleteallitems) {
            // "Nothing to delete" shows when the table is empty (the list may still hold the ad
            // row). Without a DAO it falls through to the dialog.
            if (favoriteDao != null && favoriteDao.getAll().size() == 0) {
                showMessage("Nothing to delete");
                return true;
            }

            if (deleteDialog != null) {
                deleteDialog.show();
            }
            return true;
        }
        // Every item is reported as handled, including ids this method does not match.
        return true;
    }

    @Override
    public void onDeleteAllConfirmed() {
        // Clears first and then closes the dialog, so the list state is already updated when it
        // disappears.
        clearAllFavorites();
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
    }

    private void clearAllFavorites() {
        if (analyticsLogger != null) {
            analyticsLogger.logEvent("delete_all_favorites");
        }
        if (favoriteDao != null) {
            favoriteDao.clearAll();
        }
        // Reads the table back after clearing. An empty result leads to the placeholder branch,
        // and any rows that remain are pushed to the adapter without an ad row.
        favoriteItems = favoriteDao == null ? null : favoriteDao.getAll();

        if (favoriteItems.size() > 0) {
            if (adapter != null) {
                adapter.updateList(favoriteItems);
            }
        } else {
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }

            if (placeholderImage != null) {
                placeholderImage.setVisibility(View.VISIBLE);
            }

            // Made visible first; the else branch hides it again when ads are not allowed.
            findViewById(R.id.nativeAd).setVisibility(View.VISIBLE);

            AdsRemoteConfigModel adsConfig = AdConfig.INSTANCE.getConfig();
            RemoteAdDetails historyNativeId = adsConfig == null ? null : adsConfig.getHistoryNativeId();
            boolean canShowAds = historyNativeId != null && historyNativeId.getValue();
            if (canShowAds) {
                loadNativeAd((ConstraintLayout) findViewById(
                                R.id.nativeAd
                        ),
                        findViewById(R.id.shimmerContainerSetting),
                        AdPlacement.History);
            } else {
                findViewById(R.id.nativeAd).setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Shows saved history entries and lets the user copy, share, speak or delete one, or clear them
 * all. The list is stored as JSON under the key "courses" in the "shared preferences" file.
 * loadHistory reads it into the history field, saveHistory writes it back, and setupRecycler hands
 * that list to a new HistoryAdapter. Another screen can queue a delete through the Companion's
 * static pendingDelete and deleteIndex, and onResume carries it out. loadHistory must run before
 * setupRecycler and getPreferences, since both need history and preferences to be set.
 */
package com.lantavel.englishkeyboard.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.HistoryAdapter;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;
import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import databinding.ActivityRecentFilesBinding;

import dialogs.ConfirmDeleteDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import models.HistoryModel;

import utils.AppUtils;
import utils.SessionStore;

public final class RecentFilesScreen extends BaseActivity implements ConfirmDeleteDialog.DialogListener {
    public static final Companion Companion = new Companion();
    public SharedPreferences preferences;
    /**
     * Static, so a delete queued through Companion before this screen resumes still holds for a
     * new instance. deleteItem resets it.
     */
    private static boolean pendingDelete;
    private static int deleteIndex;
    private HistoryAdapter adapter;
    private NativeAd nativeAd;
    private String pendingPath;
    private ConfirmDeleteDialog dialog;
    private ArrayList<HistoryModel> history;
    /**
     * Inflated on the first getBinding call, which onCreate makes before setContentView.
     */
    private final Lazy binding = LazyKt.lazy(new Function0<ActivityRecentFilesBinding>() {
        @Override
        public final ActivityRecentFilesBinding invoke() {
            return ActivityRecentFilesBinding.inflate(RecentFilesScreen.this.getLayoutInflater());
        }
    });
    /**
     * Bound to the looper of the thread building the activity; it runs the delayed share.
     */
    private final Handler handler = new Handler(Looper.myLooper());
    /**
     * Kept as one field so removeCallbacks can cancel a share that was posted earlier and has not
     * yet run.
     */
    private final Runnable refreshRunnable = () -> runPendingShare(this);

    public static final class Companion {
        private Companion() {
        }

        public final void setPendingDelete(boolean isPending) {
            RecentFilesScreen.pendingDelete = isPending;
        }

        public final void setDeleteIndex(int number) {
            RecentFilesScreen.deleteIndex = number;
        }
    }

    private final ActivityRecentFilesBinding getBinding() {
        return (ActivityRecentFilesBinding) this.binding.getValue();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // onPause also marks the app inactive, and onDestroy marks it active again.
        SessionStore.Companion.getInstance().setAppActive(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
        this.dialog = new ConfirmDeleteDialog(this, this);
        // Non-premium users get a native ad loaded into nativeCard and nativeAdFrame, and the ad
        // is kept in nativeAd. Premium users get both ad views hidden.
        if (!AppUtils.isPremium(this)) {
            AppUtils.loadNativeAd(this, ad -> {
                this.nativeAd = ad;
                return Unit.INSTANCE;
            }, findViewById(R.id.nativeCard), findViewById(R.id.nativeAdFrame), getResources().getString(R.string.native_speech_to_text));
        } else {
            getBinding().adSection.adCard.setVisibility(View.GONE);
            getBinding().adSection.adPlaceholder.setVisibility(View.GONE);
        }
        // Order matters: setupRecycler checks that history is non-null, and getPreferences throws
        // until loadHistory has set preferences.
        loadHistory();
        setupRecycler();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SessionStore.Companion.getInstance().setAppActive(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SessionStore.Companion.getInstance().setAppActive(false);
    }

    @Override
    protected void onResume() {
        // The empty view is shown only for a loaded list with zero items; a null list leaves it
        // hidden.
        getBinding().emptyView.setVisibility(this.history != null && this.history.size() == 0 ? View.VISIBLE : View.GONE);
        // Runs a delete queued via Companion. deleteItem reloads the stored list, removes the
        // index if it is in range, and clears the flag.
        if (pendingDelete) {
            deleteItem(deleteIndex);
            showMessage("deleted");
        }
        super.onResume();
    }

    @Override
    public void onDeleteConfirmed() {
        // saveHistory below writes the empty list back as "[]".
        getPreferences().edit().remove("courses").apply();
        if (this.history != null) {
            // A single delete reloads the list, so it may no longer be the adapter's list: it is
            // handed to the adapter again below.
            this.history.clear();
        }
        // loadHistory never leaves history null, so this holds once onCreate has run.
        Intrinsics.checkNotNull(this.history);
        saveHistory(this.history);
        setupRecycler();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        // The list was just cleared, so the empty view is shown without checking its size.
        getBinding().emptyView.setVisibility(View.VISIBLE);
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onDialogDismiss() {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    /**
     * Static helpers take the activity as this$0 and are called from the lambdas in
     * setClickListeners.
     */
    private static final void onBackClicked(RecentFilesScreen this$0, View view) {
        this$0.onBackPressed();
    }

    private static final void onClearClicked(RecentFilesScreen this$0, View view) {
        // Only a loaded empty list is rejected; otherwise the confirm dialog made in onCreate
        // opens, and onDeleteConfirmed does the clearing.
        if (this$0.history != null && this$0.history.size() == 0) {
            this$0.showMessage("Nothing to Delete");
            return;
        }
        Intrinsics.checkNotNull(this$0.dialog);
        this$0.dialog.show();
    }

    private final void setClickListeners() {
        getBinding().backButton.setOnClickListener(view -> onBackClicked(this, view));
        getBinding().clearButton.setOnClickListener(view -> onClearClicked(this, view));
    }

    private final void setupRecycler() {
        Intrinsics.checkNotNull(this.history);
        // Each call replaces the adapter with a new one over the current history object.
        this.adapter = new HistoryAdapter(this, this.history);
        this.adapter.setOnItemActionListener(new Function3<HistoryModel, Integer, String, Unit>() {
            @Override
            public Unit invoke(HistoryModel item, Integer position, String action) {
                // Bridges the boxed Function3 call to the int overload; a null position would
                // throw when it is unboxed.
                invoke(item, position.intValue(), action);
                return Unit.INSTANCE;
            }

            public final void invoke(HistoryModel item, int position, String action) {
                // Action names must match the adapter's strings exactly, and any other action is
                // ignored. A null action throws here.
                switch (action) {
                    case "Copy":
                        RecentFilesScreen.this.copyText(item.getText());
                        break;
                    case "Share":
                        // The text is shared 300 ms later by runPendingShare. Tapping Share again
                        // within that time cancels the earlier share, so only the latest text is
                        // sent.
                        RecentFilesScreen.this.setPendingPath(item.getText());
                        // Restart the delayed share so only the latest request runs
                        RecentFilesScreen.this.handler.removeCallbacks(RecentFilesScreen.this.refreshRunnable);
                        RecentFilesScreen.this.handler.postDelayed(RecentFilesScreen.this.refreshRunnable, 300L);
                        break;
                    case "Speak":
                        SessionStore.Companion.getInstance().speakText(item.getText(), item.getLanguage());
                        break;
                    case "Delete":
                        // deleteItem reloads the stored list, so position indexes the saved
                        // entries, not the adapter's copy.
                        RecentFilesScreen.this.deleteItem(position);
                        break;
                    default:
                        break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        getBinding().recyclerView.setHasFixedSize(true);
        getBinding().recyclerView.setLayoutManager(linearLayoutManager);
        getBinding().recyclerView.setAdapter(this.adapter);
        // Reads back the adapter just set and refreshes it so the new list is drawn.
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void setPendingPath(String path) {
        this.pendingPath = path;
    }

    private static final void runPendingShare(RecentFilesScreen this$0) {
        // Clears the session store's pending ad first, then shares only if a text was set.
        SessionStore.Companion.getInstance().clearPendingAd();
        if (this$0.pendingPath != null) {
            this$0.shareText(this$0.pendingPath);
        }
    }

    /**
     * Reloads the list, removes the entry, saves the rest (which shows a toast), tells the adapter
     * to drop the same row, and updates the empty view. For example, with 3 saved entries,
     * position 1 removes the middle one and saves 2. Position 3 removes nothing, but pendingDelete
     * is still reset.
     */
    public final void deleteItem(int passedPosition) {
        // Replaces this.history with a fresh list, so the adapter now holds a different object.
        // adapter.removeItem keeps the two in step.
        loadHistory();
        Intrinsics.checkNotNull(this.history);
        if (this.history.size() > passedPosition) {
            if (this.history != null) {
                this.history.remove(passedPosition);
            }
            if (this.history != null) {
                saveHistory(this.history);
            }
            if (this.adapter != null) {
                this.adapter.removeItem(passedPosition);
            }
            // The empty view follows the list, also for a delete queued until onResume.
            getBinding().emptyView.setVisibility(this.history.size() == 0 ? View.VISIBLE : View.GONE);
        }
        pendingDelete = false;
    }

    /**
     * When nothing is stored, String.valueOf turns null into the text "null". Gson reads that as
     * null, so an empty list is used instead.
     */
    private final void loadHistory() {
        // Also sets the preferences field that getPreferences and onDeleteConfirmed depend on.
        setPreferences(getSharedPreferences("shared preferences", MODE_PRIVATE));
        Type type = new HistoryListType().getType();
        this.history = new Gson().fromJson(String.valueOf(getPreferences().getString("courses", null)), type);
        if (this.history == null) {
            this.history = new ArrayList<>();
        }
    }

    private final void saveHistory(ArrayList<HistoryModel> passedList) {
        // Replaces the whole stored list with the JSON of passedList; apply writes in the
        // background. The "Deleted" toast shows on every save, including clear-all.
        SharedPreferences.Editor editor = getSharedPreferences("shared preferences", MODE_PRIVATE).edit();
        String json = new Gson().toJson(passedList);
        editor.putString("courses", json);
        editor.apply();
        Toast.makeText(this, "Deleted", Toast.LENGTH_SHORT).show();
    }

    /**
     * Throws if loadHistory has not run yet; the return null after the throw is never reached.
     */
    public final SharedPreferences getPreferences() {
        if (this.preferences != null) {
            return this.preferences;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferences");
        return null;
    }

    public final void setPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}

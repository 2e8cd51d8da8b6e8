/*
 * Shows the saved favourites from the Room favourites table in a list, or a placeholder image when
 * the table is empty, and carries out the row callbacks for delete, copy, share and speak.
 * onCreate sets up ads, text to speech through Constants, a visit counter and analytics, then
 * builds views before loading data, since initDataMembers uses recyclerView and placeholder. Each
 * deletion writes to the DAO first, then either reloads the list from the table or trims the local
 * list. Back navigation opens LandingActivity and finishes this screen.
 */
package com.Lantavel.englishkeyboard.Favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Lantavel.englishkeyboard.Adapter.FavoriteItemsAdapter;
import com.Lantavel.englishkeyboard.activities.BaseActivity;
import com.Lantavel.englishkeyboard.activities.LandingActivity;
import com.Lantavel.englishkeyboard.classes.AnalyticsHelper;
import com.Lantavel.englishkeyboard.database.AppRoomDataBase;
import com.Lantavel.englishkeyboard.database.FavoritesDao;
import com.Lantavel.englishkeyboard.database.FavouriteModel;
import com.Lantavel.englishkeyboard.preferences.PreferenceClass;
import com.VoiceKeyboard.Englishvoicekeyboard.R;
import com.selmeren.voicetyping.translator.speech.stt.tts.constant.Constants;

import java.util.List;
import java.util.Objects;

public class FavoritesActivity extends BaseActivity implements FavoriteItemsAdapter.DeleteItemCallback {

    private FavoriteItemsAdapter favoriteItemsAdapter;
    private FavoritesDao dao;
    private List<FavouriteModel> listItems;
    private RecyclerView recyclerView;
    private ImageView placeholder;
    private Constants constants;
    private AnalyticsHelper analyticsHelper;

    /**
     * Stops any speech still playing when the screen leaves the foreground; the engine is checked
     * for null before use.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (constants.getTts() != null) {
            if (constants.getTts().isSpeaking()) {
                constants.getTts().stop();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        ShowActivityAds();
        setSupportActionBar(findViewById(R.id.toolbar2));
        Objects.requireNonNull(getSupportActionBar()).setTitle("");
        constants = new Constants();
        constants.ttsInitialization(this);
        // The counter is read before it is incremented, so the visit that raises it to 2 shows no
        // interstitial and every later visit does.
        if (PreferenceClass.getFavoritesCounter(this) >= 2) {
            showInterstesialAds();
        }
        PreferenceClass.incrementFavoritesCounter(this);
        analyticsHelper = AnalyticsHelper.getAnalyticsHelper(this);
        analyticsHelper.logScreenEvent("favorites_Screen_opened", this);
        initViews();
        initDataMembers();
        FrameLayout adContainerView = findViewById(R.id.adContainerView);
        showAdaptiveAds(adContainerView);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LandingActivity.class));
        finish();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(com.speechtotext.speak.voice.chat.write.converter.notes.R.id.back).setOnClickListener(view -> onBackPressed());
        placeholder = findViewById(R.id.favPlaceHolder);
    }

    /**
     * The adapter is only created when the table has rows, so favoriteItemsAdapter stays null if
     * the screen opens with no favourites.
     */
    private void initDataMembers() {
        dao = AppRoomDataBase.getDatabase(this).getFavoritesDao();
        listItems = dao.getAll();
        if (listItems.size() > 0) {
            placeholder.setVisibility(View.GONE);
            favoriteItemsAdapter = new FavoriteItemsAdapter(listItems, this, this);
            recyclerView.setAdapter(favoriteItemsAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void delete(int adapterPosition) {
        analyticsHelper.logTapEvent("delete_all_favorite");
        dao.delete(listItems.get(adapterPosition));
        listItems = dao.getAll();
        favoriteItemsAdapter.updateItems(listItems);
        // The placeholder replaces the list only once the last favourite is gone.
        if (listItems.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteitem(int adapterPosition, int id) {
        dao.deleteitem(id);
        favoriteItemsAdapter.notifyItemRemoved(adapterPosition);
        listItems.remove(adapterPosition);
        if (dao.getAll().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void copy(String text) {
        copyText(text);
    }

    @Override
    public void share(String text) {
        shareText(text);
    }


    /**
     * Stops any utterance in progress before starting the new text in the given language.
     */
    @Override
    public void speak(String text, String lang) {
        if (constants.getTts().isSpeaking()) {
            constants.getTts().stop();
        }
        constants.forSpeak(text, lang, this);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.deleteallitems, menu);
        return true;
    }

    /**
     * Returns true for every item, so each menu selection counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_deleteallitems:
                deleteAllFavourites();
                break;
        }

        return true;
    }

    private void deleteAllFavourites() {
        analyticsHelper.logTapEvent("delete_all_favorites");
        // After deleteAll the reload normally comes back empty, which switches to the placeholder;
        // the update branch only runs if rows remain.
        dao.deleteAll();
        listItems = dao.getAll();
        if (listItems.size() > 0) {
            favoriteItemsAdapter.updateItems(listItems);
        } else {
            recyclerView.setVisibility(View.GONE);
            placeholder.setVisibility(View.VISIBLE);
        }
    }
}

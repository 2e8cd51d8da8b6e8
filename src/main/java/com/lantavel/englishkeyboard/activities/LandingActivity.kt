/*
 * Acts as a hub screen with a 3D navigation drawer and a set of icons; each icon opens one feature
 * screen and finishes this one. onCreate sets up the toolbar, the drawer toggle and the drawer's
 * scale, radius, elevation and rotation, then initClickListeners binds the icons and loads an
 * adaptive banner. Drawer items and the options menu lead to sharing, rating, the about screen and
 * the ad-removal purchase. The purchase result comes back through onActivityResult, which checks
 * PaymentSingleton before loading the banner again. Pressing back opens an exit dialog instead of
 * leaving directly.
 */
package com.Lantavel.englishkeyboard.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat

import com.Lantavel.englishkeyboard.Favorite.FavoritesActivity
import com.Lantavel.englishkeyboard.fragments.SelmeRenActivity
import com.Lantavel.englishkeyboard.fragments.SpeakToTextActivity
import com.Lantavel.englishkeyboard.fragments.TextTranslatorActivity
import com.lantavel.englishkeyboard.Favorite.HistoryActivity
import com.VoiceKeyboard.Englishvoicekeyboard.R
import com.google.android.material.navigation.NavigationView
import com.infideap.drawerbehavior.Advance3DDrawerLayout
import com.lantavel.englishkeyboard.activities.AboutUsActivity
import com.selmeren.voicetyping.translator.speech.stt.tts.ExitDialog
import com.selmeren.voicetyping.translator.speech.stt.tts.activities.DictionaryVoiceSearch
import com.selmeren.voicetyping.translator.speech.stt.tts.adds.PaymentSingleton

class LandingActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {


    private lateinit var navView: NavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.drawer_main_activity)

        val toolbar = findViewById<Toolbar>(R.id.toolbar2)
        setSupportActionBar(toolbar)
        navView = findViewById<NavigationView>(R.id.nav_view)

        val drawerLayout = findViewById<Advance3DDrawerLayout>(R.id.drawer_layout)
        // The toggle ties the toolbar's navigation icon to the drawer. It has to be added as a
        // drawer listener and synced, or the icon will not follow the drawer's open and closed
        // state.
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )

        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(this)

        drawerLayout.setViewScale(GravityCompat.START, 0.8f) //set height scale for main view (0.f to 1.f)
        drawerLayout.setRadius(GravityCompat.START, 20f) //set corner radius (dp)
        drawerLayout.setViewElevation(GravityCompat.START, 8f) //set main view elevation when drawer open (dp)
        drawerLayout.setViewRotation(GravityCompat.START, 15f) //to rotate the view

        initClickListeners()
    }

    /**
     * Every icon follows the same pattern: start the target activity, then finish this one.
     */
    private fun initClickListeners() {
        findViewById<ImageView>(R.id.textTranslateIcon).setOnClickListener {
            startActivity(Intent(this, TextTranslatorActivity::class.java))
            // Finishing removes this screen from the back stack, so pressing back on the feature
            // screen does not return here.
            finish()
        }

        findViewById<ImageView>(R.id.selmeRenIcon).setOnClickListener {
            startActivity(Intent(this, SelmeRenActivity::class.java))
            finish()
        }

        findViewById<ImageView>(R.id.speechToTextIcon).setOnClickListener {
            startActivity(Intent(this, SpeakToTextActivity::class.java))
            finish()
        }

        findViewById<ImageView>(R.id.dictionaryIcon).setOnClickListener {
            startActivity(Intent(this, DictionaryVoiceSearch::class.java))
            finish()
        }

        findViewById<ImageView>(R.id.favIcon).setOnClickListener {
            startActivity(Intent(this, FavoritesActivity::class.java))
            finish()
        }

        findViewById<ImageView>(R.id.keyBoardSettings).setOnClickListener {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }

        findViewById<ImageView>(R.id.historyIcon).setOnClickListener {
            startActivity(Intent(this, HistoryActivity::class.java))
            finish()
        }
  // The banner is requested only after all icon listeners are bound. onActivityResult reloads the
  // same container when the remove-ads item is not owned.
  val adContainerView = findViewById<FrameLayout>(com.VoiceKeyboard.Englishvoicekeyboard.R.id.ad_view_container)

        showAdaptiveAds(adContainerView)
    }

    /**
     * Back is intercepted and super is never called, so the activity only closes through whatever
     * ExitDialog does. An open drawer is not closed first.
     */
    override fun onBackPressed() {

        ExitDialog(this).createDialog(this)
    }

    /**
     * Ids that match no branch do nothing. In every case the drawer is closed and true is
     * returned, so the tapped item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // About is opened without finishing, so pressing back there returns to this screen,
            // unlike the icon targets.
            R.id.about ->                     startActivity(Intent(this, AboutUsActivity::class.java))

            R.id.share -> {
                shareApplication()
            }
            R.id.rate -> {
                rateApp()

            }            R.id.removeads ->{
                removeAdsByPurchase()

        }
        }
        findViewById<Advance3DDrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The result goes to PaymentSingleton first; a false return only shows the "no payment" toast.
     * The banner comes back for a user who has not paid.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (!PaymentSingleton.getInstance(this).handleActivityResult( requestCode,  resultCode,  data)){
            showToast("no payment")
        }
        else{

            if (!PaymentSingleton.getInstance(this).isPurchased("sku_removeads_nazmainspeechtotext")){
                val adContainer = findViewById<FrameLayout>(com.VoiceKeyboard.Englishvoicekeyboard.R.id.ad_view_container)

                showAdaptiveAds(adContainer)
            }
        }
        super.onActivityResult( requestCode,  resultCode,  data)
    }

    /**
     * Inflates the remove_ads menu, whose action_removeAds item is handled in
     * onOptionsItemSelected. Returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.remove_ads, menu)
        return true
    }

    /**
     * Only action_removeAds triggers anything. true is returned for every item and super is never
     * called.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_removeAds ->{
                removeAdsByPurchase()
            }
        }
        return true
    }  }

/*
 * Hosts the app's main navigation: a NavHostFragment driven by a bottom bar and a side drawer,
 * with a toolbar that is rebuilt for each destination. onCreate first reads launch hints, which
 * are the "ok" intent extra and the shared screenNames value, and sends the user to the matching
 * screen. It then wires the listeners that keep the toolbar, the bottom bar and the drawer in step
 * with the NavController. Most tab changes, whether from a tap, from the drawer or from a launch
 * hint, go through showAdBottomNav before navigating. Back presses on the graph's start
 * destination open an exit sheet instead of leaving.
 */
package com.example.speechtotextconverternazmain.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.core.view.GravityCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.showAdBottomNav
import com.example.speechtotextconverternazmain.ads.showAlways
import com.example.speechtotextconverternazmain.databinding.ActivityIndexBinding
import com.example.speechtotextconverternazmain.databinding.BottomSheetDialogLayoutBinding
import com.example.speechtotextconverternazmain.utils.Constants
import com.example.speechtotextconverternazmain.utils.hideSoftKeyBoard
import com.example.speechtotextconverternazmain.utils.privacyPolicy
import com.example.speechtotextconverternazmain.utils.rateUsDialog
import com.example.speechtotextconverternazmain.utils.sendEmail
import com.example.speechtotextconverternazmain.utils.setGone
import com.example.speechtotextconverternazmain.utils.setVisible
import com.example.speechtotextconverternazmain.utils.shareApp
import com.example.speechtotextconverternazmain.utils.showToast
import com.example.speechtotextconverternazmain.utils.SharedPrefrenceClass
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationBarView
import dagger.hilt.android.AndroidEntryPoint
import hindi.chat.keyboard.ime.core.Preferences
import hindi.chat.keyboard.util.isAlreadyPurchased
import hindi.chat.keyboard.util.screenNames
import hindi.chat.keyboard.util.setScreenNames

@AndroidEntryPoint
class IndexActivity : Hilt_IndexActivity() {
    /**
     * Lazy, so the layout is inflated on first use, which is the setContentView call in onCreate;
     * every later access returns the same binding.
     */
    private val binding: ActivityIndexBinding by lazy {
        ActivityIndexBinding.inflate(layoutInflater)
    }
    /**
     * A getter, so Preferences.default() is called again on every read instead of being stored.
     */
    private val prefs: Preferences get() = Preferences.default()

    /**
     * Null until onCreate takes it from the NavHostFragment; the later `!!` uses rely on that
     * assignment having run first.
     */
    var navController: NavController? = null
    private var sharepref: SharedPrefrenceClass? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the fragment lookup below, because the NavHostFragment only exists once
        // the layout holding nav_host_fragment is set.
        setContentView(binding.root)
        sharepref = SharedPrefrenceClass(this)


        // A null tint list lets the menu icons keep their own drawable colours instead of the
        // bar's tint.
        binding.navView.itemIconTintList = null
        binding.drawerView.itemIconTintList = null
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Reselecting the current tab neither navigates nor pops its back stack.
        binding.navView.setOnNavigationItemReselectedListener {
            // do nothing here
        }
        val navView: NavigationBarView = findViewById(R.id.navView)
        navView.setupWithNavController(navController!!)
        // Read before the early return below, but only used at the end of onCreate to open the
        // notification screen.
        val notificationIntent = sharepref?.getBoolean("Notification", false)

        intent.getStringExtra("ok")
        // A new instance (lastClickTime 0) has not run this yet, so it does not return here.
        if (lastClickTime != 0L && SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        val data = intent.getStringExtra("ok")
        if (data != null) {
            // Each known source sets Constants.checkKeyboard; "fromDictionaryKeyboard" does not
            // navigate here, and any other value is ignored.
            when (data) {
                "fromDictionaryKeyboard" -> {
                    Constants.checkKeyboard = true
                }
                "fromSpeechAosp" -> {
                    Constants.checkKeyboard = true
                    navController?.navigate(R.id.speechTextFragment)
                }
                "fromVoiceKeyboard" -> {
                    Constants.checkKeyboard = true
                    navController?.navigate(R.id.speakFragment)
                }
                "fromTranslationKeyboard" -> {
                    Constants.checkKeyboard = true
                    navController?.navigate(R.id.textTranslationFragment)
                }
            }
        }

        binding.drawerImg.setOnClickListener {
            toggleDrawer()
        }
        binding.navView.setOnItemSelectedListener {item ->
            val ok = if (navController?.currentDestination?.id == item.itemId ){
                false
            }else{
                when (item.itemId) {
                    R.id.speakFragment -> {
                        navController?.navigate(R.id.speakFragment)
                    }
                    R.id.speechTextFragment -> {
                        navController?.navigate(R.id.speechTextFragment)
                    }

                    R.id.moreFragment -> {
                        navController?.navigate(R.id.moreFragment)
                    }

                    R.id.textTranslationFragment -> {
                        navController?.navigate(R.id.textTranslationFragment)
                    }
                }
                true
            }
            ok
        }
        // Installed after the navigate calls above; NavController reports the current destination
        // to a newly added listener at once, so the toolbar still matches a screen already opened
        // from the intent.
        navigationControllerFeature()
        binding.navView.setupWithNavController(navController!!)
        // Set after setupWithNavController, so this replaces both the listener that call installs
        // and the earlier one, since the bar keeps a single item listener. The navigation runs
        // inside the showAdBottomNav callback, and returning true highlights the tab straight
        // away.
        binding.navView.setOnItemSelectedListener {item ->
            showAdBottomNav(this){
                NavigationUI.onNavDestinationSelected(item, navController!!)
            }
            true
        }
        drawerItemListener()
        // Setting selectedItemId calls the item listener above, so these tab jumps also pass
        // through showAdBottomNav. The dictionary is reached by a direct navigate because it is
        // not a bottom-bar item.
        when (screenNames) {
            "fromSpeechAosp" -> {
                Constants.checkKeyboard = true
                binding.navView.selectedItemId = R.id.speechTextFragment
            }
            "fromDictionaryKeyboard" -> {
                Constants.checkKeyboard = true
                navController?.navigate(R.id.dictionaryFragment)
            }
            "fromVoiceKeyboard" -> {
                Constants.checkKeyboard = true
                binding.navView.selectedItemId = R.id.speakFragment
            }
            "fromTranslationKeyboard" -> {
                Constants.checkKeyboard = true
                binding.navView.selectedItemId = R.id.textTranslationFragment
            }
        }
        // Used once, so a later start of this screen (launcher, premium, settings) is not sent there again.
        setScreenNames("")

        // Runs after the launch routing, so a true "Notification" preference puts the notification
        // screen on top of whatever screen that routing chose.
        if (notificationIntent == true) {
            navController?.navigate(R.id.notificationFragment)
        }
    }

    /**
     * Instance field, so it starts at 0 for each new activity. For example, if it were 10 000 and
     * onCreate ran at an elapsedRealtime of 11 500, the 1 500 ms gap is under 2 000 and the rest
     * of onCreate would be skipped.
     */
    private var lastClickTime: Long = 0
    private fun navigationControllerFeature() {
        // Each branch resets the icons and their click handlers, because the same toolbar views
        // are shared by every destination. Destinations not listed here, such as history or
        // dictionary, keep whatever the previous branch set.
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.moreFragment -> {
                    binding.titleToolbar.text = resources.getString(R.string.more)
                    setVisible(binding.titleToolbar)
                    setVisible(binding.drawerImg)
                    setGone(binding.saveIndex)
                    setGone(binding.notificationIcon)
                    binding.drawerImg.setImageResource(R.drawable.arrow_back)
                    binding.drawerImg.setOnClickListener {
                        // Calls the activity's default back handling directly, bypassing
                        // handleBackPress, so the toolbar arrow pops the screen without the exit
                        // sheet.
                        super.onBackPressed()
                    }
                }
                R.id.notificationFragment -> {
                    binding.titleToolbar.text = resources.getString(R.string.notification)
                    setVisible(binding.titleToolbar)
                    setVisible(binding.drawerImg)
                    setGone(binding.notificationIcon)
                    setGone(binding.saveIndex)
                    binding.drawerImg.setImageResource(R.drawable.arrow_back)

                    binding.drawerImg.setOnClickListener {
                        super.onBackPressed()
                    }
                }
                R.id.speakFragment -> {
                    // Unlike the other tab branches, this one does not make the title or the menu
                    // button visible; their visibility stays as the previous branch left it.
                    binding.titleToolbar.text =
                        resources.getString(R.string.speak_and_translate_heading)
                    setVisible(binding.notificationIcon)
                    setVisible(binding.saveIndex)
                    // saveIndex is reused per tab: a history shortcut here, a premium shortcut on
                    // the speech-to-text tab, and hidden elsewhere.
                    binding.saveIndex.setImageResource(R.drawable.history_new)
                    binding.drawerImg.setImageResource(R.drawable.menu)
                    binding.drawerImg.setOnClickListener {
                        toggleDrawer()
                    }
                    binding.notificationIcon.setOnClickListener {
                        showAlways(this) {
                            navController?.navigate(R.id.notificationFragment)
                        }

                    }
                    binding.saveIndex.setOnClickListener {
                        navController?.navigate(R.id.historyFragment)
                    }
                }
                R.id.speechTextFragment -> {
                    binding.titleToolbar.text =
                        resources.getString(R.string.speech_to_text_heading)
                    setVisible(binding.titleToolbar)
                    setVisible(binding.drawerImg)
                    setVisible(binding.notificationIcon)
                    setVisible(binding.saveIndex)
                    binding.saveIndex.setImageResource(hindi.chat.keyboard.R.drawable.premium_icon)
                    binding.saveIndex.setOnClickListener {
                        // When isAlreadyPurchased reports a purchase, the user only gets a toast;
                        // otherwise PremiumActivity opens.
                        if (isAlreadyPurchased(this)){
                            showToast("Already Purchased!!!")
                        }else{
                            startActivity(Intent(this, PremiumActivity::class.java))
                        }

                    }
                    binding.drawerImg.setImageResource(R.drawable.menu)
                    binding.drawerImg.setOnClickListener {
                        toggleDrawer()
                    }
                    binding.notificationIcon.setOnClickListener {
                        showAlways(this) {
                            navController?.navigate(R.id.notificationFragment)
                        }
                    }
                }
                R.id.textTranslationFragment -> {
                    binding.titleToolbar.text =
                        resources.getString(R.string.text_translation_heading)
                    setVisible(binding.titleToolbar)
                    setVisible(binding.drawerImg)
                    setVisible(binding.notificationIcon)
                    setGone(binding.saveIndex)
                    binding.drawerImg.setImageResource(R.drawable.menu)
                    binding.drawerImg.setOnClickListener {
                        // Closes the keyboard before the drawer slides over the translation input.
                        hideSoftKeyBoard(
                            this,
                            view = binding.root
                        )
                        toggleDrawer()
                    }
                    binding.notificationIcon.setOnClickListener {
                        showAlways(this) {
                            navController?.navigate(R.id.notificationFragment)
                        }

                    }

                }
            }
        }
    }

    private fun drawerItemListener() {
        // Tab destinations are chosen by setting selectedItemId, so the bottom bar stays
        // highlighted correctly and the ad wrapper runs. Other screens are navigated to directly,
        // and the last four items run utility actions without navigating.
        binding.drawerView.setNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.speakFragment -> {
                    binding.navView.selectedItemId = R.id.speakFragment
                }
                R.id.speechTextFragment -> {
                    binding.navView.selectedItemId = R.id.speechTextFragment
                }
                R.id.textTranslationFragment -> {
                    binding.navView.selectedItemId = R.id.textTranslationFragment
                }
                R.id.textOnImageFragment ->{
                    navController?.navigate(R.id.textOnImageFragment)
                }

                R.id.dictionaryFragment -> {
                    navController?.navigate(R.id.dictionaryFragment)
                }

                R.id.drawerShare -> shareApp()
                R.id.feedback -> sendEmail()
                R.id.privacy -> privacyPolicy()
                R.id.rateUs -> rateUsDialog()
            }
            // The drawer is open while an item is chosen, so toggling it here
            // closes it.
            toggleDrawer()
            // Returned for every item, including unmatched ones, so the tapped item is shown as
            // selected; onResume clears the first item's check.
            true
        }

    }

    /**
     * Both branches call closeDrawer, so the start drawer ends up closed whatever its state was.
     */
    private fun closeDrawer() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {

            binding.drawer.closeDrawer(GravityCompat.START)

        } else {
            binding.drawer.closeDrawer(GravityCompat.START)

        }
    }

    fun hideBottom() {
        // GONE rather than INVISIBLE, so the bar takes no layout space while hidden.
        binding.navView.visibility = View.GONE
    }

    fun showBottom() {
        binding.navView.visibility = View.VISIBLE
    }

    fun hideToolbar() {
        // The toolbar root is also collapsed with GONE, so the content below can use the freed
        // space.
        binding.toolbarMain.visibility = View.GONE

    }

    fun showToolbar() {
        binding.toolbarMain.visibility = View.VISIBLE

    }

    private fun handleBackPress() {
        // On the graph's start destination the back press is consumed: the drawer is closed and
        // the exit sheet shown, so the activity is not popped.
        if (navController?.graph?.startDestinationId == navController?.currentDestination?.id) {
            closeDrawer()
            bottomExitSheet()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * All back presses go through handleBackPress.
     */
    override fun onBackPressed() {
        handleBackPress()
    }

    private fun toggleDrawer() {
        if (binding.drawer.isDrawerOpen(GravityCompat.START)) {

            binding.drawer.closeDrawer(GravityCompat.START)

        } else {
            binding.drawer.openDrawer(GravityCompat.START)

        }
    }

    private fun bottomExitSheet() {

        // A new sheet is built on each call; Cancel only dismisses it.
        val dialog = BottomSheetDialog(this)
        val sheetBinding: BottomSheetDialogLayoutBinding =
            BottomSheetDialogLayoutBinding.inflate(
                layoutInflater
            )
        dialog.setContentView(sheetBinding.root)
        sheetBinding.buttonCancel.setOnClickListener {
            dialog.dismiss()
        }
        sheetBinding.buttonContinue.setOnClickListener {
            // finishAffinity finishes this activity together with those below it in the task that
            // share its affinity.
            finishAffinity()
        }

        dialog.show()


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Index 0 is the first drawer menu item; its check is cleared each time the screen returns
        // to the foreground.
        binding.drawerView.menu.getItem(0).isChecked =false
    }
}

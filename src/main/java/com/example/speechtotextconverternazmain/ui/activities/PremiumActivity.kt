/*
 * Shows a subscription screen that sells the monthly package through a BillingViewModel and sends
 * the user on to IndexActivity. onCreate inflates the layout, runs init to create the view model,
 * wires the buttons, then observes subscription details. When the monthly item reports it can't be
 * bought, the screen stores a purchased flag and leaves.
 */
package com.example.speechtotextconverternazmain.ui.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.example.speechtotextconverternazmain.billing.BillingViewModel
import com.example.speechtotextconverternazmain.billing.ViewModelProviderFactory
import com.example.speechtotextconverternazmain.databinding.ActivityTestBinding
import com.example.speechtotextconverternazmain.utils.browse
import com.example.speechtotextconverternazmain.utils.privacyPolicy
import com.example.speechtotextconverternazmain.utils.showToast
import hindi.chat.keyboard.util.Constonts
import hindi.chat.keyboard.util.SharedPreferenceData

class PremiumActivity : AppCompatActivity() {

    /**
     * Inflated lazily on first access, which is setContentView in onCreate.
     */
    private val binding by lazy { ActivityTestBinding.inflate(layoutInflater) }
    /**
     * Assigned in init; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var billingViewModel: BillingViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Must run before the listeners and observer below, since both read billingViewModel.
        init()

        binding.apply {
            // Both buttons open IndexActivity without finishing this screen.
            notNow.setOnClickListener { startActivity(Intent(this@PremiumActivity,IndexActivity::class.java)) }
            cancel.setOnClickListener {startActivity(Intent(this@PremiumActivity,IndexActivity::class.java))   }
            buyPremium.setOnClickListener {
                // If the monthly details aren't loaded yet, this is null and the tap does nothing.
                billingViewModel.getBySkuId(Constonts.SUBSCRIBE_MONTHLY_PACKAGE)?.let {
                    billingViewModel.makePurchase(
                        this@PremiumActivity, // activity
                        it
                    )
                }
            }
            termService.setOnClickListener { privacyPolicy() }
            restore.setOnClickListener {browse(this@PremiumActivity, "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid")}
        }


        // Tied to this activity's lifecycle; each emission rescans the whole list and acts only on
        // the monthly id.
        billingViewModel.subSkuDetailsListLiveData.observe(this) { skuDetailsList ->
            skuDetailsList.forEach { skuDetails ->
                Log.d("Subscription_Event", skuDetails.title.toString())
                if (skuDetails.sku == Constonts.SUBSCRIBE_MONTHLY_PACKAGE) {
                    binding.priceMonthly.text = "3 Days Free Trail Then ${skuDetails.price} ${skuDetails.priceCurrencyCode} /Month"
                    // Monthly subscription can no longer be bought: it is already owned
                    if (!skuDetails.canPurchase) {
                        // The flag is written under the key isPurchased before the screen closes.
                        SharedPreferenceData.putBoolean(this, "isPurchased", true)
                        showToast("successFullyPurchased")
                        startActivity(Intent(this,IndexActivity::class.java))
                        finish()
                    }
                }
            }
        }




    }

    /**
     * Super isn't called, so this activity isn't finished and stays on the back stack.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, IndexActivity::class.java))
    }

    private fun init() {
        // The provider is scoped to this activity, so the same BillingViewModel survives
        // configuration changes.
        val viewModeFactory = ViewModelProviderFactory(application)
        billingViewModel =
            ViewModelProvider(this, viewModeFactory).get(BillingViewModel::class.java)
    }


}

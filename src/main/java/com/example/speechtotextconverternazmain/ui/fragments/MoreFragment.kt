/*
 * Builds a menu screen where one entry opens the keyboard settings activity directly and the
 * others hand a navigation lambda to showAdOdd on the host activity. onCreateView wires these
 * listeners and decides from a remote setting whether to load a native ad or hide its layout.
 * onAttach asks the host IndexActivity to show its bottom bar and toolbar.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.showAdOdd
import com.example.speechtotextconverternazmain.databinding.FragmentMoreBinding
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.activities.KeyboardSettingActivity
import com.example.speechtotextconverternazmain.utils.navigateToDestination
import com.example.speechtotextconverternazmain.utils.setGone
import hindi.chat.keyboard.R
import hindi.chat.keyboard.remoteFiles.RemoteClient

class MoreFragment : Fragment() {
    /**
     * Assigned in onCreateView; the click listeners and displayNativeLargeMore read it, so they
     * depend on that call having run first.
     */
    private lateinit var binding: FragmentMoreBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater rather than the inflater parameter;
        // attachToParent is false because the returned root is attached by the fragment manager.
        binding = FragmentMoreBinding.inflate(layoutInflater, container, false)

        binding.kbSetting.setOnClickListener {
            startActivity(Intent(context, KeyboardSettingActivity::class.java))
        }

        binding.dictionary.setOnClickListener {
            // activity is null-checked again inside the lambda, so no navigation happens if the
            // fragment has no activity when the lambda runs.
            activity?.showAdOdd {
                // The destination id comes from the app module's R, while the imported keyboard R
                // is used only for the ad unit string.
                activity?.apply { navigateToDestination(this,this@MoreFragment,com.example.speechtotextconverternazmain.R.id.dictionaryFragment) }
            }

        }

        binding.txtOnImage.setOnClickListener {
            activity?.showAdOdd {
                activity?.apply { navigateToDestination(this,this@MoreFragment,com.example.speechtotextconverternazmain.R.id.textOnImageFragment) }
            }

        }

        binding.favourite.setOnClickListener {
            activity?.showAdOdd {
                activity?.apply { navigateToDestination(this,this@MoreFragment,com.example.speechtotextconverternazmain.R.id.favouriteFragment) }
            }

        }

        binding.saveImages.setOnClickListener {
            activity?.showAdOdd {
                activity?.apply { navigateToDestination(this,this@MoreFragment,com.example.speechtotextconverternazmain.R.id.setAllImagesFragment) }
            }
        }

        binding.history.setOnClickListener {
            activity?.showAdOdd {
                activity?.apply { navigateToDestination(this,this@MoreFragment,com.example.speechtotextconverternazmain.R.id.historyFragment) }
            }

        }

        // A null settings object, a null flag and false all take the else branch, so the ad layout
        // shows only when admob_more is exactly true.
        if (RemoteClient.remoteAdSettings?.admob_more?.value == true) {
            displayNativeLargeMore()
        }else{
            binding.smallAdLayout.root.setGone()
        }

        return binding.root
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any activity other than
     * IndexActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as IndexActivity).showBottom()
        (activity as IndexActivity).showToolbar()
    }

    /**
     * Passes the shimmer view, the container, the small ad layout and the ad unit string to
     * NativeAdsHelper, and does nothing when there is no activity.
     */
    private fun displayNativeLargeMore() {
        activity?.apply{
            val nativeAdsHelper = NativeAdsHelper(this)
            nativeAdsHelper.setNativeAd(
                binding.smallAdLayout.splashShimmer,
                binding.smallAdLayout.nativeAdContainerView,
                com.example.speechtotextconverternazmain.R.layout.small_native_ad,
                this@MoreFragment.resources.getString(R.string.admob_more)
            )
        }

    }





}

/*
 * Shows one saved image, whose path arrives as the pathString navigation argument, with a back
 * button, a share button and an optional native ad. All setup happens in onCreateView: the path is
 * stored, the remote ad flag is checked, Glide loads the file into resultImage and the share click
 * is bound. onAttach hides the host IndexActivity's bottom bar and toolbar, and onDetach shows
 * them again.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.databinding.FragmentShowImageBinding
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.utils.setGone
import com.example.speechtotextconverternazmain.utils.shareImage
import hindi.chat.keyboard.R
import hindi.chat.keyboard.remoteFiles.RemoteClient

class ShowImageFragment : Fragment() {

    private lateinit var binding: FragmentShowImageBinding
    val args: ShowImageFragmentArgs by navArgs()
    /**
     * Filled from the navigation argument in onCreateView and read later by the share click
     * listener.
     */
    var imgPath = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShowImageBinding.inflate(layoutInflater, container, false)

        // The string template turns the argument into a String, whatever its declared type.
        imgPath = "${args.pathString}"

        // Only an explicit true shows the ad; null settings or false hide the ad layout instead.
        if (RemoteClient.remoteAdSettings?.native_text_on_photo_show_screen?.value == true){
            displayNative()
        }
        else setGone(binding.smallAdLayout.root)

        binding.back.setOnClickListener { activity?.onBackPressed() }

        // Glide is tied to the activity and loads straight from the file path; nothing is loaded
        // when no activity is attached.
        activity?.let { Glide.with(it).load(imgPath).into(binding.resultImage) }
        binding.shareImage.setOnClickListener {
            // Sharing runs only when both a context and an activity are present at click time.
            context?.apply {
                activity?.let { it.shareImage(imgPath, this) }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as IndexActivity).hideBottom()
        (activity as IndexActivity).hideToolbar()

    }

    override fun onDetach() {
        super.onDetach()
        (activity as IndexActivity).showBottom()
        (activity as IndexActivity).showToolbar()
    }

    private fun displayNative(){
        activity?.let { activity ->
            NativeAdsHelper(activity).setNativeAd(
                binding.smallAdLayout.splashShimmer,
                binding.smallAdLayout.nativeAdContainerView,
                com.example.speechtotextconverternazmain.R.layout.small_native_ad,
                resources.getString(R.string.native_text_on_photo_save)
            )
        }
    }

}

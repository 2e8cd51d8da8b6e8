/*
 * Lists the images found in the app's private files directory as a two-column grid and opens the
 * one that is tapped in ShowImageFragment, passing its absolute path as a navigation argument.
 * onViewCreated builds the list, toggles the notFound view, decides whether the native ad is shown
 * and wires up the adapter. The attach, resume and detach callbacks hide and restore the host
 * IndexActivity's bottom bar and toolbar.
 */
package com.example.speechtotextconverternazmain.ui.fragments.editing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.example.speechtotextconverternazmain.adapter.OpenImageAdapter
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.databinding.FragmentSetAllImagesBinding
import com.example.speechtotextconverternazmain.model.ImageModel
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.utils.getListImages
import com.example.speechtotextconverternazmain.utils.setGone
import com.example.speechtotextconverternazmain.utils.setVisible
import hindi.chat.keyboard.R
import hindi.chat.keyboard.remoteFiles.RemoteClient
import java.io.File

class SetAllImagesFragment : Fragment() {

    private lateinit var binding: FragmentSetAllImagesBinding
    /**
     * Created in onViewCreated; it stays null if that method returns early because the files
     * directory is unavailable.
     */
    private var adapter: OpenImageAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSetAllImagesBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The elvis return exits before any list, adapter or notFound state is set when the
        // activity or its filesDir is null.
        val imageFile = File(activity?.filesDir?.absolutePath?:return)
        val imageList = arrayListOf<ImageModel>()

        getListImages(imageFile).let { imageList.addAll(it) }

        // A size is never negative, so this branch means the list is empty.
        if (imageList.size<=0){
            setVisible(binding.notFound)
        }else{
            setGone(binding.notFound)
        }

        // Only an explicit true shows the ad; null settings, a missing entry or false all hide the
        // ad layout.
        if (RemoteClient.remoteAdSettings?.native_text_on_photo_save?.value == true){
            displayNative()
        }
        else setGone(binding.smallAdLayout.root)

        binding.back.setOnClickListener { activity?.onBackPressed() }
        val manager = GridLayoutManager(context,2)
        // The click callback builds a path argument from the tapped model's name, which is a File,
        // so ShowImageFragment receives a full filesystem path.
        adapter = OpenImageAdapter(imageList) { imgModel, _ ->
          findNavController().navigate(
            SetAllImagesFragmentDirections.actionSetAllImagesFragmentToShowImageFragment()
                .setPathString(imgModel.name.absolutePath)
          )
        }

        binding.recyclerAll.adapter = adapter
        binding.recyclerAll.layoutManager = manager

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as IndexActivity).hideBottom()
        (activity as IndexActivity).hideToolbar()
    }

    override fun onResume() {
        super.onResume()
        (activity as IndexActivity).hideBottom()
        (activity as IndexActivity).hideToolbar()
    }

    override fun onDetach() {
        super.onDetach()
        (activity as IndexActivity).showBottom()
        (activity as IndexActivity).showToolbar()
    }

    private fun displayNative(){
        // Skipped when no activity is attached; otherwise the helper gets the shimmer view, the
        // container and the small_native_ad layout.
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

/*
 * Shows the favourites screen. It builds the binding, sets up the list with FavouriteAdapter and
 * shows a small native ad only when the remote setting is true. It then observes
 * ChatViewModel.getFavList, passing each emission to the adapter and to the empty-text view. The
 * fragment keeps its own copy of the list in voiceList, so clickDelete can turn a row position
 * into an entry id and flip that entry's favourite flag through the view model. Attaching hides
 * the host IndexActivity's bottom bar and toolbar, and detaching shows them again.
 */
package com.example.speechtotextconverternazmain.ui.fragments.favourite

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.databinding.FragmentFavouriteBinding
import com.example.speechtotextconverternazmain.room.ChatModel
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import com.example.speechtotextconverternazmain.utils.setGone

import hindi.chat.keyboard.remoteFiles.RemoteClient

import org.koin.androidx.viewmodel.ext.android.viewModel

class FavouriteFragment : Fragment(), FavouriteAdapter.FavouriteClickListener {
    private lateinit var adapter: FavouriteAdapter
    private lateinit var binding: FragmentFavouriteBinding
    /**
     * Starts empty in initializingRecyclerView and is replaced on each emission; clickDelete
     * indexes it by adapter position.
     */
    private lateinit var voiceList: MutableList<ChatModel>
    private val conViewModel: ChatViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Must come before initializingRecyclerView, which reads the binding.
        binding = FragmentFavouriteBinding.inflate(layoutInflater,container,false)

        initializingRecyclerView()

        // Missing settings or a missing flag yield null, which is not true, so the ad layout is
        // hidden.
        val admobNativeAd: Boolean? = RemoteClient.getRemoteAdSettings()?.native_favorites?.value
        if (admobNativeAd == true){
            displayNative()
        }else{
            binding.smallAdLayout.root.setGone()
        }
            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed.
            conViewModel.getFavList().observe(viewLifecycleOwner) {
                voiceList = it as MutableList<ChatModel>
                // Read from a newly built ChatModel, so this branch depends only on that class's
                // default value, not on the emitted list.
                val favorite_item = ChatModel().favorite_item
                if (!favorite_item) {
                    adapter.setFavData(it)
                }
                updatingUserInterface(it)
                // With 5 items it scrolls to index 4, the last row.
                if (adapter.itemCount > 0) {
                    binding.favRecycler.smoothScrollToPosition(adapter.itemCount - 1)
                    binding.favouriteEmptyText.visibility = View.GONE
                }else{
                    binding.favouriteEmptyText.visibility = View.VISIBLE
                }
            }


        return binding.root
    }

    private fun initializingRecyclerView() {
        voiceList = mutableListOf()
        // The !! throws if the fragment has no activity; onCreateView runs while it is attached.
        adapter = activity?.let { FavouriteAdapter(it, this, conViewModel) }!!
        binding.back.setOnClickListener {
          activity?.onBackPressed()
        }
        binding.favRecycler.setHasFixedSize(true)
        binding.favRecycler.layoutManager = LinearLayoutManager(activity , RecyclerView.VERTICAL,false)

        binding.favRecycler.adapter = adapter
    }

    /**
     * The caller sets the final visibility right after this, from the adapter's item count.
     */
    private fun updatingUserInterface(it: List<ChatModel>) {
        if (it.isNotEmpty()) {
            binding.favouriteEmptyText.visibility = View.GONE
        } else {
            binding.favouriteEmptyText.visibility = View.GONE
        }
    }

    /**
     * Flips the stored flag for the entry at this position and updates the tapped icon at once.
     * For example, a checked entry becomes unchecked and shows the plain bookmark.
     */
    override fun clickDelete(position: Int, favImg: ImageView) {
      if (conViewModel.getAllChecked(voiceList[position].id))  {
          conViewModel.updateFavFlag(false, voiceList[position].id)
          favImg.setImageResource(R.drawable.bookmark)
      }else{
          conViewModel.updateFavFlag(true, voiceList[position].id)
          favImg.setImageResource(hindi.chat.keyboard.R.drawable.bookmark_checked)
      }
    }

    /**
     * The cast throws ClassCastException unless the host is IndexActivity.
     */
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
    /**
     * Does nothing when detached; otherwise the helper gets the shimmer placeholder, the
     * container, the ad layout and the ad unit string.
     */
    private fun displayNative() {
        activity?.let {
            val nativeAdsHelper = NativeAdsHelper(it)
            nativeAdsHelper.setNativeAd(
                binding.smallAdLayout.splashShimmer,
                binding.smallAdLayout.nativeAdContainerView,
                R.layout.small_native_ad,
                resources.getString(hindi.chat.keyboard.R.string.native_favorites)
            )
        }
    }
}

/*
 * Shows the saved translation history as a vertical list, hides or shows an empty-state text as
 * that list changes, and can read a translation aloud. onCreateView wires it together: it observes
 * the view model's history data, builds the adapter and shows a native ad only when remote
 * settings turn it on. The adapter calls back here to delete or speak an entry, and deleteItem
 * reads from mainList, which the observer replaces on each update. While the fragment is attached,
 * the host activity's bottom bar and toolbar stay hidden.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.speechtotextconverternazmain.adapter.HistoryAdapter
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.databinding.FragmentHistoryBinding
import com.example.speechtotextconverternazmain.room.HistoryModel
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import com.example.speechtotextconverternazmain.utils.setGone
import com.example.speechtotextconverternazmain.utils.setVisible
import com.example.speechtotextconverternazmain.utils.SpeakerHelper
import hindi.chat.keyboard.remoteFiles.RemoteClient
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : Fragment(), HistoryAdapter.ChatClickListener {

    private lateinit var binding: FragmentHistoryBinding

    private lateinit var mainList: List<HistoryModel>
    private lateinit var adapter: HistoryAdapter
    var speakerHelper: SpeakerHelper? = null

    private val viewModel: ChatViewModel by viewModel()

    private fun getRecycler() {
        // mainList stays empty until the observer first replaces it with the view model's list.
        mainList = ArrayList()
        adapter = HistoryAdapter(requireActivity(), this, viewModel)
        binding.savedRecycler.hasFixedSize()
        binding.savedRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.savedRecycler.adapter = adapter
    }

    /**
     * Only the empty-state text changes here; for example, an empty list makes the text visible,
     * and any row hides it.
     */
    private fun refreshUi(list: List<HistoryModel>) {
        if (list.isNotEmpty()) {
            binding.emptyText.setGone()
        } else {
            binding.emptyText.setVisible()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(layoutInflater, container, false)

        // speakerHelper stays null when there is no context, and every later call uses ?., so
        // speaking and stopping then do nothing.
        speakerHelper = context?.let {
            SpeakerHelper(it)
        }
        // Register observer
        viewModel.historyDataAll.observe(viewLifecycleOwner) { list: List<HistoryModel>? ->
            mainList = list as MutableList<HistoryModel>
            adapter.setData(list)
            refreshUi(list)
            // Scrolls to the newest row after each update; it is the first, as the DAO orders them.
            if (adapter.itemCount > 0) binding.savedRecycler.smoothScrollToPosition(0)
        }
        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }

        // The observer above is registered before the adapter exists, which works because LiveData
        // delivers values only once the view lifecycle is started, after this method has returned.
        getRecycler()
        // A missing settings object, a missing flag, or a flag that is not true all hide the ad
        // layout.
        val native = RemoteClient.getRemoteAdSettings()?.native_history
        if (native?.value == true) {
            displayNative()
        } else {
            binding.smallAdLayout.root.setGone()
        }
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Stops speech first, then rebuilds the row at position from mainList with every field copied
     * and the final argument set to true, and passes that to the view model. The list on screen is
     * refreshed when the observer receives the new data.
     */
    override fun deleteItem(position: Int) {
        speakerHelper?.stopSpeaker()
        val model = HistoryModel(
            mainList[position].id,
            mainList[position].inputString,
            mainList[position].outputString,
            mainList[position].inputCode,
            mainList[position].outputCode,
            mainList[position].inputName,
            mainList[position].outputName,
            mainList[position].outputPosition,
            true
        )
        viewModel.deleteHistory(model)
        adapter.notifyDataSetChanged()
    }

    override fun clickfavourite(position: Int, favImg: ImageView, model: HistoryModel) {
    }

    /**
     * Speech starts only when both the text and the language code are non-null.
     */
    override fun speakItemClick(translationTo: String?, outputLangCode: String?) {
        if (translationTo != null) {
            if (outputLangCode != null) {
                speakerHelper?.speakText(translationTo, outputLangCode)
            }
        }
    }

    override fun dummyClick(model: HistoryModel) {
    }

    override fun scrollPosition(pos: Int) {
    }

    /**
     * Both hooks cast the host to IndexActivity, so any other host activity throws
     * ClassCastException.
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
     * Speech stops on pause and again when the view is destroyed, so reading does not go on once
     * the screen is gone.
     */
    override fun onPause() {
        super.onPause()
        speakerHelper?.stopSpeaker()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        speakerHelper?.stopSpeaker()
    }

    private fun displayNative() {
        // Nothing loads while the fragment is not attached to an activity; otherwise the helper
        // fills the ad container using the shimmer view, the small ad layout and the history ad
        // unit string.
        activity?.apply {
            val nativeAdsHelper = NativeAdsHelper(this)
            nativeAdsHelper.setNativeAd(
                binding.smallAdLayout.splashShimmer,
                binding.smallAdLayout.nativeAdContainerView,
                com.example.speechtotextconverternazmain.R.layout.small_native_ad,
                this@HistoryFragment.resources.getString(hindi.chat.keyboard.R.string.native_history)
            )
        }
    }
}

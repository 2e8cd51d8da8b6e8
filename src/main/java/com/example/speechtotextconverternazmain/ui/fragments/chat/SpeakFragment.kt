/*
 * Runs a two-way spoken translation screen: each of two mic buttons opens the system speech
 * recognizer in one of two spinner-chosen languages, and the recognized text goes to Translation.
 * translationCompleted then saves the pair as a history record and as a conversation record and
 * speaks the result. ChatViewModel.allData drives the chat list: every emission replaces mainList
 * and refreshes ChatAdapter, whose callbacks act on mainList by position. Both spinners index the
 * same three parallel arrays, which are loaded from a raw JSON resource, so that loading must
 * happen before either spinner is set up.
 */
package com.example.speechtotextconverternazmain.ui.fragments.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.showAdEven
import com.example.speechtotextconverternazmain.ads.showBanner
import com.example.speechtotextconverternazmain.databinding.FragmentSpeakBinding
import com.example.speechtotextconverternazmain.room.ChatModel
import com.example.speechtotextconverternazmain.room.HistoryModel
import com.example.speechtotextconverternazmain.translation.Translation
import com.example.speechtotextconverternazmain.translation.Translation.TranslationComplete
import com.example.speechtotextconverternazmain.ui.fragments.chat.viewmodel.ChatViewModel
import com.example.speechtotextconverternazmain.utils.SpeakerHelper
import com.example.speechtotextconverternazmain.utils.setGone
import com.google.android.gms.ads.nativead.NativeAd
import hindi.chat.keyboard.helper.showToast
import hindi.chat.keyboard.remoteFiles.RemoteClient
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.json.JSONArray
import org.koin.androidx.viewmodel.ext.android.viewModel

class SpeakFragment : Fragment(), TranslationComplete, ChatAdapter.ChatClickListener {
    /**
     * countryStrings, countryCodeStrings and flagStrings are parallel, so one index gives one
     * language's name, code and flag. A spinner position is used directly as that index.
     */
    private lateinit var binding: FragmentSpeakBinding
    private lateinit var countryStrings: Array<String>
    private lateinit var countryCodeStrings: Array<String>
    private lateinit var flagStrings: Array<String>

    /**
     * 0 when the left mic was tapped last and 1 for the right mic. It is read after the recognizer
     * returns and again when the translation arrives.
     */
    private var micPosition = 0
    /**
     * The code picked in the left spinner. The right spinner's listener sets outputCode. Both stay
     * null until a spinner reports a selection.
     */
    private var inputCode: String? = null
    private var outputCode: String? = null

    /**
     * Set from the recognizer's top result before translation starts, and read back in
     * translationCompleted, so it must be assigned before any translation callback arrives.
     */
    private lateinit var inputText: String
    private var outPutText: String? = null

    private var tempValue: Int = 0
    /**
     * Spinner indexes kept by the selection listeners so that langSwap can exchange them.
     */
    private var leftPosition: Int = 0
    private var rightPos: Int = 0

    private var leftSpinnerNameFlag: String = ""
    private var rightSpinnerNameFlag: String = ""

    /**
     * Replaced on every allData emission. Adapter callbacks pass positions that index into this
     * list.
     */
    private lateinit var mainList: MutableList<ChatModel>
    private lateinit var adapter: ChatAdapter

    var nativeAd: NativeAd? = null

    var speakerHelper: SpeakerHelper? = null
    private val viewModel: ChatViewModel by viewModel()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSpeakBinding.inflate(layoutInflater, container, false)

        speakerHelper = SpeakerHelper(requireContext())
        // LiveData delivers only once the view lifecycle is started, which is after onCreateView
        // returns, so getRecycler below has already created the adapter by the time this runs.
        viewModel.allData.observe(viewLifecycleOwner) { list ->
            mainList = list as MutableList<ChatModel>
            adapter.setData(list)
            refreshUi(list)
            // The guard stops a scroll to position -1 when the list is empty.
            if (adapter.itemCount > 0) {
                binding.mainRecycler.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }

        // A missing settings object or flag makes the comparison false, so the banner is hidden
        // unless the flag is explicitly true.
        if (RemoteClient.getRemoteAdSettings()?.admob_banner_id?.value == true) {
            context?.let { activity?.let { it1 -> showBanner(it1, it, binding.bannerFrame) } }
        } else {
            binding.bannerFrame.setGone()
        }


        if (RemoteClient.getRemoteAdSettings()?.native_conversation?.value == true) {
            displayNative()
        } else {
            binding.smallAdLayout.root.setGone()
        }


        binding.leftMic.setOnClickListener {
            micPosition = 0
            // Both mics refuse to listen when the two codes are equal, and that includes both
            // being null. A null code for the tapped side skips the mic without any message.
            if (inputCode == outputCode) {
                context?.showToast(resources.getString(R.string.same_lang))
            } else {
                inputCode?.let { it1 ->
                    speakerHelper?.stopSpeaker()
                    startMic(it1)
                }
            }
        }
        binding.rightMic.setOnClickListener {
            micPosition = 1
            if (inputCode == outputCode) {
                context?.showToast(resources.getString(R.string.same_lang))
            } else {
                outputCode?.let { it1 ->
                    speakerHelper?.stopSpeaker()
                    startMic(it1)
                }
            }
        }
        binding.swapping.setOnClickListener {
            langSwap()
        }

        // Order matters: the arrays must exist before the spinners build their adapters. 15 and 51
        // are the initial indexes into those arrays for the left and right sides.
        gettingFromJson()
        leftSpinnerSetting(15)
        rightSpinnerSetting(51)
        getRecycler()
        return binding.root
    }

    /**
     * Starts mainList empty and attaches the adapter. Real rows arrive through the allData
     * observer.
     */
    private fun getRecycler() {
        mainList = arrayListOf<ChatModel>()

        adapter = ChatAdapter(requireActivity(), this, viewModel)
        binding.mainRecycler.hasFixedSize()
        binding.mainRecycler.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.mainRecycler.adapter = adapter
        nativeAd?.let { adapter.updateADinView(it) }
    }

    private fun refreshUi(list: List<ChatModel>) {
        if (list.isNotEmpty()) {
            binding.nothingTxt.visibility = View.GONE
        } else {
            binding.nothingTxt.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Looks up the stored flag by the id of the row at position and writes the opposite value. The
     * icon is changed directly instead of waiting for the list to be redrawn.
     */
    override fun clickfavourite(position: Int, favImg: ImageView, model: ChatModel) {

        if (viewModel.getAllChecked(mainList.get(position).id)) {
            viewModel.updateFavFlag(false, mainList.get(position).id)
            favImg.setImageResource(R.drawable.bookmark)
        } else {
            viewModel.updateFavFlag(true, mainList.get(position).id)
            favImg.setImageResource(hindi.chat.keyboard.R.drawable.bookmark_checked)
        }

    }

    override fun deleteItem(position: Int) {
        speakerHelper?.stopSpeaker()
        // Copies every field of the row at position into a new ChatModel, with the final flag set
        // to true, and hands it to deleteUser.
        val model = ChatModel(
            mainList.get(position).id,
            mainList.get(position).inputString,
            mainList.get(position).outputString,
            mainList.get(position).inputCode,
            mainList.get(position).outputCode,
            mainList.get(position).inputName,
            mainList.get(position).outputName,
            mainList.get(position).outputPosition,
            true
        )
        viewModel.deleteUser(model)
        adapter.notifyDataSetChanged()
    }

    override fun speakItemClick(translationTo: String?, outputLangCode: String?) {
        // Speech runs only when both the text and its language code are present.
        if(translationTo != null && outputLangCode != null){
            speakerHelper?.speakText(translationTo,outputLangCode)
        }
    }

    override fun scrollPosition(pos: Int) {
    }

    override fun translationCompleted(translation: String, language: String) {

        // Two failure signals are checked: the network_issue string itself and the literal "0".
        // Either one only shows a toast and stores nothing.
        if (translation == resources.getString(R.string.network_issue)) {
            requireContext().showToast(resources.getString(R.string.network_issue))
        } else if (translation == "0") {
            requireActivity().showToast(resources.getString(R.string.network_issue))

        } else {
            outPutText = translation

            // Both records always store the left language as input and the right as output,
            // whichever mic was used. micPosition is what records the direction, and deleteItem reads
            // it back as outputPosition.
            var history = HistoryModel(
                0,
                inputText,
                translation,
                inputCode!!,
                outputCode!!,
                leftSpinnerNameFlag,
                rightSpinnerNameFlag,
                micPosition,
                false
            )
            // The history record and the conversation record hold identical values. Both get id 0,
            // which the storage layer receives as the id for a new row.
            viewModel.addHistory(history)

            val model = ChatModel(
                0,
                inputText,
                translation,
                inputCode!!,
                outputCode!!,
                leftSpinnerNameFlag,
                rightSpinnerNameFlag,
                micPosition,
                false
            )
            viewModel.addConversation(model)
            // The record has already been added at this point, so an empty translation is stored
            // but only triggers a toast instead of speech.
            if (model.outputString == "") {
                requireActivity().showToast(resources.getString(R.string.enter_some_text))
            } else {
                // Playback starts inside the showAdEven callback, so speech follows whatever the
                // ad step does first. A right-mic translation is in the left (input) language.
                activity?.let {   it.showAdEven {
                    speakerHelper?.speakText(
                        model.outputString, if (micPosition == 0) outputCode!! else inputCode!!
                    )}
                }
            }
        }
    }

    /**
     * Asks for free-form recognition in languageCode and shows the speak prompt. The answer comes
     * back through resultLauncher, not through this method.
     */
    private fun startMic(languageCode: String) {
        val speechRecognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechRecognizerIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, languageCode)
        speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak))

        resultLauncher.launch(speechRecognizerIntent)

    }

    //swap text
    private fun langSwap() {
        val temp = leftPosition
        leftPosition = rightPos
        rightPos = temp
        leftSpinnerSetting(leftPosition)
        rightSpinnerSetting(rightPos)

    }


    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, as the Activity Result API requires. Cancelled or failed recognition is
     * ignored.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val result = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first hypothesis is used. It is the same string that is passed on for
            // translation below.
            inputText = result?.get(0).toString()
            // micPosition is set by the mic that was tapped. 0 means the left mic, which listens in
            // inputCode and translates into outputCode. 1 means the right mic, which listens in
            // outputCode and translates into inputCode.
            when (micPosition) {
                0 -> forTranslation(result?.get(0).toString(), true)
                1 -> forTranslation(result?.get(0).toString(), false)
            }
        }
    }

    /**
     * Picks the target language: speech from the left mic is translated into outputCode, and
     * speech from the right mic into inputCode.
     */
    private fun forTranslation(inputString: String, isLeft: Boolean) {
        if (isLeft) {
            startTranslation(inputString, outputCode)
        } else {
            startTranslation(inputString, inputCode)
        }
    }

    private fun startTranslation(inputString: String, languageCode: String?) {
        // Empty recognized text starts nothing. Each request creates a new Translation, and this
        // fragment is registered as the listener for its completion.
        if (inputString.isNotEmpty()) {
            activity?.let {
                Translation(it).also { translation ->
                    if (languageCode != null) {
                        translation.runTranslation(inputString, languageCode)
                    }
                    translation.setTranslationComplete(this)
                }
            }
        }
    }

    private fun gettingFromJson() {
        // Reads the raw resource one byte at a time into memory. The bytes are turned into a
        // string with the platform default charset.
        val inputStream = resources.openRawResource(R.raw.languages)
        val outputStream = ByteArrayOutputStream()
        try {
            var ctr = inputStream.read()
            while (ctr != -1) {
                outputStream.write(ctr)
                ctr = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            // Each entry must have name, code and flag keys. If a later entry fails, the earlier
            // slots stay filled and the rest stay empty strings. If parsing fails before
            // allocation, the arrays stay uninitialized, and the spinner setup then fails inside
            // its own catch.
            val jsonArray = JSONArray(outputStream.toString())
            countryStrings = Array(jsonArray.length()) { "" }
            countryCodeStrings = Array(jsonArray.length()) { "" }
            flagStrings = Array(jsonArray.length()) { "" }
            for (i in 0..<jsonArray.length()) {
                val json = jsonArray.getJSONObject(i)
                val name = json.getString("name")
                val code = json.getString("code")
                val flag = json.getString("flag")

                Log.d("name", "${name.lowercase()} $code ")
                countryStrings[i] = name
                countryCodeStrings[i] = code
                flagStrings[i] = flag
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter on each call, so langSwap can reuse this method. The selection listener
     * keeps inputCode, leftPosition and the left display name in step with the chosen index. Any
     * exception leaves the spinner as it was.
     */
    private fun leftSpinnerSetting(lastPos: Int) {
        try {
            val languageAdapter = activity?.let { ArrayAdapter(it, R.layout.custom_spinner_text, countryStrings) }
            languageAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.leftSpinner.adapter = languageAdapter
            binding.leftSpinner.setSelection(lastPos)
            binding.leftSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val selectedLanguage = parent?.getItemAtPosition(position)
                    inputCode = countryCodeStrings[position]
                    var selectedLag = countryStrings[position]
                    leftPosition = position
                    leftSpinnerNameFlag = countryStrings[position]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * The right-side mirror of leftSpinnerSetting. It sets outputCode, rightPos and the right
     * display name from the same parallel arrays.
     */
    private fun rightSpinnerSetting(lastPos: Int) {
        try {
            val languageAdapter = activity?.let { ArrayAdapter(it, R.layout.custom_spinner_text, countryStrings) }
            languageAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.rightSpinner.adapter = languageAdapter
            binding.rightSpinner.setSelection(lastPos)
            binding.rightSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val selectedLanguage = parent?.getItemAtPosition(position)
                    outputCode = countryCodeStrings.get(position)
                    var selectedLag = countryStrings.get(position)
                    rightPos = position
                    rightSpinnerNameFlag = countryStrings.get(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        } catch (_: Exception) {

        }
    }


    /**
     * Fills the small ad layout through NativeAdsHelper, which receives the shimmer placeholder
     * and the container to fill. Nothing happens once the fragment is detached from its activity.
     */
    private fun displayNative() {
        val binding = binding
        activity?.let {
            NativeAdsHelper(it).setNativeAd(
                binding.smallAdLayout.splashShimmer,
                binding.smallAdLayout.nativeAdContainerView,
                R.layout.small_native_ad,
                resources.getString(hindi.chat.keyboard.R.string.native_conversation)
            )
        }
    }

    fun openBottomSheet(position: Int) {

    }

    override fun dummyClick(model: ChatModel) {

    }

    override fun onPause() {
        super.onPause()
        // Stops any speech in progress so that it does not go on playing while the screen is
        // hidden.
        speakerHelper?.stopSpeaker()
    }

    /**
     * Stops speech again when the view is torn down, in case playback started after onPause.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        speakerHelper?.stopSpeaker()
    }
}

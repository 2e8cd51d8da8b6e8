/*
 * Turns speech into text in a chosen language, then lets the user hear, copy, share or clear it.
 * onCreateView inflates the layout and shows or hides the native and banner ad areas based on the
 * remote ad settings. onViewCreated loads the language list from a raw JSON resource into three
 * parallel arrays, builds the language spinner, registers the speech-result launcher and wires the
 * buttons. Choosing a language sets inputCode and the flag image. The mic buttons start the system
 * recognizer with that code, and each result is appended to the output and stored in word. Speech
 * is stopped on clear, pause and view destruction.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.showAdEven
import com.example.speechtotextconverternazmain.ads.showBanner
import com.example.speechtotextconverternazmain.databinding.FragmentSpeechTextBinding
import com.example.speechtotextconverternazmain.utils.SpeakerHelper
import com.example.speechtotextconverternazmain.utils.copyText
import com.example.speechtotextconverternazmain.utils.getFlag
import com.example.speechtotextconverternazmain.utils.setGone
import com.example.speechtotextconverternazmain.utils.setVisible
import hindi.chat.keyboard.R
import hindi.chat.keyboard.helper.shareText
import hindi.chat.keyboard.helper.showToast
import hindi.chat.keyboard.remoteFiles.RemoteClient
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONArray

class SpeechTextFragment : Fragment() {
    private lateinit var binding: FragmentSpeechTextBinding
    /**
     * Holds the language code at the selected spinner position and is empty until a selection
     * arrives; it is used both as the recognizer's EXTRA_LANGUAGE and as the language for
     * speakText.
     */
    var inputCode = ""
    /**
     * Holds the whole accumulated output text, not just the latest phrase, so the speaker reads
     * every phrase so far.
     */
    var word = ""
    /**
     * Assigned by registerSpeechResult in onViewCreated, which has to run before startMic can
     * launch it.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    var speakerHelper: SpeakerHelper? = null
    lateinit var textToSpeech: TextToSpeech
    /**
     * country, countryCode and flag are parallel arrays: the same index describes one language
     * entry.
     */
    private lateinit var country: Array<String>
    private lateinit var countryCode: Array<String>
    private lateinit var flag: Array<String>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpeechTextBinding.inflate(layoutInflater, container, false)
        speakerHelper = SpeakerHelper(requireContext())
        // Because of the safe calls, missing settings or a null flag count as off, so the ad
        // layout is hidden.
        if (RemoteClient.remoteAdSettings?.native_speech_to_text?.value == true){
            displayNative()
        }else{
            binding.smallAdLayout.root.setGone()
        }
        if (RemoteClient.remoteAdSettings?.admob_banner_id?.value == true){
            // If the activity or context is null, the view is returned at once and no banner is
            // shown.
            showBanner(
                activity ?: return binding.root,
                context ?: return binding.root,
                binding.bannerFrame
            )
        }else {
            binding.bannerFrame.setGone()
        }

        return binding.root
    }
    private fun displayNative()
    {
        activity?.let {
            NativeAdsHelper(it).setNativeAd(
                binding.smallAdLayout.splashShimmer,binding.smallAdLayout.nativeAdContainerView,com.example.speechtotextconverternazmain.R.layout.small_native_ad,resources.getString(R.string.native_speech_to_text)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // spinnerData has to fill the arrays before initLeftSpinner reads country; if loading
        // failed, the adapter setup throws and initLeftSpinner's empty catch leaves the spinner
        // without an adapter.
        spinnerData()
        // Spinner reports a selection on layout, so the listener attached after setSelection still
        // receives this starting position and sets inputCode.
        initLeftSpinner(15)
        registerSpeechResult()

        binding.micOpen.setOnClickListener {
            startMic()
        }
        binding.micTwo.setOnClickListener {
            startMic()
        }
        binding.speaker.setOnClickListener {
            // Speaks in the language selected for the speech.
            speakerHelper?.speakText(word,inputCode)
        }
        binding.copy.setOnClickListener {
            val text = binding.speechTextOutput.text.toString()
            context?.copyText(text)
        }
        binding.share.setOnClickListener {
            val text = binding.speechTextOutput.text.toString()
            context?.shareText(text)
        }
        binding.delete.setOnClickListener {
            // Returns the screen to its empty state; later results append to the now empty text.
            binding.speechTextOutput.setText("")
            binding.resultContainer.setGone()
            binding.micTwo.setGone()
            binding.micOpen.setVisible()
            binding.empty.setVisible()
            speakerHelper?.stopSpeaker()
        }
        binding.speechTextOutput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                val count = p0?.length ?: 0
            }
        })
    }
    private fun spinnerData() {
        val languageResId = com.example.speechtotextconverternazmain.R.raw.languages
        // Copies the raw resource into memory one byte at a time; after an IOException, the bytes
        // read so far are still parsed below.
        val inputStream: InputStream = resources.openRawResource(languageResId)
        val outputStream = ByteArrayOutputStream()

        var i: Int
        try {
            i = inputStream.read()
            while (i != -1) {
                outputStream.write(i)
                i = inputStream.read()
            }
            inputStream.close()
        } catch (exception: IOException) {
            exception.printStackTrace()
        }

        try {
            // Each array element must be an object with "name", "code" and "flag" strings. A
            // missing key throws and stops the loop, and later slots keep "". For example, with 3
            // entries where the second lacks "flag", entry 0 is complete, entry 1 has a name and
            // code but an empty flag, and entry 2 is all "".
            val jsonArray = JSONArray(outputStream.toString())
            country = Array(jsonArray.length()) { "" }
            countryCode = Array(jsonArray.length()) { "" }
            flag = Array(jsonArray.length()) { "" }
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val name = jsonObject.getString("name")
                val code = jsonObject.getString("code")
                val flagName = jsonObject.getString("flag")
                country[i] = name
                countryCode[i] = code
                flag[i] = flagName
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun initLeftSpinner(lastPos: Int) {
        try {
            val leftSpinnerAdapter = ArrayAdapter(
                requireContext(), com.example.speechtotextconverternazmain.R.layout.black_spinner_text, country
            )
            leftSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.tospinner.adapter = leftSpinnerAdapter
            binding.tospinner.setSelection(lastPos)
            binding.tospinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?, view: View?, i: Int, l: Long
                ) {
                    adapterView?.getItemAtPosition(i)
                    // The position i maps straight into the parallel arrays because the adapter
                    // was built from country in the same order.
                    inputCode = countryCode[i]
                    // If getFlag gives null or the activity is gone, the previous flag image
                    // stays.
                    activity?.getFlag(flag[i])
                        ?.let { binding.imgInput.setImageDrawable(it) }
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
        } catch (e: Exception) {
        }
    }
    private fun registerSpeechResult() {
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    val results = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    // The first entry of EXTRA_RESULTS is the recognizer's top match. The trailing
                    // space separates phrases, so "hello" then "world" gives "hello world ".
                    val text =  results!![0] + " "
                    binding.speechTextOutput.append(text)

                    word = binding.speechTextOutput.text.toString()
                    binding.resultContainer.visibility= View.VISIBLE

                    activity?.let {
                        // Speaking the text is passed as the callback to showAdEven rather than
                        // being called directly.
                        showAdEven(it){
                             speakerHelper?.speakText(word,inputCode)
                        }
                    }

                    // Swaps from the empty state to the result state; the delete button reverses
                    // these three changes.
                    binding.empty.setGone()
                    binding.micOpen.setGone()
                    binding.micTwo.setVisible()
                }

            }
    }
    private fun startMic(){
        val speechIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        speechIntent.putExtra(
            RecognizerIntent.EXTRA_LANGUAGE_MODEL,
            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
        )
        // If no language has been selected yet, an empty code is sent.
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputCode)
        speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "say something....")
        try {
            // The launch throws ActivityNotFoundException when no installed app handles
            // ACTION_RECOGNIZE_SPEECH.
            activityResultLauncher.launch(speechIntent)
        } catch (i: ActivityNotFoundException) {
            context?.showToast("Device Not supported")
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops speech when the fragment leaves the foreground, so reading does not continue
        // behind other screens.
        speakerHelper?.stopSpeaker()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        speakerHelper?.stopSpeaker()
    }
}

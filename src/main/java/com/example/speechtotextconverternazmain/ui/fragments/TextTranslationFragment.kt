/*
 * Lets the user translate typed text between two languages picked from spinners, then copy, share,
 * clear or hear the result, with native ads placed around it. A bundled JSON list fills three
 * parallel arrays of names, codes and flag keys, and each spinner's selection listener copies the
 * chosen entry's code into inputCode or outPutCode. The translate button hands the text and both
 * codes to Translation, which calls back translationCompleted; that callback fills the output box,
 * swaps the large ad for a small one and speaks the text after an ad step. spinnerData must run
 * before either spinner is built, since both adapters read country.
 */
package com.example.speechtotextconverternazmain.ui.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.showAdEven
import com.example.speechtotextconverternazmain.databinding.FragmentTextTranslationBinding
import com.example.speechtotextconverternazmain.translation.Translation
import com.example.speechtotextconverternazmain.utils.SpeakerHelper
import com.example.speechtotextconverternazmain.utils.getFlag
import com.example.speechtotextconverternazmain.utils.hideSoftKeyBoard
import com.example.speechtotextconverternazmain.utils.setGone
import hindi.chat.keyboard.helper.copyText
import hindi.chat.keyboard.helper.shareText
import hindi.chat.keyboard.helper.showToast
import hindi.chat.keyboard.remoteFiles.RemoteClient
import java.io.ByteArrayOutputStream
import java.io.IOException
import org.json.JSONArray

class TextTranslationFragment : Fragment(), Translation.TranslationComplete {
    private lateinit var binding: FragmentTextTranslationBinding
    /**
     * Current selection indices of tospinner and fromspinner, kept so initSwapping can exchange
     * them.
     */
    private var leftPosition = 0
    private var rightPosition = 0
    private var temp = 0
    /**
     * Source and target language codes, set only by the spinner listeners and empty until a
     * selection is reported.
     */
    private var inputCode: String = ""
    private var outPutCode: String = ""
    /**
     * Parallel arrays from spinnerData: one index gives a language's display name, code and flag
     * key, and that index is also the spinner position.
     */
    private lateinit var country: Array<String>
    private lateinit var countryCode: Array<String>
    private lateinit var flag: Array<String>
    /**
     * Holds the text of the last successful translation.
     */
    var outputString = ""
    var countryNameOutput = ""
    var countryNameInput = ""

    var speakerHelper: SpeakerHelper? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = FragmentTextTranslationBinding.inflate(layoutInflater,container,false)

        // Created only when a context exists, so every later use goes through a null-safe call.
        speakerHelper = context?.let { SpeakerHelper(it) }
        // Runs in onCreateView so the arrays exist before onViewCreated builds the spinners from
        // them.
        spinnerData()

        // Starts in the pre-translation layout, with the large ad container visible.
        adHandling(true)


        binding.translateBtn.setOnClickListener {
            context?.let { it1 -> hideSoftKeyBoard(it1, binding.root) }
            // Trimmed first, so input made only of whitespace counts as empty.
            val inputText = binding.enterText.text.trim().toString()
            val outPutText = binding.edOutputTxt.text.toString()
            if (inputText.isEmpty()) {
                activity?.let { it1 -> showToast(it1, "Please Enter Some Text to Translate") }
            } else if(inputCode == outPutCode) {
                activity?.let { it1 ->
                    showToast(it1, "Languages are same ")
                }
            } else {
                // Only the source code is passed; initTranslation reads the target from
                // outPutCode.
                initTranslation(inputText, inputCode)
            }
        }

        binding.swapping.setOnClickListener {
            initSwapping()
        }

        binding.copyTextTranslation.setOnClickListener {
            val textToCopy = binding.edOutputTxt.text.toString()
            activity?.let { it1 -> copyText(it1, textToCopy) }
        }
        binding.shareTextTranslation.setOnClickListener {
            val textToShare = binding.edOutputTxt.text.toString()
            activity?.let { it1 -> shareText(it1, textToShare) }
            speakerHelper?.stopSpeaker()
        }
        binding.deleteTextTranslation.setOnClickListener {
            // Returns the screen to its pre-translation state of guideline 0.6 and the large ad,
            // undoing what translationCompleted sets.
            binding.midGuide.setGuidelinePercent(0.6f)
            adHandling(true)
                binding.edOutputTxt.setText("")
                binding.enterText.setText("")
                binding.resultOfTranslation.visibility = View.INVISIBLE
                speakerHelper?.stopSpeaker()
        }
        binding.speakerTextTranslation.setOnClickListener {
            val textToSpeak = binding.edOutputTxt.text.toString()
            if (textToSpeak == ""){
                activity?.let { it1 -> showToast(it1, "Please Enter some text first") }
            }else{
                speakerHelper?.speakText(textToSpeak, outPutCode)
            }

        }
        // The large native ad loads only when the remote flag is exactly true; null settings or a
        // false flag hide its container.
        if (RemoteClient.getRemoteAdSettings()?.native_text_translator?.value == true) {
             displayNativeLarge()
        } else {
            binding.adLayout.root.setGone()
        }


        binding.cancelInput.setOnClickListener {
            speakerHelper?.stopSpeaker()
            binding.enterText.setText("")
            binding.resultOfTranslation.setGone()
        }

        binding.enterText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    // The toast fires only when the length equals exactly 1000.
                    if (s.length == 1000){
                        showToast(requireContext(), "You can't enter more than 1000 characters")
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int){

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        return binding.root
    }


    /**
     * true shows the large ad container and hides the small one; false does the reverse.
     */
    private fun adHandling(defaultAd: Boolean){
        if (!defaultAd){
            binding.smallAdLayout.rootLayout.visibility = View.VISIBLE
            binding.adLayout.rootLayout.visibility = View.GONE
        }else{
            binding.smallAdLayout.rootLayout.visibility = View.GONE
            binding.adLayout.rootLayout.visibility = View.VISIBLE
        }
    }
    /**
     * Stops any ongoing speech once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        speakerHelper?.stopSpeaker()

    }
    private fun initTranslation(inputString: String, lanCode: String){
        // A new Translation is made for each request, and this fragment registers as its listener
        // so the result arrives in translationCompleted.
        val translator = Translation(requireContext())
        translator.runTranslation(inputString, outPutCode, lanCode)
        translator.setTranslationComplete(this)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The result area stays hidden until a translation succeeds.
        binding.resultOfTranslation.visibility = View.INVISIBLE
        binding.enterText.requestFocus()
        binding.enterText.isCursorVisible = true
        binding.enterText.isSelected = true
        binding.edOutputTxt.movementMethod = ScrollingMovementMethod()
        // Starting indices into the parsed language list for source and target; they must be below
        // the length of country.
        initLeftSpinner(15)
        initRightSpinner(51)
    }


    /**
     * Exchanges the stored indices and rebuilds both spinners, e.g. left 15 and right 51 become
     * left 51 and right 15; codes, headings and flags then follow from the listeners, not from
     * this method.
     */
    private fun initSwapping() {
        val previousLeft = leftPosition
        leftPosition = rightPosition
        rightPosition = previousLeft
        initLeftSpinner(leftPosition)
        initRightSpinner(rightPosition)
    }
    private fun spinnerData(){
        // Copies the raw resource byte by byte into memory before parsing it as one string.
        val inputStream = resources.openRawResource(R.raw.languages)
        val byteArrayOutputStream = ByteArrayOutputStream()
        try {
            var i: Int = inputStream.read()
            while (i != -1) {
                byteArrayOutputStream.write(i)
                i = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {

            e.printStackTrace()
        }

        try {
            // Expects an array of objects each holding name, code and flag strings; if parsing
            // fails here the arrays are never assigned, and a missing key partway leaves later
            // entries as empty strings.
            val jsonArray = JSONArray(byteArrayOutputStream.toString())

            country = Array(jsonArray.length()) { "" }
            countryCode = Array(jsonArray.length()) { "" }
            flag = Array(jsonArray.length()) { "" }

            // Parse the JSON data and populate the arrays
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                country[i] = jsonObject.getString("name")
                countryCode[i] = jsonObject.getString("code")
                flag[i] = jsonObject.getString("flag")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * Builds the source-language spinner, which is bound to tospinner and fills inputCode, the
     * input heading and its flag.
     */
    private fun initLeftSpinner(lastPos: Int) {
        // The catch also covers requireContext on a detached fragment and country not yet
        // assigned, leaving the spinner unchanged.
        try {
            val adapter = ArrayAdapter(
                requireContext(),
                com.speechtotext.speak.voice.chat.write.converter.notes.R.layout.spinner_item,
                country
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.tospinner.adapter = adapter
            binding.tospinner.setSelection(lastPos)
            binding.tospinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    adapterView?.getItemAtPosition(position)
                    // position indexes all three arrays because the adapter is built from country
                    // in the same order.
                    inputCode = countryCode[position]
                    countryNameInput = country[position]
                    binding.inputTextHeading.text = countryNameInput
                    leftPosition = position

                    // The flag image changes only when getFlag returns a drawable; otherwise the
                    // previous image stays.
                    activity?.let { activity ->
                        activity.getFlag(flag[position])?.let { drawable ->
                            binding.imgInput.setImageDrawable(drawable)
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            })
        }catch (e: Exception){

        }
    }

    /**
     * Mirror of initLeftSpinner for the target language, bound to fromspinner.
     */
    private fun initRightSpinner(lastPos: Int) {
        try {
            val adapter = ArrayAdapter(
                requireContext(),
                com.speechtotext.speak.voice.chat.write.converter.notes.R.layout.spinner_item,
                country
            )
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.fromspinner.adapter = adapter
            binding.fromspinner.setSelection(lastPos)
            binding.fromspinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    adapterView?.getItemAtPosition(position)
                    // outPutCode is also the language used when speaking the output.
                    outPutCode = countryCode[position]
                    rightPosition = position
                    countryNameOutput = country[position]
                    binding.outputTextHeading.text = countryNameOutput

                    activity?.let { activity ->
                        activity.getFlag(flag[position])?.let { drawable ->
                            binding.imageOutput.setImageDrawable(drawable)
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                }
            })
        }catch (e: Exception){

        }
    }


    /**
     * Speech stops whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        speakerHelper?.stopSpeaker()
    }

    override fun translationCompleted(translation: String, language: String) {
        // The string "0" is treated as the failure marker from Translation, so nothing on screen
        // changes in that case.
        if (translation=="0"){
            activity?.let { it1 -> showToast(it1,"There seems to be a network issue!") }
        }else {
            // Gives more room to the result than the 0.6 set on delete.
            binding.midGuide.setGuidelinePercent(0.75f)
            if (RemoteClient.getRemoteAdSettings()?.native_text_translator?.value == true) {
                adHandling(false)
                displayNativeText()
            } else {
                 binding.smallAdLayout.root.setGone()
            }


            binding.edOutputTxt.setText(translation)
            outputString = translation
            binding.resultOfTranslation.visibility = View.VISIBLE
            // Speech starts only from the showAdEven callback, in the language held by outPutCode
            // at that moment.
            activity?.showAdEven {
                speakerHelper?.speakText(translation, outPutCode)
            }

        }
    }
    /**
     * Loads the large native ad into adLayout, with the ad unit taken from a string resource.
     */
    private fun displayNativeLarge() {
        activity?.let { activity ->
            val admobNativeAd = NativeAdsHelper(activity)
            admobNativeAd.setNativeAd(binding.adLayout.splashShimmer, binding.adLayout.nativeAdContainerView, R.layout.large_nativead, resources.getString(hindi.chat.keyboard.R.string.native_text_translator))
        }
    }
    /**
     * Loads the small native ad into smallAdLayout, with the same ad unit string; it is shown
     * after a successful translation.
     */
    private fun displayNativeText() {
        activity?.let { activity ->
            val admobNativeAd = NativeAdsHelper(activity)
            admobNativeAd.setNativeAd(binding.smallAdLayout.splashShimmer, binding.smallAdLayout.nativeAdContainerView, R.layout.small_native_ad, resources.getString(hindi.chat.keyboard.R.string.native_text_translator))
        }
    }
}

/*
 * Lets the user look up an English word, typed or spoken, and shows the first meaning's
 * definition, example and synonym, with a paged list of all meanings below. The Enter key, the
 * search icon and a speech result each lead to startSearch, which checks connectivity and the word
 * and then asks the activity-scoped view model for results. The response observer set up in
 * initViews switches the list, result card, nothing-found view and ad layouts by state.
 * getAndSetData fills the definition, example and synonym fields, which the speak, copy and share
 * handlers then read. onCreateView must create the binding before onViewCreated wires the
 * listeners.
 */
package com.example.speechtotextconverternazmain.ui.fragments.dictionary

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.example.speechtotextconverternazmain.R
import com.example.speechtotextconverternazmain.ads.NativeAdsHelper
import com.example.speechtotextconverternazmain.ads.showAdEven
import com.example.speechtotextconverternazmain.databinding.FragmentDictionaryBinding
import com.example.speechtotextconverternazmain.ui.activities.IndexActivity
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.adapter.DictionaryAdapter
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.modelClasses.Meaning
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.sealedclas.DictionaryResult
import com.example.speechtotextconverternazmain.ui.fragments.dictionary.utils.viewmodel.DictionaryViewModel
import com.example.speechtotextconverternazmain.utils.SpeakerHelper
import com.example.speechtotextconverternazmain.utils.hideSoftKeyBoard
import dagger.hilt.android.AndroidEntryPoint
import hindi.chat.keyboard.helper.copyText
import hindi.chat.keyboard.helper.isInternetAvailable
import hindi.chat.keyboard.helper.shareText
import hindi.chat.keyboard.helper.showToast
import hindi.chat.keyboard.remoteFiles.RemoteClient
import javax.inject.Inject

@AndroidEntryPoint
class DictionaryFragment : Hilt_DictionaryFragment(){

    /**
     * Backs recyclerView with the meanings of the current result, and its item click loads the
     * tapped meaning into the result card.
     */
    @Inject
    lateinit var adapterDictionary:DictionaryAdapter



    /**
     * Scoped to the hosting activity, so the word and the response outlive this fragment's view.
     */
    private val dictionaryViewModel:DictionaryViewModel by activityViewModels()

    /**
     * Created in onCreateView and stopped on pause, on view destruction and whenever a new search
     * or meaning starts.
     */
    var speakerHelper: SpeakerHelper? = null

    lateinit var binding:FragmentDictionaryBinding
    /**
     * Read by the input filter below, so digits and these symbols can never enter the search
     * field.
     */
    private val blockCharacterSet = "0123456789~#^|$%&*!.,-+*/()*=_"
    /**
     * These three hold the text shown for the selected meaning. An empty value means the matching
     * heading tap says nothing.
     */
    var definition = ""
    var example = ""
    var synonym = ""
    private var isUrdu = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =FragmentDictionaryBinding.inflate(layoutInflater,container,false)
        speakerHelper = SpeakerHelper(requireContext())

        binding.resultContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE

        // Safe calls make a missing settings object or flag count as false, which hides both ad
        // layouts. Only the large layout starts visible.
        if (RemoteClient.remoteAdSettings?.native_dictionary?.value == true) {
            binding.smallAdLayout.root.visibility = View.GONE
            binding.adLayout.root.visibility = View.VISIBLE

        } else {
            binding.smallAdLayout.root.visibility = View.GONE
            binding.adLayout.root.visibility = View.GONE
        }

        // Both ads load now, but the small one is shown only after a successful result, when it
        // replaces the large one.
        if (RemoteClient.remoteAdSettings?.native_dictionary?.value == true) {
            displayNativeSmall()
            displayNativeDictionary()
        } else {
            binding.smallAdLayout.root.visibility = View.GONE
            binding.adLayout.root.visibility = View.GONE
        }




        binding.edDictionary.requestFocus()
        binding.edDictionary.isCursorVisible = true
        binding.edDictionary.isSelected = true

        binding.resultContainer.visibility = View.GONE


        binding.edDictionary.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {

                // Call the method to start the search
                dictionaryViewModel.setDictionaryWord(binding.edDictionary.text.toString())
                startSearch()


                true
            } else {
                false
            }
        }

        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initOfMic()



        // Hides the keyboard and cuts off any speech before searching, so old audio does not play
        // over the new result.
        binding.searchImg.setOnClickListener {
            context?.let { it1 -> hideSoftKeyBoard(it1, binding.recyclerView) }
            speakerHelper?.stopSpeaker()
            dictionaryViewModel.setDictionaryWord(binding.edDictionary.text.toString())
            startSearch()
        }
        // Clears the field and the old result before the recognizer opens. The result launcher
        // fills the field again when speech comes back.
        binding.micImg.setOnClickListener {
            binding.resultContainer.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE

            binding.edDictionary.setText("")

            if(activity!=null){
                startMicForResult()
            }
        }
        // Each heading reads its text aloud, and the guard skips speaking while no result has been
        // loaded.
        binding.headingDefination.setOnClickListener {
            if(definition.isNotEmpty()) {
               speakerHelper?.speakText(definition)
            }
        }
        binding.headingExample.setOnClickListener {
            if(example.isNotEmpty()) {
                speakerHelper?.speakText(example)
            }
        }
        binding.synonymsHeading.setOnClickListener {
            if(synonym.isNotEmpty()) {
                speakerHelper?.speakText(synonym)
            }
        }
        binding.edDictionary.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s!!.contains("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")) {

                } else {

                }
            }

            // Deleting all text hides the list and the result card. nothingFound keeps its current
            // visibility.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) {
                    binding.resultContainer.visibility = View.GONE
                    binding.recyclerView.visibility = View.GONE
                }


            }
        })
        // Assigning filters replaces any filters the layout declared for this field.
        binding.edDictionary.filters = arrayOf<InputFilter>(object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // Each character of blockCharacterSet is dropped from the inserted chunk. Typing "5"
                // inserts nothing and pasting "a1" inserts "a"; returning null accepts the source
                // unchanged.
                val kept = source?.subSequence(start, end)?.filterNot { blockCharacterSet.contains(it) }
                // A replacement is returned only when something was dropped. Pasting "hello" keeps
                // 5 of 5 characters, so null is returned and the source is kept as it is.
                if (kept != null && kept.length < end - start) {
                    return kept
                }
                return null
            }
        })

      clickListeners()
    }


    private fun initOfMic(){

        // Snaps the list so each swipe settles on exactly one meaning.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)


    }
    private fun startMicForResult(){
        // Free-form recognition is locked to British English and shows the speak prompt. The
        // transcripts come back through resultLauncher.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)


            intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-GB")

        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak))
        resultLauncher.launch(intent)
    }

    private fun initViews(){

        // A field that is empty when the view is created starts out on the nothing-found view.
        if (binding.edDictionary.text.isEmpty()){
            binding.resultContainer.visibility=View.GONE
            binding.nothingFound.visibility=View.VISIBLE
        }

        adapterDictionary=DictionaryAdapter()
        binding.definitionResult.movementMethod = ScrollingMovementMethod()
        binding.exampleResult.movementMethod = ScrollingMovementMethod()
        binding.leftSyno.movementMethod = ScrollingMovementMethod()


        speakerHelper?.stopSpeaker()

       isUrdu =dictionaryViewModel.checkUrdu
        // Failure shows the error text as a toast and hides the results. Loading shows the list
        // area and hides the card and nothing-found. Success switches on whether any entries came
        // back.
        dictionaryViewModel.response.observe(viewLifecycleOwner){

            when(it){
                is DictionaryResult.Failure->{
                    context?.let { ctx -> showToast(ctx,it.Error) }
                    binding.recyclerView.visibility=View.GONE
                    binding.resultContainer.visibility=View.GONE
                }
                is DictionaryResult.Loading->{
                    binding.recyclerView.visibility=View.VISIBLE
                    binding.resultContainer.visibility=View.GONE
                    binding.nothingFound.visibility=View.GONE
                }
                is DictionaryResult.Success->{
                    if (it.data.isNullOrEmpty()){
                        binding.recyclerView.visibility=View.GONE
                        binding.resultContainer.visibility=View.GONE
                        binding.nothingFound.visibility=View.VISIBLE

                        if (RemoteClient.remoteAdSettings?.native_dictionary?.value == true) {
                            binding.smallAdLayout.root.visibility = View.GONE
                            binding.adLayout.root.visibility = View.VISIBLE

                        } else {
                            binding.smallAdLayout.root.visibility = View.GONE
                            binding.adLayout.root.visibility = View.GONE
                        }
                    }else{
                        // Only the first entry's meanings are used. The cast needs a
                        // java.util.ArrayList at runtime, and list[0] needs at least one meaning.
                        val parts=it.data[0].meanings
                        val list = parts as java.util.ArrayList<Meaning>

                        adapterDictionary.submitList(list)

                        // Fills the card with the first meaning straight away, so the text is
                        // ready before the views below are revealed.
                        getAndSetData(list[0])


                        // The list, the card and the small ad become visible only when showAdEven
                        // runs this block. If the activity is gone, nothing is revealed.
                        activity?.let { it1 ->
                            it1.showAdEven {
                                binding.recyclerView.visibility = View.VISIBLE
                                binding.resultContainer.visibility = View.VISIBLE
                                binding.recyclerView.adapter = adapterDictionary
                                binding.nothingFound.visibility = View.GONE

                                if (RemoteClient.remoteAdSettings?.native_dictionary?.value == true) {
                                    binding.smallAdLayout.root.visibility = View.VISIBLE
                                    binding.adLayout.root.visibility = View.GONE

                                } else {
                                    binding.smallAdLayout.root.visibility = View.GONE
                                    binding.adLayout.root.visibility = View.GONE
                                }




                            }
                        }



                    }
                }
            }
        }

        // Tapping a meaning loads it into the card and stops the speech from the previous meaning.
        adapterDictionary.itemClickListeners = { meaning,position->
            getAndSetData(meaning)
            speakerHelper?.stopSpeaker()

        }

        // Only ACTION_UP counts, so one Enter press starts one search instead of one search for
        // key down and another for key up. startSearch reads the field itself.
        binding.edDictionary.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // Call the method to start the search
                hideSoftKeyBoard(requireContext(), binding.recyclerView)
                startSearch()

                true
            } else {
                false
            }
        }

    }

    private fun clickListeners(){
        // Resets the screen to its empty state: the word is cleared in the view model, the
        // nothing-found view shows and the large ad returns when the flag allows.
        binding.delImage.setOnClickListener {

            speakerHelper?.stopSpeaker()
            dictionaryViewModel.setDictionaryWord("")
            binding.resultContainer.visibility = View.GONE
            binding.recyclerView.visibility = View.GONE
            binding.edDictionary.setText("")
            binding.nothingFound.visibility=View.VISIBLE

            if (RemoteClient.remoteAdSettings?.native_dictionary?.value == true) {
                binding.smallAdLayout.root.visibility = View.GONE
                binding.adLayout.root.visibility = View.VISIBLE

            } else {
                binding.smallAdLayout.root.visibility = View.GONE
                binding.adLayout.root.visibility = View.GONE
            }
        }


        // Copy and share send only the current definition, and it is an empty string before any
        // result has loaded.
        binding.copyImage.setOnClickListener {
            context?.let {
                copyText(context=it, text = definition)
            }

        }
        binding.shareImg.setOnClickListener {
            context?.let {
                shareText(it,definition)
            }
        }
    }
    /**
     * Connectivity is checked before the word. Offline with an empty field shows no_internet.
     * Online with an empty field shows enter_word and requests nothing.
     */
    private fun startSearch() {
        // Perform the search logic here
        val context = context

        if (context != null && isInternetAvailable(context)) {

            // The field is written into the view model and read back through dictionaryWord, so
            // the request uses the view model's stored form of the word.
            dictionaryViewModel.setDictionaryWord(binding.edDictionary.text.toString())
            val word = dictionaryViewModel.dictionaryWord
            if (word.isNotEmpty()) {
                dictionaryViewModel.getPartOfSpeechList(word)
            } else {
                context?.let {  showToast(it,getString(R.string.enter_word))}
            }
        }
        else {
            context?.let {
                showToast(context = it,getString(R.string.no_internet))
            }
        }
    }

     /**
      * Registered as a field initializer so the launcher exists before the fragment reaches the
      * created state, which registerForActivityResult requires.
      */
     private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // If the results extra is missing, the safe call gives null and toString() turns
                // it into the text "null", which then goes into the field. The result fills the
                // field and the word and starts a search.
                val result: String = data
                    ?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)?.get(0).toString()

                // Setting non-empty text does not trigger the watcher's hiding branch, so the
                // search can show its own loading state.
                binding.edDictionary.setText(result)
                dictionaryViewModel. setDictionaryWord(result)
                startSearch()
            }
        }


    private fun getAndSetData(meaning: Meaning) {
        // Needs at least one definition. definition is also what copy, share and the definition heading
        // use.
        definition=meaning.definitions[0].definition
        // The card shows the first definition only. The other definitions of this meaning are not
        // displayed.
        binding.definitionResult.text =definition
        val synonyms=meaning.synonyms
        // Only the first synonym is used: ["big", "large"] shows "big". A null or empty list shows
        // the no-synonym text and keeps synonym empty.
        if (!synonyms.isNullOrEmpty()) {
            synonym = synonyms[0]
            binding.leftSyno.text = synonym
        } else {
            synonym = ""
            binding.leftSyno.text = getString(R.string.no_synonum)
        }

        val example1=meaning.definitions[0].example
        // When the example is missing, the placeholder text is shown, but example stays empty so
        // the heading tap stays silent.
        if (example1 != null){
            example=example1
            binding.exampleResult.text = example1
        }
        else{
            example = ""
            binding.exampleResult.text=getString(R.string.no_examplw)
        }
    }

    /**
     * The cast needs an IndexActivity host and throws under any other activity. The bottom bar and
     * toolbar stay hidden until onDetach brings them back.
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

    override fun onResume() {
        super.onResume()
    }

    /**
     * Loads the large native ad into adLayout, with its shimmer view as the placeholder. The small
     * ad below uses the same ad unit string with the small layout.
     */
    private fun displayNativeDictionary() {
        activity?.let {
            NativeAdsHelper(it).setNativeAd(
                binding.adLayout.splashShimmer,
                binding.adLayout.nativeAdContainerView,
                R.layout.large_nativead,
               getString(hindi.chat.keyboard.R.string.native_dictionary)
            )
        }


    }

    private fun displayNativeSmall() {
        activity?.let {
            NativeAdsHelper(it).setNativeAd(
                binding.smallAdLayout.splashShimmer,
                binding.smallAdLayout.nativeAdContainerView,
                R.layout.small_native_ad,
                getString(hindi.chat.keyboard.R.string.native_dictionary)
            )
        }

    }
    override fun onPause() {
        super.onPause()
        // Stops speech so reading does not go on after the screen leaves the foreground.
        speakerHelper?.stopSpeaker()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Stops speech again when the view is torn down, since the helper outlives the binding.
        speakerHelper?.stopSpeaker()
    }
}

/*
 * Dialog where the user types text and picks its colour. mColorCode holds the current colour: the
 * colour row updates it and the edit text mirrors it. Done hands the text and colour to the
 * listener. show in the companion creates and shows a fresh instance and returns it, so the caller
 * can then set the listener.
 */
package com.example.speechtotextconverternazmain.ui.otherFragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.speechtotextconverternazmain.databinding.AddTextDialogBinding

/**
 * Dialog to type a text and pick its colour; Done hands a non-empty text to the listener.
 */
class TextEditorDialogFragment : DialogFragment() {

    interface TextEditorListener {
        fun onDone(inputText: String, colorCode: Int)
    }

    private var mTextEditorListener: TextEditorListener? = null
    /**
     * Black until a swatch is tapped. It is not saved across recreation, so a rebuilt dialog
     * starts black again.
     */
    private var mColorCode = Color.BLACK

    fun setOnTextEditorListener(textEditorListener: TextEditorListener) {
        mTextEditorListener = textEditorListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AddTextDialogBinding.inflate(inflater, container, false)
        binding.addTextEditText.setTextColor(mColorCode)
        binding.addTextColorPickerRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The field and the text colour change together, so the colour passed on Done is the one
        // the user saw.
        binding.addTextColorPickerRecyclerView.adapter = ColorPickerAdapter { color ->
            mColorCode = color
            binding.addTextEditText.setTextColor(color)
        }
        binding.addTextDoneTv.setOnClickListener {
            val inputText = binding.addTextEditText.text.toString()
            // Dismiss runs first, so the listener is called while the dialog is already closing,
            // with the text read just before.
            dismiss()
            // An empty entry just closes the dialog. Only an empty string is skipped, so a single
            // space " " still reaches the listener.
            if (inputText.isNotEmpty()) mTextEditorListener?.onDone(inputText, mColorCode)
        }
        return binding.root
    }

    companion object {
        val TAG: String = TextEditorDialogFragment::class.java.simpleName

        /**
         * Setting the listener on the returned instance after show still works, because the
         * listener is only read when Done is tapped.
         */
        fun show(appCompatActivity: AppCompatActivity): TextEditorDialogFragment {
            val fragment = TextEditorDialogFragment()
            fragment.show(appCompatActivity.supportFragmentManager, TAG)
            return fragment
        }
    }
}

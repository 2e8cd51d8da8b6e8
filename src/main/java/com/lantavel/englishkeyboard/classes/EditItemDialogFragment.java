/*
 * Shows one history entry's translated text in an editable dialog and routes its buttons to an
 * ItemActionsListener set by the host. onCreateDialog builds a titleless dialog, wires the
 * buttons, then reads the HistoryModel and list position from the arguments to fill the text box.
 * Without arguments it falls back to position 0 and a new model. Copy and save pass the current
 * edited text, while delete and share pass only the position, so the listener must map that index
 * back to its own list. With no listener set, the buttons still check for empty text or dismiss,
 * but nothing is reported.
 */
package com.Lantavel.englishkeyboard.classes;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.Lantavel.englishkeyboard.database.HistoryModel;
import com.VoiceKeyboard.Englishvoicekeyboard.R;

public class EditItemDialogFragment extends DialogFragment {

    /**
     * Argument keys read in onCreateDialog: the host puts the HistoryModel under ITEM_KEY and its
     * list index under ITEM_POSITION.
     */
    public static final String ITEM_KEY = "item";
    public static final String ITEM_POSITION = "position";

    private AppCompatButton btnClose;
    private EditText itemTextContainer;
    private ImageButton btnCopy;
    private ImageButton btnSave;
    private ImageButton btnDelete;
    private ImageButton btnShare;
    private HistoryModel item;
    private int position;

    /**
     * Held only in a field, not in the arguments, so it is lost when the system recreates the
     * fragment and must be set again.
     */
    private ItemActionsListener listener;

    public interface ItemActionsListener {
        void copyContent(String data);

        void saveItem(int position, String data);

        void deleteItem(int position);

        void shareContent(int position);
    }

    public void setListener(ItemActionsListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestFeature must run before setContentView, which is why the title is removed first.
        if (dialog.getWindow() != null)
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit);

        itemTextContainer = dialog.findViewById(R.id.edit_text);
        btnCopy = dialog.findViewById(R.id.btn_dialog_copy);
        btnSave = dialog.findViewById(R.id.btn_dialog_save);
        btnDelete = dialog.findViewById(R.id.btn_dialog_delete);
        btnShare = dialog.findViewById(R.id.btn_dialog_share);
        btnClose = dialog.findViewById(R.id.btn_dialog_close);

        // Wiring listeners before the item is read works because the handlers read the position
        // and text only when clicked.
        setupClickListeners();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The value under ITEM_KEY must be a HistoryModel or the cast throws
            // ClassCastException. A missing key leaves item null, so ITEM_KEY must be present
            // whenever arguments are given.
            item = (HistoryModel) bundle.get(ITEM_KEY);
            position = bundle.getInt(ITEM_POSITION);
        } else {
            position = 0;
            item = new HistoryModel();
        }
        // The text shown comes from getTranslationTo; the source text is not displayed.
        itemTextContainer.append(item.getTranslationTo());

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Copying the current attributes and then overriding the width and height makes the dialog
        // span the screen width while keeping its other window settings.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        return dialog;

    }

    private void setupClickListeners() {
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Copy is refused on empty text, so the listener never receives an empty string;
                // text made only of spaces still passes.
                if (itemTextContainer.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "No Text Found", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    listener.copyContent(itemTextContainer.getText().toString());
                }

            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemTextContainer.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "No Text Found", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listener != null) {
                    // The listener receives the user's edited text, not the original item, keyed
                    // by the list index from the arguments.
                    listener.saveItem(position, itemTextContainer.getText().toString());
                }

                getDialog().dismiss();
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.deleteItem(position);
                }
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.shareContent(position);
                }
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling the fragment's dismiss, not the Dialog's, also removes the fragment
                // through its fragment manager.
                dismiss();
            }
        });
    }

}

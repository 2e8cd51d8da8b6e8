/*
 * A PopupWindow that shows a fixed grid of emoji inside a supplied root view. The owner sets the
 * listeners and size and calls setup, which sets the content view and wires the grid and buttons.
 * The listeners are read at click time, so they may be set before or after setup. A tapped cell is
 * wrapped in a SpeechResult for onEmojiSelected, and backspace forwards its view to
 * onBackspaceClick. The close button calls the popup listener's onDismiss, and each layout change
 * reports the root's height.
 */
package r9;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.speechtotext.speak.voice.chat.write.converter.notes.R;

import java.util.function.Consumer;

import s9.SpeechResult;

/**
 * The keyboard's emoji panel, a popup over the keys (layout emoji_listview_layout). A tapped emoji
 * goes to the onEmojiSelected callback, Delete to the backspace listener; ABC asks the popup
 * listener to close the panel.
 */
public class EmojiPopup extends PopupWindow {
    /**
     * Each string is one grid cell; a tapped cell's position indexes straight into this array.
     */
    private static final String[] EMOJIS = {
            "\uD83D\uDE00", "\uD83D\uDE02", "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE0E", "\uD83D\uDE22",
            "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDE09", "\uD83D\uDE18", "\uD83E\uDD14", "\uD83D\uDE34",
            "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83D\uDC4F", "\uD83D\uDE4F", "\uD83D\uDCAA", "\uD83D\uDC4B",
            "\u2764\uFE0F", "\uD83D\uDD25", "\u2B50", "\uD83C\uDF89", "\uD83C\uDF39", "\u2600\uFE0F"
    };

    public interface EmojiPopupListener {
        void onKeyboardHeight(int keyboardHeight);

        void onDismiss();
    }

    private final View rootView;
    private final Context context;
    private EmojiPopupListener popupListener;
    private Consumer<SpeechResult> onEmojiSelected;
    private View.OnClickListener onBackspaceClick;

    public EmojiPopup(View rootView, Context context) {
        super(context);
        this.rootView = rootView;
        this.context = context;
    }

    /** Puts the emoji grid and its buttons into the popup. */
    public void setup() {
        setContentView(rootView);
        GridView grid = rootView.findViewById(R.id.emoji_grid);
        // Each string shows in a plain one-line list item, so adapter positions match the EMOJIS
        // indices.
        grid.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, EMOJIS));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // With no listener set, a tap does nothing.
            if (onEmojiSelected != null) onEmojiSelected.accept(new SpeechResult(EMOJIS[position]));
        });
        rootView.findViewById(R.id.emoji_backspace).setOnClickListener(view -> {
            if (onBackspaceClick != null) onBackspaceClick.onClick(view);
        });
        rootView.findViewById(R.id.emoji_close).setOnClickListener(view -> {
            if (popupListener != null) popupListener.onDismiss();
        });
        rootView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Reports bottom minus top, the root's new height in pixels; for example, top 0 and
            // bottom 720 reports 720.
            if (popupListener != null) popupListener.onKeyboardHeight(bottom - top);
        });
    }

    /**
     * Stores the popup's size; while it is showing, the change takes effect only when it is shown
     * again or updated.
     */
    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void setPopupListener(EmojiPopupListener listener) {
        popupListener = listener;
    }

    public void setOnEmojiSelected(Consumer<SpeechResult> listener) {
        onEmojiSelected = listener;
    }

    public void setOnBackspaceClick(View.OnClickListener listener) {
        onBackspaceClick = listener;
    }
}

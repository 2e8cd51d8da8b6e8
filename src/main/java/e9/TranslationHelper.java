package e9;

import android.content.Context;

import com.Lantavel.englishkeyboard.classes.Utility;

/** Reads the translation out of the translation service's answer (com.Lantavel's Utility does it). */
public class TranslationHelper {
    private final Utility utility;

    public TranslationHelper(Context context) {
        utility = new Utility(context);
    }

    public String parseResponse(String response) {
        return utility.parseResult(response);
    }
}

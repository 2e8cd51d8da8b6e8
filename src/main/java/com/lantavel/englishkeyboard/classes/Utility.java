/*
 * Holds helpers bound to a context: joining translated text out of a translation response, storing
 * integers in the default SharedPreferences, and opening a share chooser.
 */
package com.Lantavel.englishkeyboard.classes;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

public class Utility {
    public static final String SOURCE_PREF = "source_pref_index";
    public static final String DEST_PREF = "dest_pref_index";
    private Context context;
    private ResponseListener listener;
    public Utility(Context context) {
        this.context = context;
    }

    public Utility(Context context, ResponseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Expects an outer array whose first element lists segments, each an array whose first item is
     * a piece of translated text; the pieces are joined in order. Example: [[["Hola ","Hello
     * "],["mundo","world"]]] gives "Hola mundo".
     */
    public String parseResult(String inputJson) {
        // Stays null if parsing fails before the first element is read. If a failure comes later,
        // inside the loop, the text collected so far is returned.
        String result = null;
        try {
            JSONArray jsonArray2 = new JSONArray(inputJson);
            JSONArray jsonArray3 = (JSONArray) jsonArray2.get(0);
            result = "";
            for (int k = 0; k < jsonArray3.length(); k++) {
                JSONArray jsonArray4 = ((JSONArray) jsonArray3.get(k));
                String val = jsonArray4.get(0).toString();
                result = result + val;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    public void putPref(String key, int val) {
        // apply() writes to disk in the background, but getPref called right afterwards already
        // sees the new value in memory.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putInt(key, val).apply();
    }

    public int getPref(String key, int def) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getInt(key, def);
    }

    /** Offers the text to the apps that take plain text; the context is the calling screen. */
    public void shareText(String text) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The context must be a screen because starting an activity from a non-Activity context
        // would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(Intent.createChooser(send, "Share via"));
    }

    public interface ResponseListener {
        void onSuccess(String result);

        void onFailure();
    }
}

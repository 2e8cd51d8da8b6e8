/*
 * Reads the bundled languages JSON raw resource into a string and parses it with Gson into a
 * fixed-size list of Languages.
 */
package com.Lantavel.englishkeyboard.classes;

import android.content.Context;

import com.Lantavel.englishkeyboard.Pojo.Languages;
import com.VoiceKeyboard.Englishvoicekeyboard.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

public class LanguagesHelper {

    private Context context;
    public LanguagesHelper(Context context) {
        this.context = context;
    }

    /**
     * Reads and parses Languages JSON
     *
     * @return List of parsed Languages
     * @throws RuntimeException Read or parse error
     */
    public List<Languages> getAndParseLanguages() throws RuntimeException {
        InputStream inputStream = context.getResources().openRawResource(R.raw.languages);
        // Starts empty, so a read failure, which is only logged, is caught by the empty check
        // below.
        String json = "";
        try {
            // The one-argument IOUtils.toString decodes with the platform default charset.
            json = IOUtils.toString(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeQuietly(inputStream);
        }

        // An empty resource file is treated the same as a failed read.
        if (json.isEmpty()) {
            throw new RuntimeException("Failed to open resource!");
        }
        Languages[] languages = new Gson().fromJson(json, Languages[].class);
        // Arrays.asList returns a fixed-size list backed by the array: set works, but add and
        // remove throw UnsupportedOperationException.
        return Arrays.asList(languages);

    }
}

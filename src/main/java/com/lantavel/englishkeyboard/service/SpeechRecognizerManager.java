/*
 * Two recognizers take turns. An offline PocketSphinx keyword search listens first. When it
 * reports a partial hypothesis while the keyboard view is on screen, the Google SpeechRecognizer
 * starts free-form dictation and the keyword search is cancelled. When Google returns results or
 * an error, any results go to the registered OnResultListener and the keyword search starts again,
 * so the cycle repeats. The constructor builds the Google recognizer at once on the calling
 * thread, but the PocketSphinx one only after a background asset sync finishes.
 */
package com.Lantavel.englishkeyboard.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.widget.Toast;

import com.Lantavel.englishkeyboard.ime.EnglishIMEVOICE;

import edu.cmu.pocketsphinx.Assets;
import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.SpeechRecognizerSetup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("StaticFieldLeak")
public class SpeechRecognizerManager {
    public Intent mSpeechRecognizerIntent;
    /**
     * Static, so every instance shares one Google recognizer; constructing a second manager
     * replaces the one the first created.
     */
    public static SpeechRecognizer mGoogleSpeechRecognizer;
    private edu.cmu.pocketsphinx.SpeechRecognizer mPocketSphinxRecognizer;
    private Context mContext;
    private static final String KEYPHRASE = "";
    private static final String TAG = SpeechRecognizerManager.class.getSimpleName();
    private OnResultListener mOnResultListener;
    private static final String KWS_SEARCH = "";

    public SpeechRecognizerManager(Context context) {
        this.mContext = context;
        // Runs asynchronously, so keyword listening has not started yet when the constructor
        // returns and mPocketSphinxRecognizer may still be null.
        initPockerSphinx();
        initGoogleSpeechRecognizer();
    }

    private void initPockerSphinx() {
        new AsyncTask<Void, Void, Exception>() {
            @Override
            protected Exception doInBackground(Void... params) {
                try {
                    Assets mAssets = new Assets(mContext);
                    // syncAssets returns the local directory holding the model files, and the
                    // acoustic model and dictionary paths below are resolved against it.
                    File assetDir = mAssets.syncAssets();
                    SpeechRecognizerSetup mSetup = SpeechRecognizerSetup.defaultSetup();
                    mSetup.setAcousticModel(new File(assetDir, "en-us-ptm"));
                    mSetup.setDictionary(new File(assetDir, "cmudict-en-us.dict"));
                    // Float.MIN_VALUE is the smallest positive float, so the keyword detection
                    // threshold is set as low as a float allows.
                    mSetup.setKeywordThreshold(Float.MIN_VALUE);
                    mPocketSphinxRecognizer = mSetup.getRecognizer();
                    mPocketSphinxRecognizer.addListener(new PocketSphinxRecognitionListener());
                    // The search is registered under KWS_SEARCH, and restartSearch and both Google
                    // callbacks start listening by that same name, so the names must match.
                    mPocketSphinxRecognizer.addKeyphraseSearch(KWS_SEARCH, KEYPHRASE);
                } catch (IOException e) {
                    // The IOException from asset sync or recognizer setup is returned rather than
                    // thrown, so onPostExecute can report it.
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Exception e) {
                if (e != null) {
                    Toast.makeText(mContext, "Failed to init mPocketSphinxRecognizer ", Toast.LENGTH_SHORT).show();
                } else {
                    restartSearch(KWS_SEARCH);
                }
            }
        }.execute();

    }

    private void initGoogleSpeechRecognizer() {
        mGoogleSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mContext);
        mGoogleSpeechRecognizer.setRecognitionListener(new GoogleRecognitionListener());
        mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Asks for per-candidate confidence scores, which onResults logs beside each candidate.
        mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CONFIDENCE_SCORES, true);
    }

    public void destroy() {
        // The null check lets this run before background setup has assigned the PocketSphinx
        // recognizer; each recognizer is cancelled before it is released.
        if (mPocketSphinxRecognizer != null) {
            mPocketSphinxRecognizer.cancel();
            mPocketSphinxRecognizer.shutdown();
            mPocketSphinxRecognizer = null;
        }
        if (mGoogleSpeechRecognizer != null) {
            mGoogleSpeechRecognizer.cancel();
            mGoogleSpeechRecognizer.destroy();
            mPocketSphinxRecognizer = null;
        }
    }

    private void restartSearch(String searchName) {

        // stop() ends any search in progress before startListening begins the named one.
        mPocketSphinxRecognizer.stop();
        mPocketSphinxRecognizer.startListening(searchName);
    }





    protected class GoogleRecognitionListener implements RecognitionListener {

        private final String TAG = GoogleRecognitionListener.class.getSimpleName();

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {

        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onError(int error) {
            Log.e(TAG, "onError:" + error);
            // Any Google error hands control back to the keyword search, so keyphrase listening
            // resumes.
            mPocketSphinxRecognizer.startListening(KWS_SEARCH);
        }

        @Override
        public void onResults(Bundle results) {
            if (results != null && results.containsKey(android.speech.SpeechRecognizer.RESULTS_RECOGNITION)) {
                ArrayList<String> heard_words = results.getStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION);
                // The confidence array lines up with the candidates by index: score[i] belongs to
                // heard_words.get(i).
                float[] score = results.getFloatArray(android.speech.SpeechRecognizer.CONFIDENCE_SCORES);
                for (int i = 0; i < heard_words.size(); i++) {
                    Log.d(TAG, "onResultsheard:" + heard_words.get(i) + " confidence:" + score[i]);
                }

                if (mOnResultListener != null) {
                    // The whole candidate list is passed on; with no listener set, the results are
                    // only logged.
                    mOnResultListener.OnResult(heard_words);
                }
            }
            // Runs whether or not results arrived, so keyword listening resumes after every Google
            // session that reaches onResults.
            mPocketSphinxRecognizer.startListening(KWS_SEARCH);
        }

        @Override
        public void onPartialResults(Bundle results) {
            Log.d(TAG, "onPartialResultsheard:");

        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }
    }

    /**
     * Set this before the first Google result arrives, because onResults passes nothing on while
     * no listener is present.
     */
    public void setOnResultListner(OnResultListener mOnSpeechResult) {

        this.mOnResultListener = mOnSpeechResult;
    }

    public interface OnResultListener {
        void OnResult(ArrayList<String> heardWords);
    }

    protected class PocketSphinxRecognitionListener implements edu.cmu.pocketsphinx.RecognitionListener {

        @Override
        public void onPartialResult(Hypothesis hypothesis) {
            // A null hypothesis carries no match and is ignored.
            if (hypothesis == null) {

                Log.d(TAG, "null");
                return;
            } else {
                // If the keyboard view is hidden, both recognizers are released instead of
                // starting dictation; keyboardView is read through a static field of
                // EnglishIMEVOICE.
                if(!EnglishIMEVOICE.keyboardView.isShown()){
                   destroy();
                }else {
                    String key = hypothesis.getHypstr();
                    mGoogleSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    // Cancelling the keyword search leaves only Google listening until its
                    // onResults or onError restarts the search.
                    mPocketSphinxRecognizer.cancel();
                    Toast.makeText(mContext, "Speak Now", Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void onTimeout() {


        }

        @Override
        public void onError(Exception e) {


        }

        @Override
        public void onBeginningOfSpeech() {


        }

        @Override
        public void onEndOfSpeech() {


        }

        /**
         * Called with the final recognition result.
         *
         * @param hypothesis keyword or null
         */
        @Override
        public void onResult(final Hypothesis hypothesis) {


        }


    }
}

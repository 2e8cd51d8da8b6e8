package i9;

import utils.TextToSpeechHelper;

/**
 * State the com.lantavel screens share in the process: the speak & translate screen's running
 * flag, whether an ad is showing, and the texts handed on to be spoken (each is spoken at once by
 * the text-to-speech engine, in its language).
 */
public class SessionStore {
    private boolean running;
    private boolean adShowing;

    public static SessionStore getInstance() {
        return SessionStoreHolder.getInstance();
    }

    public static final class SessionStoreHolder {
        private static final SessionStore INSTANCE = new SessionStore();

        public static SessionStore getInstance() {
            return INSTANCE;
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public void setAdShowing(boolean adShowing) {
        this.adShowing = adShowing;
    }

    /** Speaks a translation or a saved row's text in its language (a translation service code). */
    public void speak(String text, String languageCode) {
        TextToSpeechHelper.getInstance().speak(text, languageCode);
    }
}

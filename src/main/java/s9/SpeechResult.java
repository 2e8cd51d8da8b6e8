package s9;

/** A piece of text for the keyboard to commit, such as an emoji picked in the emoji panel. */
public class SpeechResult {
    private final String text;

    public SpeechResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

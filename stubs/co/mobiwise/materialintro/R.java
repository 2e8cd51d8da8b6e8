/*
 * Stand-in for the R class of MaterialIntroView (co.mobiwise.materialintro, not served by the
 * registries), with the one resource the app reads from it. In a merged build a library's
 * app_name is the app's own, so it names the app's string.
 */
package co.mobiwise.materialintro;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int app_name = com.VoiceKeyboard.Englishvoicekeyboard.R.string.app_name;
    }
}

/*
 * Stand-in for the photo editor library ja.burhanrashid52:photoeditor (not served by the
 * registries): how PhotoEditor.saveAsFile writes the picture.
 */
package ja.burhanrashid52.photoeditor;

public class SaveSettings {
    final boolean transparencyEnabled;
    final boolean clearViewsEnabled;

    private SaveSettings(Builder builder) {
        transparencyEnabled = builder.transparencyEnabled;
        clearViewsEnabled = builder.clearViewsEnabled;
    }

    public static class Builder {
        private boolean transparencyEnabled = true;
        private boolean clearViewsEnabled = true;

        /** false: the picture is saved on a white background. */
        public Builder setTransparencyEnabled(boolean transparencyEnabled) {
            this.transparencyEnabled = transparencyEnabled;
            return this;
        }

        /** true: the added texts, emojis and strokes are removed once the file is written. */
        public Builder setClearViewsEnabled(boolean clearViewsEnabled) {
            this.clearViewsEnabled = clearViewsEnabled;
            return this;
        }

        public SaveSettings build() {
            return new SaveSettings(this);
        }
    }
}

/*
 * Stand-in for the photo editor library ja.burhanrashid52:photoeditor (not served by the
 * registries): colour filters for the picture, each a colour matrix.
 */
package ja.burhanrashid52.photoeditor;

import android.graphics.ColorMatrix;

public enum PhotoFilter {
    NONE,
    BLACK_WHITE,
    BRIGHTNESS,
    CONTRAST,
    GRAY_SCALE,
    NEGATIVE,
    SATURATE,
    SEPIA;

    /** The matrix of this filter; null for NONE. */
    ColorMatrix matrix() {
        ColorMatrix m = new ColorMatrix();
        switch (this) {
            case NONE:
                return null;
            case BLACK_WHITE:
                // grey, then a steep contrast around the middle
                m.setSaturation(0f);
                m.postConcat(new ColorMatrix(new float[]{
                        4, 0, 0, 0, -384, 0, 4, 0, 0, -384, 0, 0, 4, 0, -384, 0, 0, 0, 1, 0}));
                return m;
            case BRIGHTNESS:
                m.set(new float[]{1, 0, 0, 0, 60, 0, 1, 0, 0, 60, 0, 0, 1, 0, 60, 0, 0, 0, 1, 0});
                return m;
            case CONTRAST:
                m.set(new float[]{1.5f, 0, 0, 0, -64, 0, 1.5f, 0, 0, -64, 0, 0, 1.5f, 0, -64, 0, 0, 0, 1, 0});
                return m;
            case GRAY_SCALE:
                m.setSaturation(0f);
                return m;
            case NEGATIVE:
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                return m;
            case SATURATE:
                m.setSaturation(2f);
                return m;
            case SEPIA:
                m.set(new float[]{0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0});
                return m;
        }
        return null;
    }
}

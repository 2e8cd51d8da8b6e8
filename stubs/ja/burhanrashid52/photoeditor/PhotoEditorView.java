/*
 * Stand-in for the photo editor library ja.burhanrashid52:photoeditor (not served by the
 * registries): the picture (getSource()), the stroke layer over it, and the added texts and
 * emojis over both.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditorView extends RelativeLayout {
    private final ImageView source;
    final BrushDrawingView brushDrawingView;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        source = new ImageView(context);
        source.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(source, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        brushDrawingView = new BrushDrawingView(context);
        addView(brushDrawingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The picture being edited. */
    public ImageView getSource() {
        return source;
    }

    void setFilterEffect(PhotoFilter filter) {
        ColorMatrix matrix = filter.matrix();
        if (matrix == null) source.clearColorFilter();
        else source.setColorFilter(new ColorMatrixColorFilter(matrix));
    }
}

/*
 * Stand-in for the photo editor library ja.burhanrashid52:photoeditor (not served by the
 * registries): draws brush and eraser strokes, adds texts and emojis (moved by dragging, scaled by
 * pinching when asked), filters the picture, undoes and redoes the edits, and saves the edited
 * picture as a PNG or JPEG file (by the file name's extension).
 */
package ja.burhanrashid52.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps each edit, whether an added text or emoji view or a brush stroke, in one undo list and one
 * redo list, so that undo, redo and clearAllViews treat strokes and views alike, and each new edit
 * empties the redo list. Texts and emojis here are bare white TextViews that can only be dragged
 * and pinch-scaled. The library wraps each one in a frame with a close button and also rotates it
 * with two fingers; this stub has neither.
 */
public class PhotoEditor {
    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    /** One edit: an added view, or a stroke on the brush layer. */
    private static final class Edit {
        final ViewType type;
        final View view;
        final BrushDrawingView.Stroke stroke;

        Edit(ViewType type, View view, BrushDrawingView.Stroke stroke) {
            this.type = type;
            this.view = view;
            this.stroke = stroke;
        }
    }

    private final Context context;
    private final PhotoEditorView parentView;
    private final BrushDrawingView brush;
    private final boolean pinchTextScalable;
    private final List<Edit> added = new ArrayList<>();
    private final List<Edit> redoEdits = new ArrayList<>();
    private OnPhotoEditorListener listener;

    private PhotoEditor(Builder builder) {
        context = builder.context;
        parentView = builder.parentView;
        pinchTextScalable = builder.pinchTextScalable;
        brush = parentView.brushDrawingView;
        brush.listener = new BrushDrawingView.StrokeListener() {
            @Override
            public void onStrokeStarted() {
                if (listener != null) listener.onStartViewChangeListener(ViewType.BRUSH_DRAWING);
            }

            @Override
            public void onStrokeDone(BrushDrawingView.Stroke stroke) {
                if (listener != null) listener.onStopViewChangeListener(ViewType.BRUSH_DRAWING);
                added(new Edit(ViewType.BRUSH_DRAWING, null, stroke));
            }
        };
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;
        private boolean pinchTextScalable = true;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public Builder setPinchTextScalable(boolean pinchTextScalable) {
            this.pinchTextScalable = pinchTextScalable;
            return this;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }

    /** The emojis offered for adding (the library decodes them from its own list). */
    public static ArrayList<String> getEmojis(Context context) {
        ArrayList<String> emojis = new ArrayList<>();
        for (int codePoint : new int[] {0x1F600, 0x1F602, 0x1F60D, 0x1F60E, 0x1F622, 0x1F621, 0x1F44D, 0x1F44F,
                0x1F389, 0x2764, 0x2B50, 0x1F525, 0x1F31E, 0x1F308, 0x1F436, 0x1F431, 0x1F355, 0x1F382}) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        return emojis;
    }

    public void setOnPhotoEditorListener(OnPhotoEditorListener listener) {
        this.listener = listener;
    }

    /** Drawing on (the brush) or off; touches on the picture then draw strokes. */
    public void setBrushDrawingMode(boolean brushDrawingMode) {
        brush.drawingEnabled = brushDrawingMode;
        brush.eraser = false;
    }

    /** Touches on the picture then erase strokes. */
    public void brushEraser() {
        brush.drawingEnabled = true;
        brush.eraser = true;
    }

    public void setBrushColor(int color) {
        brush.color = color;
    }

    /** Opacity of the next strokes, 0 to 100. */
    public void setOpacity(int opacity) {
        brush.opacity = Math.max(0, Math.min(100, opacity));
    }

    public void setBrushSize(float size) {
        brush.size = size;
    }

    public void setFilterEffect(PhotoFilter filter) {
        parentView.setFilterEffect(filter);
    }

    public void addText(String text, TextStyleBuilder styleBuilder) {
        TextView view = newTextView(text, 30);
        if (styleBuilder != null) styleBuilder.applyStyle(view);
        addView(view, ViewType.TEXT);
    }

    public void addEmoji(String emojiName) {
        addView(newTextView(emojiName, 56), ViewType.EMOJI);
    }

    /** Takes back the last edit; false when there is none. */
    public boolean undo() {
        if (added.isEmpty()) return false;
        Edit edit = added.remove(added.size() - 1);
        detach(edit);
        redoEdits.add(edit);
        if (listener != null) listener.onRemoveViewListener(edit.type, added.size());
        return true;
    }

    /** Puts back the last edit taken back; false when there is none. */
    public boolean redo() {
        if (redoEdits.isEmpty()) return false;
        Edit edit = redoEdits.remove(redoEdits.size() - 1);
        if (edit.view != null) parentView.addView(edit.view);
        else brush.add(edit.stroke);
        added.add(edit);
        if (listener != null) listener.onAddViewListener(edit.type, added.size());
        return true;
    }

    /**
     * Draws the edited picture and writes it to imagePath; the listener hears the result on the
     * main thread.
     */
    public void saveAsFile(String imagePath, SaveSettings saveSettings, OnSaveListener onSaveListener) {
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap bitmap;
        try {
            bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
        } catch (IllegalArgumentException e) { // not laid out yet
            main.post(() -> onSaveListener.onFailure(e));
            return;
        }
        Canvas canvas = new Canvas(bitmap);
        if (!saveSettings.transparencyEnabled) canvas.drawColor(Color.WHITE);
        parentView.draw(canvas);
        Bitmap.CompressFormat format = imagePath.toLowerCase().matches(".*\\.jpe?g")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        new Thread(() -> {
            try (FileOutputStream out = new FileOutputStream(imagePath)) {
                bitmap.compress(format, 100, out);
                main.post(() -> {
                    if (saveSettings.clearViewsEnabled) clearAllViews();
                    onSaveListener.onSuccess(imagePath);
                });
            } catch (Exception e) {
                main.post(() -> onSaveListener.onFailure(e));
            }
        }).start();
    }

    /** Takes back every edit. */
    public void clearAllViews() {
        for (Edit edit : added) detach(edit);
        added.clear();
        redoEdits.clear();
    }

    private void detach(Edit edit) {
        if (edit.view != null) parentView.removeView(edit.view);
        else brush.remove(edit.stroke);
    }

    private void added(Edit edit) {
        added.add(edit);
        redoEdits.clear();
        if (listener != null) listener.onAddViewListener(edit.type, added.size());
    }

    private TextView newTextView(String text, float sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(params);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void addView(TextView view, ViewType type) {
        view.setOnTouchListener(new MoveListener(type));
        if (type == ViewType.TEXT) {
            view.setOnClickListener(v -> {
                if (listener != null)
                    listener.onEditTextChangeListener(v, view.getText().toString(), view.getCurrentTextColor());
            });
        }
        parentView.addView(view);
        added(new Edit(type, view, null));
    }

    /** Drags an added view; pinching scales it when the builder asked for that. */
    private final class MoveListener implements View.OnTouchListener {
        private final ViewType type;
        private final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        private ScaleGestureDetector scaleDetector;
        private View target;
        private float lastX, lastY, travelled;

        MoveListener(ViewType type) {
            this.type = type;
            if (pinchTextScalable) {
                scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = target.getScaleX() * detector.getScaleFactor();
                        target.setScaleX(scale);
                        target.setScaleY(scale);
                        return true;
                    }
                });
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            target = view;
            if (scaleDetector != null) scaleDetector.onTouchEvent(event);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    travelled = 0;
                    if (listener != null) listener.onStartViewChangeListener(type);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (event.getPointerCount() > 1 || (scaleDetector != null && scaleDetector.isInProgress())) break;
                    float dx = event.getRawX() - lastX, dy = event.getRawY() - lastY;
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                    travelled += Math.abs(dx) + Math.abs(dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    if (listener != null) listener.onStopViewChangeListener(type);
                    if (travelled < touchSlop) view.performClick();
                    break;
            }
            return true;
        }
    }
}

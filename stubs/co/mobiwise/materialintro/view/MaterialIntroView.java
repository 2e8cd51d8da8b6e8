/*
 * Stand-in for MaterialIntroView (com.github.iammert:MaterialIntroView, not served by the
 * registries): after the delay, a dimmed layer over the activity shows the info text under the
 * target; a tap removes it, clicks the target if asked, and tells the listener. Each usage id is
 * shown once (kept in shared preferences). The spotlight shapes, dots and icon are not drawn.
 */
package co.mobiwise.materialintro.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.mobiwise.materialintro.animation.MaterialIntroListener;
import co.mobiwise.materialintro.shape.Focus;
import co.mobiwise.materialintro.shape.FocusGravity;
import co.mobiwise.materialintro.shape.ShapeType;

public class MaterialIntroView extends FrameLayout {
    private View target;
    private String usageId = "";
    private boolean performClick;
    private int delayMillis;
    private MaterialIntroListener listener;
    private final TextView info;

    public MaterialIntroView(Activity activity) {
        super(activity);
        setBackgroundColor(0xB0000000);
        setClickable(true);
        info = new TextView(activity);
        info.setTextColor(Color.WHITE);
        info.setPadding(32, 32, 32, 32);
        addView(info, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> dismiss());
    }

    private SharedPreferences shown() {
        return getContext().getSharedPreferences("material_intro_preferences", Activity.MODE_PRIVATE);
    }

    private void show(Activity activity) {
        if (shown().getBoolean(usageId, false)) return;
        target.postDelayed(() -> {
            int[] place = new int[2];
            target.getLocationInWindow(place);
            ((LayoutParams) info.getLayoutParams()).topMargin = place[1] + target.getHeight();
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }, delayMillis);
    }

    private void dismiss() {
        shown().edit().putBoolean(usageId, true).apply();
        ((ViewGroup) getParent()).removeView(this);
        if (performClick) target.performClick();
        if (listener != null) listener.onUserClicked(usageId);
    }

    public static class Builder {
        private final Activity activity;
        private final MaterialIntroView view;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new MaterialIntroView(activity);
        }

        public Builder enableDotAnimation(boolean enabled) { return this; }

        public Builder enableIcon(boolean enabled) { return this; }

        public Builder setFocusGravity(FocusGravity gravity) { return this; }

        public Builder setFocusType(Focus focus) { return this; }

        public Builder setDelayMillis(int millis) { view.delayMillis = millis; return this; }

        /**
         * Ignored, so the layer appears at once. The library fades the layer in when this is
         * enabled.
         */
        public Builder enableFadeAnimation(boolean enabled) { return this; }

        public Builder performClick(boolean performClick) { view.performClick = performClick; return this; }

        public Builder setInfoText(String text) { view.info.setText(text); return this; }

        public Builder setShape(ShapeType shape) { return this; }

        public Builder setTarget(View target) { view.target = target; return this; }

        public Builder setListener(MaterialIntroListener listener) { view.listener = listener; return this; }

        public Builder setUsageId(String id) { view.usageId = id; return this; }

        public MaterialIntroView show() {
            view.show(activity);
            return view;
        }
    }
}

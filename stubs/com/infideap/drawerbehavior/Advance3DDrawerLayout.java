/*
 * Stand-in for Advance3DDrawerLayout of infideap's drawer-behavior library (not served by the
 * registries): a DrawerLayout that, as a drawer opens, shrinks, lifts and turns the content beside
 * it by the amounts set for that drawer's side (the corner radius is kept, not drawn).
 */
package com.infideap.drawerbehavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.HashMap;
import java.util.Map;

public class Advance3DDrawerLayout extends DrawerLayout {
    /** Per side (Gravity.START or END): scale, radius, elevation, rotation. */
    private final Map<Integer, float[]> settings = new HashMap<>();

    public Advance3DDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public Advance3DDrawerLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawer, float offset) {
                apply(drawer, offset);
            }
        });
    }

    public void setViewScale(int gravity, float scale) {
        side(gravity)[0] = scale;
    }

    public void setRadius(int gravity, float radius) {
        side(gravity)[1] = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        side(gravity)[2] = elevation;
    }

    public void setViewRotation(int gravity, float rotation) {
        side(gravity)[3] = rotation;
    }

    private float[] side(int gravity) {
        int key = GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection());
        float[] values = settings.get(key);
        if (values == null) {
            values = new float[] {1f, 0f, 0f, 0f};
            settings.put(key, values);
        }
        return values;
    }

    /** Moves the content (the first child) by how far [drawer] is open. */
    private void apply(View drawer, float offset) {
        View content = getChildAt(0);
        if (content == null || content == drawer) return;
        int gravity = ((LayoutParams) drawer.getLayoutParams()).gravity;
        float[] values = side(gravity);
        float scale = 1f - (1f - values[0]) * offset;
        content.setScaleX(scale);
        content.setScaleY(scale);
        content.setElevation(values[2] * offset);
        content.setRotationY(values[3] * offset);
    }
}

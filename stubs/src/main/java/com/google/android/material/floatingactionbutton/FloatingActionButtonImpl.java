// Stand-in for Material's FAB internals: the base of the FAB implementation that app.fab extends
// (state sets, shadow interpolator, padding update through the shadow delegate).
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

import com.google.android.material.shadow.ShadowViewDelegate;

public abstract class FloatingActionButtonImpl {
    public static final TimeInterpolator ELEVATION_ANIM_INTERPOLATOR = new AccelerateInterpolator();

    public static final int[] PRESSED_ENABLED_STATE_SET = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_ENABLED_STATE_SET = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_ENABLED_STATE_SET = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    public static final int[] EMPTY_STATE_SET = {};

    public final FloatingActionButton view;
    public final ShadowViewDelegate shadowViewDelegate;
    /** The last rotation seen of the button. */
    public float rotation;
    /** The smallest touch target, in pixels; 0 means none. */
    public int minTouchTargetSize;

    public FloatingActionButtonImpl(FloatingActionButton view, ShadowViewDelegate shadowViewDelegate) {
        this.view = view;
        this.shadowViewDelegate = shadowViewDelegate;
    }

    public abstract float getElevation();

    public abstract void onElevationsChanged(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void onCompatShadowChanged();

    public abstract void onDrawableStateChanged(int[] state);

    public abstract void setRippleColor(ColorStateList rippleColor);

    public abstract void updateFromViewRotation();

    public abstract boolean shouldAddPadding();

    public abstract void jumpDrawableToCurrentState();

    /** Room for the shadow: the elevation, rounded up, on every side. */
    public void getPadding(Rect rect) {
        int padding = (int) Math.ceil(getElevation());
        rect.set(padding, padding, padding, padding);
    }

    /** Whether the button is at least the smallest touch target. */
    public boolean shouldExpandBoundsForA11y() {
        return view.getSizeDimension() >= minTouchTargetSize;
    }

    /** Computes the padding with getPadding and sets it through the shadow delegate. */
    public final void updatePadding() {
        Rect rect = new Rect();
        getPadding(rect);
        shadowViewDelegate.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}

// Stand-in for Material's FAB internals: the base of the FAB implementation that app.fab extends
// (state sets, shadow interpolator, padding update through the shadow delegate).
package com.google.android.material.floatingactionbutton;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.view.animation.AccelerateInterpolator;

public abstract class d_2 {
    public static final TimeInterpolator x = new AccelerateInterpolator();

    public static final int[] y = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] z = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] A = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] B = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] C = {android.R.attr.state_enabled};
    public static final int[] D = {};

    /** The button. */
    public final FloatingActionButton s;
    /** The shadow delegate. */
    public final z5.b_2 t;
    /** The last rotation seen of the button. */
    public float m;
    /** The smallest touch target, in pixels; 0 means none. */
    public int minTouchTargetSize;

    public d_2(FloatingActionButton view, z5.b_2 shadowViewDelegate) {
        s = view;
        t = shadowViewDelegate;
    }

    /** The elevation. */
    public abstract float c();

    public abstract void j(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract void h();

    public abstract void i(int[] state);

    public abstract void n(ColorStateList rippleColor);

    public abstract void r();

    /** Whether the padding goes on the button. */
    public abstract boolean o();

    public abstract void g();

    /** Room for the shadow: the elevation, rounded up, on every side. */
    public void d(Rect rect) {
        int padding = (int) Math.ceil(c());
        rect.set(padding, padding, padding, padding);
    }

    /** Whether the button is at least the smallest touch target. */
    public boolean q() {
        return s.getSizeDimension() >= minTouchTargetSize;
    }

    /** Computes the padding with d and sets it through the shadow delegate. */
    public final void s() {
        Rect rect = new Rect();
        d(rect);
        t.setShadowPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}

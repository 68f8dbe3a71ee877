// Stand-in for Material's FAB internals: the button with its compat padding flag, its size and its
// shadow delegate, as app.fab uses them.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

import com.google.android.material.shadow.ShadowViewDelegate;

public class FloatingActionButton extends ImageButton {
    public boolean compatPadding;

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** The normal Material FAB size, 56dp, in pixels. */
    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    /** The shadow delegate: sets the shadow padding on its button and tells whether compat padding is on. */
    public static class ShadowDelegateImpl implements ShadowViewDelegate {
        private final FloatingActionButton button;

        public ShadowDelegateImpl(FloatingActionButton button) {
            this.button = button;
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            button.setPadding(left, top, right, bottom);
        }

        @Override
        public boolean isCompatPaddingEnabled() {
            return button.compatPadding;
        }
    }
}

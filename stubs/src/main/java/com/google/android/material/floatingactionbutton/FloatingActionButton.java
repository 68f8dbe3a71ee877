// Stand-in for Material's FAB internals: the button with its compat padding flag, its size and its
// shadow delegate, as app.fab uses them.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    /** Whether compat padding is in use. */
    public boolean z;

    public FloatingActionButton(Context context) {
        super(context);
    }

    /** The normal Material FAB size, 56dp, in pixels. */
    public int getSizeDimension() {
        return Math.round(56 * getResources().getDisplayMetrics().density);
    }

    /** The shadow delegate: sets the shadow padding on its button. */
    public static class b_2 implements z5.b_2 {
        public final FloatingActionButton this$0;

        public b_2(FloatingActionButton button) {
            this$0 = button;
        }

        @Override
        public void setShadowPadding(int left, int top, int right, int bottom) {
            this$0.setPadding(left, top, right, bottom);
        }
    }
}

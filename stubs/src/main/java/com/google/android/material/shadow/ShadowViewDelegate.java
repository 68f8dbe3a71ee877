// Stand-in for Material's FAB internals: the shadow view delegate through which the FAB
// implementation (FloatingActionButtonImpl) applies its shadow padding to the button.
package com.google.android.material.shadow;

public interface ShadowViewDelegate {
    void setShadowPadding(int left, int top, int right, int bottom);

    boolean isCompatPaddingEnabled();
}

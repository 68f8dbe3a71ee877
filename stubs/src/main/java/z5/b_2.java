// Stand-in for Material's FAB internals: the shadow view delegate through which the FAB
// implementation (floatingactionbutton.d_2) applies its shadow padding to the button.
package z5;

public interface b_2 {
    void setShadowPadding(int left, int top, int right, int bottom);
}

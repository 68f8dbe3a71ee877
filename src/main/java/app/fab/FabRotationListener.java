package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

/**
 * 绘制前检查按钮旋转角度，有变化时同步更新
 */
public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Holds the d_2 whose rotation is watched before each draw.
     */
    public final d_2 fab;

    public FabRotationListener(d_2 fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        d_2 fab = this.fab;
        // Only a change from the cached m triggers r(). Unchanged frames skip it.
        float rotation = fab.s.getRotation();
        if (fab.m != rotation) {
            fab.m = rotation;
            fab.r();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}

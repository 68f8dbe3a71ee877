package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

/**
 * 绘制前检查按钮旋转角度，有变化时同步更新
 */
public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Holds the FloatingActionButtonImpl whose rotation is watched before each draw.
     */
    public final FloatingActionButtonImpl fab;

    public FabRotationListener(FloatingActionButtonImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        FloatingActionButtonImpl fab = this.fab;
        // Only a change from the cached rotation triggers updateFromViewRotation(). Unchanged frames
        // skip it.
        float rotation = fab.view.getRotation();
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            fab.updateFromViewRotation();
        }
        // Returning true lets the pending draw go ahead.
        return true;
    }
}

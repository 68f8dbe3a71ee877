/*
 * Holds the result screen's ad container, back button, toolbar and description text, each set once
 * by the constructor; rootView stays private and is reached through getRoot.
 */
package binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_result, looked up by ResultActivity.createBinding. rootLayout is the root itself.
 */
public final class ResultActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * When a result ad is cached, tests expect a NativeAdView with a MediaView as its first child
     * right after setup.
     */
    public final FrameLayout adGroup;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView btnBack;
    public final ConstraintLayout toolbar;
    public final AppCompatTextView tvDes;

    /**
     * Three parameters are ConstraintLayouts, so a mix-up in their order compiles unnoticed.
     */
    public ResultActivityBinding(ConstraintLayout rootView, FrameLayout adGroup, ConstraintLayout rootLayout,
            AppCompatImageView btnBack, ConstraintLayout toolbar, AppCompatTextView tvDes) {
        this.rootView = rootView;
        this.adGroup = adGroup;
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.toolbar = toolbar;
        this.tvDes = tvDes;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

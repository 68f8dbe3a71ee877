/*
 * Holds the privacy screen's back button, toolbar and web view, each stored once by the
 * constructor with no lookup here; getRoot hands out the private root.
 */
package binding;

import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_privacy, looked up by PrivacyActivity.createBinding.
 */
public final class PrivacyActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final ConstraintLayout toolbar;
    public final WebView webview;

    /**
     * rootView and toolbar share a type, so passing them swapped still compiles.
     */
    public PrivacyActivityBinding(ConstraintLayout rootView, AppCompatImageView btnBack, ConstraintLayout toolbar,
            WebView webview) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

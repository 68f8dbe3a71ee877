/*
 * Holds the splash screen's root and progress bar, both set once by the constructor.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Views of activity_start, looked up by StartActivity.createBinding.
 */
public final class StartActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Tests expect its progress at 100 once the splash has handed over to the main screen.
     */
    public final CircularProgressBar progressBar;

    public StartActivityBinding(ConstraintLayout rootView, CircularProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds final references to the main screen's views, each set once by the constructor. The binding
 * does no lookup or inflation of its own, and rootView is reachable only through getRoot.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Views of activity_main, looked up by MainActivity.createBinding.
 */
public final class MainActivityBinding implements ViewBinding {
    /**
     * Private, unlike every other field; getRoot is the only way to reach it.
     */
    private final ConstraintLayout rootView;
    /**
     * Container for the home native ad: tests read its first child as a NativeAdView and expect it
     * to have no children while no ad is available.
     */
    public final FrameLayout adGroup;
    public final LottieAnimationView connectingAnimation;
    public final AppCompatImageView bottomBg;
    public final LinearLayout selectServerLayout;
    public final AppCompatImageView btnServersBottom;
    public final AppCompatImageView btnSettings;
    /**
     * Typed as a plain View, so only generic View properties are reachable through it.
     */
    public final View divider;
    public final AppCompatImageView ivServer;
    public final AppCompatImageView connectedStatusView;
    public final ConstraintLayout connectedInfoView;
    public final CircularProgressBar connectProgress;
    public final FrameLayout connectButton;
    public final AppCompatTextView tvDownload;
    public final AppCompatTextView downloadSpeedText;
    public final AppCompatTextView tvServer;
    public final AppCompatTextView timeText;
    public final AppCompatTextView tvUpload;
    public final AppCompatTextView uploadSpeedText;

    /**
     * Arguments are stored without checks in the order given. Several share a type, such as the
     * six text views, so passing two of them swapped would still compile.
     */
    public MainActivityBinding(ConstraintLayout rootView, FrameLayout adGroup,
            LottieAnimationView connectingAnimation, AppCompatImageView bottomBg, LinearLayout selectServerLayout,
            AppCompatImageView btnServersBottom, AppCompatImageView btnSettings, View divider,
            AppCompatImageView ivServer, AppCompatImageView connectedStatusView, ConstraintLayout connectedInfoView,
            CircularProgressBar connectProgress, FrameLayout connectButton, AppCompatTextView tvDownload,
            AppCompatTextView downloadSpeedText, AppCompatTextView tvServer, AppCompatTextView timeText,
            AppCompatTextView tvUpload, AppCompatTextView uploadSpeedText) {
        this.rootView = rootView;
        this.adGroup = adGroup;
        this.connectingAnimation = connectingAnimation;
        this.bottomBg = bottomBg;
        this.selectServerLayout = selectServerLayout;
        this.btnServersBottom = btnServersBottom;
        this.btnSettings = btnSettings;
        this.divider = divider;
        this.ivServer = ivServer;
        this.connectedStatusView = connectedStatusView;
        this.connectedInfoView = connectedInfoView;
        this.connectProgress = connectProgress;
        this.connectButton = connectButton;
        this.tvDownload = tvDownload;
        this.downloadSpeedText = downloadSpeedText;
        this.tvServer = tvServer;
        this.timeText = timeText;
        this.tvUpload = tvUpload;
        this.uploadSpeedText = uploadSpeedText;
    }

    /**
     * Returns the same root instance on every call, the layout's top-level ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

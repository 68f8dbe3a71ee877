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
    private final ConstraintLayout rootView;
    public final FrameLayout adGroup;
    public final LottieAnimationView animView;
    public final AppCompatImageView bottomBg;
    public final LinearLayout btnServers;
    public final AppCompatImageView btnServersBottom;
    public final AppCompatImageView btnSettings;
    public final View divider;
    public final AppCompatImageView ivServer;
    public final AppCompatImageView ivState;
    public final ConstraintLayout layoutServerInfo;
    public final CircularProgressBar progressBar;
    public final FrameLayout progressLayout;
    public final AppCompatTextView tvDownload;
    public final AppCompatTextView tvDownloadRate;
    public final AppCompatTextView tvServer;
    public final AppCompatTextView tvTime;
    public final AppCompatTextView tvUpload;
    public final AppCompatTextView tvUploadRate;

    public MainActivityBinding(ConstraintLayout rootView, FrameLayout adGroup, LottieAnimationView animView,
            AppCompatImageView bottomBg, LinearLayout btnServers, AppCompatImageView btnServersBottom,
            AppCompatImageView btnSettings, View divider, AppCompatImageView ivServer, AppCompatImageView ivState,
            ConstraintLayout layoutServerInfo, CircularProgressBar progressBar, FrameLayout progressLayout,
            AppCompatTextView tvDownload, AppCompatTextView tvDownloadRate, AppCompatTextView tvServer,
            AppCompatTextView tvTime, AppCompatTextView tvUpload, AppCompatTextView tvUploadRate) {
        this.rootView = rootView;
        this.adGroup = adGroup;
        this.animView = animView;
        this.bottomBg = bottomBg;
        this.btnServers = btnServers;
        this.btnServersBottom = btnServersBottom;
        this.btnSettings = btnSettings;
        this.divider = divider;
        this.ivServer = ivServer;
        this.ivState = ivState;
        this.layoutServerInfo = layoutServerInfo;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.tvDownload = tvDownload;
        this.tvDownloadRate = tvDownloadRate;
        this.tvServer = tvServer;
        this.tvTime = tvTime;
        this.tvUpload = tvUpload;
        this.tvUploadRate = tvUploadRate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

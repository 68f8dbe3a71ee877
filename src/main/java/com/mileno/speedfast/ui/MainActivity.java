/*
 * Runs the main VPN screen. initViews wires the click handlers, the view-model LiveData observers
 * and a static home-ad callback, and init connects the view model's service connection. The static
 * connectionState holds the last known service state, which isConnected, canShowAd and
 * ResultActivity read. Connecting and disconnecting both go through startConnecting. It runs a
 * countdown timer and a progress animator of matching length: timer ticks may stop early to show a
 * connect ad, and onFinish publishes the final UI state. onActivityResult handles a
 * server-selection result (101) and a result that starts a connection (102), and onDestroy
 * releases the timer, animator, service connection, pending job and native ad.
 */
package com.mileno.speedfast.ui;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.bg.BaseService;
import com.google.android.gms.ads.nativead.NativeAd;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.mileno.speedfast.base.BaseBindingActivity;
import com.mileno.speedfast.base.TowerApp;
import com.mileno.speedfast.bean.AdType;
import com.mileno.speedfast.bean.ServerItem;
import com.mileno.speedfast.bean.UiState;

import app.ad.AdManager;
import app.ad.AdPool;
import binding.MainActivityBinding;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui.handlers.AdLoadObserver;
import app.ui.handlers.DelayPreloadCoroutine;
import app.ui.handlers.DelayShowHomeAdCoroutine;
import app.ui.handlers.HomeStateObserver;
import app.ui.handlers.MainActivityLambda;
import app.ui.handlers.MainClickHandler;
import app.ui.handlers.MainLiveDataObserver;
import app.ui.handlers.NavigationClickHandler;
import app.ui.handlers.ProgressUpdateListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.melterix.ServerUtils;
import viewmodel.ConnectCoroutine;
import viewmodel.MainViewModel;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.CancellationException;

/**
 * Main screen: VPN connection control, server info and ads.
 */
public final class MainActivity extends BaseBindingActivity<MainActivityBinding> {

    // Static companion holder; always null.
    public static final MainActivity Companion = null;
    /**
     * This is static so that code without an instance, such as isConnected, canShowAd and
     * ResultActivity, can read it. init resets it to Idle, and every ad and result decision in
     * this class compares it against Connected.
     */
    public static BaseService.State connectionState = BaseService.State.Idle;
    /**
     * Created by startConnecting and nulled by cancelTimer and onDestroy. It is non-null only
     * while a connect or disconnect countdown is running.
     */
    public CountDownTimer countDownTimer;
    /**
     * Paired with countDownTimer and given the same duration. cancelAnimator and onDestroy cancel
     * it and set it to null.
     */
    public ValueAnimator progressAnimator;
    /**
     * Destroyed in onDestroy when set.
     */
    public NativeAd nativeAd;
    /**
     * Cancelled in onDestroy when set, with a null cause.
     */
    public Job pendingJob;
    /**
     * Resolves MainViewModel from this activity's ViewModelStore through the default factory on
     * first access, and returns the cached instance after that.
     */
    public final Lazy viewModelDelegate;

    /**
     * Only the lazy wrapper is built here. The producers run on the first getViewModel call, once
     * the activity has a ViewModelStore.
     */
    public MainActivity() {
        DefaultFactoryProducer factoryProducer = new DefaultFactoryProducer(this);
        this.viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProducer(this), factoryProducer);
    }

    /**
     * Every call goes through the same lazy delegate, so all observers and handlers share one view
     * model instance.
     */
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * Inflates activity_main with no parent, then looks up each required child in order. i always
     * holds the id currently being looked up, so a failed lookup falls through all the nested ifs
     * with i naming that view.
     */
    @Override
    public MainActivityBinding createBinding() {
        View view = getLayoutInflater().inflate(com.mileno.speedfast.R.layout.activity_main, null, false);
        int i = com.mileno.speedfast.R.id.adGroup;
        FrameLayout adGroup = (FrameLayout) ViewBindings.findChildViewById(view, com.mileno.speedfast.R.id.adGroup);
        if (adGroup != null) {
            i = com.mileno.speedfast.R.id.animView;
            LottieAnimationView animView = (LottieAnimationView) ViewBindings.findChildViewById(view,
                    com.mileno.speedfast.R.id.animView);
            if (animView != null) {
                i = com.mileno.speedfast.R.id.bottomBg;
                AppCompatImageView bottomBg = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        com.mileno.speedfast.R.id.bottomBg);
                if (bottomBg != null) {
                    i = com.mileno.speedfast.R.id.btnServers;
                    LinearLayout btnServers = (LinearLayout) ViewBindings.findChildViewById(view,
                            com.mileno.speedfast.R.id.btnServers);
                    if (btnServers != null) {
                        i = com.mileno.speedfast.R.id.btnServersBottom;
                        AppCompatImageView btnServersBottom = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                com.mileno.speedfast.R.id.btnServersBottom);
                        if (btnServersBottom != null) {
                            i = com.mileno.speedfast.R.id.btnSettings;
                            AppCompatImageView btnSettings = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                    com.mileno.speedfast.R.id.btnSettings);
                            if (btnSettings != null) {
                                i = com.mileno.speedfast.R.id.divider;
                                View divider = ViewBindings.findChildViewById(view, com.mileno.speedfast.R.id.divider);
                                if (divider != null) {
                                    i = com.mileno.speedfast.R.id.ivServer;
                                    AppCompatImageView ivServer = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            com.mileno.speedfast.R.id.ivServer);
                                    if (ivServer != null) {
                                        i = com.mileno.speedfast.R.id.ivState;
                                        AppCompatImageView ivState = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                com.mileno.speedfast.R.id.ivState);
                                        if (ivState != null) {
                                            i = com.mileno.speedfast.R.id.layoutServerInfo;
                                            ConstraintLayout layoutServerInfo = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                    com.mileno.speedfast.R.id.layoutServerInfo);
                                            if (layoutServerInfo != null) {
                                                i = com.mileno.speedfast.R.id.progressBar;
                                                CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(view,
                                                        com.mileno.speedfast.R.id.progressBar);
                                                if (progressBar != null) {
                                                    i = com.mileno.speedfast.R.id.progressLayout;
                                                    FrameLayout progressLayout = (FrameLayout) ViewBindings.findChildViewById(view,
                                                            com.mileno.speedfast.R.id.progressLayout);
                                                    if (progressLayout != null) {
                                                        i = com.mileno.speedfast.R.id.tvDownload;
                                                        AppCompatTextView tvDownload = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                com.mileno.speedfast.R.id.tvDownload);
                                                        if (tvDownload != null) {
                                                            i = com.mileno.speedfast.R.id.tvDownloadRate;
                                                            AppCompatTextView tvDownloadRate = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                    com.mileno.speedfast.R.id.tvDownloadRate);
                                                            if (tvDownloadRate != null) {
                                                                i = com.mileno.speedfast.R.id.tvServer;
                                                                AppCompatTextView tvServer = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                        com.mileno.speedfast.R.id.tvServer);
                                                                if (tvServer != null) {
                                                                    i = com.mileno.speedfast.R.id.tvTime;
                                                                    AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                            com.mileno.speedfast.R.id.tvTime);
                                                                    if (tvTime != null) {
                                                                        i = com.mileno.speedfast.R.id.tvUpload;
                                                                        AppCompatTextView tvUpload = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                com.mileno.speedfast.R.id.tvUpload);
                                                                        if (tvUpload != null) {
                                                                            i = com.mileno.speedfast.R.id.tvUploadRate;
                                                                            AppCompatTextView tvUploadRate = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                                                    com.mileno.speedfast.R.id.tvUploadRate);
                                                                            if (tvUploadRate != null) {
                                                                                // The inflated root is cast to ConstraintLayout, so
                                                                                // the layout's root element must be one or this
                                                                                // throws ClassCastException.
                                                                                return new MainActivityBinding((ConstraintLayout) view,
                                                                                        adGroup, animView, bottomBg, btnServers, btnServersBottom,
                                                                                        btnSettings, divider, ivServer, ivState, layoutServerInfo,
                                                                                        progressBar, progressLayout, tvDownload, tvDownloadRate, tvServer,
                                                                                        tvTime, tvUpload, tvUploadRate);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. For example, if ivState is absent, i is still
        // R.id.ivState and the message ends with that id's resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The same handler classes are reused with different integer arguments, and that integer
     * distinguishes the instances. Observers use this activity as lifecycle owner, so LiveData
     * delivers only while it is started and removes them when it is destroyed.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        NavigationClickHandler clickHandlerStart = new NavigationClickHandler(this, 0);
        MainClickHandler clickHandler = new MainClickHandler(this, 0);
        NavigationClickHandler clickHandlerServers = new NavigationClickHandler(this, 1);
        MainClickHandler clickHandlerServersAlt = new MainClickHandler(this, 1);
        this.getBinding().selectServerLayout.setOnClickListener(clickHandlerStart);
        this.getBinding().btnServersBottom.setOnClickListener(clickHandler);
        this.getBinding().btnSettings.setOnClickListener(clickHandlerServers);
        this.getBinding().connectButton.setOnClickListener(clickHandlerServersAlt);
        this.getViewModel().uiState.observe(this, new HomeStateObserver(this, 0));
        this.getViewModel().statusData.observe(this, new MainLiveDataObserver(this, 0));
        this.getViewModel().infoData.observe(this, new HomeStateObserver(this, 1));
        this.getViewModel().showResult.observe(this, new MainLiveDataObserver(this, 1));
        this.getViewModel().adEvent.observe(this, AdLoadObserver.INSTANCE);
        this.getViewModel().homeAdRefresh.observe(this, new HomeStateObserver(this, 2));

        // Kotlin-style one-argument function that AdManager calls through its static homeCallback
        // slot.
        final class HomeAdCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                // 没有功能，只是调用。
                ((Boolean) object).booleanValue();

                // Only when the application reports adsReady does this push TRUE into
                // homeAdRefresh. The HomeStateObserver registered above with index 2 then reacts
                // to it.
                if (TowerApp.getInstance().adsReady) {
                    MainActivity mainActivity = MainActivity.this;
                    mainActivity.getViewModel().homeAdRefresh.setValue(Boolean.TRUE);
                }

                return Unit.INSTANCE;
            }

            HomeAdCallback() {
                super(1);
            }
        }

        // The slot is static and the inner class captures this activity. A later MainActivity's
        // initViews replaces it.
        AdManager.homeCallback = new HomeAdCallback();
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Pushes the server-selection row down by the status bar height so it sits below the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(this.getBinding().selectServerLayout);
    }

    @Override
    public void initData() {
        // Plays the connecting animation at twice its normal speed.
        this.getBinding().connectingAnimation.setSpeed(2.0f);
    }

    /**
     * The timer and animator are cancelled first so that no tick or update callback reaches the
     * view model after teardown starts. super.onDestroy runs last, after every resource this class
     * owns is released.
     */
    @Override
    public void onDestroy() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.countDownTimer = null;
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        this.progressAnimator = null;
        // Counterpart of the connect call in init.
        this.getViewModel().connectionService.disconnect(this.getActivity());

        Job job = this.pendingJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }

        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both coroutines run in the lifecycle scope, so they are cancelled when the activity is
        // destroyed. They are launched again on every resume.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DelayPreloadCoroutine(this).run(cont));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new DelayShowHomeAdCoroutine(this).run(cont));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets a bandwidth timeout of 500 ms while the activity is visible. onStop sets it back to
        // 0.
        this.getViewModel().connectionService.setBandwidthTimeout(500L);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getViewModel().connectionService.setBandwidthTimeout(0L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The first server flagged as selected is shown. If none is
        // selected, or the list is empty, this throws NoSuchElementException.
        if (101 == requestCode && Activity.RESULT_OK == resultCode) {
            Iterator iterator = ServerUtils.servers.iterator();
            ServerItem selectedServer;
            do {
                if (!iterator.hasNext()) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                selectedServer = (ServerItem) iterator.next();
            } while (!selectedServer.getSelect());
            this.getBinding().ivServer.setImageResource(selectedServer.getItemImg());
            this.getBinding().tvServer.setText(selectedServer.getItemName());
            boolean serverChanged = false;
            if (intent != null) {
                serverChanged = intent.getBooleanExtra("serverChange", false);
            }

            boolean needsAd = false;
            if (intent != null) {
                needsAd = intent.getBooleanExtra("needShowAd", false);
            }

            // Preloading and disconnecting happen only when the server changed while the state is
            // Connected. For example, serverChange=true with the state Idle does nothing here. A
            // null intent leaves both flags false.
            boolean shouldPreload = serverChanged && isConnected();

            if (shouldPreload) {
                AdManager adManager = AdManager.INSTANCE;
                AdManager.preloadConnectAd(adManager, null, 1);
                adManager.preloadResultAd();
                // Stops the service and runs the disconnect countdown, so the UI settles on
                // NO_CONNECT or shows a connect ad.
                this.disconnect();
            }

            // The variable is reused. The back ad shows only if the caller asked for it and the
            // back cache holds at least one ad.
            shouldPreload = needsAd && !AdPool.backCache.isEmpty();

            if (shouldPreload) {
                AdManager.INSTANCE.showAd(this.getActivity(), AdType.TYPE_BACK, null);
            }
        } else if (102 == requestCode && Activity.RESULT_OK == resultCode) {
            this.getViewModel().uiState.setValue(UiState.CONNECTING.getState());
            // Launched in GlobalScope on the main dispatcher, so this coroutine is not cancelled
            // with the activity, unlike the ones started in onResume.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new ConnectCoroutine(this).run(cont));
            // showAds=true selects the connecting flow: a longer countdown, a progress bar that
            // rises, and an early connect ad once the state reaches Connected.
            this.startConnecting(true);
        }
    }

    @Override
    public void init() {
        // The state is reset before connecting, so a value left by an earlier instance does not
        // carry over.
        connectionState = BaseService.State.Idle;
        MainViewModel viewModel = this.getViewModel();
        viewModel.connectionService.connect(this.getActivity(), viewModel);
    }

    /**
     * Cancels any running countdown so only one timer drives the UI, then starts a new timer that
     * checks about every 200 ms. It runs 8200 ms when connecting (showAds true) and 7200 ms when
     * disconnecting.
     */
    public final void startConnecting(boolean showAds) {
        this.cancelTimer();
        short time = 7200;
        if (showAds) {
            time = 8200;
        }

        this.countDownTimer = new CountDownTimer((long) time, 200L) {
            @Override
            public void onFinish() {
                MainActivity.this.cancelTimer();
                UiState result = MainActivity.isConnected() ? UiState.CONNECTED : UiState.NO_CONNECT;
                MainActivity.this.getViewModel().uiState.setValue(result.getState());
                if (TowerApp.getInstance().inForeground && ActivityUtils.getTopActivity() instanceof MainActivity) {
                    MainActivity.this.getViewModel().showResult.setValue(Boolean.TRUE);
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Connecting flow. The first tick that sees Connected while canShowAd holds stops
                // the timer, marks the UI connected and shows the connect ad with
                // MainActivityLambda as its callback. The return skips the disconnect check below.
                if (showAds) {
                    if (MainActivity.isConnected() && MainActivity.canShowAd(MainActivity.this)) {
                        MainActivity.this.cancelTimer();
                        MainActivity.this.getViewModel().uiState.setValue(UiState.CONNECTED.getState());
                        AdManager.INSTANCE.showAd(MainActivity.this.getActivity(), AdType.TYPE_CONNECT, new MainActivityLambda(MainActivity.this));
                        return;
                    }
                }

                // When disconnecting, the ad may show during the last five seconds.
                if (!showAds) {
                    // With the 7200 ms disconnect timer, millisUntilFinished reaches 5000 about
                    // 2200 ms in. From then on, the first tick where the state is no longer
                    // Connected and an ad can show ends the countdown.
                    if (!MainActivity.isConnected() && millisUntilFinished <= (long) 5000 && MainActivity.canShowAd(MainActivity.this)) {
                        MainActivity.this.cancelTimer();
                        MainActivity.this.getViewModel().uiState.setValue(UiState.NO_CONNECT.getState());
                        AdManager.INSTANCE.showAd(MainActivity.this.getActivity(), AdType.TYPE_CONNECT, new MainActivityLambda(MainActivity.this));
                    }
                }
            }
        };
        this.countDownTimer.start();
        this.cancelAnimator();
        // Connecting fills the progress from 0 to 100, and disconnecting drains it from 100 to 0,
        // over the same duration as the timer.
        float startValue = showAds ? 0.0F : 100.0F;
        float endValue = showAds ? 100.0F : 0.0F;
        ValueAnimator animator = ValueAnimator.ofFloat(new float[]{startValue, endValue});
        this.progressAnimator = animator;
        if (animator != null) {
            animator.setDuration((long) time);
            // ProgressUpdateListener receives each animated value for this activity.
            animator.addUpdateListener(new ProgressUpdateListener(this));
            animator.start();
        }
    }

    /**
     * Shows the CONNECTING state while the service stops, then runs the 7200 ms disconnect
     * countdown with showAds false.
     */
    public final void disconnect() {
        this.getViewModel().uiState.setValue(UiState.CONNECTING.getState());
        Core.INSTANCE.stopService();
        this.startConnecting(false);
    }

    /**
     * Safe to call repeatedly and from inside the timer's own callbacks. Nulling the field makes a
     * later call, or onDestroy, a no-op.
     */
    public final void cancelTimer() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.countDownTimer = null;
    }

    /**
     * Same pattern as cancelTimer. startConnecting calls it before creating a new animator so only
     * one animator runs.
     */
    public final void cancelAnimator() {
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        this.progressAnimator = null;
    }

    /**
     * Reads only the static state, so it gives the same answer for every instance and for other
     * activities.
     */
    public static final boolean isConnected() {
        return BaseService.State.Connected == connectionState;
    }

    /**
     * All three must hold: the app is in the foreground, the connect-ad cache is not empty, and
     * this activity's lifecycle is RESUMED. The cast assumes the activity's Lifecycle is a
     * LifecycleRegistry.
     */
    public static final boolean canShowAd(MainActivity mainActivity) {
        if (TowerApp.getInstance().inForeground && !AdPool.connectCache.isEmpty()
                && Lifecycle.State.RESUMED == ((LifecycleRegistry) mainActivity.getLifecycle()).getCurrentState()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Supplies the activity's default ViewModelProvider factory to the ViewModelLazy built in the
     * constructor, and is invoked only when the view model is first resolved.
     */
    public static final class DefaultFactoryProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public DefaultFactoryProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return activity.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Supplies the activity's ViewModelStore to the ViewModelLazy, which is why the view model is
     * scoped to this activity.
     */
    public static final class ViewModelStoreProducer extends Lambda implements Function0 {
        public final ComponentActivity activity;

        public ViewModelStoreProducer(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            return activity.getViewModelStore();
        }
    }
}

/*
 * Runs the launch screen: a circular progress bar fills toward 100 while remote config defaults
 * are loaded, a config fetch is chained, and a start ad is requested or skipped. The one-off
 * session work in init runs only while the app's sessionStarted flag is true, and the flag is
 * cleared first. The progressAnimator field is shared by initData, animateProgress and onDestroy,
 * and each clears it through cancelProgressAnimator before anything else. Two LiveData values are
 * observed in initViews, and a change to adReady shows the start ad. Back presses do nothing.
 */
package com.mileno.speedfast.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Tasks;

import app.ad.AdLimiter;
import app.ad.AdLoader;
import app.ad.AdManager;
import app.ad.AdPool;
import app.ad.BackAdDismissed;
import app.melterix.IpLookupContinuation;
import app.melterix.RemoteConfigLoader;
import app.melterix.RemoteFetchListener;
import app.callback.CallbackHandler;
import app.ui.handlers.ProgressUpdateListener;
import app.ui.handlers.StartLaunchLambda;
import app.ui.handlers.StartProgressListener;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.mileno.speedfast.R;
import com.mileno.speedfast.base.BaseBindingActivity;
import com.mileno.speedfast.base.TowerApp;
import com.mileno.speedfast.bean.AdCacheItem;
import com.mileno.speedfast.bean.AdItem;
import com.mileno.speedfast.bean.AdType;

import databinding.StartActivityBinding;

import kotlinx.coroutines.DelayKt;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import kotlin.Unit;

import com.google.firebase.remoteconfig.ActivateFetchedConfigs;
import com.google.firebase.remoteconfig.DropResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.StoreConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.FetchIfCacheExpired;

public final class StartActivity extends BaseBindingActivity<StartActivityBinding> {

    public static final int NONE = 0;

    /**
     * The animator currently driving the bar, or null. It is set only right after
     * cancelProgressAnimator, so the animators started here do not run side by side.
     */
    public ValueAnimator progressAnimator;
    public MutableLiveData<Boolean> initialized = new MutableLiveData<>();
    /**
     * Only the change event matters: the observer added in initViews ignores the posted value.
     */
    public MutableLiveData<Boolean> adReady = new MutableLiveData<>();

    /**
     * Suspending finish of the bar, written with an explicit continuation. Below 85 it animates
     * linearly from the current progress to 100 over duration ms and waits the same time. At 85 or
     * above it sets 100 at once and waits 210 ms. Example: progress 40 and duration 500 run a 500
     * ms animation from 40 to 100, then a 500 ms delay. It returns COROUTINE_SUSPENDED when the
     * delay suspends, otherwise Unit.
     */
    public static final Object animateProgress(final StartActivity receiver, final long duration, final Continuation<? super Unit> continuation) {
        final Object coroutine_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Stops any earlier animator, such as the 10-second one from initData, so two animators
        // never write to the bar at once.
        receiver.cancelProgressAnimator();
        if (receiver.getBinding().progressBar.getProgress() < 85.0f) {
            ValueAnimator animator = ValueAnimator.ofFloat(receiver.getBinding().progressBar.getProgress(), 100.0f);
            receiver.progressAnimator = animator;
            if (animator != null) {
                animator.setDuration(duration);
                animator.setInterpolator(new LinearInterpolator());
                animator.addUpdateListener(new ProgressUpdateListener(receiver));
                animator.start();
            }
            final Object delayResult = DelayKt.delay(duration, continuation);
            // A COROUTINE_SUSPENDED result is handed straight back so the caller suspends; any
            // other result falls through to return Unit.INSTANCE.
            if (delayResult == coroutine_SUSPENDED) {
                return delayResult;
            }
        }
        else {
            receiver.getBinding().progressBar.setProgress(100.0f);
            final Object delayResult = DelayKt.delay(210L, continuation);
            if (delayResult == coroutine_SUSPENDED) {
                return delayResult;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public StartActivityBinding createBinding() {
        // Inflates activity_start with no parent and looks up the progressbar child. A missing
        // child fails at once with a NullPointerException that names the resource, instead of
        // leaving a binding that holds null.
        final View inflate = this.getLayoutInflater().inflate(R.layout.activity_start, (ViewGroup) null, false);
        final CircularProgressBar progressBar = (CircularProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressbar);
        if (progressBar == null) {
            String resourceName = inflate.getResources().getResourceName(R.id.progressbar);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root of the layout must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new StartActivityBinding((ConstraintLayout) inflate, progressBar);
    }

    @Override
    public void initData() {
        cancelProgressAnimator();
        ValueAnimator animator = ValueAnimator.ofFloat(this.getBinding().progressBar.getProgress(), 100.0f);
        this.progressAnimator = animator;
        if (animator != null) {
            animator.setDuration(10000L);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new StartProgressListener(this));
            animator.start();
        }
    }

    @Override
    public void init() {
        // The flag is cleared before any other work, so later calls skip this block until
        // something sets it true again.
        if (TowerApp.getInstance().sessionStarted) {
            TowerApp.getInstance().sessionStarted = false;
            FirebaseRemoteConfig remoteConfig = RemoteConfigLoader.remoteConfig;
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // Server fetches are allowed at most once per 3600 seconds. Tasks.call stores these
            // settings on the config's executor, and the result is not awaited.
            settingsBuilder.minimumFetchInterval = 3600L;
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
            Tasks.call(remoteConfig.executor, new StoreConfigSettings(remoteConfig, settings));
            Context context = remoteConfig.context;
            HashMap map = new HashMap<>();
            // Collect the key/value entries of the bundled defaults XML
            XmlResourceParser xml = null;
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig",
                            "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    xml = resources.getXml(R.xml.remote_config);
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // Walks the XML as a pull stream. A START_TAG records the current tag, TEXT is
                    // kept as the key or value under that tag, and the END_TAG of an entry commits
                    // the pair. Example: an entry with key a and value b puts a mapped to b into
                    // map, and a later entry with the same key overwrites it.
                    for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                        if (eventType == XmlPullParser.START_TAG) {
                            tagName = xml.getName();
                        } else if (eventType == XmlPullParser.END_TAG) {
                            if (xml.getName().equals("entry")) {
                                // An entry that lacks either a key or a value is logged and
                                // dropped. Both are then reset, so a leftover key cannot pair with
                                // the value of the next entry.
                                if (key != null && value != null) {
                                    map.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig",
                                            "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Any closing tag ends the text context, so text after a closed key is
                            // not taken as a key.
                            tagName = null;
                        } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                            switch (tagName) {
                                case "key":
                                    key = xml.getText();
                                    break;
                                case "value":
                                    value = xml.getText();
                                    break;
                                default:
                                    Log.w("FirebaseRemoteConfig",
                                            "Encountered an unexpected tag while parsing the defaults XML.");
                                    break;
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            } finally {
                // Closes the parser on every path. It is still null when the resources were
                // missing.
                if (xml != null) {
                    xml.close();
                }
            }
            ConfigContainer defaultsContainer = null;
            try {
                JSONArray array = new JSONArray();
                JSONObject object = new JSONObject();
                // The defaults are wrapped with DEFAULTS_FETCH_TIME and an empty array and object.
                // An empty map still yields a container.
                JSONObject defaults = new JSONObject(map);
                defaultsContainer = new ConfigContainer(defaults, ConfigContainer.DEFAULTS_FETCH_TIME, array, object);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            }
            // If the container could not be built, the defaults cache is left as it was.
            if (defaultsContainer != null) {
                remoteConfig.defaultConfigsCache.put(defaultsContainer).onSuccessTask(DropResult.instance());
            }
            RemoteConfigLoader.checkInitialized();
            remoteConfig = RemoteConfigLoader.remoteConfig;
            ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
            // The interval comes from the stored metadata, with the library default used when
            // nothing is stored.
            long minimumFetchInterval = fetchHandler.frcMetadata.preferences.getLong("minimum_fetch_interval_in_seconds",
                    ConfigFetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS);
            // After the fetched-configs cache is read, FetchIfCacheExpired runs with that interval
            // on the fetch executor. ActivateFetchedConfigs runs only if those steps succeed,
            // while RemoteFetchListener is told of completion whether or not they succeed.
            fetchHandler.fetchedConfigsCache.get().continueWithTask(fetchHandler.executor, new FetchIfCacheExpired(fetchHandler, minimumFetchInterval))
                    .onSuccessTask(DropResult.instance())
                    .onSuccessTask(remoteConfig.executor, new ActivateFetchedConfigs(remoteConfig)).addOnCompleteListener(RemoteFetchListener.INSTANCE);
            try {
                // Launched in GlobalScope on the IO dispatcher, so this work is not tied to the
                // activity's lifecycle and can outlive it.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new IpLookupContinuation(null));
            } catch (Exception e) {
                // failures of this background launch are ignored
            }
        }

        // Called with whether the start ad was shown. Only when no ad was shown, the app is in the
        // foreground, and this activity is neither finishing nor destroyed does it launch
        // StartDelayCoroutine on the main dispatcher in the activity's lifecycle scope.
        final class StartAdCallback extends Lambda implements Function1 {

            StartAdCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                // Bridge for the generic Function1 call. A null argument throws
                // NullPointerException on unboxing.
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean adShown) {
                if (!adShown && TowerApp.getInstance().inForeground) {
                    StartActivity activity = StartActivity.this;
                    if (!activity.isFinishing()) {
                        if (!activity.isDestroyed()) {
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(StartActivity.this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, cont) -> new StartDelayCoroutine(StartActivity.this).run(cont));
                        }
                    }
                }
            }
        }
        StartAdCallback onStartAdResult = new StartAdCallback();
        // When the limit is not reached, a load starts only if start ads exist, none are cached,
        // and no load is already running. backLoading is set before the load so that a second call
        // cannot start another. When the limit is reached, the callback runs at once with false.
        // In the other not-limited cases the callback is not called from here.
        if (!AdLimiter.isLimitReached()) {
            List<AdItem> list = AdPool.startAds;
            if (!(list == null || list.isEmpty())) {
                List<AdCacheItem> list2 = AdPool.startCache;
                if (list2.isEmpty()) {
                    if (!AdManager.backLoading) {
                        AdManager.backLoading = true;
                        new AdLoader().loadAd(AdType.TYPE_START, new BackAdDismissed(onStartAdResult));
                    }
                }
            }
        } else {
            onStartAdResult.invoke(false);
        }
        // These preloads run on every path, whatever happened with the start ad.
        AdManager adManager = AdManager.INSTANCE;
        AdManager.preloadConnectAd(adManager, null, 1);
        adManager.preloadHomeAd();
        adManager.preloadResultAd();
    }

    @Override
    public void initViews() {
        this.initialized.observe(this, new CallbackHandler(this));
        // Any change to adReady shows the start ad, and StartLaunchLambda receives what happens
        // after it.
        this.adReady.observe(this, v -> AdManager.INSTANCE.showAd(this, AdType.TYPE_START, new StartLaunchLambda(this)));
    }

    /**
     * Cancels the animator if there is one, then always clears the field, so the method can be
     * called with none set.
     */
    public final void cancelProgressAnimator() {
        ValueAnimator progressAnimator = this.progressAnimator;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        this.progressAnimator = null;
    }

    /**
     * Left empty without calling super, so Back does not close the launch screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Stops the animator before teardown so that its listener stops updating the bar of a
        // destroyed screen.
        cancelProgressAnimator();
        super.onDestroy();
    }
}

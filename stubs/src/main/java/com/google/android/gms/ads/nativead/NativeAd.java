// Stand-in for the Google Mobile Ads SDK: a loaded native ad and its assets.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class NativeAd {
    private final String headline;
    private final String body;
    private final String callToAction;
    private final Image icon;
    private final MediaContent mediaContent;

    /**
     * The SDK's assets come from the ad server; here all derive from the ad unit id, the icon
     * colour from its hash.
     */
    public NativeAd(String adUnitId) {
        this.headline = "Headline " + adUnitId;
        this.body = "Body " + adUnitId;
        this.callToAction = "Open " + adUnitId;
        this.icon = new Image(new ColorDrawable(0xFF000000 | adUnitId.hashCode()));
        this.mediaContent = new MediaContent();
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void destroy() {
        // The stand-in holds nothing that needs releasing.
    }

    public static class Image {
        private final Drawable drawable;

        private Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

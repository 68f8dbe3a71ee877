/*
 * Receives a country code, looks up the device's advertising ID info, and passes both to a
 * DeviceStatsUploader built for that code. It returns Unit in every case.
 */
package app.melterix;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.mileno.speedfast.base.TowerApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CountryCodeHandler extends Lambda implements Function1 {
    public static final CountryCodeHandler INSTANCE = new CountryCodeHandler();

    public CountryCodeHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String code = (String) obj;
        Intrinsics.checkNotNullParameter(code, "code");
        // The uploader is created before the lookup, so the success and failure paths report under
        // the same code.
        DeviceStatsUploader uploader = new DeviceStatsUploader(code);
        try {
            // This lookup blocks and can throw. Any exception sends "" and 0 instead.
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(TowerApp.getApp());
            // info.getId() becomes "" when null, and info.isLimitAdTrackingEnabled() becomes 1 or 0.
            uploader.invoke(info.getId() == null ? "" : info.getId(), info.isLimitAdTrackingEnabled() ? 1 : 0);
        } catch (Exception unused) {
            uploader.invoke("", 0);
        }
        return Unit.INSTANCE;
    }
}

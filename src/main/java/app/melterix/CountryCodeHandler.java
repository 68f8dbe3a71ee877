package app.melterix;

import com.mileno.speedfast.base.TowerApp;

public final class CountryCodeHandler extends k8.k_2 implements j8.l_2 {
    public static final CountryCodeHandler INSTANCE = new CountryCodeHandler();

    public CountryCodeHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        String code = (String) obj;
        // CountryCodeCallback never passes null, so this check holds for its results.
        u3.m_2.e(code, "code");
        HttpClientHolder holder = HttpClientHolder.INSTANCE;
        DeviceStatsUploader uploader = new DeviceStatsUploader(code);
        try {
            r3.a_2.a_3 info = r3.a_2.a(TowerApp.getApp());
            // info.a becomes "" when null, and info.b becomes 1 or 0.
            uploader.invoke(info.a == null ? "" : info.a, info.b ? 1 : 0);
        } catch (Exception unused) {
            // The uploader is still called with ("", 0) when reading info throws.
            uploader.invoke("", 0);
        }
        return x7.o_2.a;
    }
}

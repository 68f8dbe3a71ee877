/*
 * Reads JSON strings from Firebase Remote Config under fixed keys and falls back to built-in JSON
 * when a value is empty. It parses them with Gson and pushes the results into ServerUtils and
 * AdPool. The config instance is obtained once, at class load. fetchServers handles the server
 * list and then the super tags through fetchSuperConfig, then the ad config. Each block has its
 * own try, and every exception is swallowed without any report.
 */
package app.melterix;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;
import com.mileno.speedfast.bean.AdJsonConfig;
import com.mileno.speedfast.bean.ServersConfig;
import com.mileno.speedfast.bean.SuperConfig;

import app.ad.AdPool;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigLoader {

    @SuppressLint("StaticFieldLeak")
    public static final FirebaseRemoteConfig remoteConfig;

    public static final RemoteConfigLoader companion = null;

    static {
        // Runs at class load. FirebaseApp.getInstance throws IllegalStateException when the
        // default app is not initialized, and that makes this class fail to initialize.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        FirebaseRemoteConfig config = firebaseApp.get(RemoteConfigComponent.class).getDefault();
        Intrinsics.checkNotNullExpressionValue(config, "FirebaseRemoteConfig.getInstance()");
        remoteConfig = config;
    }

    /**
     * Throws UninitializedPropertyAccessException when remoteConfig has not been set.
     */
    public static final void checkInitialized() {
        if (remoteConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("remoteConfig");
        }
    }

    /**
     * The server step and the ad step are independent. A failure in the first still lets the
     * second run.
     */
    public static final void fetchServers() {
        try {
            String serversJson = RemoteConfigKt.get(remoteConfig, "tower_palvelin").asString();
            Intrinsics.checkNotNullExpressionValue(serversJson, "remoteConfig[\"tower_palvelin\"].asString()");
            // An empty or absent value falls back to a default list of four servers.
            if (TextUtils.isEmpty(serversJson)) {
                serversJson = "{\"tower_palvelin\":[{\"salaus\":\"chacha20-ietf-poly1305\",\"salasana\":\"YOUR_PASSWORD\",\"satama\":1876,\"ip\":\"203.0.113.1\",\"maa\":\"United States\",\"kaupunki\":\"United States-New York\"},{\"salaus\":\"chacha20-ietf-poly1305\",\"salasana\":\"YOUR_PASSWORD\",\"satama\":1876,\"ip\":\"203.0.113.2\",\"maa\":\"Germany\",\"kaupunki\":\"Germany-Frankfurt\"},{\"salaus\":\"chacha20-ietf-poly1305\",\"salasana\":\"YOUR_PASSWORD\",\"satama\":1876,\"ip\":\"203.0.113.3\",\"maa\":\"United Kingdom\",\"kaupunki\":\"United Kingdom-London\"},{\"salaus\":\"chacha20-ietf-poly1305\",\"salasana\":\"YOUR_PASSWORD\",\"satama\":1876,\"ip\":\"203.0.113.4\",\"maa\":\"France\",\"kaupunki\":\"France-Paris\"}]}";
            }
            // A parse failure or a null result jumps to the catch. Both updateServers and
            // fetchSuperConfig are then skipped.
            ServersConfig serversConfig = GsonUtils.fromJson(serversJson, ServersConfig.class);
            ServerUtils serverUtils = ServerUtils.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(serversConfig, "serversConfig");
            serverUtils.updateServers(serversConfig);
            // Super tags are applied only after updateServers has returned without throwing.
            fetchSuperConfig();
        } catch (Exception ignored) {
        }
        // This is a separate try, so the ad configuration loads even when the server step failed.
        try {
            String adsJson = RemoteConfigKt.get(remoteConfig, "tower_qae").asString();
            Intrinsics.checkNotNullExpressionValue(adsJson, "remoteConfig[\"tower_qae\"].asString()");
            if (TextUtils.isEmpty(adsJson)) {
                // The default defines show and click counts plus interstitial and native
                // placements, each with a priority.
                adsJson = "{\n   \"towershow\":40,\n   \"towerclick\":5,\n   \"towerstart\":[\n      {\n         \"source\":\"admob\",\n         \"prior\":2,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":1,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":3,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      }\n   ],\n   \"towerconnect\":[\n      {\n         \"source\":\"admob\",\n         \"prior\":2,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":1,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":3,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      }\n   ],\n   \"towerback\":[\n      {\n         \"source\":\"admob\",\n         \"prior\":2,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":1,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":3,\n         \"format\":\"interstitial\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      }\n   ],\n   \"towerhome\":[\n      {\n         \"source\":\"admob\",\n         \"prior\":3,\n         \"format\":\"native\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":2,\n         \"format\":\"native\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":1,\n         \"format\":\"native\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      }\n   ],\n   \"towerresult\":[\n      {\n         \"source\":\"admob\",\n         \"prior\":3,\n         \"format\":\"native\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":2,\n         \"format\":\"native\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      },\n      {\n         \"source\":\"admob\",\n         \"prior\":1,\n         \"format\":\"native\",\n         \"towerid\":\"YOUR_AD_UNIT_ID\"\n      }\n   ]\n}";
            }
            AdJsonConfig adJsonConfig = GsonUtils.fromJson(adsJson, AdJsonConfig.class);
            // Parse errors, and any exception AdPool.updateConfig throws, fall through to the
            // empty catch.
            AdPool.updateConfig(adJsonConfig);
        } catch (Exception ignored) {
        }
    }

    /**
     * It can be called on its own, but fetchServers calls it only after the server list is
     * updated. Failures are swallowed here as well.
     */
    public static final void fetchSuperConfig() {
        try {
            String superJson = RemoteConfigKt.get(remoteConfig, "super_tower").asString();
            Intrinsics.checkNotNullExpressionValue(superJson, "remoteConfig[\"super_tower\"].asString()");
            // The default names four cities that match the kaupunki values in fetchServers'
            // default server list.
            if (TextUtils.isEmpty(superJson)) {
                superJson = "{\"super_tower\":[\"United States-New York\",\"Germany-Frankfurt\",\"United Kingdom-London\",\"France-Paris\"]}";
            }
            SuperConfig superConfig = GsonUtils.fromJson(superJson, SuperConfig.class);
            ServerUtils serverUtils = ServerUtils.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(superConfig, "superConfig");
            // ServerUtils marks the servers named by the parsed list. A parse failure skips this.
            serverUtils.markSuperTagServers(superConfig);
        } catch (Exception ignored) {
        }
    }
}

// Stand-in for Firebase Remote Config: one config value (FirebaseRemoteConfigValue).
package y6;

public final class h_2 {

    private final String value;

    public h_2(String value) {
        this.value = value;
    }

    /** The value as a string. */
    public String a() {
        return value;
    }
}

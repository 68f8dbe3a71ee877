// Stand-in for Firebase Remote Config: the config settings (FirebaseRemoteConfigSettings) and their
// builder; only the minimum fetch interval.
package app.callback;

public final class l_2 {

    /** The minimum fetch interval, in seconds. */
    public final long a;

    /** Callers pass null as the second argument; it is not used. */
    public l_2(b_2 builder, Object unused) {
        a = builder.a;
    }

    public static final class b_2 {

        /** The minimum fetch interval, in seconds. */
        public long a = com.google.firebase.remoteconfig.internal.a_2.i;
    }
}

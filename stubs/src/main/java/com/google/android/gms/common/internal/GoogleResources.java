// Stand-in for the Google services string-resource lookup: finds the package holding the app's
// resources and a string resource of it by name.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;

public final class GoogleResources {

    /** The package holding the app's resources. */
    public static String getResourcePackageName(Context context) {
        return context.getPackageName();
    }

    /** The value of string resource {@code name} in {@code pkg}, or null when there is none. */
    public static String getString(String name, Resources resources, String pkg) {
        int id = resources.getIdentifier(name, "string", pkg);
        return id == 0 ? null : resources.getString(id);
    }
}

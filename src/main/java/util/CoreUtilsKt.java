/*
 * Stateless static helpers for Kotlin integer ranges and progressions, value clamping, lookups
 * through parallel arrays or app resources, and escaping protobuf bytes into printable text. No
 * method keeps state, so they can be called in any order.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.common.internal.GoogleResources;

import java.util.Objects;

import com.google.protobuf.ByteString;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntProgression;

import kotlin.ranges.IntRange;

public class CoreUtilsKt {

    /**
     * Counts down from from to to, inclusive, with step -1. Example: downTo(3, 1) yields 3, 2, 1.
     * When from is below to, the progression is empty.
     */
    public static final IntProgression downTo(final int from, final int to) {
        return IntProgression.Companion.fromClosedRange(from, to, -1);
    }

    /**
     * The step must be above zero, or an IllegalArgumentException is thrown. Its sign is taken
     * from the existing getStep(). Example: getStep() = -1 with step 2 gives -2.
     */
    public static final IntProgression step(final IntProgression progression, final int step) {
        Intrinsics.checkNotNullParameter(progression, "$this$step");
        boolean positive = step > 0;
        final Integer value = step;
        Intrinsics.checkNotNullParameter(value, "step");
        if (positive) {
            final int first = progression.getFirst();
            final int last = progression.getLast();
            int signedStep;
            if (progression.getStep() > 0) {
                signedStep = step;
            } else {
                signedStep = -step;
            }
            // fromClosedRange keeps first and moves last back to the last value the new step
            // reaches. Example: 1..10 with step 3 gives 1, 4, 7, 10, while 1..9 gives last 7.
            return IntProgression.Companion.fromClosedRange(first, last, signedStep);
        }
        throw new IllegalArgumentException("Step must be positive, was: " + value + ".");
    }

    /**
     * When to is Integer.MIN_VALUE, IntRange.EMPTY is returned, because to - 1 would overflow to
     * Integer.MAX_VALUE. Otherwise the end is to - 1, which excludes to.
     */
    public static final IntRange until(int from, final int to) {
        IntRange range;
        if (to <= Integer.MIN_VALUE) {
            range = IntRange.Companion.getEMPTY();
        }
        else {
            // Example: until(0, 3) gives 0..2. When from is at or above to, the range is empty.
            range = new IntRange(from, to - 1);
        }
        return range;
    }

    /**
     * Returns the array2 element at the first index where array holds o, with null matching null.
     * Example: o "b", array {a, b} and array2 {x, y} give "y". Only the first min(length) indexes
     * are searched. It returns null when nothing matches, and array must also be non-null.
     */
    public static String lookupMapping(String o, final String[] array, final String[] array2) {
        Objects.requireNonNull(array2, "null reference");
        final int min = Math.min(array.length, array2.length);
        for (int i = 0; i < min; ++i) {
            final String s = array[i];
            if ((o == null && s == null) || (o != null && o.equals(s))) {
                return array2[i];
            }
        }
        return null;
    }

    public static String getGoogleAppId(final Context context, final String s, String appId) {
        Objects.requireNonNull((Object)context, "null reference");
        // A null or empty appId is replaced by GoogleResources.getResourcePackageName(context) before the lookup.
        if (TextUtils.isEmpty((CharSequence)appId)) {
            appId = GoogleResources.getResourcePackageName(context);
        }
        // Reads the string named google_app_id through GoogleResources, passing the possibly
        // replaced appId.
        return GoogleResources.getString("google_app_id", context.getResources(), appId);
    }
    /**
     * Returns b only when a is strictly greater, so equal values return a.
     */
    public static final long minOfLong(final long a, final long b) {
        return (a > b) ? b : a;
    }
    /**
     * Clamps value into minimum..maximum. Example: (15, 0, 10) returns 10 and (-3, 0, 10) returns
     * 0. When minimum exceeds maximum, it throws IllegalArgumentException whatever the value is.
     */
    public static final int coerceInInt(int value, final int minimum, final int maximum) {
        if (minimum <= maximum) {
            if (value < minimum) {
                return minimum;
            }
            if (value <= maximum) {
                return value;
            }
            value = maximum;
        }
        else {
            StringBuilder sb = new StringBuilder();
            sb.append("Cannot coerce value to an empty range: maximum ");
            sb.append(maximum);
            sb.append(" is less than minimum ");
            sb.append(minimum);
            sb.append('.');
            throw new IllegalArgumentException(sb.toString());
        }
        return value;
    }
    /**
     * Escapes each byte C-style. Quote, apostrophe and backslash get a leading backslash, bytes 7
     * to 13 get letter escapes, other bytes below 32 or above 126 become a backslash plus three
     * octal digits, and printable bytes are copied as they are.
     */
    public static String escapeString(final ByteString bytes) {
        final StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); ++i) {
            // Bytes are signed, so 0x80 to 0xFF arrive negative and fall under the n < 32 octal
            // case.
            final int n = bytes.byteAt(i);
            String s;
            if (n != 34) {
                if (n != 39) {
                    if (n != 92) {
                        switch (n) {
                            default: {
                                int escaped = n;
                                // non-printable bytes become a three-digit octal escape
                                if (n < 32 || n > 126) {
                                    sb.append('\\');
                                    // Adding 48 turns each 3-bit group into an octal digit.
                                    // Example: 0xFF reads as -1, and the masks give digits 3, 7,
                                    // 7, so it becomes \377.
                                    sb.append((char)((n >>> 6 & 0x3) + 48));
                                    sb.append((char)((n >>> 3 & 0x7) + 48));
                                    escaped = (n & 0x7) + 48;
                                }
                                sb.append((char) escaped);
                                // Skips the shared append of s, because this character was already
                                // appended.
                                continue;
                            }
                            case 13: {
                                s = "\\r";
                                break;
                            }
                            case 12: {
                                s = "\\f";
                                break;
                            }
                            case 11: {
                                s = "\\v";
                                break;
                            }
                            case 10: {
                                s = "\\n";
                                break;
                            }
                            case 9: {
                                s = "\\t";
                                break;
                            }
                            case 8: {
                                s = "\\b";
                                break;
                            }
                            case 7: {
                                s = "\\a";
                                break;
                            }
                        }
                    }
                    else {
                        s = "\\\\";
                    }
                }
                else {
                    s = "\\'";
                }
            }
            else {
                s = "\\\"";
            }
            sb.append(s);
        }
        return sb.toString();
    }
}

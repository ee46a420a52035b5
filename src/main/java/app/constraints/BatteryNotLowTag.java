/*
 * Holds the WorkManager log tag for battery-not-low tracking. The tag is built once, in the static
 * initializer, with the library's prefix.
 */
package app.constraints;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryNotLowTag {
    static {
        String tagWithPrefix = Logger.tagWithPrefix("BatteryNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryNotLowTracker\")");
        tag = tagWithPrefix;
    }

    public static final String tag;
}

/*
 * Holds the WorkManager log tag for battery charging tracking. The tag is built once, in the
 * static initializer, with the library's tag prefix.
 */
package app.constraints;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryChargingTag {
    static {
        String tagWithPrefix = Logger.tagWithPrefix("BatteryChrgTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BatteryChrgTracker\")");
        tag = tagWithPrefix;
    }

    public static final String tag;
}

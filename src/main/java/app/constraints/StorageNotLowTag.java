/*
 * Holds the WorkManager log tag for storage-not-low tracking. It is built with the library prefix
 * once, in the static initializer.
 */
package app.constraints;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class StorageNotLowTag {
    static {
        String tagWithPrefix = Logger.tagWithPrefix("StorageNotLowTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
        tag = tagWithPrefix;
    }

    public static final String tag;
}

/*
 * Holds the WorkManager log tag for constraint tracking in general. It is built with the library
 * prefix when the class initializes.
 */
package app.constraints;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class ConstraintTrackerTag {
    static {
        String tagWithPrefix = Logger.tagWithPrefix("ConstraintTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"ConstraintTracker\")");
        tag = tagWithPrefix;
    }

    public static final String tag;
}

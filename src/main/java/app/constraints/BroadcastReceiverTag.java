/*
 * Holds the WorkManager log tag used by broadcast-based constraint trackers. It is prefixed by the
 * library once, when the class initializes.
 */
package app.constraints;

import androidx.work.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastReceiverTag {
    static {
        String tagWithPrefix = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"BrdcstRcvrCnstrntTrckr\")");
        tag = tagWithPrefix;
    }

    public static final String tag;
}

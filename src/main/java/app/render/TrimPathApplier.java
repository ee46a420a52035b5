/*
 * Trims a Path with Lottie's Utils.applyTrimPathIfNeeded, using each stored TrimPathContent's
 * animated start, end and offset.
 */
package app.render;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.utils.Utils;

import android.graphics.Path;

import java.util.ArrayList;

public final class TrimPathApplier {
    /**
     * Raw list; apply casts every entry to TrimPathContent, so a non-null entry of another type
     * throws ClassCastException.
     */
    public final ArrayList trimPaths = new ArrayList();

    /**
     * Applies each trim in the list to the path, last first; null entries and hidden trims are
     * skipped.
     */
    public final void apply(Path path) {
        for (int size = this.trimPaths.size() - 1; size >= 0; size--) {
            TrimPathContent trimPath = (TrimPathContent) this.trimPaths.get(size);
            if (trimPath != null && !trimPath.isHidden()) {
                // Start and end are percentages and offset is in degrees, so values of 25, 75 and
                // 90 become 0.25, 0.75 and 0.25.
                Utils.applyTrimPathIfNeeded(path, ((FloatKeyframeAnimation) trimPath.getStart()).getFloatValue() / 100.0f,
                        ((FloatKeyframeAnimation) trimPath.getEnd()).getFloatValue() / 100.0f, ((FloatKeyframeAnimation) trimPath.getOffset()).getFloatValue() / 360.0f);
            }
        }
    }
}

/*
 * Keeps the second FrameLayout argument as the exposed frame field.
 */
package app.ui.binding2;

import android.widget.FrameLayout;

public final class FrameHolder {
    public final FrameLayout frame;

    public FrameHolder(FrameLayout root, FrameLayout fl) {
        this.frame = fl;
    }
}

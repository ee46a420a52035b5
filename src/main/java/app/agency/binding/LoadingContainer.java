/*
 * Wraps the loading LinearLayout so the screen bindings can expose it as a typed holder.
 */
package app.agency.binding;

import android.widget.LinearLayout;

public final class LoadingContainer {

    public final LinearLayout layout;

    public LoadingContainer(LinearLayout layout) {
        this.layout = layout;
    }

}

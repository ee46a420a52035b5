/*
 * Wraps a single LinearLayout so a binding can expose it as one field.
 */
package app.ui.binding2;

import android.widget.LinearLayout;

public final class ContainerHolder {
    public final LinearLayout container;

    public ContainerHolder(LinearLayout container) {
        this.container = container;
    }
}

/*
 * Adapts a PositionCallback to a View.OnClickListener by fixing a position at construction; every
 * click on the view forwards that same position to the callback.
 */
package app.ui.click;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {

    public final PositionCallback callback;

    public final int position;

    public ClickListenerAdapter(final PositionCallback callback, final int position) {
        this.callback = callback;
        this.position = position;

    }

    public interface PositionCallback {
        void onPositionSelected(final int position);
    }

    @Override
    public void onClick(final View v) {
        callback.onPositionSelected(this.position);
    }

}

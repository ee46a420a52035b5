package callback;

import android.view.View;

/**
 * The click listener that a data binding puts on a view: a click is handed to the binding (its
 * ClickListenerHost) with the id the binding gave the view.
 */
public final class ClickListener implements View.OnClickListener {
    public final ClickListenerHost host;
    public final int sourceId;

    public ClickListener(ClickListenerHost host, int sourceId) {
        this.host = host;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        host.onCallbackClick(sourceId);
    }

    /** The binding that handles the clicks of its views. */
    public interface ClickListenerHost {
        void onCallbackClick(int sourceId);
    }
}

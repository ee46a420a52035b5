package listener;

import android.view.View;

/**
 * The click listener that a data binding puts on its reload button: a click is handed to the
 * binding (its ClickHandler), which retries the view model's request.
 */
public final class PreferredCenterListener implements View.OnClickListener {
    public final ClickHandler handler;

    public PreferredCenterListener(ClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(0);
    }

    /** The binding that handles the click; sourceId names the bound view (0 for the only one). */
    public interface ClickHandler {
        void handleClick(int sourceId);
    }
}

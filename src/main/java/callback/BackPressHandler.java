package callback;

import android.view.View;

/** A binding's retry click callback: hands the click to its listener with the source id (0). */
public final class BackPressHandler implements View.OnClickListener {
    public interface Listener {
        void onRetryClick(int sourceId);
    }

    public final Listener listener;

    public BackPressHandler(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onRetryClick(0);
    }
}

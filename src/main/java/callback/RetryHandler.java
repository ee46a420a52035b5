package callback;

import android.view.View;

/**
 * A view's click handed to a binding's retry (the data-binding compiler's listener callback): the
 * click calls {@link RetryCallback#onRetry} with this handler's source id.
 */
public final class RetryHandler implements View.OnClickListener {
    private final RetryCallback callback;
    private final int sourceId;

    public RetryHandler(RetryCallback callback) {
        this(callback, 1);
    }

    public RetryHandler(RetryCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onRetry(sourceId);
    }

    public interface RetryCallback {
        void onRetry(int sourceId);
    }
}

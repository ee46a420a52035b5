package app.photo.callback;

import android.view.View;

/** A binding's click callback: hands the click to its listener with the source id (0). */
public final class BackPressHandler implements View.OnClickListener {
    public interface BackPressListener {
        void onCallback(int sourceId);
    }

    public final BackPressListener listener;
    public final int sourceId;

    public BackPressHandler(BackPressListener listener) {
        this(listener, 0);
    }

    public BackPressHandler(BackPressListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onCallback(sourceId);
    }
}

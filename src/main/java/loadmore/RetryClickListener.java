package loadmore;

import android.view.View;

import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionAdapter;

/** A failed load cell's text (kind 0): a click runs the cell's retry. */
public final class RetryClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RetryClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        ((LoadBiDirectionAdapter.LoadMoreViewHolder) target).retryAction.invoke();
    }
}

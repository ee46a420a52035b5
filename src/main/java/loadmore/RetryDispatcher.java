package loadmore;

import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionAdapter;
import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionRecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The tail load cell's retry (kind 0): the adapter's list loads its next page again. */
public final class RetryDispatcher implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public RetryDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        ((LoadBiDirectionRecyclerView) ((LoadBiDirectionAdapter<?>) target).getLoadTailStateView()).loadMore();
        return Unit.INSTANCE;
    }
}

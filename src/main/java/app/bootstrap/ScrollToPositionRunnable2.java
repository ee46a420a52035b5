/*
 * Smooth-scrolls the region activity's org list to the position fixed at construction; the binding
 * is read only when run, so it must be set by then.
 */
package app.bootstrap;

import app.agency.binding.AgencySearchWithTitleBinding;
import com.pelvivio.link.agency.SelectRegionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollToPositionRunnable2 implements Runnable {
    public final SelectRegionActivity inst;
    public final int position;

    public ScrollToPositionRunnable2(SelectRegionActivity selectRegionActivity, int i) {
        this.inst = selectRegionActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        SelectRegionActivity selectRegionActivity = this.inst;
        AgencySearchWithTitleBinding agencySearchWithTitleBinding = selectRegionActivity.binding;
        if (agencySearchWithTitleBinding != null) {
            agencySearchWithTitleBinding.orgList.smoothScrollToPosition(this.position);
        } else {
            // Running before the activity's binding is assigned throws here instead of silently
            // skipping the scroll.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

/*
 * A Runnable that smoothly scrolls the agency list to the position fixed at construction. The
 * activity's binding must be set by the time it runs, or it throws.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import app.agency.binding.AgencySearchBinding;

import com.pelvivio.link.agency.SelectAgencyActivity;

public final class ScrollToPositionRunnable implements Runnable {
    public final SelectAgencyActivity activity;
    public final int position;

    public ScrollToPositionRunnable(SelectAgencyActivity selectAgencyActivity, int i) {
        this.activity = selectAgencyActivity;
        this.position = i;
    }

    @Override
    public final void run() {
        AgencySearchBinding agencySearchBinding = this.activity.binding;
        if (agencySearchBinding != null) {
            // Animates the scroll instead of jumping, so the list glides to the stored position.
            agencySearchBinding.orgList.smoothScrollToPosition(this.position);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

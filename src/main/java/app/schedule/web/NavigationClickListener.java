/*
 * Routes a click by kind: 0 moves the schedule web view forward in history, 1 restarts a paged
 * list's initial request, and any other value refreshes the parent view of upcoming registrations.
 */
package app.schedule.web;

import anc.feature.registration.view.UpcomingRegistrationsView;

import android.view.View;

import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity;

import paging.PagedAdapter;
import paging.PagedListFragment;

public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object clickTarget, int i) {
        this.kind = i;
        this.target = clickTarget;
    }

    @Override
    public void onClick(View view) {
        int i = this.kind;
        Object clickTarget = this.target;
        switch (i) {
            case 0:
                ((WebScheduleActivity) clickTarget).binding.webView.goForward();
                return;
            case 1:
                PagedListFragment pagedListFragment = (PagedListFragment) clickTarget;
                PagedAdapter adapter = pagedListFragment.getAdapter();
                // The adapter is flagged as refreshing before the request starts, so the flag is
                // already set when results arrive.
                adapter.refreshing = true;
                pagedListFragment.getViewModel().initializeRequest();
                return;
            default:
                ((UpcomingRegistrationsView) clickTarget).getParentView().refresh();
                return;
        }
    }
}

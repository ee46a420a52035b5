/*
 * Handles retry on the schedule screen: with no URL loaded yet it asks for one again by posting
 * the stored item id, and otherwise it reloads the current page.
 */
package app.schedule.web;

import android.view.View;

import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity;

public final class RetryClickListener implements View.OnClickListener {
    public final WebScheduleActivity activity;
    public final long itemId;

    public RetryClickListener(WebScheduleActivity webScheduleActivity, long j) {
        this.activity = webScheduleActivity;
        this.itemId = j;
    }

    @Override
    public void onClick(View view) {
        WebScheduleActivity webScheduleActivity = this.activity;
        if (webScheduleActivity.getViewModel().getUrl() == null) {
            // The overlay is hidden and the progress bar shown before the id is posted, because
            // the URL arrives later through the LiveData.
            webScheduleActivity.setOverlayVisible(false);
            webScheduleActivity.binding.progressBar.setVisibility(View.VISIBLE);
            webScheduleActivity.getViewModel().getUrlIdLiveData().postValue(Long.valueOf(this.itemId));
            return;
        }
        webScheduleActivity.binding.webView.reload();
    }
}

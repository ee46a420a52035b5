/*
 * Wraps the start of an activity as a Runnable so it can be posted and run later; run builds an
 * Intent from the stored action and URI and starts it from the stored activity.
 */
package app.schedule.web;

import android.content.Intent;
import android.net.Uri;

import com.pelvivio.link.schedule.schedule.web.WebScheduleActivity;

public final class IntentLaunchRunnable implements Runnable {
    public final WebScheduleActivity activity;
    public final Uri uri;
    public final String action;

    public IntentLaunchRunnable(String str, Uri uri, WebScheduleActivity webScheduleActivity) {
        this.action = str;
        this.uri = uri;
        this.activity = webScheduleActivity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(this.action, this.uri);
        this.activity.startActivity(intent);
    }
}

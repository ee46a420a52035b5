/*
 * Handles a click in one of two ways: mode 0 opens an online meeting's URL through an ACTION_VIEW
 * intent started from the event view's context, and any other mode hands a reservation item to an
 * optional callback. The element fields are paired with a mode and cast only at click time,
 * exactly as in MeetingPhoneClickListener.
 */
package app.location.detail;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelvivio.link.location.repo.OnlineMeetingEntity;
import com.pelvivio.link.location.view.OnlineEventView;
import com.quarolor.center.repo.model.ReservationGroupItem;

import kotlin.text.StringsKt;

public final class MeetingUrlClickListener implements View.OnClickListener {

    // 0 opens the meeting URL; any other mode passes the reservation item to the callback
    public final int mode;
    /**
     * Mode 0 expects an OnlineMeetingEntity and an OnlineEventView; other modes expect a nullable
     * Function1 callback and a ReservationGroupItem.
     */
    public final Object element1, element2;

    public MeetingUrlClickListener(int mode, Object element1, Object element2) {
        this.mode = mode;
        this.element1 = element1;
        this.element2 = element2;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:{
                OnlineMeetingEntity onlineMeeting = (OnlineMeetingEntity) element1;
                OnlineEventView eventView = (OnlineEventView) element2;
                String url = onlineMeeting.getUrl();
                if (url != null) {
                    Context context = eventView.getContext();
                    if (!StringsKt.startsWith(url, "http://", true) &&
                            !StringsKt.startsWith(url, "https://", true)) {
                        url = "https://" + url;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                }
                break;
            }
            default: {
                Function1 callback = (Function1) element1;
                ReservationGroupItem item = (ReservationGroupItem) element2;
                // A null callback makes the click a no-op; the item is forwarded even if it is
                // null.
                if (callback != null) {
                    callback.invoke(item);
                }
                break;
            }
        }
    }
}

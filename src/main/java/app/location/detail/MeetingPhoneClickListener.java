/*
 * Handles a click in one of two ways: mode 0 dials an online meeting's phone number through the
 * event view's PhoneCallHelper, and any other mode hands a reservation item to an optional
 * callback. Both element fields change meaning with the mode and are cast only inside onClick.
 */
package app.location.detail;

import kotlin.jvm.functions.Function1;

import android.view.View;

import com.pelvivio.link.location.repo.OnlineMeetingEntity;
import com.pelvivio.link.location.view.OnlineEventView;
import com.quarolor.center.repo.model.ReservationGroupItem;

import phone.PhoneCallHelper;

public final class MeetingPhoneClickListener implements View.OnClickListener {

    // 0 dials the meeting phone number; any other mode passes the reservation item to the callback
    public final int mode;
    /**
     * Mode 0 expects an OnlineMeetingEntity and an OnlineEventView, in that order; other modes
     * expect a Function1 callback, which may be null, and then a ReservationGroupItem.
     */
    public final Object element1, element2;

    public MeetingPhoneClickListener(int mode, Object element1, Object element2) {
        this.mode = mode;
        this.element1 = element1;
        this.element2 = element2;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                OnlineMeetingEntity onlineMeeting = (OnlineMeetingEntity) element1;
                OnlineEventView eventView = (OnlineEventView) element2;
                String phone = onlineMeeting.getPhone();
                // A meeting without a phone number makes the click a no-op; an empty string is
                // still passed to dial.
                if (phone != null) {
                    PhoneCallHelper helper = eventView.phoneCallHelper;
                    helper.dial(phone);
                }
                break;
            }
            default: {
                Function1 callback = (Function1) element1;
                ReservationGroupItem item = (ReservationGroupItem) element2;
                // A null callback makes the click a no-op, while the item is forwarded even if it
                // is null.
                if (callback != null) {
                    callback.invoke(item);
                }
                break;
            }
        }
    }
}

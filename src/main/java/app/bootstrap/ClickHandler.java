/*
 * One click listener serves three screens, chosen by the kind given at construction. Kind 0
 * forwards to the agency screen's button handler, and kind 1 to the message input's click
 * handling. Any other kind opens a popup of time options anchored to the start time text. The
 * target is stored as a KeyEvent.Callback, a type that Android activities and views both
 * implement. It is cast to whatever the kind expects, so a mismatched kind and target fails with
 * ClassCastException on the first click.
 */
package app.bootstrap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvivio.lib.chatkit.messages.MessageInput;
import com.pelvivio.link.agency.SelectAgencyActivity;
import com.quarolor.facility.view.equipment.TimeSelectionActivity;

import calendar.DateSelector;

import equipment.FacilityPreferenceBinding;

import java.util.ArrayList;

import android.view.MenuItem;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.view.MenuItemCompat;

import timepicker.MyAccountListCellBadgeOwnerBinding;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final KeyEvent.Callback target;

    public ClickHandler(KeyEvent.Callback obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((SelectAgencyActivity) this.target).handleButtonClick();
                return;
            case 1:
                MessageInput.handleViewClick((MessageInput) this.target, view);
                return;
            default:
                TimeSelectionActivity timeSelectionActivity = (TimeSelectionActivity) this.target;
                DateSelector dateSelector = timeSelectionActivity.getDateSelector();
                ArrayList<String> timeOptions = timeSelectionActivity.timeOptions;
                // The popup opens only with at least two options. A null list, an empty list or a
                // single option makes the click do nothing.
                if (timeOptions != null && timeOptions.size() > 1) {
                    FacilityPreferenceBinding binding = timeSelectionActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView = binding.startTimeText;
                    PopupMenu popupMenu = new PopupMenu(timeSelectionActivity, textView);
                    int index = 0;
                    for (Object option : timeOptions) {
                        int nextIndex = index + 1;
                        // Guards against the counter wrapping past Integer.MAX_VALUE into a
                        // negative index.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        String title = (String) option;
                        // Items go into group 1 with the list index as their id, so options
                        // ["9:00", "10:00"] get ids 0 and 1. A menu id therefore maps straight
                        // back to a position in timeOptions.
                        MenuItem menuItem = popupMenu.getMenu().add(1, index, 0, title);
                        // The accessible description is built from the title by the activity's
                        // helper instead of reading out the raw text.
                        MenuItemCompat.setContentDescription(menuItem, TimeSelectionActivity.contentDescriptionFor(title));
                        // Each item's listener holds the date selector and that item's own index,
                        // so a choice is resolved by position.
                        menuItem.setOnMenuItemClickListener(new MyAccountListCellBadgeOwnerBinding(dateSelector, index));
                        index = nextIndex;
                    }
                    // MenuPopupHelper.show(): shown once, anchored to the time text
                    popupMenu.show();
                }
                return;
        }
    }
}

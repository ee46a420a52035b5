/*
 * A focus listener serves two screens, chosen by kind. Kind 0 records the agency search field's
 * focus on the agency screen. Any other kind marks the time screen as being edited when it gains
 * focus. The owner is cast per kind, so pairing a kind with the wrong activity fails at the first
 * focus change.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.agency.binding.AgencySearchBinding;

import base.BaseActivity;

import com.pelvivio.link.agency.SelectAgencyActivity;
import com.quarolor.facility.view.equipment.TimeSelectionActivity;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final BaseActivity owner;

    public FocusChangeHandler(BaseActivity activity, int i) {
        this.kind = i;
        this.owner = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                SelectAgencyActivity selectAgencyActivity = (SelectAgencyActivity) this.owner;
                // The flag is stored before the binding check, so it is updated even when the
                // binding is unset and the next step throws.
                selectAgencyActivity.searchFocused = hasFocus;
                AgencySearchBinding agencySearchBinding = selectAgencyActivity.binding;
                if (agencySearchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (!hasFocus) {
                    CharSequence query = agencySearchBinding.searchView.getQuery();
                    if (query != null) {
                        query.length();
                    }
                }
                return;
            default:
                TimeSelectionActivity timeSelectionActivity = (TimeSelectionActivity) this.owner;
                // Only gaining focus changes state: editing starts and any earlier commit is
                // cleared. Losing focus leaves both flags as they were.
                if (hasFocus) {
                    timeSelectionActivity.isEditing = true;
                    timeSelectionActivity.isCommitted = false;
                }
                return;
        }
    }
}

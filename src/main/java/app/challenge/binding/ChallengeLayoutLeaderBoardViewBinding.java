/*
 * Binds the challenge leaderboard block to a ChallengeLeaderBoardVM. The titles and the retry
 * action come from the view model itself, while four Boolean LiveData values decide whether the
 * loading bar, the podium with its list, the empty text and the retry button are visible. Setters
 * and LiveData callbacks only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and runs only the blocks whose mask includes one of
 * them. During binding each LiveData is registered in its own slot, so its later changes come back
 * through onFieldChange.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.ChallengeLeaderBoardItemView;
import com.pelvivio.link.challenge.R;
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee;

import app.challenge.health.ChallengeLeaderBoardVM;
import app.ui.viewext.ViewExtKt;

/**
 * Binding of challenge_layout_leader_board_view: the podium of the first three, the other rows,
 * and the board's loading, empty and error (with retry) states from its view model. Observed
 * fields: 0 contentLoading, 1 contentShow, 2 contentEmpty, 3 contentError. Bits: 0x1 to 0x8 those
 * fields, 0x20 viewModel, 0x40 full rebind.
 */
public final class ChallengeLayoutLeaderBoardViewBinding extends ChallengeLeaderBoardBinding {
    /**
     * -1 marks everything dirty until the constructor's invalidateAll narrows it to the
     * full-rebind bit.
     */
    private long dirtyFlags = -1L;
    private final View podium;

    public ChallengeLayoutLeaderBoardViewBinding(DataBindingComponent component, View root) {
        // mapBindings collects the layout's 10 views into an array, and the private constructor
        // casts them by these indexes.
        this(component, root, mapBindings(component, root, 10, null, null));
    }

    private ChallengeLayoutLeaderBoardViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (TextView) bindings[7], (ChallengeLeaderBoardItemView) bindings[3],
                (RecyclerView) bindings[6], (ProgressBar) bindings[8], (MaterialButton) bindings[9],
                (ChallengeLeaderBoardItemView) bindings[4], null, (ChallengeLeaderBoardItemView) bindings[5],
                (TextView) bindings[1]);
        ((View) bindings[0]).setTag(null);
        podium = (View) bindings[2];
        // Clears the tags mapBindings used to find the views from index 1 on, since the root at
        // index 0 was cleared just above.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ChallengeLeaderBoardVM viewModel) {
        this.viewModel = viewModel;
        // Every mask in executeBindings includes bit 0x20, so a new view model re-runs all blocks
        // and registers each of its LiveData again.
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setPreviousAttendee(@Nullable ChallengeAttendee previousAttendee) {
        this.previousAttendee = previousAttendee;
    }

    @Override
    public void setNextAttendee(@Nullable ChallengeAttendee nextAttendee) {
        this.nextAttendee = nextAttendee;
    }

    @Override
    public void setAttendee(@Nullable ChallengeAttendee attendee) {
        this.attendee = attendee;
    }

    @Override
    public void setStatusLabel(@Nullable String statusLabel) {
        this.statusLabel = statusLabel;
    }

    @Override
    public void setContentDesc(@Nullable String contentDesc) {
        this.contentDesc = contentDesc;
    }

    @Override
    public void setTextColor(@Nullable Integer textColor) {
        this.textColor = textColor;
    }

    @Override
    public void setItemId(@Nullable Long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void setColorValue(@Nullable Integer colorValue) {
        this.colorValue = colorValue;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) from slots 0 to 4 sets a bit. For example, a new
        // value in slot 1 sets 0x2, so the next pass runs just the podium and list block.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Registers data in the slot, or drops the slot's registration when data is null, then reads
     * the current value. safeUnbox turns a null view model, LiveData or value into false, which
     * hides the view.
     */
    private boolean observe(int slot, @Nullable LiveData<Boolean> data) {
        updateLiveDataRegistration(slot, data);
        return safeUnbox(data != null ? data.getValue() : null);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        ChallengeLeaderBoardVM vm = viewModel;
        if ((flags & 0x60L) != 0) {
            BindingAdaptersKt.setFocusBorder(retryButton, true);
            ViewExtKt.setUnifiedText(titleText, titleText.getResources().getString(R.string.challenge_leader_board));
            ViewExtKt.setUnifiedText(retryButton, retryButton.getResources().getString(R.string.theme_reload));
            ViewExtKt.setUnifiedText(emptyText, emptyText.getResources().getString(R.string.challenge_no_attendees));
            // Without a view model the listener is removed; with one, tapping retry starts the
            // view model's request again.
            retryButton.setOnClickListener(vm == null ? null : v -> vm.initializeRequest());
        }
        if ((flags & 0x61L) != 0) {
            ViewExtKt.setVisible(loadingBar, observe(0, vm != null ? vm.getContentLoading() : null));
        }
        if ((flags & 0x62L) != 0) {
            boolean show = observe(1, vm != null ? vm.getContentShow() : null);
            ViewExtKt.setVisible(podium, show);
            ViewExtKt.setVisible(recyclerView, show);
        }
        if ((flags & 0x64L) != 0) {
            ViewExtKt.setVisible(emptyText, observe(2, vm != null ? vm.getContentEmpty() : null));
        }
        if ((flags & 0x68L) != 0) {
            ViewExtKt.setVisible(retryButton, observe(3, vm != null ? vm.getContentError() : null));
        }
    }
}

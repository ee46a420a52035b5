/*
 * Binds an agency and a selected flag onto an item card. The setters record bits in dirtyFlags and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * they cover. The agency bit drives the name text, and the selected bit drives the check icon's
 * visibility and the bold name. The full-rebind bit set by invalidateAll drives both, plus the
 * card focus ring. Construction finds the three views through mapBindings and ends with
 * invalidateAll, so the first pass draws everything.
 */
package app.agency.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;

import app.ui.viewext.ViewExtKt;

public final class AgencyItemBindingImpl extends AgencyItemBinding {

    public AgencyItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root for 3 tagged views and returns them in slot order: 0 card, 1
        // check icon, 2 name. The private constructor casts them back in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private AgencyItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (MaterialCardView) bindings[0], (IconTextView) bindings[1], (TextView) bindings[2]);
        // Tags are cleared once the views are found, and setRootTag then ties the root view to
        // this binding.
        this.cardView.setTag(null);
        this.checkIcon.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AgencyItemBindingImpl(DataBindingComponent bindingComponent
            , View root, MaterialCardView cardView, IconTextView checkIcon
            , TextView textView) {
        super(bindingComponent, root, cardView, checkIcon, textView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs the flags: 0x4 alone makes every guarded block in
            // executeBindings run, since the 0x5 and 0x6 masks both contain it.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so a caller can tell that the variable is not part of this
        // layout.
        if (46 == variableId) {
            setAgency((AgencyEntity) variable);
        }
        else if (218 == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setAgency(AgencyEntity Agency) {
        this.agency = Agency;
        // The update is locked because executeBindings snapshots and clears the same field under
        // this lock; a setter that lands after the snapshot leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AgencyEntity Agency = agency;
        Boolean Selected = selected;
        String agencyName = null;
        boolean selectedBoolean = false;
        int checkIconAndroidViewVISIBLEAndroidViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (Agency != null) {
                // read agency.getDisplayName()
                agencyName = Agency.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // A null selected unboxes to false. For example, an item never given a selection
                // shows the icon GONE and a regular-weight name.
                selectedBoolean = ViewDataBinding.safeUnbox(Selected);
                if(selectedBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                checkIconAndroidViewVISIBLEAndroidViewGONE = ((selectedBoolean) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Nothing variable feeds the focus ring, so it is applied only on a full rebind.
            BindingAdaptersKt.setCardFocusWhiteRing(this.cardView, true);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.checkIcon.setVisibility(checkIconAndroidViewVISIBLEAndroidViewGONE);
            ViewExtKt.setBoldTypeface(this.nameView, selectedBoolean);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtKt.setUnifiedText(this.nameView, agencyName);
        }
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): agency
        flag 1 (0x2L): selected
        flag 2 (0x4L): full rebind
        flag 3 (0x8L): selected is false
        flag 4 (0x10L): selected is true
    flag mapping end*/
}

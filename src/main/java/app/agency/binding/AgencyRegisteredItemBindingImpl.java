/*
 * Binds an agency and a selected flag onto a card showing a name, a registered label and a check
 * icon. Setters mark bits in dirtyFlags and request a rebind; executeBindings takes and clears
 * them. The agency bit updates the name and the label's visibility from getRegistered(), and the
 * selected bit updates the icon's visibility and content description. The full-rebind bit from
 * invalidateAll does both and also sets the label text from a string resource. The constructor
 * finds four views with mapBindings and ends with invalidateAll.
 */
package app.agency.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.agency.R;
import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.google.android.material.card.MaterialCardView;

import app.ui.viewext.ViewExtKt;

public final class AgencyRegisteredItemBindingImpl extends AgencyRegisteredItemBinding {

    public AgencyRegisteredItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 4 slots: 0 card, 1 check icon, 2 name, 3 registered label. The
        // private constructor reorders them into the superclass's root-first parameter list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private AgencyRegisteredItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], bindingComponent, (MaterialCardView) bindings[0]);
        this.cardView.setTag(null);
        this.checkIcon.setTag(null);
        this.nameView.setTag(null);
        this.registeredView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AgencyRegisteredItemBindingImpl(View root, ImageView imageView, TextView textView
            , TextView textView2, DataBindingComponent bindingComponent
            , MaterialCardView cardView) {
        super(root, imageView, textView, textView2, bindingComponent, cardView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; the 0x5 and 0x6 masks below both include it, so every
            // block runs after this call.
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
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The change is reported under id 46, the same id that setVariable routes to this setter.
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
        boolean agencyRegistered = false;
        String checkIconContentDescription = null;
        int checkIconVisibility = 0;
        String agencyName = null;
        int registeredViewVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null agency the name stays null and agencyRegistered stays false, so the
            // label is hidden. A registered agency makes the label VISIBLE, and a non-registered
            // one makes it GONE.
            if(Agency != null) {
                    // read agency.getRegistered()
                    agencyRegistered = Agency.getRegistered();
                    // read agency.getDisplayName()
                    agencyName = Agency.getDisplayName();
            }
            if(agencyRegistered) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
                // read (agency.getRegistered()) ? View.VISIBLE : View.GONE
                registeredViewVisibility = ((agencyRegistered) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                boolean selectedBoolean = ViewDataBinding.safeUnbox(Selected);
                if(selectedBoolean) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
                checkIconVisibility = ((selectedBoolean) ? View.VISIBLE : View.GONE);
                // read selected ? R.string.common_selected : null
                checkIconContentDescription = ((selectedBoolean) ? this.checkIcon.getResources().getString(R.string.common_selected) : null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The content description is written only when getBuildSdkInt reports at least 4; the
            // visibility is written regardless.
            if (getBuildSdkInt() >= 4) {
                this.checkIcon.setContentDescription(checkIconContentDescription);
            }
            this.checkIcon.setVisibility(checkIconVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtKt.setUnifiedText(this.nameView, agencyName);
            this.registeredView.setVisibility(registeredViewVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The label text never depends on the variables, so it is written only on a full
            // rebind.
            ViewExtKt.setUnifiedText(this.registeredView, this.registeredView.getResources().getString(R.string.agency_registered));
        }
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): agency
        flag 1 (0x2L): selected
        flag 2 (0x4L): full rebind
        flags 0x8L, 0x20L: selected is false
        flags 0x10L, 0x40L: selected is true
        flag 7 (0x80L): agency is not registered
        flag 8 (0x100L): agency is registered
    flag mapping end*/
}

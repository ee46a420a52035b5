/*
 * Binds an agency detail layout. It finds the layout's views and one included about-layout
 * binding, keeps four variables (an agency and three click listeners), and pushes them into the
 * included binding. Each setter stores its value, ORs one bit into mDirtyFlags under the object
 * lock and requests a rebind. executeBindings then takes and clears the flags and forwards only
 * the values whose bits are set. The constructor ends with invalidateAll, whose 0x20 bit drives
 * the one-time focus border and empty-text setup. The included binding is registered as a
 * contained binding, and its pending work and lifecycle owner follow this one.
 */
package app.registration.binding;

import about.AboutLayoutBinding;

import anc.feature.registration.view.RegistrationFilterTitleView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.pelvivio.link.common.R;
import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionRecyclerView;
import com.google.android.material.button.MaterialButton;

public final class AgencyDetailBinding extends AgencyDetailBindingBase  {

    /**
     * Sized for the nine slots that mapBindings fills; the count matches the 9 passed in the
     * public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Maps view ids that carry no binding expression to slots 5 to 8, so mapBindings can still
     * place those views in the array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 includes the common about layout; its binding object is stored in
        // slot 4 and later cast to AboutLayoutBinding.
        sIncludes.setIncludes(1, new String[] {"common_layout_about"}, new int[] {4}, new int[] {R.layout.common_layout_about});
        sViewsWithIds = new SparseIntArray();
        // Each slot here matches the cast in the private constructor: 5 recycler view, 6 scroll
        // view, 7 challenge container, 8 filter title view.
        sViewsWithIds.put(anc.feature.registration.R.id.registrationsList, 5);
        sViewsWithIds.put(anc.feature.registration.R.id.btn_empty_container, 6);
        sViewsWithIds.put(anc.feature.registration.R.id.challenge_container_view, 7);
        sViewsWithIds.put(anc.feature.registration.R.id.emptyRegistrationFilterTitleView, 8);
    }

    public AgencyDetailBinding(DataBindingComponent bindingComponent, View root, MaterialButton actionButton,
            NestedScrollView scrollView, FrameLayout challengeContainer, RegistrationFilterTitleView filterTitleView,
            AboutLayoutBinding includedLayout, LoadBiDirectionRecyclerView recyclerView, TextView emptyView) {
        super(bindingComponent, root, actionButton, scrollView, challengeContainer, filterTitleView, includedLayout,
                recyclerView, emptyView);
    }

    public AgencyDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns an array of nine views or bindings indexed
        // by slot, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private AgencyDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 are plain views with no field here, slot 1 being the host of the include;
        // they only have their tags cleared below.
        this(bindingComponent, root, (MaterialButton) bindings[3], (NestedScrollView) bindings[6], (FrameLayout) bindings[7],
                (RegistrationFilterTitleView) bindings[8], (AboutLayoutBinding) bindings[4], (LoadBiDirectionRecyclerView) bindings[5],
                (TextView) bindings[2]);
        // Marks every bit dirty until invalidateAll below replaces the value with the single 0x20
        // bit.
        mDirtyFlags = -1L;
        // Once mapped, the lookup tags on the bound views are no longer needed and are cleared.
        actionButton.setTag(null);
        // Registers the included binding as a child of this one, so it is treated as part of this
        // binding when rebinding.
        setContainedBinding(includedLayout);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        emptyView.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Replaces rather than ORs: 0x20 alone stands for every variable, since each mask in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The include is invalidated too, so its own views are fully rebound in the same pass.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include is checked outside this object's lock because it keeps its own dirty state.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 169 is handled inline: it assigns onAddClick directly and sets bit 0x2, the same
        // steps the other setters take, because the base declares no setter for it.
        if (169 == variableId) {
            this.onAddClick = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(169);
            super.requestRebind();
            return true;
        }
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        if (12 == variableId) {
            setAgency((AgencyEntity) variable);
        }
        else if (173 == variableId) {
            setOnFilterClick((View.OnClickListener) variable);
        }
        else if (147 == variableId) {
            setOnRetryClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAgency(AgencyEntity Agency) {
        this.agency = Agency;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public final void setOnFilterClick(View.OnClickListener OnFilterClick) {
        this.onFilterClick = OnFilterClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(173);
        super.requestRebind();
    }
    @Override
    public final void setOnRetryClick(View.OnClickListener OnRetryClick) {
        this.onRetryClick = OnRetryClick;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner, so both bindings share one owner.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((AboutLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(AboutLayoutBinding IncludedLayout, int fieldId) {
        // any change of the included layout marks it dirty
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is tested by no mask in executeBindings; it only makes mDirtyFlags
                    // non-zero so a rebind is pending.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId leaves the flags alone and reports no change.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read into a local once, so the same value is used for the whole pass.
        View.OnClickListener onAddClick = this.onAddClick;
        AgencyEntity agency = this.agency;
        View.OnClickListener onFilterClick = this.onFilterClick;
        View.OnClickListener onRetryClick = this.onRetryClick;

        // Each mask pairs a variable's bit with 0x20, so a full invalidate pushes every value. For
        // example, after only setAgency the flags are 0x4 and only agencyDirty is non-zero.
        long addClickDirty = dirtyFlags & 0x22L;
        long agencyDirty = dirtyFlags & 0x24L;
        String agencyPhone;
        String agencyAddress;
        String agencyGetDisplayName;
        String agencyEmail;
        String agencyGetContentDescription;
        // The strings are read only when the agency changed. A null agency leaves them all null,
        // which blanks the about fields.
        if (agencyDirty != 0L && agency != null) {
                agencyAddress = agency.address;
                agencyPhone = agency.phone;
                agencyGetContentDescription = agency.getContentDescription();
                agencyEmail = agency.email;
                agencyGetDisplayName = agency.getDisplayName();
        } else {
                agencyAddress = null;
                agencyGetDisplayName = null;
                agencyPhone = null;
                agencyGetContentDescription = null;
                agencyEmail = null;
        }
        long filterClickDirty = dirtyFlags & 0x28L;
        long retryClickDirty = dirtyFlags & 0x30L;
        // 0x20 is set only by invalidateAll, so the focus border and empty-state text are applied
        // on the first bind and after each full invalidate, not on later variable changes.
        if ((dirtyFlags & 0x20L) != 0L) {
                BindingAdaptersKt.setFocusBorder(this.actionButton, true);
                TextView emptyTextView = this.emptyView;
                ViewExtKt.setUnifiedText(emptyTextView, emptyTextView.getResources().getString(anc.feature.registration.R.string.registration_no_activities));
        }
        if (agencyDirty != 0L) {
                this.includedLayout.setContentDescription(agencyGetContentDescription);
                this.includedLayout.setAddress(agencyAddress);
                this.includedLayout.setEmail(agencyEmail);
                this.includedLayout.setDisplayName(agencyGetDisplayName);
                this.includedLayout.setPhone(agencyPhone);
        }
        if (retryClickDirty != 0L) {
                this.includedLayout.setOnRetryClick(onRetryClick);
        }
        if (addClickDirty != 0L) {
                this.includedLayout.setOnAddClick(onAddClick);
        }
        if (filterClickDirty != 0L) {
                this.includedLayout.setOnFilterClick(onFilterClick);
        }
        // Runs the included binding's pending work now, so the values just pushed into it are
        // shown in this pass rather than on its own later one.
        executeBindingsOn(includedLayout);
    }
    /**
     * Written under synchronized(this) by the setters and read under it by executeBindings and
     * hasPendingBindings. Bits: 0x1 include, 0x2 add click, 0x4 agency, 0x8 filter click, 0x10
     * retry click, 0x20 full invalidate.
     */
    public long mDirtyFlags;
}

/*
 * Binds an opening-hours entity and a content description to a row layout. Each setter stores its
 * value, marks a dirty bit and requests a rebind. executeBindings then copies only the parts whose
 * bits are set into the views. All reads and writes of the dirty bits are synchronized on the
 * binding.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.location.api.LocationOpenHourEntity;

public final class OpenHourBindingImpl extends OpenHourBindingBase  {

    public final LinearLayout rootLayout;
    /**
     * Bit 1 marks the content description, bit 2 the opening hour, and bit 4 a full invalidation.
     * Bit 4 is included in every mask that executeBindings checks, so it refreshes everything.
     */
    public long dirtyFlags;

    public OpenHourBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps three views from the root; slot 0 is the root layout, slot 1 the day-of-week view
        // and slot 2 the open-times view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private OpenHourBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes open times before day of week, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
       rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.openTimesView.setTag(null);
        this.dayOfWeekView.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 with bit 4 alone, so the first executeBindings sets the focus
        // border, the description and both texts.
        this.invalidateAll();
    }


    @Override
    public final void setContentDescription(String contentDescription) {
        this.mContentDescription = contentDescription;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // The id 38 matches the id that setVariable routes to this setter.
        this.notifyPropertyChanged(38);
        super.requestRebind();
    }



    @Override
    public final void setOpenHour(LocationOpenHourEntity openHour) {
        this.mOpenHour = openHour;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Taking a snapshot and clearing it under the lock means a setter that runs while the
            // views update marks a fresh bit and gets its own rebind.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String contentDescription = this.mContentDescription;
        LocationOpenHourEntity mdata = this.mOpenHour;
        String dayOfWeek = null;
        String openTimesDisplay=null;
        // Mask 6 covers the opening-hour bit and the invalidation bit. A null entity leaves both
        // strings null, and they are still passed on below.
        if ((6 & localDirtyFlags) != 0  && mdata != null){
            dayOfWeek = mdata.getDayOfWeek();
            openTimesDisplay = mdata.getOpenTimesDisplay();

        }


        // The focus border is applied only on a full invalidation, not when a single variable
        // changes.
        if((localDirtyFlags & 4)!= 0){
            BindingAdaptersKt.setFocusBorder(this.rootLayout,true);
        }

        // Mask 5 covers the content-description bit and the invalidation bit.
        if((localDirtyFlags & 5)!= 0){
            if(ViewDataBinding.getBuildSdkInt() >=4){
                this.rootLayout.setContentDescription(contentDescription);
            }
        }
        if ((localDirtyFlags & 6) != 0) {
            ViewExtKt.setUnifiedText(this.openTimesView, openTimesDisplay);
            ViewExtKt.setUnifiedText(this.dayOfWeekView, dayOfWeek);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            // Assigns rather than ORs; nothing is lost, because bit 4 alone already triggers every
            // update.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 38 and 53 are the same ones the setters report. Any other id returns false so the
        // caller knows the variable is not handled here.
        boolean validateSet = true;
        if (38 == variableId) {
            setContentDescription((String) variable);
        } else if (53 == variableId) {
            setOpenHour((LocationOpenHourEntity) variable);
        } else {
            validateSet = false;
        }
        return validateSet;
    }

}

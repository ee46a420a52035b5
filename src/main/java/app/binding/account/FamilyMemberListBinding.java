/*
 * Binds the family-member list layout: a title, an arrow icon and the RecyclerView held by
 * AbstractRecyclerBinding. setItemClickListener and invalidateAll mark bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under the lock and updates only
 * the views they cover. No fields are observed, so only these calls cause updates.
 */
package app.binding.account;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;

import app.ui.viewext.ViewExtKt;

public final class FamilyMemberListBinding extends AbstractRecyclerBinding {

    /**
     * Puts the list view's id in slot 3 of the mapped array, where the private constructor reads
     * the RecyclerView; slots 0 to 2 hold the root, title and arrow.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Bit 0x1 means a new click listener and 0x2 a full refresh. The initial -1 sets every bit
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final AppCompatImageView  arrowIcon;

    static {
        viewIndexes.put(R.id.member_list_view, 3);
    }

    public FamilyMemberListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private FamilyMemberListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[3]);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.arrowIcon = (AppCompatImageView) bindings[2];
        this.arrowIcon.setTag(null);
        setRootTag(root);
       invalidateAll();
    }
    
    
    
 @Override
    public final void setItemClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    
    
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means bits a setter adds while this pass runs
        // survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener ClickListener = this.mClickListener;
        // Title text and focus border are set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
        	{
TextView label = this.titleText;
                ViewExtKt.setUnifiedText(label, label.getResources().getString(R.string.myaccount_select_family_member));
            }
            BindingAdaptersKt.setBkgFocusBorder(this.arrowIcon, true);
        }
        // 0x3 matches either the listener bit or the full-refresh bit, so after construction the
        // arrow gets the current listener, possibly null, and afterwards a new listener reapplies
        // just this line.
        if ((dirtyFlags & 0x3L) != 0) {
        	this.arrowIcon.setOnClickListener(ClickListener);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (133 == variableId) {
            setItemClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

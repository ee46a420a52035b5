/*
 * Binds one row of the family-member multi-select list. The constructor finds the row, name and
 * check views and marks everything dirty. Each setter stores its variable and sets one bit, and
 * executeBindings updates only the views tied to the bits that are set, clearing the flags under
 * the binding's lock first.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.registration.binding.FamilyMemberBindingBase;
import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;

/**
 * One family member of the schedule filter's multi-select list
 * (registration_multi_select_family_member_list_item); a check shows when selected.
 * Dirty bits: 1 member, 2 selected, 4 click, 8 all.
 */
public final class MultiSelectFamilyMemberListItemBinding extends FamilyMemberBindingBase {
    public final LinearLayout rowLayout;
    public final TextView nameText;
    public final ImageView checkIcon;
    public long mDirtyFlags = -1L;

    public MultiSelectFamilyMemberListItemBinding(DataBindingComponent bindingComponent, View root) {
        // All three views are reached through their layout tags, so no include or id table is
        // passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MultiSelectFamilyMemberListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        rowLayout = (LinearLayout) bindings[0];
        rowLayout.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        checkIcon = (ImageView) bindings[2];
        checkIcon.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x8, so the first pass runs every block in executeBindings, since each
        // mask includes that bit.
        invalidateAll();
    }

    @Override
    public void setMember(FamilyMemberEntity member) {
        this.member = member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setOnItemClick(View.OnClickListener onItemClick) {
        this.onItemClick = onItemClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The focus border depends on no variable, so it is applied only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setBkgFocusBorder(rowLayout, true);
        }
        // 0x9 is the member bit or the full-rebind bit; a null member gives the name view null
        // text.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setUnifiedText(nameText, member != null ? member.displayName() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox turns a null selected into false, so an unset row hides the check and is
            // not marked selected.
            boolean isSelected = safeUnbox(selected);
            ViewExtKt.setVisible(checkIcon, isSelected);
            rowLayout.setSelected(isSelected);
        }
        // 0xc covers a click change or a full rebind; a null listener removes the row's click
        // handler.
        if ((dirtyFlags & 0xcL) != 0) {
            rowLayout.setOnClickListener(onItemClick);
        }
    }
}

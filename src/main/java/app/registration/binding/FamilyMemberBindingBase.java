/*
 * Abstract holder for a family member item's variables (the member, its selected state and an item
 * click listener), each with an abstract setter for the binding subclass.
 */
package app.registration.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;

public abstract class FamilyMemberBindingBase extends ViewDataBinding {

    public FamilyMemberEntity member;
    public Boolean selected;
    public View.OnClickListener onItemClick;

    /**
     * Passes the observed field count through unchanged to the base binding.
     */
    public FamilyMemberBindingBase(Object component, View view, int localFieldCount) {
        super(component, view, localFieldCount);
    }

    public abstract void setMember(FamilyMemberEntity member);
    public abstract void setSelected(Boolean selected);
    public abstract void setOnItemClick(View.OnClickListener onItemClick);
}

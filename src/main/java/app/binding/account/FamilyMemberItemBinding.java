/*
 * Abstract base for the family member item layout. It holds the title view passed in by a
 * subclass, plus the member, click listener and selected values that the subclass's setters store
 * before rebinding. The 0 passed to ViewDataBinding reserves no observer slots, so only the
 * setters trigger rebinds.
 */
package app.binding.account;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;

public abstract class FamilyMemberItemBinding extends ViewDataBinding {

    public Boolean selected;

    public FamilyMemberEntity member;

    public final TextView titleView;

    public OnClickListener clickListener;

    public FamilyMemberItemBinding(DataBindingComponent _bindingComponent, View _root, TextView titleView) {
        super((Object) _bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    public abstract void setMember(FamilyMemberEntity member);

    public abstract void setClickListener(OnClickListener clickListener);

    public abstract void setSelected(Boolean selected);
}

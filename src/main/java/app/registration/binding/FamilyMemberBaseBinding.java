/*
 * Declares the variables and the title view shared by the family-member row binding. The six
 * setters are abstract, so a subclass stores each value in these fields, marks it dirty and
 * schedules the views to be updated.
 */
package app.registration.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;

public abstract class FamilyMemberBaseBinding extends ViewDataBinding {
	public static final int UNSET;
	public String mMemberName;
	public Boolean mVisible;
	public Boolean mEnabled;
	public FamilyMemberEntity mMember;
	public View.OnClickListener mClickListener;
	public String mScheduleText;

    public final TextView titleView;

    static {
        UNSET = 0;
    }


    public FamilyMemberBaseBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
        // Zero observed local fields: none of these variables is watched for changes, so the views
        // change only through the setters.
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setMember(FamilyMemberEntity member);

    public abstract void setMemberName(String memberName);

    public abstract void setScheduleText(String scheduleText);

}

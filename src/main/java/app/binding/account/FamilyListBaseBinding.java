/*
 * Abstract base for the family list layout. It holds the container, empty label, recycler view and
 * progress bar that a subclass passes in, and the bindable variables whose setters the subclass
 * implements. The 3 handed to ViewDataBinding reserves three local observer slots, which a
 * subclass fills with its LiveData registrations.
 */
package app.binding.account;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;
import familylist.FamilyListViewModel;

public abstract class FamilyListBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView emptyLabel;
    public final RecyclerView recyclerView;
    /**
     * Written by setMember and read by the subclass when it rebinds.
     */
    public FamilyMemberEntity member;
    public final ProgressBar progressBar;

    public FamilyListViewModel listState;
    public OnClickListener moreClickListener;
    public OnClickListener addClickListener;

    public FamilyListBaseBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container, TextView emptyLabel, RecyclerView recyclerView, ProgressBar progressBar) {
        super((Object) _bindingComponent, _root, 3);
        this.container = container;
        this.emptyLabel = emptyLabel;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    public abstract void setAddClickListener(OnClickListener addClickListener);

    public abstract void setMember(FamilyMemberEntity member);

    public abstract void setMoreClickListener(OnClickListener moreClickListener);

    public abstract void setListState(FamilyListViewModel listState);

    static {
        // Assigned 0 once here; the final field declared below cannot change afterwards.
        NO_VISIBLE = 0;
    }

    public static final int NO_VISIBLE;
}

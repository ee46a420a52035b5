/*
 * Holds the state shared by the agency binding: the four bound variables, which subclass setters
 * write, and final references to the seven views found in the layout. The constructor declares one
 * observed field slot, which the subclass uses for its included about-layout binding. Setters for
 * three variables are abstract here; onAddClick has none and is assigned directly by the subclass.
 */
package app.registration.binding;

import about.AboutLayoutBinding;

import anc.feature.registration.view.RegistrationFilterTitleView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.pelvivio.link.common.feature.view.loadbidirection.LoadBiDirectionRecyclerView;
import com.google.android.material.button.MaterialButton;

public abstract class AgencyDetailBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Public so the subclass can read and write the variables directly. A value written here
     * without a setter sets no dirty bit, so it is not bound until something else marks the
     * binding dirty.
     */
    public View.OnClickListener onAddClick;
    public AgencyEntity agency;
    public View.OnClickListener onFilterClick;
    public View.OnClickListener onRetryClick;
    /**
     * Assigned once in the constructor from the subclass's binding array.
     */
    public final MaterialButton actionButton;
    public final NestedScrollView scrollView;
    public final FrameLayout challengeContainer;
    public final RegistrationFilterTitleView filterTitleView;
    public final AboutLayoutBinding includedLayout;
    public final LoadBiDirectionRecyclerView recyclerView;
    public final TextView emptyView;

    public AgencyDetailBindingBase(
        DataBindingComponent component,
        View view,
        MaterialButton actionButton,
        NestedScrollView scrollView,
        FrameLayout challengeContainer,
        RegistrationFilterTitleView filterTitleView,
        AboutLayoutBinding includedLayout,
        LoadBiDirectionRecyclerView recyclerView,
        TextView emptyView
    ) {
        // The 1 is the count of observed local fields; slot 0 is the included binding handled in
        // the subclass's onFieldChange.
        super((Object) component, view, 1);
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.challengeContainer = challengeContainer;
        this.filterTitleView = filterTitleView;
        this.includedLayout = includedLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public abstract void setAgency(AgencyEntity agency);
    public abstract void setOnFilterClick(View.OnClickListener onFilterClick);
    public abstract void setOnRetryClick(View.OnClickListener onRetryClick);
}

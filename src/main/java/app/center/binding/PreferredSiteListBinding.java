/*
 * Declares the view-holding base for a preferred-site list screen. The constructor keeps the back,
 * filter and save buttons, the load-more site list, the search widgets, the empty layout and other
 * views in public fields. Abstract setters accept the activity, a ListViewModel, three click
 * listeners and three boxed Boolean states. The superclass is told to track five observable
 * fields, and the getters expose each stored variable to Kotlin property syntax.
 */
package app.center.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.quarolor.center.PreferredSiteListActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import sites.ListViewModel;

public abstract class PreferredSiteListBinding extends ViewDataBinding {

    public PreferredSiteListBinding(DataBindingComponent bindingComponent, View root, ImageView backButton, MaterialButton filterButton, LoadMoreRecyclerView siteList, FrameLayout containerLayout, TextView titleText, ImageView searchIcon, LinearLayout emptyLayout, View divider, MaterialButton saveButton, SearchView searchView, MaterialCardView searchCard) {
        // The count 5 sizes ViewDataBinding's table of observed fields, so a subclass may react to
        // changes in those objects and not only to setter calls.
        super((Object) bindingComponent, root, 5);
        this.backButton = backButton;
        this.filterButton = filterButton;
        this.siteList = siteList;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.searchIcon = searchIcon;
        this.emptyLayout = emptyLayout;
        this.divider = divider;
        this.saveButton = saveButton;
        this.searchView = searchView;
        this.searchCard = searchCard;
    }

    public abstract void setActivity(PreferredSiteListActivity preferredSiteListActivity);

    public abstract void setOnBackClick(View.OnClickListener onClickListener);

    public abstract void setOnFilterClick(View.OnClickListener onClickListener);

    public abstract void setOnSaveClick(View.OnClickListener onClickListener);

    /**
     * The three state setters take a boxed Boolean, so a caller may pass null as well as true or
     * false.
     */
    public abstract void setShowEmpty(Boolean bool);

    public abstract void setShowError(Boolean bool);

    public abstract void setShowLoading(Boolean bool);

    public abstract void setViewModel(ListViewModel listViewModel);

    public static final int DEFAULT_FLAG = 0;
    public final ImageView backButton;
    public final MaterialButton filterButton;
    public final LoadMoreRecyclerView siteList;
    public final FrameLayout containerLayout;
    public final TextView titleText;
    public final ImageView searchIcon;
    public final LinearLayout emptyLayout;
    public final View divider;
    public final MaterialButton saveButton;
    public final SearchView searchView;
    public final MaterialCardView searchCard;
    /**
     * These fields start as null and hold the value from the last setter call, and the getters
     * below return them unchanged.
     */
    public Boolean mShowEmpty;
    public View.OnClickListener onSaveClickListener;
    public PreferredSiteListActivity mActivity;
    public Boolean mShowError;
    public ListViewModel mViewModel;
    public Boolean mShowLoading;
    public View.OnClickListener onFilterClickListener;
    public View.OnClickListener onBackClickListener;

    // Getters so Kotlin can assign the click listeners as properties (onSaveClick = ...).
    public View.OnClickListener getOnSaveClick() { return onSaveClickListener; }
    public View.OnClickListener getOnBackClick() { return onBackClickListener; }
    public View.OnClickListener getOnFilterClick() { return onFilterClickListener; }
    // and the variables, as a generated binding has them: Kotlin's binding.showEmpty = ... then runs the setter
    public Boolean getShowEmpty() { return mShowEmpty; }
    public Boolean getShowError() { return mShowError; }
    public Boolean getShowLoading() { return mShowLoading; }
    /**
     * Returns the stored activity, which stays null until setActivity has run.
     */
    public PreferredSiteListActivity getActivity() { return mActivity; }
    public ListViewModel getViewModel() { return mViewModel; }
}

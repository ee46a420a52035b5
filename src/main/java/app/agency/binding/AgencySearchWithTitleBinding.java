/*
 * Abstract binding for the titled variant of the agency search screen: it holds a back button and
 * title plus the error include, loading container, list, progress views, search view and card. It
 * declares loading and selected setters, which the concrete subclass applies to the card.
 */
package app.agency.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class AgencySearchWithTitleBinding extends ViewDataBinding {

    public AgencySearchWithTitleBinding(DataBindingComponent bindingComponent, View root,
        ImageView btnBack, AgencySelectErrorBinding errorView,
        ImageView imageBackground, LoadingContainer loadingContainer, View masking,
        RecyclerView orgList, ProgressBar progressBar, RelativeLayout progressContainer,
        SearchView searchView, MaterialCardView cardView, TextView titleView) {
        // One observable local field is reserved for the included error binding.
        super((Object) bindingComponent, root, 1);
        this.btnBack = btnBack;
        this.errorView = errorView;
        this.imageBackground = imageBackground;
        this.loadingContainer = loadingContainer;
        this.masking = masking;
        this.orgList = orgList;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.searchView = searchView;
        this.cardView = cardView;
        this.titleView = titleView;
    }

    public final ImageView btnBack;
    public final AgencySelectErrorBinding errorView;
    public final ImageView imageBackground;
    /**
     * Null when the layout has no view in the loading slot.
     */
    public final LoadingContainer loadingContainer;
    public final View masking;
    public final RecyclerView orgList;
    public final ProgressBar progressBar;
    public final RelativeLayout progressContainer;
    public final androidx.appcompat.widget.SearchView searchView;

    public static final int UNSET = 0;

    /**
     * Decides the card's stroke color; a null value binds as false.
     */
    public Boolean selected;

    public abstract void setSelected(Boolean selected);

    /**
     * Decides the card's visibility; a null value binds as false.
     */
    public Boolean loading;

    public abstract void setLoading(Boolean loading);


    public final MaterialCardView cardView;
    public final TextView titleView;



}

/*
 * Abstract binding for the agency search screen: it holds the error include, background, loading
 * container, list, progress views, search view and card, and declares a loading setter that the
 * concrete subclass stores and applies to the card's visibility.
 */
package app.agency.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class AgencySearchBinding extends ViewDataBinding {

    public AgencySearchBinding(DataBindingComponent bindingComponent, View root,
        AgencySelectErrorBinding errorView, ImageView imageBackground,
        LoadingContainer loadingContainer, View masking, RecyclerView orgList,
        ProgressBar progressBar, RelativeLayout progressContainer,
        SearchView searchView, MaterialCardView cardView) {
        // The 1 reserves one observable local field, which the subclass uses for the included
        // error binding so that its changes reach onFieldChange.
        super((Object) bindingComponent, root, 1);
        this.errorView = errorView;
        this.imageBackground = imageBackground;
        this.loadingContainer = loadingContainer;
        this.masking = masking;
        this.orgList = orgList;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.searchView = searchView;
        this.cardView = cardView;
    }

    public final AgencySelectErrorBinding errorView;
    public final ImageView imageBackground;
    /**
     * Wraps the optional loading view, and is null when the layout has nothing in that slot.
     */
    public final LoadingContainer loadingContainer;
    public final View masking;
    public final RecyclerView orgList;
    public final ProgressBar progressBar;
    public final RelativeLayout progressContainer;
    public final androidx.appcompat.widget.SearchView searchView;

    public static final int UNSET = 0;

    /**
     * Controls whether the card is shown; a null value binds as false.
     */
    public Boolean loading;

    public abstract void setLoading(Boolean loading);


    public final MaterialCardView cardView;



}

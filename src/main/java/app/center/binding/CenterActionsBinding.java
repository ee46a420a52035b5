/*
 * Declares a data-binding base for a center actions layout, built on the androidx ViewDataBinding
 * base class. The constructor receives child views that are already inflated and keeps them in
 * final public fields. The binding variables are public fields, and the abstract setters leave
 * storage and refresh to a concrete subclass. The base ViewDataBinding owns the root view and the
 * rebinding schedule.
 */
package app.center.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.quarolor.center.CenterTheme;
import com.google.android.material.button.MaterialButton;
import app.sitesearch.SiteSearchViewModel;

public abstract class CenterActionsBinding extends ViewDataBinding {
    /**
     * Nothing in this class reads this constant.
     */
    public static final int layoutId = 0;

    public final ImageView actionImage;
    public final LoadMoreRecyclerView directionList;
    public final LinearLayout mapContainer;
    public final TextView nameText;
    public final LinearLayout phoneContainer;
    public final TextView websiteText;
    public final MaterialButton shareButton;
    public final TextView openHoursText;
    public final ConstraintLayout rootLayout;
    public final SwipeRefreshLayout refreshLayout;

    public CenterActionsBinding(DataBindingComponent bindingComponent, View root,
            ImageView actionImage,
            LoadMoreRecyclerView directionList,
            LinearLayout mapContainer,
            TextView nameText,
            LinearLayout phoneContainer,
            TextView websiteText,
            MaterialButton shareButton,
            TextView openHoursText,
            ConstraintLayout rootLayout,
            SwipeRefreshLayout refreshLayout) {
        // The third argument tells ViewDataBinding how many local observable fields to track, six
        // here; the cast matches the base constructor's Object parameter.
        super((Object) bindingComponent, root, 6);
        this.actionImage = actionImage;
        this.directionList = directionList;
        this.mapContainer = mapContainer;
        this.nameText = nameText;
        this.phoneContainer = phoneContainer;
        this.websiteText = websiteText;
        this.shareButton = shareButton;
        this.openHoursText = openHoursText;
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * These fields hold the values a subclass reads while binding; writing a field directly,
     * instead of calling a setter, does not by itself schedule a rebind.
     */
    public Boolean isFavorite;

    public CenterTheme centerInfo;

    public View.OnClickListener shareClickListener;

    public SiteSearchViewModel theme;

    public View.OnClickListener callClickListener;

    /**
     * Each abstract setter takes one binding variable, and the implementation decides how that
     * value is stored and when the views refresh.
     */
    public abstract void setTheme(SiteSearchViewModel theme);

    public abstract void setNavigateClick(View.OnClickListener navigateClickListener);

    public abstract void setShareClick(View.OnClickListener shareClickListener);

    public abstract void setFavorite(Boolean isFavorite);

    public abstract void setCenterTheme(CenterTheme centerTheme);
}

/*
 * Declares the abstract data-binding holder for a page with a title, a list inside a
 * pull-to-refresh layout, an empty-state container, a loading bar and a message line. The
 * constructor receives every view ready-made and stores it in a final field. The three abstract
 * setters fill the nullable viewModel, message and clickListener fields. Callers get an instance
 * through inflate, then give it an AltPageViewModel, message text and a click listener.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewmodel.AltPageViewModel;

public abstract class AltContentPageBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final ContentLoadingProgressBar loadingBar;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @Nullable
    public AltPageViewModel viewModel;

    @Nullable
    public String message;

    @Nullable
    public View.OnClickListener clickListener;

    public AltContentPageBindingBase(View root, LinearLayout emptyContainer, TextView titleView, TextView messageView, ContentLoadingProgressBar loadingBar, androidx.databinding.DataBindingComponent component, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        // The third argument tells ViewDataBinding to reserve six observed-field slots, so any
        // subclass that registers observables must keep its slot indices from 0 to 5.
        super((Object) component, root, 6);
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.loadingBar = loadingBar;
        this.messageView = messageView;
        this.swipeRefresh = swipeRefresh;
    }


    public static AltContentPageBindingBase inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil picks the binding class generated for this layout resource, so the
        // return only works if that class extends this base type.
        return DataBindingUtil.inflate(inflater, com.pelvivio.lib.product.core.R.layout.product_fragment_group_list, root, attachToRoot);
    }

    public abstract void setMessage(@Nullable String msg);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setViewModel(@Nullable AltPageViewModel viewModel);
}

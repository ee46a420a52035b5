/*
 * Binds the product list part layout to a ProductListPartViewModel. setViewModel and the LiveData
 * observers only mark bits in mDirtyFlags and request a rebind. executeBindings then reads the
 * model's show, empty, loading, swipe-loading, error and content-error LiveData for the set bits,
 * and updates visibility, texts and the refresh spinner. Theme colors come from the shared
 * provider only in a full invalidation, which the constructor starts. Refresh gestures reach the
 * model through a reused PartSwipeRefreshListener, and taps on errorText reach onPositionSelected.
 */
package app.product.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.click.ClickListenerAdapter;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.product.core.R;

import provider.ProviderHolder;
import theme.ThemeColors;
import viewmodel.ProductListPartViewModel;
import provider.SharedProvider;

public final class ProductListPartBindingImpl extends ProductListBinding implements ClickListenerAdapter.PositionCallback {

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView imageView;
    public final TextView emptyText;
    public PartSwipeRefreshListener swipeListener;
    public final ClickListenerAdapter clickListener;
    /**
     * Dirty bits are as follows. 0x1 to 0x20 are the six LiveData slots in registration order,
     * 0x40 is the view model and 0x80 is a full invalidation with theme. A pass adds 0x100 or
     * 0x200 from the empty state. The constructor's invalidateAll replaces the initial -1 with
     * 0x80.
     */
    public long mDirtyFlags = -1L;

    static {
        // The static block runs before any constructor, so sViewsWithIds already maps the list
        // view to slot 7 when mapBindings reads it.
        SparseIntArray sparse = new SparseIntArray();
        sViewsWithIds = sparse;
        sparse.put(R.id.list_view, 7);
    }

    public static final SparseIntArray sViewsWithIds;

    public ProductListPartBindingImpl(DataBindingComponent component, View root) {
        // mapBindings fills 8 slots, finding the recycler by id and the other views by their
        // layout tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private ProductListPartBindingImpl(DataBindingComponent component, View root, Object[] mapBinding) {
        // The casts follow the layout's slot order: 7 is the recycler, 2 the empty container, 6
        // the progress bar, 5 the error text and 1 the swipe layout. A mismatch throws
        // ClassCastException.
        super(component,
                root,
                (RecyclerView) mapBinding[7],
                (LinearLayout) mapBinding[2],
                (ContentLoadingProgressBar) mapBinding[6],
                (TextView) mapBinding[5],
                (SwipeRefreshLayout) mapBinding[1]);
        // After mapping, the bound views have their tags cleared, and setRootTag ties the root
        // view to this binding.
        this.rootLayout = (ConstraintLayout) mapBinding[0];
        this.rootLayout.setTag(null);
        this.imageView = (AppCompatImageView) mapBinding[3];
        this.imageView.setTag(null);
        this.emptyText = (TextView) mapBinding[4];
        this.emptyText.setTag(null);
        this.emptyContainer.setTag(null);
        this.progressBar.setTag(null);
        this.errorText.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);

        // This binding is the PositionCallback for clickListener, which the theme pass sets on
        // errorText.
        clickListener = new ClickListenerAdapter(this, 1);
        // Sets bit 0x80, so the first pass applies the theme and reads all six LiveData.
        invalidateAll();
    }

    /**
     * Called back through clickListener. It asks the model to repeat its request and does nothing
     * while no model is set.
     */
    @Override
    public final void onPositionSelected(int n) {
        ProductListPartViewModel alt = this.viewModel;
        if (alt != null) {
            alt.initializeRequest();
        }
    }


    @Override
    public final void setViewModel(ProductListPartViewModel alt) {
        // Bit 0x40 is in every model mask, so the next pass moves all observers to the new model
        // and retargets the refresh listener. With null, every flag reads false.
        this.viewModel = alt;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reads and clears the bits under one lock, so a change during the update schedules a new
        // pass instead of being lost.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ProductListPartViewModel productListPartViewModel = this.viewModel;
        // Only errorText uses this id, and it runs under the same 0xd0 mask.
        int noData = (dirty & 0xd0L) != 0L ? R.string.products_no_data_found : 0;
        int emptyTextColor;
        int swipeColor;
        int tintColor;
        int bgColor;
        int accentColor;
        // Colors change only in a full invalidation. A new model keeps the current colors.
        if ((dirty & 0x80L) != 0L) {
            SharedProvider sharedProvider = ProviderHolder.sharedProvider;
            if (sharedProvider == null) {
                // The lateinit sharedProvider has not been set yet
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
                throw null;
            }
            ThemeColors themeColors = sharedProvider.getThemeColors();
            emptyTextColor = themeColors.getEmptyTextColor();
            swipeColor = themeColors.getSwipeRefreshColor();
            bgColor = themeColors.getBackgroundColor();
            accentColor = themeColors.getAccentColor();
            tintColor = themeColors.getTintColor();
        } else {
            bgColor = 0;
            accentColor = 0;
            tintColor = 0;
            emptyTextColor = 0;
            swipeColor = 0;
        }
        boolean contentShow;
        boolean contentEmpty;
        boolean loading;
        boolean swipeLoading;
        ContentPageViewModel contentPageViewModel;
        Throwable errorCause;
        Boolean valueError;
        LiveData<Boolean> contentErrorLiveData;
        PartSwipeRefreshListener refreshListener;
        boolean contentError;
        // 0xff covers every LiveData bit, the model and full invalidation, so any real change
        // enters this block.
        if ((dirty & 0xffL) != 0L) {
            if ((dirty & 0xc1L) != 0L) {
                LiveData<Boolean> contentShowLiveData;
                if (productListPartViewModel != null) {
                    contentShowLiveData = productListPartViewModel.getContentShow();
                } else {
                    contentShowLiveData = null;
                }
                // Slot 0 links this LiveData to onFieldChange case 0, which sets 0x1 when the
                // value changes.
                updateLiveDataRegistration(0, contentShowLiveData);
                // A missing model or value unboxes to false, so the list layout stays hidden until
                // content is reported.
                contentShow = ViewDataBinding.safeUnbox(contentShowLiveData != null ? contentShowLiveData.getValue() : null);
            } else {
                contentShow = false;
            }
            // 0xe2 holds the bits that can change the empty container: content empty, content
            // error, model and full invalidation.
            long emptyDirty = dirty & 0xe2L;
            if (emptyDirty != 0L) {
                LiveData<Boolean> contentEmptyLiveData;
                if (productListPartViewModel != null) {
                    contentEmptyLiveData = productListPartViewModel.getContentEmpty();
                } else {
                    contentEmptyLiveData = null;
                }
                updateLiveDataRegistration(1, contentEmptyLiveData);
                contentEmpty = ViewDataBinding.safeUnbox(contentEmptyLiveData != null ? contentEmptyLiveData.getValue() : null);
                if (emptyDirty != 0L) {
                    // When the content is not empty, the content-error state decides the empty view
                    if (contentEmpty) {
                        dirty |= 512L;
                    } else {
                        dirty |= 256L;
                    }
                }
            } else {
                contentEmpty = false;
            }
            if ((dirty & 0xc4L) != 0L) {
                LiveData<Boolean> contentLoadingLiveData;
                if (productListPartViewModel != null) {
                    contentLoadingLiveData = productListPartViewModel.getContentLoading();
                } else {
                    contentLoadingLiveData = null;
                }
                updateLiveDataRegistration(2, contentLoadingLiveData);
                loading = ViewDataBinding.safeUnbox(contentLoadingLiveData != null ? contentLoadingLiveData.getValue()
                        : null);
            } else {
                loading = false;
            }
            if ((dirty & 0xc8L) != 0L) {
                LiveData<Boolean> swipeLoadingLiveData;
                if (productListPartViewModel != null) {
                    swipeLoadingLiveData = productListPartViewModel.getSwipeLoading();
                } else {
                    swipeLoadingLiveData = null;
                }
                updateLiveDataRegistration(3, swipeLoadingLiveData);
                swipeLoading = ViewDataBinding.safeUnbox(swipeLoadingLiveData != null ? swipeLoadingLiveData.getValue() : null);
            } else {
                swipeLoading = false;
            }
            // One listener is kept and only its model is replaced. With no model, the refresh
            // listener set below is null.
            if ((dirty & 0xc0L) != 0L && productListPartViewModel != null) {
                refreshListener = this.swipeListener;
                if (refreshListener == null) {
                    refreshListener = new PartSwipeRefreshListener();
                    this.swipeListener = refreshListener;
                }
                refreshListener.mViewModel = productListPartViewModel;
            } else {
                refreshListener = null;
            }
            if ((dirty & 0xd0L) != 0L) {
                LiveData<Throwable> error;
                if (productListPartViewModel != null) {
                    error = productListPartViewModel.getError();
                } else {
                    error = null;
                }
                // The same model typed as ContentPageViewModel; the content-error reads below use
                // it.
                contentPageViewModel = productListPartViewModel;
                updateLiveDataRegistration(4, error);
                if (error != null) {
                    errorCause = error.getValue();
                } else {
                    errorCause = null;
                }
            } else {
                contentPageViewModel = productListPartViewModel;
                errorCause = null;
            }
            if ((dirty & 0xe0L) != 0L) {
                if (contentPageViewModel != null) {
                    contentErrorLiveData = contentPageViewModel.getContentError();
                } else {
                    contentErrorLiveData = null;
                }
                // Slot 5 means a content-error change sets 0x20, which drives errorText and the
                // empty container.
                updateLiveDataRegistration(5, contentErrorLiveData);
                if (contentErrorLiveData != null) {
                    valueError = contentErrorLiveData.getValue();
                } else {
                    valueError = null;
                }
                contentError = ViewDataBinding.safeUnbox(valueError);
            } else {
                contentErrorLiveData = null;
                valueError = null;
                contentError = false;
            }
        } else {
            contentPageViewModel = productListPartViewModel;
            errorCause = null;
            refreshListener = null;
            loading = false;
            contentEmpty = false;
            contentShow = false;
            swipeLoading = false;
            contentErrorLiveData = null;
            valueError = null;
            contentError = false;
        }
        // Reached when content is not empty, so that the error state decides the empty container.
        // For example, with contentEmpty false and the error value true, showEmpty is true; with
        // the error false, showEmpty is false.
        if ((dirty & 0x100L) != 0L) {
            if (contentPageViewModel != null) {
                contentErrorLiveData = contentPageViewModel.getContentError();
            }
            updateLiveDataRegistration(5, contentErrorLiveData);
            // With no LiveData it falls back to the value read earlier, and null from that unboxes
            // to false.
            contentError = ViewDataBinding.safeUnbox(contentErrorLiveData != null ? contentErrorLiveData.getValue() : valueError);
        }
        long emptyDirty = dirty & 0xe2L;
        // Nonzero whenever a 0xe2 bit is set, and the empty container is updated only then.
        int emptyChanged = emptyDirty < 0L ? -1 : emptyDirty == 0L ? 0 : 1;
        // Empty content always shows the container; otherwise a content error decides it.
        boolean showEmpty = emptyChanged != 0 ? contentEmpty ? true : contentError : false;
        // Styling pass run only in a full invalidation: background, icon tint, empty text, error
        // text color and click, and spinner colors.
        if ((dirty & 0x80L) != 0L) {
            this.rootLayout.setBackground(new ColorDrawable(bgColor));
            BindingAdaptersKt.bindTintValue(this.imageView, tintColor);
            TextView textView = this.emptyText;
            // Default empty text. When errorText below runs in the same pass, its result is
            // applied after this one.
            BindingAdaptersKt.bindText(textView, textView.getResources().getString(R.string.products_no_data_found));
            this.emptyText.setTextColor(emptyTextColor);
            this.errorText.setOnClickListener(clickListener);
            this.errorText.setTextColor(accentColor);
            BindingAdaptersKt.bingSwipeRefreshSchemaColor(this.swipeRefreshLayout, swipeColor);
            // setIndeterminateTintList needs API 21, so older devices keep the default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
            }
        }
        if ((dirty & 0xd0L) != 0L) {
            // noData is the no-data string id here, since both use the 0xd0 mask.
            BindingAdaptersKt.errorText(this.emptyText, errorCause, noData);
        }
        if (emptyChanged != 0) {
            BindingAdaptersKt.bindVisibility(this.emptyContainer, showEmpty);
        }
        if ((dirty & 0xc4L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.progressBar, loading);
        }
        if ((dirty & 0xe0L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.errorText, contentError);
        }
        if ((dirty & 0xc1L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.swipeRefreshLayout, contentShow);
        }
        if ((dirty & 0xc0L) != 0L) {
            // Clears the refresh listener when there is no model, so onRefresh never reaches a
            // null model.
            this.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        }
        if ((dirty & 0xc8L) != 0L) {
            // The spinner follows swipe loading and turns off when there is no model.
            this.swipeRefreshLayout.setRefreshing(swipeLoading);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending from any setter, observer change or invalidateAll until executeBindings takes
        // the bits.
        synchronized (this) {
            long l = this.mDirtyFlags;
            if (l != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits with 0x80, which every mask includes, so the next pass
            // rebinds everything.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int n2) {
        // The index matches the slot used in updateLiveDataRegistration. A whole-value change
        // (field id 0) sets bit 1 << i and returns true so a rebind is requested; any other field
        // or slot returns false. For example, a loading change hits slot 2, sets 0x4, and the next
        // pass updates progressBar.
        switch (i) {
            default: {
                return false;
            }
            case 5: {
                LiveData liveData = (LiveData) object;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x20;
                    return true;
                }
            }
            case 4: {
                LiveData liveData = (LiveData) object;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x10;
                    return true;
                }
            }
            case 3: {
                LiveData liveData = (LiveData) object;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x8;
                    return true;
                }
            }
            case 2: {
                LiveData liveData = (LiveData) object;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x4;
                    return true;
                }
            }
            case 1: {
                LiveData liveData = (LiveData) object;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x2;
                    return true;
                }
            }
            case 0: {
                LiveData liveData = (LiveData) object;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags = this.mDirtyFlags | 0x1;
                    return true;
                }
            }
        }
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Only the view-model id set in setViewModel is accepted. A wrong value type fails the
        // cast, and other ids return false.
        boolean bl = true;
        if (266 == n) {
            this.setViewModel((ProductListPartViewModel) object);
            return bl;
        }
        return false;
    }

    /**
     * Passes pull-to-refresh to the model that executeBindings last stored. The layout holds it
     * only while that model is non-null.
     */
    public static final class PartSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        public ProductListPartViewModel mViewModel;

        @Override
        public final void onRefresh() {
            this.mViewModel.swipeRefresh();
        }
    }
}

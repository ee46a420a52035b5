/*
 * Binds a product list page to a ProductListViewModel. Six LiveData sources drive the visibility
 * of the list, empty container, loading bar and error line, and theme colors from a shared
 * provider style the views. Setters and LiveData callbacks only set bits in dirtyFlags under a
 * lock and request a rebind; executeBindings later takes and clears those bits and updates only
 * the views whose inputs changed. Bits 1 to 32 stand for the six LiveData slots, and 64, 128 and
 * 256 for the click listener, message and view model. Bit 512 is a full rebind that also reapplies
 * the theme colors.
 */
package app.product.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.product.core.R;
import app.ui.click.ClickListenerAdapter;
import provider.ProviderHolder;
import kotlin.jvm.internal.Intrinsics;
import provider.SharedProvider;
import theme.ThemeColors;
import viewmodel.ProductListViewModel;

/**
 * Implements PositionCallback so that retryCallback, which is attached to errorView, can call back
 * into this binding.
 */
public final class ContentPageBindingImpl extends ContentPageBindingBase implements ClickListenerAdapter.PositionCallback {

    /**
     * Created lazily in executeBindings the first time a non-null view model is bound, then
     * reused, with its viewModel field updated on each view model change.
     */
    public RefreshListener swipeListener;

    /**
     * Built once in the constructor with this binding as its callback and 1 as its id, and
     * attached to errorView on full rebinds.
     */
    @Nullable
    public final ClickListenerAdapter retryCallback;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 512.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView emptyText;

    /**
     * Maps the list_view id to slot 8 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.list_view, 8);
    }

    public ContentPageBindingImpl(androidx.databinding.DataBindingComponent component, View root) {
        // mapBindings walks the layout under root and returns nine views, indexed as the private
        // constructor below expects.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 9, null, viewIds));
    }

    private ContentPageBindingImpl(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slots map as follows: 0 root layout, 1 message, 2 swipe refresh, 3 empty container, 4
        // icon, 5 empty text, 6 error line, 7 loading bar, 8 list.
        super(root, (LinearLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[1],
                (ContentLoadingProgressBar) bindings[7], component, (RecyclerView) bindings[8],
                (SwipeRefreshLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[4];
        this.iconView.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.emptyContainer.setTag(null);
        this.loadingBar.setTag(null);
        this.errorView.setTag(null);
        this.messageView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        this.retryCallback = new ClickListenerAdapter(this, 1);
        // Requests a full rebind, so the first executeBindings applies the theme colors and all
        // view model state.
        invalidateAll();
    }

    /**
     * With no view model bound, the callback does nothing; otherwise the current view model's
     * initializeRequest is called.
     */
    @Override
    public final void onPositionSelected(int position) {
        // localize variables for thread safety
        ProductListViewModel viewModel = this.viewModel;
        // viewModel.initializeRequest()
        if (viewModel != null) {
            viewModel.initializeRequest();
        }
    }

    /**
     * Each setter follows the same order: store the value, set its dirty bit under the lock,
     * notify with the variable id that setVariable also accepts, then request a rebind. Here bit
     * 64 makes executeBindings reapply messageView's click listener.
     */
    @Override
    public final void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    /**
     * Bit 128 makes executeBindings rebind messageView's text.
     */
    @Override
    public final void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    /**
     * Bit 256 is in every LiveData mask in executeBindings. Changing the view model therefore
     * re-reads and re-registers all six LiveData sources and rewires the swipe listener.
     */
    @Override
    public final void setViewModel(@Nullable ProductListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 256L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener0 = this.clickListener;
        String message0 = this.message;
        ProductListViewModel viewModel0 = this.viewModel;
        // 784 is 512 | 256 | 16: a full rebind, a new view model or a changed error value.
        // Otherwise the id is 0, but errorText is then skipped too, because it uses the same mask.
        int noDataTextId = (dirtyFlags & 784) != 0 ? R.string.products_no_data_found : 0;
        androidx.lifecycle.LiveData<Boolean> contentShow = null;
        int textColor;
        int textColor2;
        int swipeColor;
        int backgroundColor;
        int defaultColor;
        // theme colors are only read on a full rebind
        if ((dirtyFlags & 512) != 0) {
            // A missing provider throws an uninitialized-property exception; that call never
            // returns, and the throw null after it only satisfies the compiler.
            SharedProvider sharedProvider = ProviderHolder.sharedProvider;
            if (sharedProvider == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
                throw null;
            }
            ThemeColors themeColors = sharedProvider.getThemeColors();
            // The names do not follow the getters: textColor2 holds the text color for emptyText,
            // textColor holds the icon color for iconView's tint, and defaultColor holds the
            // primary color.
            textColor2 = themeColors.getTextColor();
            swipeColor = themeColors.getRefreshColor();
            backgroundColor = themeColors.getBackgroundColor();
            defaultColor = themeColors.getPrimaryColor();
            textColor = themeColors.getIconColor();
        } else {
            // These zeros are never applied, because the views are styled only under the same 512
            // check further down.
            textColor2 = 0;
            swipeColor = 0;
            backgroundColor = 0;
            defaultColor = 0;
            textColor = 0;
        }
        Throwable errorValue;
        Boolean contentErrorValue;
        boolean showContent;
        androidx.lifecycle.LiveData<Boolean> contentError;
        boolean loadingState;
        ContentPageViewModel productListViewModel;
        boolean emptyState;
        boolean errorState;
        boolean swipeLoadingState;
        RefreshListener swipeListener0;
        // 831 is 512 | 256 plus all six LiveData bits (1 to 32); when none of them is set, every
        // state keeps its default of false or null.
        if ((dirtyFlags & 831) != 0) {
            if ((dirtyFlags & 769) != 0) {
                if (viewModel0 != null) {
                    contentShow = viewModel0.getContentShow();
                }
                // Registering slot 0 replaces any earlier registration, even when given null, so a
                // new view model's LiveData is observed and the old one released. onFieldChange
                // uses the same slot numbers.
                updateLiveDataRegistration(0, contentShow);
                // safeUnbox turns a null value, or a missing LiveData, into false.
                showContent = androidx.databinding.ViewDataBinding.safeUnbox(contentShow != null ? contentShow.getValue() : null);
            } else {
                showContent = false;
            }
            // 802 is 512 | 256 | 32 | 2: a full rebind, a new view model, a changed content error
            // or a changed content empty.
            long contentEmptyFlags = dirtyFlags & 802;
            if (contentEmptyFlags != 0) {
                androidx.lifecycle.LiveData<Boolean> contentEmpty;
                if (viewModel0 != null) {
                    contentEmpty = viewModel0.getContentEmpty();
                } else {
                    contentEmpty = null;
                }
                updateLiveDataRegistration(1, contentEmpty);
                emptyState = androidx.databinding.ViewDataBinding.safeUnbox(contentEmpty != null ? contentEmpty.getValue() : null);
                // when the content is not empty, the error state has to be read as well
                if (contentEmptyFlags != 0) {
                    // Example: only bit 2 is set and the content is not empty. The 800 check
                    // misses, so without the 1024 bit errorState would stay false and the
                    // container would hide even during an error.
                    if (emptyState) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
            } else {
                emptyState = false;
            }
            if ((dirtyFlags & 772) != 0) {
                androidx.lifecycle.LiveData<Boolean> contentLoading;
                if (viewModel0 != null) {
                    contentLoading = viewModel0.getContentLoading();
                } else {
                    contentLoading = null;
                }
                updateLiveDataRegistration(2, contentLoading);
                loadingState = androidx.databinding.ViewDataBinding.safeUnbox(contentLoading != null ? contentLoading.getValue() : null);
            } else {
                loadingState = false;
            }
            if ((dirtyFlags & 776) != 0) {
                androidx.lifecycle.LiveData<Boolean> swipeLoading;
                if (viewModel0 != null) {
                    swipeLoading = viewModel0.getSwipeLoading();
                } else {
                    swipeLoading = null;
                }
                updateLiveDataRegistration(3, swipeLoading);
                swipeLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(swipeLoading != null ? swipeLoading.getValue() : null);
            } else {
                swipeLoadingState = false;
            }
            // 768 is 512 | 256, so the listener is rewired only on a full rebind or a view model
            // change. With no view model, the refresh listener is set to null.
            if ((dirtyFlags & 768) != 0 && viewModel0 != null) {
                swipeListener0 = this.swipeListener;
                if (swipeListener0 == null) {
                    swipeListener0 = new RefreshListener();
                    this.swipeListener = swipeListener0;
                }
                swipeListener0.viewModel = viewModel0;
            } else {
                swipeListener0 = null;
            }
            if ((dirtyFlags & 784) != 0) {
                androidx.lifecycle.LiveData<Throwable> errorData;
                if (viewModel0 != null) {
                    errorData = viewModel0.getError();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(4, errorData);
                if (errorData != null) {
                    errorValue = errorData.getValue();
                } else {
                    errorValue = null;
                }
            } else {
                errorValue = null;
            }
            // 800 is 512 | 256 | 32. productListViewModel is set in every branch because the 1024
            // step below needs it.
            if ((dirtyFlags & 800) != 0) {
                if (viewModel0 != null) {
                    contentError = viewModel0.getContentError();
                } else {
                    contentError = null;
                }
                updateLiveDataRegistration(5, contentError);
                if (contentError != null) {
                    contentErrorValue = contentError.getValue();
                } else {
                    contentErrorValue = null;
                }
                errorState = androidx.databinding.ViewDataBinding.safeUnbox(contentErrorValue);
                productListViewModel = viewModel0;
            } else {
                contentErrorValue = null;
                errorState = false;
                productListViewModel = viewModel0;
                contentError = null;
            }
        } else {
            productListViewModel = viewModel0;
            errorValue = null;
            showContent = false;
            swipeListener0 = null;
            swipeLoadingState = false;
            emptyState = false;
            loadingState = false;
            contentError = null;
            contentErrorValue = null;
            errorState = false;
        }
        if ((dirtyFlags & 1024) != 0) {
            if (productListViewModel != null) {
                contentError = productListViewModel.getContentError();
            }
            updateLiveDataRegistration(5, contentError);
            // If the view model gives no contentError LiveData, the value read earlier in this
            // pass is used instead.
            errorState = androidx.databinding.ViewDataBinding.safeUnbox(contentError != null ? contentError.getValue() : contentErrorValue);
        }
        long emptyContainerFlags = dirtyFlags & 802;
        boolean emptyContainerVisible;
        if (emptyContainerFlags != 0) {
            // The container shows when the content is empty or in error, and hides when neither
            // holds.
            if (emptyState) {
                emptyContainerVisible = true;
            } else {
                emptyContainerVisible = errorState;
            }
        } else {
            emptyContainerVisible = false;
        }
        if ((dirtyFlags & 512) != 0) {
            // Theme-dependent styling and the retry listener are applied only in this block, so
            // they change only after invalidateAll.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            BindingAdaptersKt.bindTintValue(this.iconView, textColor);
            // The default empty text is set here, and errorText below gets the same string id
            // together with the error value.
            String emptyTextValue = this.emptyText.getResources().getString(R.string.products_no_data_found);
            BindingAdaptersKt.bindText(this.emptyText, emptyTextValue);
            this.emptyText.setTextColor(textColor2);
            this.errorView.setOnClickListener(this.retryCallback);
            this.errorView.setTextColor(defaultColor);
            this.messageView.setTextColor(defaultColor);
            BindingAdaptersKt.bingSwipeRefreshSchemaColor(this.swipeRefresh, swipeColor);
            // setIndeterminateTintList exists only from API 21, hence the check.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loadingBar.setIndeterminateTintList(ColorStateList.valueOf(defaultColor));
            }
        }
        if ((dirtyFlags & 784) != 0) {
            BindingAdaptersKt.errorText(this.emptyText, errorValue, noDataTextId);
        }
        if (emptyContainerFlags != 0) {
            BindingAdaptersKt.bindVisibility(this.emptyContainer, emptyContainerVisible);
        }
        if ((dirtyFlags & 772) != 0) {
            BindingAdaptersKt.bindVisibility(this.loadingBar, loadingState);
        }
        if ((dirtyFlags & 800) != 0) {
            BindingAdaptersKt.bindVisibility(this.errorView, errorState);
        }
        // 576 is 512 | 64 and 640 is 512 | 128, so the click listener and the message text are
        // reapplied independently.
        if ((dirtyFlags & 576) != 0) {
            this.messageView.setOnClickListener(clickListener0);
        }
        if ((dirtyFlags & 640) != 0) {
            BindingAdaptersKt.bindText(this.messageView, message0);
        }
        // 769 is 512 | 256 | 1: the swipe container holding the list is shown only while
        // contentShow is true.
        if ((dirtyFlags & 769) != 0) {
            BindingAdaptersKt.bindVisibility(this.swipeRefresh, showContent);
        }
        if ((dirtyFlags & 768) != 0) {
            this.swipeRefresh.setOnRefreshListener(swipeListener0);
        }
        // 776 is 512 | 256 | 8: the refresh spinner follows swipeLoading.
        if ((dirtyFlags & 776) != 0) {
            this.swipeRefresh.setRefreshing(swipeLoadingState);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 512 alone is enough, because every mask checked against the
            // copied flags includes it; only 1024 does not, and that bit is derived during the
            // pass.
            this.dirtyFlags = 512;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 contentShow, 1
        // contentEmpty, 2 contentLoading, 3 swipeLoading, 4 error, 5 contentError.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContentShow((androidx.lifecycle.LiveData) object, fieldId);
            case 1:
                return onChangeViewModelContentEmpty((androidx.lifecycle.LiveData) object, fieldId);
            case 2:
                return onChangeViewModelContentLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 3:
                return onChangeViewModelSwipeLoading((androidx.lifecycle.LiveData) object, fieldId);
            case 4:
                return onChangeViewModelError((androidx.lifecycle.LiveData) object, fieldId);
            case 5:
                return onChangeViewModelContentError((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelContentShow(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        // Only fieldId 0, which a LiveData value change reports, is handled. It sets bit 1 and
        // returns true so the base class schedules a rebind, and the handlers below do the same
        // with bits 2, 4, 8, 16 and 32.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelContentEmpty(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelContentLoading(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelSwipeLoading(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<Throwable> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelContentError(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // The ids match those the setters pass to notifyPropertyChanged. An unknown id returns
        // false and the value is dropped, and a value of the wrong type throws ClassCastException.
        switch (variableId) {
            case 184:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 216:
                setMessage((String) variable);
                return true;
            case 266:
                setViewModel((ProductListViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Forwards refresh gestures to the view model's swipeRefresh. viewModel is set in
     * executeBindings before the listener is attached, and the listener is detached when the view
     * model becomes null.
     */
    public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public ProductListViewModel viewModel;

        @Override
        public final void onRefresh() {
            this.viewModel.swipeRefresh();
        }
    }
}

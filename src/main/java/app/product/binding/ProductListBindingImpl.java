/*
 * Binds a product list page to an AltPageViewModel, a click listener and a message string. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes those bits, reads only the view model LiveData whose bits are set, and writes the results
 * into the views. Theme colors are applied only in a full invalidation, which the constructor
 * starts. Pull-to-refresh goes through a reused ProductSwipeRefreshListener, and taps on
 * messageView come back through onPositionSelected.
 */
package app.product.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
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
import viewmodel.AltPageViewModel;
import provider.SharedProvider;

public final class ProductListBindingImpl extends AltContentPageBindingBase implements ClickListenerAdapter.PositionCallback {

    /**
     * Maps the list view's id to slot 9 of the bindings array, so mapBindings finds the recycler
     * by id instead of by layout tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final AppCompatImageView imageView;
    public final TextView emptyText;
    public ProductSwipeRefreshListener swipeListener;

    public final ClickListenerAdapter clickListener2;
    /**
     * Dirty bits are as follows. 0x1 to 0x20 are the six LiveData slots in registration order:
     * show, empty, loading, swipe loading, error and content error. 0x40 is the click listener,
     * 0x80 the message and 0x100 the view model. 0x200 is a full invalidation, theme included.
     * executeBindings adds 0x400 or 0x800 from the empty state. The constructor's invalidateAll
     * replaces the initial -1 with 0x200.
     */
    public long mDirtyFlags = -1L;

    public ProductListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 10-slot array with the layout's views, using
        // sViewsWithIds to place the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ProductListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the kind of view at that slot of the layout, or construction fails
        // with ClassCastException.
        super(root,
                (LinearLayout) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[7],
                (ContentLoadingProgressBar) bindings[8],
                bindingComponent,
                (RecyclerView) bindings[9],
                (SwipeRefreshLayout) bindings[2]);
        // After mapping, the bound views have their tags cleared, and setRootTag links the root
        // view back to this binding.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (CardView) bindings[3];
        this.cardView.setTag(null);
        this.imageView = (AppCompatImageView) bindings[5];
        this.imageView.setTag(null);
        this.emptyText = (TextView) bindings[6];
        this.emptyText.setTag(null);
        this.emptyContainer.setTag(null);
        this.loadingBar.setTag(null);
        this.messageView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);

        // This binding is the PositionCallback for clickListener2, which the theme pass in
        // executeBindings sets on messageView.
        clickListener2 = new ClickListenerAdapter(this, 1);
        // Sets the full-invalidation bit, so the first executeBindings applies the theme and reads
        // every LiveData.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_view, 9);
    }

    /**
     * Called back through clickListener2. It asks the view model to start its request again, and
     * does nothing while no view model is set.
     */
    @Override
    public final void onPositionSelected(int n) {
        AltPageViewModel alt = this.viewModel;
        if (alt != null) {
            alt.initializeRequest();
        }
    }


    @Override
    public final void setMessage(String messageStr) {
        // Only stores the text. Bit 0x80 makes the next pass bind it to titleView, so the view is
        // not updated here.
        this.message = messageStr;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener clickListener) {
        // Bit 0x40 makes the next pass set this listener on titleView. A null listener is passed
        // on as is and clears the click.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(AltPageViewModel alt) {
        // Bit 0x100 is in every view-model mask, so the next pass reads all six LiveData again,
        // moves their observers to the new model and points the refresh listener at it. With null,
        // every flag reads false, which hides swipeRefresh.
        this.viewModel = alt;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Reads and clears the bits under one lock. A change that arrives while the views are
        // being updated sets new bits and triggers another pass.
        synchronized (this) {
            dirty = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener onClickListener = this.clickListener;
        String string = this.message;
        AltPageViewModel altPageViewModel = this.viewModel;
        // The no-data string id is needed only by errorText below, which runs under the same 0x310
        // mask.
        int noData = (dirty & 0x310L) != 0L ? R.string.products_no_data_found : 0;
        int tintColor;
        int accentColor;
        int emptyTextColor;
        int swipeColor;
        int bgColor;
        int bgCardColor;
        // Colors are read only in a full invalidation. A new view model alone keeps the colors
        // already on the views.
        if ((dirty & 0x200L) != 0L) {
            SharedProvider sharedProvider = ProviderHolder.sharedProvider;
            // Binding before the provider is assigned throws UninitializedPropertyAccessException;
            // it does not fall back to default colors.
            if (sharedProvider == null) {
                // The lateinit sharedProvider has not been set yet
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
                throw null;
            }
            ThemeColors themeColors = sharedProvider.getThemeColors();
            emptyTextColor = themeColors.getEmptyTextColor();
            swipeColor = themeColors.getSwipeRefreshColor();
            bgColor = themeColors.getBackgroundColor();
            bgCardColor = themeColors.getCardBackgroundColor();
            accentColor = themeColors.getAccentColor();
            tintColor = themeColors.getTintColor();
        } else {
            emptyTextColor = 0;
            swipeColor = 0;
            bgColor = 0;
            bgCardColor = 0;
            tintColor = 0;
            accentColor = 0;
        }
        Boolean valueError;
        boolean contentShow;
        ContentPageViewModel contentPageViewModel;
        boolean loading;
        LiveData<Boolean> errorLiveData;
        Throwable errorCause;
        boolean contentEmpty;
        boolean swipeLive;
        boolean contentError;
        ProductSwipeRefreshListener refreshListener;
        // 0x33f covers the six LiveData bits, the view model and full invalidation. When only the
        // click listener or the message is dirty, no LiveData is read.
        if ((dirty & 0x33fL) != 0L) {
            if ((dirty & 0x301L) != 0L) {
                LiveData<Boolean> contentShowLiveData;
                if (altPageViewModel != null) {
                    contentShowLiveData = altPageViewModel.getContentShow();
                } else {
                    contentShowLiveData = null;
                }
                // Registering slot 0 means a later change to this LiveData calls onFieldChange(0,
                // ...), which sets bit 0x1.
                updateLiveDataRegistration(0, contentShowLiveData);
                // safeUnbox turns a missing value or a missing model into false, so swipeRefresh
                // stays hidden until the model reports content.
                contentShow = ViewDataBinding.safeUnbox(contentShowLiveData != null ? contentShowLiveData.getValue() : null);
            } else {
                contentShow = false;
            }
            // 0x322 holds every bit that can change the empty container: content empty, content
            // error, view model and full invalidation.
            long emptyDirty = dirty & 0x322L;
            if (emptyDirty != 0L) {
                LiveData<Boolean> contentEmptyLiveData;
                if (altPageViewModel != null) {
                    contentEmptyLiveData = altPageViewModel.getContentEmpty();
                } else {
                    contentEmptyLiveData = null;
                }
                updateLiveDataRegistration(1, contentEmptyLiveData);
                contentEmpty = ViewDataBinding.safeUnbox(contentEmptyLiveData != null ? contentEmptyLiveData.getValue() : null);
                if (emptyDirty != 0L) {
                    // When the content is not empty, the content-error state decides the empty view
                    if (contentEmpty) {
                        dirty |= 0x800L;
                    } else {
                        dirty |= 0x400L;
                    }
                }
            } else {
                contentEmpty = false;
            }
            if ((dirty & 0x304L) != 0L) {
                LiveData<Boolean> contentLoadingLiveData;
                if (altPageViewModel != null) {
                    contentLoadingLiveData = altPageViewModel.getContentLoading();
                } else {
                    contentLoadingLiveData = null;
                }
                updateLiveDataRegistration(2, contentLoadingLiveData);
                loading = ViewDataBinding.safeUnbox(contentLoadingLiveData != null ? contentLoadingLiveData.getValue()
                        : null);
            } else {
                loading = false;
            }
            if ((dirty & 0x308L) != 0L) {
                LiveData<Boolean> swipeLoadingLiveData;
                if (altPageViewModel != null) {
                    swipeLoadingLiveData = altPageViewModel.getSwipeLoading();
                } else {
                    swipeLoadingLiveData = null;
                }
                updateLiveDataRegistration(3, swipeLoadingLiveData);
                swipeLive = ViewDataBinding.safeUnbox(swipeLoadingLiveData != null ? swipeLoadingLiveData.getValue() : null);
            } else {
                swipeLive = false;
            }
            if ((dirty & 0x300L) != 0L && altPageViewModel != null) {
                refreshListener = this.swipeListener;
                if (refreshListener == null) {
                    refreshListener = new ProductSwipeRefreshListener();
                    this.swipeListener = refreshListener;
                }
                refreshListener.mViewModel = altPageViewModel;
            } else {
                refreshListener = null;
            }
            if ((dirty & 0x310L) != 0L) {
                LiveData<Throwable> error;
                if (altPageViewModel != null) {
                    error = altPageViewModel.getError();
                } else {
                    error = null;
                }
                // Slot 4 watches the error, so a new failure sets 0x10 and the empty text is
                // rebuilt from it.
                updateLiveDataRegistration(4, error);
                if (error != null) {
                    errorCause = error.getValue();
                } else {
                    errorCause = null;
                }
            } else {
                errorCause = null;
            }
            if ((dirty & 0x320L) != 0L) {
                if (altPageViewModel != null) {
                    errorLiveData = altPageViewModel.getContentError();
                } else {
                    errorLiveData = null;
                }
                updateLiveDataRegistration(5, errorLiveData);
                if (errorLiveData != null) {
                    valueError = errorLiveData.getValue();
                } else {
                    valueError = null;
                }
                contentError = ViewDataBinding.safeUnbox(valueError);
                // This is the same model typed as ContentPageViewModel, and the content-error read
                // below uses it.
                contentPageViewModel = altPageViewModel;
            } else {
                errorLiveData = null;
                contentError = false;
                contentPageViewModel = altPageViewModel;
                valueError = null;
            }
        } else {
            contentPageViewModel = altPageViewModel;
            contentShow = false;
            errorCause = null;
            refreshListener = null;
            loading = false;
            swipeLive = false;
            contentEmpty = false;
            errorLiveData = null;
            valueError = null;
            contentError = false;
        }
        // Reached when content is not empty: contentError is registered and read again, so the
        // empty container follows the error state. With contentError true, showEmpty becomes true;
        // with false, it becomes false.
        if ((dirty & 0x400L) != 0L) {
            LiveData<Boolean> contentErrorLiveData = contentPageViewModel != null ? contentPageViewModel.getContentError() : errorLiveData;
            updateLiveDataRegistration(5, contentErrorLiveData);
            contentError = ViewDataBinding.safeUnbox(contentErrorLiveData != null ? contentErrorLiveData.getValue() : valueError);
        }
        long emptyDirty = dirty & 0x322L;
        // Nonzero whenever a 0x322 bit is set, and the empty container's visibility changes only
        // then.
        int emptyChanged = emptyDirty < 0L ? -1 : emptyDirty == 0L ? 0 : 1;
        boolean showEmpty;
        if (emptyChanged != 0) {
            // Empty content always shows the container; otherwise it is shown only for a content
            // error.
            showEmpty = contentEmpty ? true : contentError;
        } else {
            showEmpty = false;
        }
        // 0x240 is a click-listener change or a full invalidation.
        if ((dirty & 0x240L) != 0L) {
            this.titleView.setOnClickListener(onClickListener);
        }
        if ((dirty & 0x280L) != 0L) {
            BindingAdaptersKt.bindText(this.titleView, string);
        }
        // Styling pass for the title, background, card, icon, empty text, message and refresh
        // spinner. It also attaches the retry click to messageView.
        if ((dirty & 0x200L) != 0L) {
            this.titleView.setTextColor(accentColor);
            this.rootLayout.setBackground(new ColorDrawable(bgColor));
            this.cardView.setCardBackgroundColor(bgCardColor);
            BindingAdaptersKt.bindTintValue(this.imageView, tintColor);
            TextView textView = this.emptyText;
            // Sets the default empty text. When errorText below runs in the same pass, its result
            // is applied after this one.
            BindingAdaptersKt.bindText(textView, textView.getResources().getString(R.string.products_no_data_found));
            this.emptyText.setTextColor(emptyTextColor);
            this.messageView.setOnClickListener(clickListener2);
            this.messageView.setTextColor(accentColor);
            BindingAdaptersKt.bingSwipeRefreshSchemaColor(this.swipeRefresh, swipeColor);
            // setIndeterminateTintList exists only from API 21, so older devices keep the bar's
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loadingBar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
            }
        }
        if ((dirty & 0x310L) != 0L) {
            // Runs under the same mask that set noData, so it gets the no-data string id and not
            // 0.
            BindingAdaptersKt.errorText(this.emptyText, errorCause, noData);
        }
        if (emptyChanged != 0) {
            BindingAdaptersKt.bindVisibility(this.emptyContainer, showEmpty);
        }
        if ((dirty & 0x304L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.loadingBar, loading);
        }
        if ((dirty & 0x320L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.messageView, contentError);
        }
        if ((dirty & 0x301L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.swipeRefresh, contentShow);
        }
        if ((dirty & 0x300L) != 0L) {
            // Sets the current listener, or null when there is no model, each time the model
            // changes or a full invalidation runs.
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirty & 0x308L) != 0L) {
            // Keeps the spinner in step with swipe loading, and turns it off when there is no
            // model.
            this.swipeRefresh.setRefreshing(swipeLive);
        }
    }


    @Override
    public final boolean hasPendingBindings() {
        // True from any setter, LiveData change or invalidateAll until the next executeBindings
        // clears the bits.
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
            // Replaces any pending bits instead of adding to them. 0x200 is in every mask, so the
            // next pass rebinds everything.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int n2) {
        // Slot i is the LiveData registered under that index in executeBindings. A whole-value
        // change (field id 0) sets bit 1 << i and returns true to ask for a rebind. For example,
        // if the content-error LiveData emits, slot 5 sets 0x20, and the next pass updates
        // messageView and the empty container.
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
        boolean bl = true;
        if (119 == n) {
            this.setClickListener((View.OnClickListener) object);
            return bl;
        }
        if (16 == n) {
            this.setMessage((String) object);
            return bl;
        }
        if (266 == n) {
            this.setViewModel((AltPageViewModel) object);
            return bl;
        }
        return false;
    }

    /**
     * Forwards pull-to-refresh to the model that executeBindings stored in mViewModel. The layout
     * uses it only while that model is non-null.
     */
    public static final class ProductSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

        public AltPageViewModel mViewModel;

        @Override
        public final void onRefresh() {
            this.mViewModel.swipeRefresh();
        }
    }
}

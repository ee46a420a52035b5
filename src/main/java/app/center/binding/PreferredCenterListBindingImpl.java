/*
 * Binds the preferred-center screen's variables and view-model LiveData to its views. Each setter
 * stores its value, ORs one dirty bit into mDirtyFlags under the object lock, notifies listeners
 * and requests a rebind. LiveData changes reach onFieldChange, which sets bits 0x1 to 0x10.
 * executeBindings then takes and clears all bits, works out values only for the changed inputs and
 * updates only the views that depend on them. The reload button's clicks go through
 * PreferredCenterListener to handleClick, which restarts the view model's request. The constructor
 * ends with invalidateAll, so the first pass sets every view.
 */
package app.center.binding;

import kotlin.jvm.internal.Intrinsics;
import listener.PreferredCenterListener;
import theme.ThemeHolder;
import theme.ColorBinder;
import theme.ColorTheme;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivio.center.R;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;
import com.pelvivio.lib.arch.vm.LoadMoreListVM;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.quarolor.center.PreferredCenterListActivity;

import app.ui.viewext.ViewExtKt;
import centerui.CenterDIHolder;

public final class PreferredCenterListBindingImpl extends PreferredCenterListBinding implements PreferredCenterListener.ClickHandler {

    /**
     * These two views are found by resource id rather than by binding tag, and fill slots 18 and
     * 19 of the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bkg, 18);
        sViewsWithIds.put(R.id.masking, 19);
    }
    public final ImageView bkgImage;
    public final TextView skipText;
    public final TextView selectCenterText;
    public final PreferredCenterListener clickHandler;

    public PreferredCenterListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 20-slot array from the layout's tagged views and the id table above;
        // the private constructor then takes views from it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private PreferredCenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.view.View) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.appcompat.widget.SearchView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            );
        // Clears the tags mapBindings used to find each view, now that the views are held in
        // fields.
        this.backButton.setTag(null);
        this.doneButton.setTag(null);
        this.centerList.setTag(null);
        this.contentContainer.setTag(null);
        this.errorText.setTag(null);
        this.loadingLayout.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.skipText = (android.widget.TextView) bindings[2];
        this.skipText.setTag(null);
        this.selectCenterText = (android.widget.TextView) bindings[3];
        this.selectCenterText.setTag(null);
        this.bkgImage = (android.widget.ImageView) bindings[8];
        this.bkgImage.setTag(null);
        this.reloadButton.setTag(null);
        this.searchView.setTag(null);
        this.strokeCard.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the root
        // view.
        setRootTag(root);
        // The handler is created before invalidateAll, so the first pass can attach it to the
        // reload button.
        clickHandler = new PreferredCenterListener(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Every view update in executeBindings tests a
                // mask that contains 0x2000 or a bit derived from it (0x4000, 0x8000, 0x40000), so
                // this one bit refreshes the whole screen.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (121 == variableId) {
            setBackClickListener((android.view.View.OnClickListener) variable);
        }
        else if (226 == variableId) {
            setShowSkip((java.lang.Boolean) variable);
        }
        else if (144 == variableId) {
            setDoneClickListener((android.view.View.OnClickListener) variable);
        }
        else if (8 == variableId) {
            setActivity((com.quarolor.center.PreferredCenterListActivity) variable);
        }
        else if (187 == variableId) {
            setSkipClickListener((android.view.View.OnClickListener) variable);
        }
        else if (61 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (266 == variableId) {
            setViewModel((CenterDIHolder) variable);
        }
        else if (51 == variableId) {
            setDoneEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackClickListener(android.view.View.OnClickListener BackClickListener) {
        this.mBackClickListener = BackClickListener;
        synchronized(this) {
            // For example, this bit alone makes the next pass match only the 0x2020 test, so only
            // the back button's listener is reassigned.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setShowSkip(java.lang.Boolean ShowSkip) {
        this.mShowSkip = ShowSkip;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }
    @Override
    public void setDoneClickListener(android.view.View.OnClickListener DoneClickListener) {
        this.mDoneClickListener = DoneClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setActivity(com.quarolor.center.PreferredCenterListActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSkipClickListener(android.view.View.OnClickListener SkipClickListener) {
        this.mSkipClickListener = SkipClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(java.lang.Boolean Highlighted) {
        this.mHighlighted = Highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setViewModel(CenterDIHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }
    @Override
    public void setDoneEnabled(java.lang.Boolean DoneEnabled) {
        this.mDoneEnabled = DoneEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentLoading((LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelError((LiveData<java.lang.Throwable>) object, fieldId);
            case 2 :
                return onChangeViewModelContentError((LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelContentShow((LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelContentEmpty((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentLoading(LiveData<java.lang.Boolean> ViewModelContentLoading, int fieldId) {
        // A LiveData change arrives with fieldId 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(LiveData<java.lang.Throwable> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentError(LiveData<java.lang.Boolean> ViewModelContentError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentShow(LiveData<java.lang.Boolean> ViewModelContentShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentEmpty(LiveData<java.lang.Boolean> ViewModelContentEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter that runs during this pass sets
        // bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one set of values even
        // if a setter runs meanwhile.
        View.OnClickListener backClickListener = mBackClickListener;
        Boolean showSkip = mShowSkip;
        View.OnClickListener doneClickListener = mDoneClickListener;
        PreferredCenterListActivity activity = mActivity;
        View.OnClickListener skipClickListener = mSkipClickListener;
        Boolean highlighted = mHighlighted;
        ContentPageViewModel viewModel = mViewModel;
        Boolean doneEnabled = mDoneEnabled;
        int primaryColor;
        int secondaryColor;
        // Theme colors are read only on a full rebind; other passes start them at zero and may
        // read one in the stroke block below.
        if ((dirtyFlags & 0x2000L) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                // Fails the pass with Kotlin's uninitialized-property exception when no color
                // theme has been set.
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            primaryColor = colorTheme.primaryColor;
            secondaryColor = colorTheme.secondaryColor();
        } else {
            primaryColor = 0;
            secondaryColor = 0;
        }
        boolean backVisible;
        boolean skipVisible;
        if ((dirtyFlags & 0x2040L) != 0) {
            // safeUnbox turns null into false. For example, showSkip true gives backVisible true
            // and skipVisible false, while null shows the skip text and hides the back button.
            backVisible = ViewDataBinding.safeUnbox(showSkip);
            skipVisible = ViewDataBinding.safeUnbox(Boolean.valueOf(!backVisible));
        } else {
            backVisible = false;
            skipVisible = false;
        }
        // The resource id is taken only when the error or the view model changed; errorText is
        // updated only under the same mask, so a zero value is never applied.
        int noDataTextId = (dirtyFlags & 0x2802L) != 0 ? com.pelvivio.networkmodule.R.string.network_error_no_data : 0;
        boolean isHighlighted;
        // The highlight state chooses the stroke color source: 0x8000 marks the highlighted case
        // (secondary color) and 0x4000 the plain case (primary color). The stroke block tests
        // these bits later in the pass.
        if ((dirtyFlags & 0x2400L) != 0) {
            isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if ((dirtyFlags & 0x2400L) != 0) {
                if (isHighlighted) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
        } else {
            isHighlighted = false;
        }
        boolean contentShow;
        boolean contentLoading;
        Throwable error;
        boolean contentError;
        // Runs on a full rebind, a new view model (0x800) or any LiveData bit from 0x1 to 0x10.
        // Each inner block registers its slot again, so replacing the view model moves observation
        // to the new LiveData; a null view model registers null and yields false or null.
        if ((dirtyFlags & 0x281fL) != 0) {
            if ((dirtyFlags & 0x2801L) != 0) {
                LiveData<Boolean> contentLoadingData = viewModel != null ? viewModel.getContentLoading() : null;
                updateLiveDataRegistration(0, contentLoadingData);
                contentLoading = ViewDataBinding.safeUnbox(contentLoadingData != null ? contentLoadingData.getValue() : null);
            } else {
                contentLoading = false;
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                LiveData<Throwable> errorData = viewModel != null ? viewModel.getError() : null;
                updateLiveDataRegistration(1, errorData);
                error = errorData != null ? errorData.getValue() : null;
            } else {
                error = null;
            }
            // The mask includes the content-empty bit 0x10 because the empty-state result depends
            // on both LiveData. A false contentError sets 0x40000, and contentEmpty is read only
            // when that bit is set.
            if ((dirtyFlags & 0x2814L) != 0) {
                LiveData<Boolean> contentErrorData = viewModel != null ? viewModel.getContentError() : null;
                updateLiveDataRegistration(2, contentErrorData);
                contentError = ViewDataBinding.safeUnbox(contentErrorData != null ? contentErrorData.getValue() : null);
                if ((dirtyFlags & 0x2814L) != 0) {
                    if (contentError) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                contentError = false;
            }
            if ((dirtyFlags & 0x2808L) != 0) {
                LiveData<Boolean> contentShowData = viewModel != null ? viewModel.getContentShow() : null;
                updateLiveDataRegistration(3, contentShowData);
                contentShow = ViewDataBinding.safeUnbox(contentShowData != null ? contentShowData.getValue() : null);
            } else {
                contentShow = false;
            }
        } else {
            error = null;
            contentLoading = false;
            contentError = false;
            contentShow = false;
        }
        boolean doneEnabledValue;
        float doneAlpha;
        if ((dirtyFlags & 0x3000L) != 0) {
            doneEnabledValue = ViewDataBinding.safeUnbox(doneEnabled);
            if ((dirtyFlags & 0x3000L) != 0) {
                dirtyFlags |= doneEnabledValue ? 0x20000L : 0x10000L;
            }
            // For example, doneEnabled null unboxes to false, giving alpha 0.5 with the button
            // disabled and not focusable; true gives alpha 1.0.
            doneAlpha = doneEnabledValue ? 1.0f : 0.5f;
        } else {
            doneAlpha = 0.0f;
            doneEnabledValue = false;
        }
        // the stroke color depends on the highlight state, so the theme colors are read again for it
        if ((dirtyFlags & 0xc000L) != 0) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            // Only the color the current highlight state needs is read; the other keeps its value
            // from the full-rebind read, or zero on other passes.
            if ((dirtyFlags & 0x4000L) != 0) {
                primaryColor = colorTheme.primaryColor;
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                secondaryColor = colorTheme.secondaryColor();
            }
        }
        boolean contentEmpty;
        // Because this bit is set only when contentError is false, a true contentError leaves
        // contentEmpty false and the empty-state OR below rests on contentError alone.
        if ((dirtyFlags & 0x40000L) != 0) {
            LiveData<Boolean> contentEmptyData = viewModel != null ? viewModel.getContentEmpty() : null;
            updateLiveDataRegistration(4, contentEmptyData);
            contentEmpty = ViewDataBinding.safeUnbox(contentEmptyData != null ? contentEmptyData.getValue() : null);
        } else {
            contentEmpty = false;
        }
        boolean strokeDirty = (dirtyFlags & 0x2400L) != 0;
        int strokeColor;
        if (strokeDirty) {
            // For example, highlighted true makes the stroke the theme's secondary color; false or
            // null makes it the primary color.
            strokeColor = isHighlighted ? secondaryColor : primaryColor;
        } else {
            strokeColor = 0;
        }
        long emptyStateDirty = dirtyFlags & 0x2814L;
        boolean showEmptyState;
        if (emptyStateDirty != 0) {
            // For example, contentError false with contentEmpty true still shows the container;
            // both false hides it.
            showEmptyState = contentError || contentEmpty;
        } else {
            showEmptyState = false;
        }

        // From here, each view is updated only when its mask includes a changed input bit or the
        // full-rebind bit.
        if ((dirtyFlags & 0x2020L) != 0) {
            backButton.setOnClickListener(backClickListener);
        }
        if ((dirtyFlags & 0x2040L) != 0) {
            ViewExtKt.setVisible(backButton, backVisible);
            ViewExtKt.setVisible(skipText, skipVisible);
        }
        // Fixed texts, tints, focus borders and the reload click handler depend on no variable, so
        // they are applied only on a full rebind.
        if ((dirtyFlags & 0x2000L) != 0) {
            ColorBinder.setTintColor(backButton, getColorFromResource(backButton, R.color.white));
            BindingAdaptersKt.setFocusBorder(backButton, true);
            ViewExtKt.setUnifiedText(doneButton, doneButton.getResources().getString(R.string.done));
            BindingAdaptersKt.setBkgFocusBorder(skipText, true);
            ViewExtKt.setUnifiedText(skipText, skipText.getResources().getString(R.string.facility_skip_for_now));
            ViewExtKt.setUnifiedText(selectCenterText, selectCenterText.getResources().getString(R.string.facility_select_center));
            // Uses the secondary color read at the full rebind.
            ViewExtKt.setImageTint(bkgImage, secondaryColor);
            reloadButton.setOnClickListener(clickHandler);
            ViewExtKt.setUnifiedText(reloadButton, reloadButton.getResources().getString(R.string.theme_reload));
            BindingAdaptersKt.bindSearchHintTextColor(searchView, getColorFromResource(searchView, R.color.text_white));
            ViewExtKt.setUnifiedQueryHint(searchView, searchView.getResources().getString(R.string.common_search));
            BindingAdaptersKt.setSearchViewFocusBorder(searchView, true, null);
            strokeCard.setCardBackgroundColor(primaryColor);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // Alpha is set only on SDK level 11 or newer; enabled and focusable are set on every
            // level.
            if (getBuildSdkInt() >= 11) {
                doneButton.setAlpha(doneAlpha);
            }
            doneButton.setEnabled(doneEnabledValue);
            doneButton.setFocusable(doneEnabledValue);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            doneButton.setOnClickListener(doneClickListener);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            // The done button and the list share one visibility flag, so both appear only while
            // content is shown.
            ViewExtKt.setVisible(doneButton, contentShow);
            ViewExtKt.setVisible(centerList, contentShow);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // The list is given the hosting activity whenever the activity variable changes.
            centerList.setParentView(activity);
        }
        if (emptyStateDirty != 0) {
            ViewExtKt.setVisible(contentContainer, showEmptyState);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            BindingAdaptersKt.errorText(errorText, error, noDataTextId);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            ViewExtKt.setVisible(loadingLayout, contentLoading);
        }
        if ((dirtyFlags & 0x2200L) != 0) {
            skipText.setOnClickListener(skipClickListener);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            // The reload button shows only while the view model reports a content error.
            ViewExtKt.setVisible(reloadButton, contentError);
        }
        if (strokeDirty) {
            // The stroke is recolored only after a highlight change or a full rebind; strokeColor
            // keeps its zero default otherwise and is not applied.
            strokeCard.setStrokeColor(strokeColor);
        }
    }

    @Override
    public final void handleClick(int sourceId) {
        com.pelvivio.lib.arch.vm.LoadMoreListVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.initializeRequest();
        }
    }
    // dirty flags: 0x1-0x10 view model live data, 0x20-0x1000 variables, 0x2000 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}

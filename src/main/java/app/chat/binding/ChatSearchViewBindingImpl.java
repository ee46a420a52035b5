/*
 * Binds the chat search screen to a search view model. Four boolean LiveData values (content
 * empty, show search view, loading, error) decide which of these views are shown: the search bar,
 * the result list, the no-result placeholder with its two messages, and the loading spinner.
 * setViewModel and each LiveData change set their own bit in mDirtyFlags. executeBindings then
 * reads and clears those bits, re-registers observers on the model's LiveData and updates only the
 * affected views. Texts, icons, colors and the query hint are applied only on the full refresh
 * that the constructor triggers through invalidateAll. The error value is read first, and it
 * decides whether the empty value is read again for the result list.
 */
package app.chat.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.biz.chat.R;

import adapters.DateBinder;

public final class ChatSearchViewBindingImpl extends ChatSearchViewBinding  {

    /**
     * Starts as all ones, so a bind is pending before the first pass. Bits: 0x1 contentEmpty, 0x2
     * showSearchView, 0x4 contentLoading, 0x8 contentError, 0x10 view model, 0x20 full refresh.
     * The bits 0x40 to 0x200 are set only on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout searchContainer;

    @NonNull
    public final android.widget.FrameLayout noResultContainer;

    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar loadingProgress;

    @NonNull
    public final android.widget.TextView networkErrorText;

    @NonNull
    public final android.widget.TextView noResultText;

    public ChatSearchViewBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The layout has several root views. mapBindings fills 9 slots across all of them, and
        // roots[0] becomes the binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 9, null, null));
    }
    private ChatSearchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, @NonNull Object[] bindings) {
        // Slots 3, 0, 4 and 1 hold the divider, content layout, result list and search view, which
        // the superclass keeps as fields.
        super(bindingComponent, roots[0]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.SearchView) bindings[1]
            );
        this.divider.setTag(null);
        this.searchContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.searchContainer.setTag(null);
        this.noResultContainer = (android.widget.FrameLayout) bindings[5];
        this.noResultContainer.setTag(null);
        this.noResultText = (android.widget.TextView) bindings[6];
        this.noResultText.setTag(null);
        this.networkErrorText = (android.widget.TextView) bindings[7];
        this.networkErrorText.setTag(null);
        this.loadingProgress = (androidx.core.widget.ContentLoadingProgressBar) bindings[8];
        this.loadingProgress.setTag(null);
        this.contentLayout.setTag(null);
        this.resultList.setTag(null);
        this.searchView.setTag(null);
        // setRootTag receives the whole array so that each root is linked to this binding.
        // invalidateAll then schedules the first full pass.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 alone triggers every section. Each input mask in executeBindings (0x3f,
                // 0x31, 0x32, 0x34, 0x39, 0x38, 0x20) contains it, and the error section then sets
                // the derived bits that the 0x240 test reads.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model id is accepted; any other id returns false.
        if (266 == variableId) {
            setViewModel((com.pelvivio.lib.biz.chat.vm.ChatSearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.pelvivio.lib.biz.chat.vm.ChatSearchVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every LiveData section rerun, which reads the new model's LiveData
            // and moves the observers onto them. It does not reapply the fixed resources under
            // 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 contentEmpty, 1
        // showSearchView, 2 contentLoading, 3 contentError. Each slot maps to one dirty bit.
        switch (localFieldId) {
            case 0 :
                return ViewModelDirtyMask0((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return ViewModelDirtyMask1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return ViewModelDirtyMask2((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return ViewModelDirtyMask3((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean ViewModelDirtyMask0(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentEmpty, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the framework
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean ViewModelDirtyMask1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSearchView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean ViewModelDirtyMask2(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean ViewModelDirtyMask3(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelContentError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so changes that arrive mid-pass set
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelvivio.lib.biz.chat.vm.ChatSearchVM viewModel = this.viewModel;
        int chatIcSearchNoResult;
        int chatIcSearchNoNetwork;
        // The icon resource ids are resolved only on a full refresh. The zeros in the other branch
        // are never passed on, because the code that uses them is also guarded by 0x20.
        if ((dirtyFlags & 0x20L) != 0) {
            chatIcSearchNoResult = R.drawable.chat_ic_search_no_result;
            chatIcSearchNoNetwork = R.drawable.chat_ic_search_no_network;
        } else {
            chatIcSearchNoResult = 0;
            chatIcSearchNoNetwork = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentEmpty;
        java.lang.Boolean viewModelContentEmptyGetValue;
        boolean safeUnboxViewModelShowSearchView;
        boolean safeUnboxViewModelContentLoading;
        boolean safeUnboxViewModelContentError;
        boolean notViewModelContentError;
        boolean safeUnboxViewModelContentEmpty;

        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.contentEmpty
                            viewModelContentEmpty = viewModel.getContentEmpty();
                        } else {
                            viewModelContentEmpty = null;
                        }
                        // Points local slot 0 at this LiveData, or clears the slot when it is
                        // null, so later changes arrive through onFieldChange case 0.
                        updateLiveDataRegistration(0, viewModelContentEmpty);
                        if (viewModelContentEmpty != null) {
                            // read viewModel.contentEmpty.getValue()
                            viewModelContentEmptyGetValue = viewModelContentEmpty.getValue();
                        } else {
                            viewModelContentEmptyGetValue = null;
                        }
                        // safeUnbox turns a null Boolean into false, so a missing model or an
                        // unset LiveData reads as not empty.
                        safeUnboxViewModelContentEmpty = ViewDataBinding.safeUnbox(viewModelContentEmptyGetValue);
                } else {
                        viewModelContentEmpty = null;
                        viewModelContentEmptyGetValue = null;
                        safeUnboxViewModelContentEmpty = false;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSearchView = null;
                        if (viewModel != null) {
                            // read viewModel.showSearchView
                            viewModelShowSearchView = viewModel.getShowSearchView();
                        }
                        updateLiveDataRegistration(1, viewModelShowSearchView);
                        // Slot 1 is registered the same way; a null model or a null LiveData
                        // yields false.
                        safeUnboxViewModelShowSearchView = ViewDataBinding.safeUnbox(viewModelShowSearchView != null ? viewModelShowSearchView.getValue() : null);
                } else {
                        safeUnboxViewModelShowSearchView = false;
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentLoading = null;
                        if (viewModel != null) {
                            // read viewModel.contentLoading
                            viewModelContentLoading = viewModel.getContentLoading();
                        }
                        updateLiveDataRegistration(2, viewModelContentLoading);
                        safeUnboxViewModelContentLoading = ViewDataBinding.safeUnbox(viewModelContentLoading != null ? viewModelContentLoading.getValue() : null);
                } else {
                        safeUnboxViewModelContentLoading = false;
                }
                // Mask 0x39 includes the contentEmpty bit, so the error value is re-read whenever
                // emptiness changes too; the result list decision needs both values.
                if ((dirtyFlags & 0x39L) != 0) {
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelContentError = null;
                        if (viewModel != null) {
                            // read viewModel.contentError
                            viewModelContentError = viewModel.getContentError();
                        }
                        updateLiveDataRegistration(3, viewModelContentError);
                        safeUnboxViewModelContentError = ViewDataBinding.safeUnbox(viewModelContentError != null ? viewModelContentError.getValue() : null);
                    // The error value selects the extra bits: false sets 0x40 and 0x200, and true
                    // sets 0x80 and 0x100.
                    if((dirtyFlags & 0x39L) != 0) {
                        if(safeUnboxViewModelContentError) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        notViewModelContentError = !safeUnboxViewModelContentError;
                    if((dirtyFlags & 0x39L) != 0) {
                        if(!safeUnboxViewModelContentError) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                } else {
                        notViewModelContentError = false;
                        safeUnboxViewModelContentError = false;
                }
        } else {
                viewModelContentEmpty = null;
                viewModelContentEmptyGetValue = null;
                safeUnboxViewModelShowSearchView = false;
                safeUnboxViewModelContentLoading = false;
                notViewModelContentError = false;
                safeUnboxViewModelContentError = false;
                safeUnboxViewModelContentEmpty = false;
        }

        boolean notSafeUnboxViewModelContentEmpty;
        // This runs only when there is no error (0x40 or 0x200 set). contentEmpty is read again
        // here because the earlier read is skipped when only the error bit changed, since 0x31
        // does not include 0x8.
        if ((dirtyFlags & 0x240L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentEmpty
                    viewModelContentEmpty = viewModel.getContentEmpty();
                }
                updateLiveDataRegistration(0, viewModelContentEmpty);
                // When the LiveData is null, this falls back to the value read earlier, which in
                // that case is also null, so safeUnbox yields false.
                safeUnboxViewModelContentEmpty = ViewDataBinding.safeUnbox(viewModelContentEmpty != null ? viewModelContentEmpty.getValue() : viewModelContentEmptyGetValue);
                // Example: with error false and empty false, 0x200 is set and this becomes true,
                // so the result list is passed true. With an error, 0x200 is never set and the
                // value stays false.
                if ((dirtyFlags & 0x200L) != 0) {
                    notSafeUnboxViewModelContentEmpty = !safeUnboxViewModelContentEmpty;
                } else {
                    notSafeUnboxViewModelContentEmpty = false;
                }
        } else {
                notSafeUnboxViewModelContentEmpty = false;
        }

        boolean noResultContainerVisible;
        boolean resultListVisible;
        if ((dirtyFlags & 0x39L) != 0) {
                // an error or an empty result shows the placeholder, otherwise the list is shown
                noResultContainerVisible = safeUnboxViewModelContentError ? true : safeUnboxViewModelContentEmpty;
                // This is equivalent to !error && !empty. For example, error false and empty true
                // pass false for the list and true for the placeholder.
                resultListVisible = notViewModelContentError ? notSafeUnboxViewModelContentEmpty : false;
        } else {
                noResultContainerVisible = false;
                resultListVisible = false;
        }

        // Fixed styling, texts, icons and the query hint are applied once per full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
                this.divider.setBackground(new ColorDrawable(getColorFromResource(this.divider, R.color.chat_biz_search_view_divider_color)));
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindText(this.noResultText, this.noResultText.getResources().getString(R.string.chat_no_match_results));
                DateBinder.bindTintedIcon(this.noResultText
                , getColorFromResource(this.noResultText, R.color.chat_biz_search_view_icon_color_prompt_conversation_list), chatIcSearchNoResult);
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindText(this.networkErrorText, this.networkErrorText.getResources().getString(com.pelvivio.lib.arch.R.string.network_error_msg));
                DateBinder.bindTintedIcon(this.networkErrorText
                , getColorFromResource(this.networkErrorText, R.color.chat_biz_search_view_icon_color_prompt_conversation_list), chatIcSearchNoNetwork);
                    DateBinder.bindQueryHint(this.searchView, this.searchView.getResources().getString(R.string.chat_search_chat));

                BindingAdaptersKt.setSearchViewFocusBorder(this.searchView, true, null);
            // The spinner tint is set only on API 21 and newer.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                    this.loadingProgress.setIndeterminateTintList(
                        android.content.res.ColorStateList.valueOf(
                            getColorFromResource(this.loadingProgress, R.color.chat_biz_primary_progress_color)));
            }
        }
        // Each view below is rebound only when one of the values it reads has changed. For
        // example, mask 0x38 skips the network error text when only emptiness changed.
        if ((dirtyFlags & 0x32L) != 0) {
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.searchContainer, safeUnboxViewModelShowSearchView);
        }
        if ((dirtyFlags & 0x39L) != 0) {
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.noResultContainer, noResultContainerVisible);
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.resultList, resultListVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                    // The no-result text follows emptiness alone and the network error text
                    // follows the error alone, so both can be passed true in the same pass.
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.noResultText, safeUnboxViewModelContentEmpty);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.networkErrorText, safeUnboxViewModelContentError);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                    com.pelvivio.lib.arch.weidgets.BindingAdaptersKt.bindVisibility(this.loadingProgress, safeUnboxViewModelContentLoading);
        }
    }
}

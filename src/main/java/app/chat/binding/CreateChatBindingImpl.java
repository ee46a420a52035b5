/*
 * Binds a create-chat screen's views to a CreateChatVM and a few plain variables, setting
 * visibility, text, enabled state and listeners. setVariable and onFieldChange only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, reads and registers the view model's LiveData, and pushes the results into the views.
 * Higher bits are set inside executeBindings to record which branch of a condition was taken, so
 * later steps build only the string or flag that branch needs.
 */
package app.chat.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.vm.LoadMoreListVM;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.arch.weidgets.ErrorHelperKt;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.lib.biz.chat.vm.CreateChatVM;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import adapters.DateBinder;
import callback.RetryHandler;

/**
 * Also acts as the retry callback, so the emptyText click handler can call back into this binding.
 */
public final class CreateChatBindingImpl extends CreateChatBinding implements RetryHandler.RetryCallback {

    /**
     * Maps view ids that have no binding expressions to slots in the bindings array. The top bar
     * is collected at index 14, the last of the 15 slots that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar_layout, 14);
    }
    // views
    public final TextView cancelButton;
    public final LinearLayout errorLayout;
    public final TextView titleText2;
    public final TextView nextButton;
    // listeners
    public final RetryHandler retryCallback;
    /**
     * Created on the first pass that has a view model and reused after that. Only its target view
     * model is replaced.
     */
    public RefreshListener refreshListener;
    /**
     * Bits 0x1 to 0x80 are the eight LiveData slots, 0x100 to 0x1000 the five variables, 0x2000 a
     * full rebind, and higher bits the branches chosen. Every access is locked on this object. The
     * -1 start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    public CreateChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields 15 tagged or id-mapped views, collected into an array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private CreateChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (LoadMoreRecyclerView) bindings[8]
            , (ContentLoadingProgressBar) bindings[13]
            , (TextView) bindings[12]
            , (SearchView) bindings[6]
            , (MaterialCardView) bindings[5]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[7]
            );
        // Clears the layout tags used only to find the bound views, now that each view is held in
        // a field.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.chatList.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.cancelButton = (TextView) bindings[1];
        this.cancelButton.setTag(null);
        this.errorLayout = (LinearLayout) bindings[10];
        this.errorLayout.setTag(null);
        this.titleText2 = (TextView) bindings[2];
        this.titleText2.setTag(null);
        this.nextButton = (TextView) bindings[3];
        this.nextButton.setTag(null);
        this.loadingBar.setTag(null);
        this.emptyText.setTag(null);
        this.searchView.setTag(null);
        this.searchCard.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        retryCallback = new RetryHandler(this);
        // Must run after retryCallback is created, because the full rebind attaches it to
        // the retry view (emptyText).
        invalidateAll();
    }

    @Override
    public final void onRetry(int sourceId) {
        // Reads the view model at click time, so a retry after the view model is replaced goes to
        // the new one. With no view model bound, the click does nothing, and sourceId is ignored.
        final LoadMoreListVM vm = viewModel;
        if (vm != null) {
            vm.initializeRequest();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the pending bits in one locked step. A change flagged while this
        // method runs therefore starts a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are copied to locals once, so the whole pass works from one consistent set.
        Boolean loadingFlag = this.loadingFlag;
        LoadMoreRecyclerView.ILoadMoreParentView loadMoreView = this.loadMoreView;
        View.OnClickListener backClickListener = this.clickListener;
        View.OnClickListener searchClickListener = this.secondaryClickListener;
        CreateChatVM viewModel = this.viewModel;
        boolean contentLoading;
        Throwable errorValue;
        LiveData<Boolean> contentErrorData;
        Boolean contentErrorValue;
        LiveData<Integer> selectedUserCountData;
        Integer selectedUserCount;
        boolean contentShow;
        RefreshListener viewModelRefresh;
        boolean hasSelectedUsers;
        boolean contentEmpty;
        boolean contentError;
        boolean swipeLoading;
        // 0x31ff covers the eight LiveData bits, loadingFlag, a new view model and a full rebind.
        // If none of them is set, no view model value is read in this pass.
        if ((dirtyFlags & 0x31ffL) != 0L) {
            // Each LiveData block runs when its own bit changed, or when the view model or
            // everything was invalidated (0x3000). Registering the LiveData under a slot makes its
            // changes call onFieldChange with that slot id. Registering null drops the earlier
            // observer for that slot.
            if ((dirtyFlags & 0x3001L) != 0L) {
                LiveData<Boolean> contentLoadingData;
                if (viewModel != null) {
                    contentLoadingData = viewModel.getContentLoading();
                } else {
                    contentLoadingData = null;
                }
                updateLiveDataRegistration(0, contentLoadingData);
                // safeUnbox turns a null Boolean into false, so an unset value hides the loading
                // bar.
                contentLoading = ViewDataBinding.safeUnbox(contentLoadingData != null ? contentLoadingData.getValue() : null);
            } else {
                contentLoading = false;
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                LiveData<Boolean> swipeLoadingData;
                if (viewModel != null) {
                    swipeLoadingData = viewModel.getSwipeLoading();
                } else {
                    swipeLoadingData = null;
                }
                updateLiveDataRegistration(1, swipeLoadingData);
                swipeLoading = ViewDataBinding.safeUnbox(swipeLoadingData != null ? swipeLoadingData.getValue() : null);
            } else {
                swipeLoading = false;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                LiveData<Throwable> errorData;
                if (viewModel != null) {
                    errorData = viewModel.getError();
                } else {
                    errorData = null;
                }
                updateLiveDataRegistration(2, errorData);
                if (errorData != null) {
                    errorValue = errorData.getValue();
                } else {
                    errorValue = null;
                }
            } else {
                errorValue = null;
            }
            // 0x3018 includes the first-page bit 0x10. A new first page therefore recomputes the
            // error layout even when the error flag itself is unchanged.
            if ((dirtyFlags & 0x3018L) != 0L) {
                if (viewModel != null) {
                    contentErrorData = viewModel.getContentError();
                } else {
                    contentErrorData = null;
                }
                updateLiveDataRegistration(3, contentErrorData);
                if (contentErrorData != null) {
                    contentErrorValue = contentErrorData.getValue();
                } else {
                    contentErrorValue = null;
                }
                contentError = ViewDataBinding.safeUnbox(contentErrorValue);
                // Records the error branch, 0x8000 for true and 0x4000 for false, which the
                // error-layout step reads later.
                if ((dirtyFlags & 0x3018L) != 0L) {
                    if (contentError) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                contentErrorData = null;
                contentErrorValue = null;
                contentError = false;
            }
            // 0x3120 adds loadingFlag (0x100), because the title depends on both the count and
            // that flag.
            if ((dirtyFlags & 0x3120L) != 0L) {
                if (viewModel != null) {
                    selectedUserCountData = viewModel.getSelectedUserCount();
                } else {
                    selectedUserCountData = null;
                }
                updateLiveDataRegistration(5, selectedUserCountData);
                if (selectedUserCountData != null) {
                    selectedUserCount = selectedUserCountData.getValue();
                } else {
                    selectedUserCount = null;
                }
                // A null count unboxes to 0, so a null, zero or negative count all mean nothing is
                // selected.
                hasSelectedUsers = ViewDataBinding.safeUnbox(selectedUserCount) > 0;
                if ((dirtyFlags & 0x3120L) != 0L) {
                    if (hasSelectedUsers) {
                        // 0x80000 asks for a count title and 0x40000 for a plain title. Both are
                        // resolved against loadingFlag below.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                selectedUserCountData = null;
                selectedUserCount = null;
                hasSelectedUsers = false;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                LiveData<Boolean> contentShowData;
                if (viewModel != null) {
                    contentShowData = viewModel.getContentShow();
                } else {
                    contentShowData = null;
                }
                updateLiveDataRegistration(6, contentShowData);
                contentShow = ViewDataBinding.safeUnbox(contentShowData != null ? contentShowData.getValue() : null);
            } else {
                contentShow = false;
            }
            if ((dirtyFlags & 0x3088L) != 0L) {
                LiveData<Boolean> contentEmptyData;
                if (viewModel != null) {
                    contentEmptyData = viewModel.getContentEmpty();
                } else {
                    contentEmptyData = null;
                }
                updateLiveDataRegistration(7, contentEmptyData);
                contentEmpty = ViewDataBinding.safeUnbox(contentEmptyData != null ? contentEmptyData.getValue() : null);
                if ((dirtyFlags & 0x3088L) != 0L) {
                    if (contentEmpty) {
                        // 0x200000 marks empty content, which enables the no-members check further
                        // down.
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                contentEmpty = false;
            }
            // The refresh listener is built only when a view model exists. Otherwise null is
            // passed on, and pull-to-refresh is left without a listener.
            if ((dirtyFlags & 0x3000L) != 0L && viewModel != null) {
                viewModelRefresh = this.refreshListener;
                if (viewModelRefresh == null) {
                    viewModelRefresh = new RefreshListener();
                    this.refreshListener = viewModelRefresh;
                }
                viewModelRefresh.value = viewModel;
            } else {
                viewModelRefresh = null;
            }
        } else {
            contentEmpty = false;
            contentShow = false;
            viewModelRefresh = null;
            contentLoading = false;
            selectedUserCountData = null;
            errorValue = null;
            contentErrorData = null;
            swipeLoading = false;
            hasSelectedUsers = false;
            contentErrorValue = null;
            contentError = false;
            selectedUserCount = null;
        }
        // batch finished

        boolean loadingFlagValue;
        String plainTitle;
        // Runs only when a selection branch was chosen in this pass, because loadingFlag matters
        // here only for picking the title.
        if ((dirtyFlags & 0xc0000L) != 0L) {
            loadingFlagValue = ViewDataBinding.safeUnbox(loadingFlag);
            // With users selected, loadingFlag picks the count format: 0x20000 for add members and
            // 0x10000 for start a chat.
            if ((dirtyFlags & 0x80000L) != 0L) {
                if (loadingFlagValue) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                dirtyFlags |= loadingFlagValue ? 0x800000L : 0x400000L;
            }
            // With nothing selected, the title is a fixed string: add members when loadingFlag is
            // true, start a chat otherwise.
            if ((dirtyFlags & 0x40000L) != 0L) {
                if (loadingFlagValue) {
                    plainTitle = titleText2.getResources().getString(R.string.chat_add_members);
                } else {
                    plainTitle = titleText2.getResources().getString(R.string.chat_biz_start_a_chat);
                }
            } else {
                plainTitle = null;
            }
        } else {
            plainTitle = null;
            loadingFlagValue = false;
        }
        // batch finished

        boolean showNoMembers;
        // The error LiveData is read again only when content is empty. Empty content shows the
        // no-members label only if there is no error.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                contentErrorData = viewModel.getContentError();
            }
            updateLiveDataRegistration(3, contentErrorData);
            // Falls back to the value read in the first batch when the LiveData is absent.
            contentError = ViewDataBinding.safeUnbox(contentErrorData != null ? contentErrorData.getValue() : contentErrorValue);
            if ((dirtyFlags & 0x3018L) != 0L) {
                if (contentError) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            showNoMembers = !contentError;
        } else {
            showNoMembers = false;
        }
        long emptyFlags = dirtyFlags & 0x3088L;
        // Forces the label hidden unless the empty state was recomputed and is true. For example,
        // empty true with error true still gives false.
        if (emptyFlags == 0L || !contentEmpty) {
            showNoMembers = false;
        }

        boolean showErrorLayout;
        String startChatCountTitle;
        String countTitle;
        if ((dirtyFlags & 0x38000L) != 0L) {
            if ((dirtyFlags & 0x8000L) != 0L) {
                LiveData<List<ChatUser>> loadFirstPageData;
                if (viewModel != null) {
                    loadFirstPageData = viewModel.getLoadFirstPage();
                } else {
                    loadFirstPageData = null;
                }
                // The first page is observed only while the content error is true.
                updateLiveDataRegistration(4, loadFirstPageData);
                List<ChatUser> firstPage;
                if (loadFirstPageData != null) {
                    firstPage = loadFirstPageData.getValue();
                } else {
                    firstPage = null;
                }
                // A null or empty first page counts as size 0. The error layout therefore shows
                // only for a failure with nothing listed, and with 3 users loaded it stays hidden.
                showErrorLayout = (firstPage != null ? firstPage.size() : 0) == 0;
            } else {
                showErrorLayout = false;
            }
            if ((dirtyFlags & 0x30000L) != 0L) {
                if (viewModel != null) {
                    selectedUserCountData = viewModel.getSelectedUserCount();
                }
                updateLiveDataRegistration(5, selectedUserCountData);
                // Falls back to the count read in the first batch. The one count fills both format
                // arguments.
                Integer count = selectedUserCountData != null ? selectedUserCountData.getValue() : selectedUserCount;
                if ((dirtyFlags & 0x10000L) != 0L) {
                    startChatCountTitle = titleText2.getResources().getString(R.string.chat_biz_start_a_chat_format, count, count);
                } else {
                    startChatCountTitle = null;
                }
                if ((dirtyFlags & 0x20000L) != 0L) {
                    countTitle = titleText2.getResources().getString(R.string.chat_add_members_format, count, count);
                } else {
                    countTitle = null;
                }
            } else {
                countTitle = null;
                startChatCountTitle = null;
            }
        } else {
            showErrorLayout = false;
            countTitle = null;
            startChatCountTitle = null;
        }
        // batch finished

        long errorFlags = dirtyFlags & 0x3018L;
        // Hidden unless the error state was recomputed in this pass and is true.
        if (errorFlags == 0L || !contentError) {
            showErrorLayout = false;
        }
        // With users selected and loadingFlag false, the start-a-chat count string replaces
        // countTitle. Without the selection bit, any count title is discarded.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (!loadingFlagValue) {
                countTitle = startChatCountTitle;
            }
        } else {
            countTitle = null;
        }
        long titleFlags = dirtyFlags & 0x3120L;
        // Example: 3 selected with loadingFlag false gives the start-a-chat format filled with 3.
        // 0 selected with loadingFlag true gives the plain add-members string.
        String title = titleFlags != 0L ? hasSelectedUsers ? countTitle : plainTitle : null;

        // Runs only on a full rebind: fixed texts, focus borders, colours and the retry click
        // listener, none of which depend on the variables.
        if ((dirtyFlags & 0x2000L) != 0L) {
            BindingAdaptersKt.bindText(this.titleText, this.titleText.getResources().getString(R.string.chat_no_members));
            BindingAdaptersKt.bindText(this.subtitleText,
                    this.subtitleText.getResources().getString(com.pelvivio.lib.arch.R.string.network_error_no_connection));
            BindingAdaptersKt.setFocusBorder(this.cancelButton, true);
            BindingAdaptersKt.bindText(this.cancelButton, this.cancelButton.getResources().getString(R.string.chat_biz_cancel));
            BindingAdaptersKt.setFocusBorder(this.nextButton, true);
            BindingAdaptersKt.bindText(this.nextButton, this.nextButton.getResources().getString(R.string.chat_biz_next));
            this.emptyText.setOnClickListener(retryCallback);
            BindingAdaptersKt.bindText(this.emptyText, this.emptyText.getResources().getString(R.string.chat_biz_retry));
            DateBinder.bindQueryHint(this.searchView, this.searchView.getResources().getString(R.string.chat_search_chat));
            BindingAdaptersKt.setSearchViewFocusBorder(this.searchView, true, null);
            BindingAdaptersKt.setCardFocusWhiteRing(this.searchCard, true);
            this.searchCard.setCardBackgroundColor(ViewDataBinding.getColorFromResource(this.searchCard,
                    R.color.chat_biz_standard_bg_light));
            BindingAdaptersKt.bingSwipeRefreshSchemaColor(this.refreshLayout,
                    ViewDataBinding.getColorFromResource(this.refreshLayout, R.color.chat_biz_color_progress));
            // setIndeterminateTintList exists only from API 21, so older platforms keep the
            // default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.loadingBar.setIndeterminateTintList(ColorStateList.valueOf(ViewDataBinding.getColorFromResource(this.loadingBar,
                        R.color.chat_biz_primary_progress_color)));
            }
        }
        if (emptyFlags != 0L) {
            BindingAdaptersKt.bindVisibility(this.titleText, showNoMembers);
        }
        if ((dirtyFlags & 0x3004L) != 0L) {
            // Runs after the fixed subtitle text in the same pass, so on a full rebind its result
            // is applied last.
            ErrorHelperKt.showErrorMessage(this.subtitleText, errorValue);
        }
        if ((dirtyFlags & 0x3040L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.chatList, contentShow);
        }
        if ((dirtyFlags & 0x2200L) != 0L) {
            this.chatList.setParentView(loadMoreView);
        }
        // cancelButton gets clickListener and nextButton gets secondaryClickListener, each only
        // when that variable changed or on a full rebind.
        if ((dirtyFlags & 0x2400L) != 0L) {
            this.cancelButton.setOnClickListener(backClickListener);
        }
        if (errorFlags != 0L) {
            BindingAdaptersKt.bindVisibility(this.errorLayout, showErrorLayout);
        }
        if (titleFlags != 0L) {
            BindingAdaptersKt.bindText(this.titleText2, title);
        }
        if ((dirtyFlags & 0x3020L) != 0L) {
            // Next is enabled and the selected list is shown only when more than zero users are
            // selected.
            this.nextButton.setEnabled(hasSelectedUsers);
            BindingAdaptersKt.bindVisibility(this.recyclerView, hasSelectedUsers);
        }
        if ((dirtyFlags & 0x2800L) != 0L) {
            this.nextButton.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x3001L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.loadingBar, contentLoading);
        }
        if ((dirtyFlags & 0x3008L) != 0L) {
            // The retry text is visible exactly when the content error is true.
            BindingAdaptersKt.bindVisibility(this.emptyText, contentError);
        }
        if ((dirtyFlags & 0x3000L) != 0L) {
            this.refreshLayout.setOnRefreshListener(viewModelRefresh);
        }
        if ((dirtyFlags & 0x3002L) != 0L) {
            // Keeps the swipe spinner in step with the view model's swipe-loading value.
            this.refreshLayout.setRefreshing(swipeLoading);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than adding to them. 0x2000 is part of every mask that
                // tests a variable or LiveData bit, so all view model values are re-read and the
                // one-time setup runs.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, matching the updateLiveDataRegistration calls; for example, slot
        // 5, the selected count, sets 0x20. Only fieldId 0 counts as a change, and returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            case 5 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            case 6 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            case 7 :
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id stores its value, sets its bit, notifies observers of that
        // property and requests a rebind. An unknown id returns false and changes nothing, and a
        // value of the wrong type makes the cast throw.
        if (75 == variableId) {
            this.loadingFlag = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            notifyPropertyChanged(75);
            super.requestRebind();
            return true;
        }
        if (202 == variableId) {
            this.loadMoreView = (LoadMoreRecyclerView.ILoadMoreParentView) variable;
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            notifyPropertyChanged(202);
            super.requestRebind();
            return true;
        }
        if (125 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            notifyPropertyChanged(125);
            super.requestRebind();
            return true;
        }
        if (167 == variableId) {
            this.secondaryClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(167);
            super.requestRebind();
            return true;
        }
        if (266 == variableId) {
            // A new view model sets 0x1000, so the next pass re-reads and re-registers every
            // LiveData.
            this.viewModel = (CreateChatVM) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            notifyPropertyChanged(266);
            super.requestRebind();
            return true;
        }
        return false;
    }

    /**
     * Forwards a pull-to-refresh to the view model's swipeRefresh. executeBindings sets value
     * before the listener is attached.
     */
    public static final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        public CreateChatVM value;
        @Override
        public final void onRefresh() {
            this.value.swipeRefresh();
        }
    }

}

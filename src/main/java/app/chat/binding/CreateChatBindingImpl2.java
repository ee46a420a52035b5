/*
 * Binds the create-chat screen to a CreateChatVM by observing nine LiveData values of the model
 * plus five variables set from outside, and pushing them into titles, visibility, button state and
 * the swipe-refresh widget. Each setter and each LiveData change ORs its own bit into mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object lock
 * and updates only the views whose masks match. Every model-derived mask also includes 0x2000
 * (model replaced) and 0x4000 (full invalidation), so either bit refreshes everything. emptyText's
 * click listener is a RetryHandler built around this object's onRetry.
 */
package app.chat.binding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.arch.weidgets.ErrorHelperKt;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView;
import com.pelvivio.lib.arch.weidgets.loadmore.LoadMoreRecyclerView.ILoadMoreParentView;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.ChatUser;
import com.pelvivio.lib.biz.chat.vm.CreateChatVM;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import callback.RetryHandler;
import adapters.DateBinder;

/**
 * Implements RetryHandler.RetryCallback so the handler in mCallback1 can be built around this
 * binding.
 */
public final class CreateChatBindingImpl2 extends ChatListBaseBinding implements RetryHandler.RetryCallback {

    /**
     * Lists layout ids that carry no binding expression together with their slot in the bindings
     * array; top_bar_layout goes to slot 14 and is not kept in any field.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Created on the first rebind that has a non-null view model, then reused, with its target
     * model replaced on each later rebind.
     */
    public CreateChatBindingImpl2.RefreshListener refreshListener;
    /**
     * Pending work: bits 0x1 to 0x100 are LiveData slots 0 to 8, 0x200 to 0x2000 are the five
     * variables, and 0x4000 is a full invalidation. Higher bits are only set on the local copy
     * inside executeBindings to record which branch a condition took.
     */
    public long mDirtyFlags;
    /**
     * Root LinearLayout; its background colour is set only during a full invalidation.
     */
    public final LinearLayout mboundView0;
    public final TextView cancelButton;
    public final LinearLayout emptyContainer;
    public final TextView titleText3;
    public final TextView nextButton;
    /**
     * Click handler installed on emptyText during a full invalidation.
     */
    public final RetryHandler mCallback1;

    static {
        VIEW_IDS.put(R.id.top_bar_layout, 14);
    }

    public CreateChatBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills 15 slots, indices 0 to 14, which the
        // private constructor then casts to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private CreateChatBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 9 and 11 to 13 go to the base class's view fields, slots 0 to 3 and 10 stay
        // here, and slot 14 is not used.
        super(bindingComponent, root, (TextView)bindings[9], (TextView)bindings[11], (LoadMoreRecyclerView)bindings[8], (ContentLoadingProgressBar)bindings[13], (TextView)bindings[12], (SearchView)bindings[6], (MaterialCardView)bindings[5], (RecyclerView)bindings[4], (SwipeRefreshLayout)bindings[7]);
        // Starts with every bit set; the invalidateAll call at the end replaces this with the
        // single full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers that mapBindings used to find each view.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.loadMoreList.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.cancelButton = (TextView)bindings[1];
        this.cancelButton.setTag(null);
        this.emptyContainer = (LinearLayout)bindings[10];
        this.emptyContainer.setTag(null);
        this.titleText3 = (TextView)bindings[2];
        this.titleText3.setTag(null);
        this.nextButton = (TextView)bindings[3];
        this.nextButton.setTag(null);
        this.loadingBar.setTag(null);
        this.emptyText.setTag(null);
        this.searchView.setTag(null);
        this.cardView.setTag(null);
        this.memberList.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        // Built before invalidateAll so the first executeBindings can install it on emptyText.
        this.mCallback1 = new RetryHandler(this);
        // Schedules the first full bind; nothing from the model reaches the views until it runs.
        this.invalidateAll();
    }

    @Override
    public void onRetry(int v) {
        CreateChatVM vm = this.mViewModel;
        if (vm != null) {
            vm.initializeRequest();
        }

    }

    /**
     * Bit 0x200 sits inside the 0x6220 mask, so a new value recomputes the title. The flag also
     * picks the string family: true selects the add-members strings, false the start-a-chat
     * strings. The notified id must match the one setVariable checks.
     */
    @Override
    public void setRefreshing(Boolean refreshing) {
        this.mRefreshing = refreshing;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }

        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    /**
     * Bit 0x800 drives the 0x4800 block, which attaches this listener to cancelButton.
     */
    @Override
    public void setSearchClickListener(OnClickListener searchClickListener) {
        this.mSearchClickListener = searchClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2048L;
        }

        this.notifyPropertyChanged(125);
        super.requestRebind();
    }

    /**
     * Bit 0x1000 drives the 0x5000 block, which attaches this listener to nextButton.
     */
    @Override
    public void setCancelClickListener(OnClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 4096L;
        }

        this.notifyPropertyChanged(167);
        super.requestRebind();
    }

    /**
     * Handed to loadMoreList.setParentView on the next rebind through bit 0x400.
     */
    @Override
    public void setLoadMoreParent(ILoadMoreParentView loadMoreParent) {
        this.mLoadMoreParent = loadMoreParent;
        synchronized(this) {
            this.mDirtyFlags |= 1024L;
        }

        this.notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Reads and clears the bits as one step under the lock, so anything marked while views are
        // being updated lands in a fresh set and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Variables are copied into locals once, so every block of this pass sees the same values.
        Boolean refreshing = this.mRefreshing;
        ILoadMoreParentView loadMoreParent = this.mLoadMoreParent;
        OnClickListener searchClickListener = this.mSearchClickListener;
        OnClickListener cancelClickListener = this.mCancelClickListener;
        CreateChatVM viewModel = this.mViewModel;

        boolean contentLoading;
        Throwable error;
        androidx.lifecycle.LiveData<Boolean> contentErrorLive;
        Boolean contentErrorValue;
        androidx.lifecycle.LiveData<Integer> selectedUserCountLive;
        Integer selectedUserCountValue;
        boolean contentShow;
        boolean showSelectedUserList;
        boolean contentEmpty;
        boolean hasSelectedUsers;
        boolean contentError;
        boolean swipeLoading;
        CreateChatBindingImpl2.RefreshListener inputRefreshing;
        // First phase: fetch each LiveData whose own bit, or the model or full bit, is set. Each
        // one is re-registered in its slot so a later change calls onFieldChange, and its value is
        // unboxed with null treated as false or zero.
        if((dirtyFlags & 0x63ffL) != 0L) {
            if((dirtyFlags & 0x6001L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> contentLoadingLive = viewModel != null ? viewModel.getContentLoading() : null;
                this.updateLiveDataRegistration(0, contentLoadingLive);
                contentLoading = ViewDataBinding.safeUnbox(contentLoadingLive != null ? contentLoadingLive.getValue() : null);
            } else {
                contentLoading = false;
            }

            if((dirtyFlags & 0x6002L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> swipeLoadingLive = viewModel != null ? viewModel.getSwipeLoading() : null;
                this.updateLiveDataRegistration(1, swipeLoadingLive);
                swipeLoading = ViewDataBinding.safeUnbox(swipeLoadingLive != null ? swipeLoadingLive.getValue() : null);
            } else {
                swipeLoading = false;
            }

            if((dirtyFlags & 0x6004L) != 0L) {
                androidx.lifecycle.LiveData<Throwable> errorLive = viewModel != null ? viewModel.getError() : null;
                this.updateLiveDataRegistration(2, errorLive);
                error = errorLive != null ? errorLive.getValue() : null;
            } else {
                error = null;
            }

            // 0x6018 includes the first-page bit 0x10, so a new first page also re-reads the error
            // flag. The result is recorded as 0x10000 for an error or 0x8000 for none.
            if((dirtyFlags & 0x6018L) != 0L) {
                contentErrorLive = viewModel != null ? viewModel.getContentError() : null;
                this.updateLiveDataRegistration(3, contentErrorLive);
                contentErrorValue = contentErrorLive != null ? contentErrorLive.getValue() : null;
                contentError = ViewDataBinding.safeUnbox(contentErrorValue);
                if((dirtyFlags & 0x6018L) != 0L) {
                    if(contentError) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                contentErrorLive = null;
                contentErrorValue = null;
                contentError = false;
            }

            if((dirtyFlags & 0x6220L) != 0L) {
                selectedUserCountLive = viewModel != null ? viewModel.getSelectedUserCount() : null;
                this.updateLiveDataRegistration(5, selectedUserCountLive);
                selectedUserCountValue = selectedUserCountLive != null ? selectedUserCountLive.getValue() : null;
                // A null count unboxes to 0 and counts as no selection. For example, a count of 3
                // records 0x100000 and a count of 0 records 0x80000.
                hasSelectedUsers = ViewDataBinding.safeUnbox(selectedUserCountValue) > 0;
                if((dirtyFlags & 0x6220L) != 0L) {
                    if(hasSelectedUsers) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                selectedUserCountLive = null;
                selectedUserCountValue = null;
                hasSelectedUsers = false;
            }

            if((dirtyFlags & 0x6040L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> contentShowLive = viewModel != null ? viewModel.getContentShow() : null;
                this.updateLiveDataRegistration(6, contentShowLive);
                contentShow = ViewDataBinding.safeUnbox(contentShowLive != null ? contentShowLive.getValue() : null);
            } else {
                contentShow = false;
            }

            // 0x6088 includes the content-error bit, so an error change also re-evaluates
            // emptiness; a true value records 0x400000.
            if((dirtyFlags & 0x6088L) != 0L) {
                androidx.lifecycle.LiveData<Boolean> contentEmptyLive = viewModel != null ? viewModel.getContentEmpty() : null;
                this.updateLiveDataRegistration(7, contentEmptyLive);
                contentEmpty = ViewDataBinding.safeUnbox(contentEmptyLive != null ? contentEmptyLive.getValue() : null);
                if((dirtyFlags & 0x6088L) != 0L) {
                    if(contentEmpty) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                contentEmpty = false;
            }

            if((dirtyFlags & 0x6100L) != 0L) {
                androidx.lifecycle.LiveData showSelectedUserListLive = viewModel != null ? viewModel.getShowSelectedUserList() : null;
                this.updateLiveDataRegistration(8, showSelectedUserListLive);
                showSelectedUserList = ViewDataBinding.safeUnbox(showSelectedUserListLive != null ? (Boolean)showSelectedUserListLive.getValue() : null);
            } else {
                showSelectedUserList = false;
            }

            // With no view model the listener stays null, and the swipe layout's refresh listener
            // is cleared later in this method.
            if((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                inputRefreshing = this.refreshListener;
                if(inputRefreshing == null) {
                    inputRefreshing = new CreateChatBindingImpl2.RefreshListener();
                    this.refreshListener = inputRefreshing;
                }

                inputRefreshing.value = viewModel;
            } else {
                inputRefreshing = null;
            }
        } else {
            // Reached when only listener or load-more bits are dirty. These defaults never reach a
            // view, because every block that reads them tests a mask this branch did not match.
            hasSelectedUsers = false;
            contentShow = false;
            showSelectedUserList = false;
            contentLoading = false;
            selectedUserCountLive = null;
            error = null;
            contentErrorLive = null;
            swipeLoading = false;
            inputRefreshing = null;
            contentErrorValue = null;
            contentError = false;
            selectedUserCountValue = null;
            contentEmpty = false;
        }

        boolean addingMembers;
        String plainTitle;
        // Second phase: title parts, which depend on the selection branch recorded above. With a
        // selection, refreshing also records 0x40000 (true) or 0x20000 (false) to choose the
        // formatted string.
        if((dirtyFlags & 0x180000L) != 0L) {
            addingMembers = ViewDataBinding.safeUnbox(refreshing);
            if((dirtyFlags & 0x100000L) != 0L) {
                if(addingMembers) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }

            if((dirtyFlags & 0x80000L) != 0L) {
                dirtyFlags |= addingMembers ? 16777216L : 8388608L;
            }

            // Without a selection the title has no count; for example refreshing false gives the
            // plain chat_biz_start_a_chat text.
            if((dirtyFlags & 0x80000L) != 0L) {
                plainTitle = this.titleText3.getResources().getString(addingMembers ? R.string.chat_add_members : R.string.chat_biz_start_a_chat);
            } else {
                plainTitle = null;
            }
        } else {
            plainTitle = null;
            addingMembers = false;
        }

        boolean showNoMembers;
        // Only when content is empty does this re-read the error flag from slot 3; the no-members
        // text is meant to show only if that flag is false.
        if((dirtyFlags & 0x400000L) != 0L) {
            if(viewModel != null) {
                contentErrorLive = viewModel.getContentError();
            }

            this.updateLiveDataRegistration(3, contentErrorLive);
            contentError = ViewDataBinding.safeUnbox(contentErrorLive != null ? contentErrorLive.getValue() : contentErrorValue);
            showNoMembers = !contentError;
            if((dirtyFlags & 0x6018L) != 0L) {
                if(contentError) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            showNoMembers = false;
        }

        // showNoMembers survives only if emptiness was evaluated in this pass and was true. Empty
        // with no error shows titleText; empty with an error hides it.
        boolean contentEmptyChanged = (dirtyFlags & 0x6088L) != 0L;
        if(!contentEmptyChanged || !contentEmpty) {
            showNoMembers = false;
        }

        boolean showEmptyOnError;
        String startChatTitle;
        String addMembersTitle;
        // 0x70000 covers the error-true bit and both of the with-selection bits.
        if((dirtyFlags & 0x70000L) != 0L) {
            // While an error is showing, the empty container appears only if the first page is
            // null or holds no users; a page of 5 users keeps it hidden.
            if((dirtyFlags & 0x10000L) != 0L) {
                androidx.lifecycle.LiveData<List<ChatUser>> loadFirstPageLive = viewModel != null ? viewModel.getLoadFirstPage() : null;
                this.updateLiveDataRegistration(4, loadFirstPageLive);
                List<ChatUser> firstPage = loadFirstPageLive != null ? loadFirstPageLive.getValue() : null;
                showEmptyOnError = (firstPage != null ? firstPage.size() : 0) == 0;
            } else {
                showEmptyOnError = false;
            }

            // With a selection the count is formatted into the title, passed twice as format
            // arguments. If the LiveData is missing, the value read in the first phase is used
            // instead.
            if((dirtyFlags & 0x60000L) != 0L) {
                if(viewModel != null) {
                    selectedUserCountLive = viewModel.getSelectedUserCount();
                }

                this.updateLiveDataRegistration(5, selectedUserCountLive);
                Integer count = selectedUserCountLive != null ? selectedUserCountLive.getValue() : selectedUserCountValue;
                if((dirtyFlags & 0x20000L) != 0L) {
                    Resources titleTextViewRes = this.titleText3.getResources();
                    titleTextViewRes.getString(R.string.chat_biz_start_a_chat_format, count, count);
                    startChatTitle = this.titleText3.getResources().getString(R.string.chat_biz_start_a_chat_format, count, count);
                } else {
                    startChatTitle = null;
                }

                if((dirtyFlags & 0x40000L) != 0L) {
                    Resources titleTextViewRes = this.titleText3.getResources();
                    titleTextViewRes.getString(R.string.chat_add_members_format, count, count);
                    addMembersTitle = this.titleText3.getResources().getString(R.string.chat_add_members_format, count, count);
                } else {
                    addMembersTitle = null;
                }
            } else {
                addMembersTitle = null;
                startChatTitle = null;
            }
        } else {
            showEmptyOnError = false;
            addMembersTitle = null;
            startChatTitle = null;
        }

        // Same guard as for emptiness: the empty container is rebound only when the error masks
        // matched.
        boolean contentErrorChanged = (dirtyFlags & 0x6018L) != 0L;
        if(!contentErrorChanged || !contentError) {
            showEmptyOnError = false;
        }

        // Collapses the two formatted candidates into one. With a selection and refreshing false,
        // the start-chat text wins; for example, a count of 3 yields chat_biz_start_a_chat_format
        // filled with 3.
        if((dirtyFlags & 0x100000L) != 0L) {
            if(!addingMembers) {
                addMembersTitle = startChatTitle;
            }
        } else {
            addMembersTitle = null;
        }

        boolean selectedCountChanged = (dirtyFlags & 0x6220L) != 0L;
        // Final title is the formatted text when users are selected and the plain text otherwise.
        // It is null, meaning no update, when the count mask did not match.
        String title = selectedCountChanged ? (hasSelectedUsers ? addMembersTitle : plainTitle) : null;

        // Fixed content is set only on a full invalidation: strings, colours, focus borders and
        // the retry click handler, none of which depend on the model.
        if((dirtyFlags & 0x4000L) != 0L) {
            TextView noMembersText = this.titleText;
            BindingAdaptersKt.bindText(noMembersText, noMembersText.getResources().getString(R.string.chat_no_members));
            TextView errorText = this.subtitleText;
            BindingAdaptersKt.bindText(errorText, errorText.getResources().getString(com.pelvivio.lib.arch.R.string.network_error_no_connection));
            View root = this.mboundView0;
            int pageColor = ViewDataBinding.getColorFromResource(root, R.color.chat_biz_bg_page_primary);
            root.setBackground(new ColorDrawable(pageColor));
            BindingAdaptersKt.setFocusBorder(this.cancelButton, true);
            TextView cancel = this.cancelButton;
            BindingAdaptersKt.bindText(cancel, cancel.getResources().getString(R.string.chat_biz_cancel));
            BindingAdaptersKt.setFocusBorder(this.nextButton, true);
            TextView next = this.nextButton;
            BindingAdaptersKt.bindText(next, next.getResources().getString(R.string.chat_biz_next));
            BindingAdaptersKt.setFocusBorder(this.emptyText, true);
            this.emptyText.setOnClickListener(this.mCallback1);
            TextView retry = this.emptyText;
            BindingAdaptersKt.bindText(retry, retry.getResources().getString(R.string.chat_biz_retry));
            SearchView search = this.searchView;
            DateBinder.bindQueryHint(search, search.getResources().getString(R.string.chat_search));
            BindingAdaptersKt.bindSearchHintTextColor(search, ViewDataBinding.getColorFromResource(search, R.color.chat_biz_search_view_text_color_conversation_list));
            BindingAdaptersKt.setSearchViewFocusBorder(this.searchView, true, null);
            MaterialCardView card = this.cardView;
            card.setCardBackgroundColor(ViewDataBinding.getColorFromResource(card, R.color.chat_biz_bg_search_view_not_focused));
            SwipeRefreshLayout refresh = this.refreshLayout;
            BindingAdaptersKt.bingSwipeRefreshSchemaColor(refresh, ViewDataBinding.getColorFromResource(refresh, R.color.chat_biz_color_progress));
            // setIndeterminateTintList exists only from API 21, hence the check.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                ProgressBar progressBar = this.loadingBar;
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(ViewDataBinding.getColorFromResource(progressBar, R.color.chat_biz_conversation_list_progress_color)));
            }
        }

        if(contentEmptyChanged) {
            BindingAdaptersKt.bindVisibility(this.titleText, showNoMembers);
        }

        if((dirtyFlags & 0x6004L) != 0L) {
            ErrorHelperKt.showErrorMessage(this.subtitleText, error);
        }

        if((dirtyFlags & 0x6040L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.loadMoreList, contentShow);
        }

        // The load-more parent is pushed only when it changed or on a full invalidation.
        if((dirtyFlags & 0x4400L) != 0L) {
            this.loadMoreList.setParentView(loadMoreParent);
        }

        // cancelButton receives the listener passed to setSearchClickListener.
        if((dirtyFlags & 0x4800L) != 0L) {
            this.cancelButton.setOnClickListener(searchClickListener);
        }

        if(contentErrorChanged) {
            BindingAdaptersKt.bindVisibility(this.emptyContainer, showEmptyOnError);
        }

        if(selectedCountChanged) {
            BindingAdaptersKt.bindText(this.titleText3, title);
        }

        // The next button is enabled only while at least one user is selected; a count of 0 or
        // null disables it.
        if((dirtyFlags & 0x6020L) != 0L) {
            this.nextButton.setEnabled(hasSelectedUsers);
        }

        if((dirtyFlags & 0x5000L) != 0L) {
            // nextButton receives the listener passed to setCancelClickListener.
            this.nextButton.setOnClickListener(cancelClickListener);
        }

        if((dirtyFlags & 0x6001L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.loadingBar, contentLoading);
        }

        // emptyText carries the retry label and is visible exactly while the content error flag is
        // true.
        if((dirtyFlags & 0x6008L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.emptyText, contentError);
        }

        if((dirtyFlags & 0x6100L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.memberList, showSelectedUserList);
        }

        // Passing null when there is no view model detaches any earlier listener.
        if((dirtyFlags & 0x6000L) != 0L) {
            this.refreshLayout.setOnRefreshListener(inputRefreshing);
        }

        if((dirtyFlags & 0x6002L) != 0L) {
            this.refreshLayout.setRefreshing(swipeLoading);
        }

    }

    @Override
    public void setViewModel(CreateChatVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 8192L;
        }

        this.notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16384L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeViewModelContentLoading((androidx.lifecycle.LiveData)object, fieldId);
        case 1:
            return this.onChangeViewModelSwipeLoading((androidx.lifecycle.LiveData)object, fieldId);
        case 2:
            return this.onChangeViewModelError((androidx.lifecycle.LiveData)object, fieldId);
        case 3:
            return this.onChangeViewModelContentError((androidx.lifecycle.LiveData)object, fieldId);
        case 4:
            return this.onChangeViewModelLoadFirstPage((androidx.lifecycle.LiveData)object, fieldId);
        case 5:
            return this.onChangeViewModelSelectedUserCount((androidx.lifecycle.LiveData)object, fieldId);
        case 6:
            return this.onChangeViewModelContentShow((androidx.lifecycle.LiveData)object, fieldId);
        case 7:
            return this.onChangeViewModelContentEmpty((androidx.lifecycle.LiveData)object, fieldId);
        case 8:
            return this.onChangeViewModelShowSelectedUserList((androidx.lifecycle.LiveData)object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Only fieldId 0 marks the slot dirty, here bit 0x1. Returning true makes the base class
     * schedule a rebind; false leaves the flags alone. The handlers below follow the same pattern
     * with bits 0x2 to 0x100.
     */
    private boolean onChangeViewModelContentLoading(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSwipeLoading(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelError(androidx.lifecycle.LiveData<Throwable> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelContentError(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLoadFirstPage(androidx.lifecycle.LiveData<List<ChatUser>> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSelectedUserCount(androidx.lifecycle.LiveData<Integer> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelContentShow(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 64L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelContentEmpty(androidx.lifecycle.LiveData<Boolean> liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 128L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowSelectedUserList(androidx.lifecycle.LiveData liveData, int fieldId) {
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if(75 == variableId) {
            this.setRefreshing((Boolean)variable);
        } else if(202 == variableId) {
            this.setLoadMoreParent((ILoadMoreParentView)variable);
        } else if(125 == variableId) {
            this.setSearchClickListener((OnClickListener)variable);
        } else if(167 == variableId) {
            this.setCancelClickListener((OnClickListener)variable);
        } else {
            if(266 != variableId) {
                variableSet = false;
                return variableSet;
            }

            this.setViewModel((CreateChatVM)variable);
        }

        return variableSet;
    }

    /**
     * Swipe gesture handler; value is set to the non-null view model just before this listener is
     * attached to the refresh layout.
     */
    public static final class RefreshListener implements OnRefreshListener {

        public CreateChatVM value;

        @Override
        public void onRefresh() {
            this.value.swipeRefresh();
        }
    }
}

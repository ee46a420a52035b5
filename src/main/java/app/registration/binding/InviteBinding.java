/*
 * Binds the invitation pager screen. Three setters store the enabled flag, the click listener and
 * the view model in the base class fields, and four LiveData values from the view model drive the
 * subtitle and the footer. executeBindings registers observers on those LiveData under local slots
 * 0 to 3. A change in any of them comes back through onFieldChange, which sets its dirty bit and
 * returns true to trigger another pass. Bit 0x80 from invalidateAll means a full refresh and also
 * sets the fixed title text and focus styling.
 */
package app.registration.binding;

import anc.feature.registration.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.card.MaterialCardView;

import actions.InviteViewModel;
import app.ui.viewext.ViewExtKt;

public final class InviteBinding extends PagerBaseBinding{

    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Lets mapBindings store the pager, found by its id, at index 5 of the six mapped views.
        idToIndex.put(R.id.viewPager, 5);
    }

    /**
     * Bits 0x1 to 0x8 mark the isVisible, cardContent, cardAltContent and footer LiveData; 0x10 is
     * enabled, 0x20 the click listener, 0x40 the view model and 0x80 a full refresh.
     */
    public long mDirtyFlags = -1L;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView footerView;

    public final MaterialCardView cardView;

    public InviteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idToIndex));
    }

    private InviteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the container and index 5 the pager, and both go to the base class; indices 1
        // to 4 become this class's own views.
        super(bindingComponent, root, (FrameLayout) bindings[0], (ViewPager2) bindings[5]);
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.footerView = (TextView) bindings[3];
        this.footerView.setTag(null);
        this.cardView = (MaterialCardView) bindings[4];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setViewModel(InviteViewModel viewModel) {
        // Every LiveData mask includes 0x40, so the next pass re-registers observers on the new
        // model's four LiveData and releases the old ones.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setEnabled((Boolean) variable);
        }
        else if (133 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (266 == variableId) {
            setViewModel((InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-refresh bit remains. Every mask in executeBindings includes 0x80, so
            // all views are rebound and all four LiveData are registered again.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is isVisible, 1
        // cardContent, 2 cardAltContent and 3 footer; any other slot changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsVisible((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelCardContent((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelCardAltContent((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelFooter((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsVisible(LiveData observable, int fieldId) {
        // A LiveData change arrives with field id 0. The bit is set under the flag lock, and
        // returning true makes the library rebind; any other field id is ignored. The three
        // handlers below follow the same pattern for their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardContent(LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardAltContent(LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFooter(LiveData observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        Boolean mEnabled = this.mEnabled;
        View.OnClickListener mClickListener = this.mClickListener;
        InviteViewModel mViewModel = this.mViewModel;
        String viewModelCardContent = null;
        String viewModelCardAltContent = null;
        String viewModelFooter = null;
        boolean viewModelIsVisibleValue = false;
        boolean enabledValue = false;

        // A null enabled flag unboxes to false, which hides the footer.
        if ((dirtyFlags & 0x90L) != 0) {
            enabledValue = safeUnbox(mEnabled);
        }
        // Entered when any LiveData, the view model or a full refresh is dirty; each inner block
        // then handles one LiveData.
        if ((dirtyFlags & 0xcfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData viewModelIsVisible = null;

                if (mViewModel != null) {
                    viewModelIsVisible = mViewModel.isVisible;
                }

                // Registration happens even when the view model or its LiveData is null, and a
                // null clears any earlier observer in slot 0.
                updateLiveDataRegistration(0, viewModelIsVisible);

                // A null LiveData or a null value unboxes to false, so the subtitle stays hidden
                // until isVisible holds true.
                viewModelIsVisibleValue = safeUnbox(viewModelIsVisible != null ? (Boolean) viewModelIsVisible.getValue() : null);

            }
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData viewModelCardContentData = null;

                if (mViewModel != null) {
                    viewModelCardContentData = mViewModel.cardContent;
                }

                updateLiveDataRegistration(1, viewModelCardContentData);


                if (viewModelCardContentData != null) {
                    // The value is cast to String, so this LiveData has to hold strings; a null
                    // LiveData leaves the content description null.
                    viewModelCardContent = (String) viewModelCardContentData.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData viewModelCardAltContentData = null;

                if (mViewModel != null) {
                    viewModelCardAltContentData = mViewModel.cardAltContent;
                }

                updateLiveDataRegistration(2, viewModelCardAltContentData);


                if (viewModelCardAltContentData != null) {
                    viewModelCardAltContent = (String) viewModelCardAltContentData.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData viewModelFooterData = null;

                if (mViewModel != null) {
                    viewModelFooterData = mViewModel.footer;
                }

                updateLiveDataRegistration(3, viewModelFooterData);


                if (viewModelFooterData != null) {
                    viewModelFooter = (String) viewModelFooterData.getValue();
                }
            }
        }


        // Fixed content set only on a full refresh: focus is removed from the title, the title
        // receives its string resource, and the card gets its focus ring.
        if ((dirtyFlags & 0x80L) != 0) {


            // api target 1
            BindingAdaptersKt.removeViewFocus(this.titleView, true);
            ViewExtKt.setUnifiedText(this.titleView, this.titleView.getResources().getString(R.string.registration_you_are_invited_to_register));
            BindingAdaptersKt.setCardFocusWhiteRing(this.cardView, true);
        }
        // The subtitle's visibility, text and content description come from three separate
        // LiveData, so each is rebound on its own bit.
        if ((dirtyFlags & 0xc1L) != 0) {


            // api target 1
            ViewExtKt.setVisible(this.subtitleView, viewModelIsVisibleValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {


            // api target 1
            ViewExtKt.setUnifiedText(this.subtitleView, viewModelCardAltContent);
        }
        if ((dirtyFlags & 0xc2L) != 0) {


            // api target 1
            ViewExtKt.setContentDescriptionJoined(this.subtitleView, viewModelCardContent, null, null);
        }
        // Example: setEnabled(true) sets bit 0x10, so only the 0x90 blocks run; the footer is
        // shown and its text stays unchanged.
        if ((dirtyFlags & 0x90L) != 0) {


            // api target 1
            ViewExtKt.setVisible(this.footerView, enabledValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {


            // api target 1
            ViewExtKt.setUnifiedText(this.footerView, viewModelFooter);
        }
        // Runs for a new click listener or a full refresh; a null listener is passed through
        // unchanged.
        if ((dirtyFlags & 0xa0L) != 0) {


            // api target 1
            this.cardView.setOnClickListener(mClickListener);
        }
    }
}

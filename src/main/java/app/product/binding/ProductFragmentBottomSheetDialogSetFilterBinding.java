/*
 * Fills the filter sheet's views from three variables (apply listener, reset listener,
 * FilterViewModel) and two LiveData fields of the model, batching work through one dirty-bit word.
 * Each setter, and onFieldChange for LiveData changes, ORs in its bit and asks for a rebind.
 * executeBindings takes and clears the word under the lock, then runs only the view updates whose
 * bits are set. The full bit 0x20, which the constructor sets through invalidateAll, runs every
 * update, including the theme colours read from the shared provider.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.product.viewmodel.FilterViewModel;

import com.pelvivio.lib.product.core.R;

import provider.ProviderHolder;
import theme.ThemeColors;

/**
 * Binds the activity filter sheet (product_fragment_bottom_sheet_dialog_set_filter): the location,
 * category and status lists, the status block shown while the model's showStatus is true, the
 * current choice, and reset (localItemViewModelListener) and apply (itemLister). Dirty bits: 0x1
 * showStatus, 0x2 selectionText, 0x4 itemLister, 0x8 reset listener, 0x10 view model, 0x20 full.
 */
public final class ProductFragmentBottomSheetDialogSetFilterBinding extends ProductListBindingBase {
    public final TextView resetButton;
    public final TextView applyButton;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ProductFragmentBottomSheetDialogSetFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The mapped array has 13 slots; the private constructor reads indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, null));
    }

    private ProductFragmentBottomSheetDialogSetFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts bind each base field to a fixed layout index, so a layout whose views move to
        // other indexes must change these, or inflation fails on a cast.
        super(bindingComponent, root, (RecyclerView) bindings[3], (RecyclerView) bindings[9], (RecyclerView) bindings[6],
            (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[5], (LinearLayout) bindings[1],
            (LinearLayout) bindings[4], (LinearLayout) bindings[7], (TextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        // Clearing the tags the layout used for mapping leaves them free for app code.
        this.selectorOne.setTag(null);
        this.labelOne.setTag(null);
        this.itemListOne.setTag(null);
        this.selectorTwo.setTag(null);
        this.labelTwo.setTag(null);
        this.itemListTwo.setTag(null);
        this.selectorView.setTag(null);
        this.labelThree.setTag(null);
        this.itemListThree.setTag(null);
        this.infoText.setTag(null);
        this.resetButton = (TextView) bindings[11];
        this.resetButton.setTag(null);
        this.applyButton = (TextView) bindings[12];
        this.applyButton.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can find the binding from the
        // view.
        setRootTag(root);
        // Sets the full bit, so the first executeBindings applies visibility, text, both listeners
        // and all colours.
        invalidateAll();
    }

    public static ProductFragmentBottomSheetDialogSetFilterBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_fragment_bottom_sheet_dialog_set_filter, parent, attachToParent);
    }

    @Override
    public void setItemLister(@Nullable View.OnClickListener itemLister) {
        this.itemLister = itemLister;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // 117 is the id that setVariable routes back to this setter.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public void setItemViewModelListener(@Nullable View.OnClickListener listener) {
        this.localItemViewModelListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(@Nullable FilterViewModel itemViewModel) {
        this.itemViewModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    /**
     * Routes the generated variable ids to the setters; false tells the caller that this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (117 == variableId) {
            setItemLister((View.OnClickListener) variable);
        } else if (179 == variableId) {
            setItemViewModelListener((View.OnClickListener) variable);
        } else if (266 == variableId) {
            setItemViewModel((FilterViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) of slot 0 (showStatus) or slot 1 (selectionText)
        // counts; for example localFieldId 1 marks 0x2, and slot 2 or a sub-field change is
        // ignored.
        if (fieldId != 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits instead of adding to them, since 0x20 alone already selects
            // every update.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock as the setters means a setter that runs
            // during binding leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterViewModel viewModel = this.itemViewModel;
        // 0x31 is showStatus, view model or full; for example a new model sets 0x10, and 0x10 &
        // 0x31 is nonzero, so the LiveData is observed again.
        if ((dirtyFlags & 0x31L) != 0) {
            LiveData<Boolean> showStatus = viewModel != null ? viewModel.getShowStatus() : null;
            // Slot 0 observes this LiveData, so its changes come back through onFieldChange with
            // localFieldId 0; a null model drops the earlier observer.
            updateLiveDataRegistration(0, showStatus);
            // A null model or a LiveData with no value yet unboxes to false, so the status block
            // stays GONE.
            boolean show = safeUnbox(showStatus != null ? showStatus.getValue() : null);
            this.selectorView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            LiveData<String> selection = viewModel != null ? viewModel.getSelectionText() : null;
            updateLiveDataRegistration(1, selection);
            String text = selection != null ? selection.getValue() : null;
            // A null selection clears the info line; otherwise the text fills the
            // current-selection string resource.
            this.infoText.setText(text == null ? null : getRoot().getResources().getString(R.string.product_current_selection_x, text));
        }
        // 0x24 is apply listener or full.
        if ((dirtyFlags & 0x24L) != 0) {
            this.applyButton.setOnClickListener(itemLister);
        }
        // 0x28 is reset listener or full.
        if ((dirtyFlags & 0x28L) != 0) {
            this.resetButton.setOnClickListener(localItemViewModelListener);
        }
        // Colours are set only on a full rebind, so a theme change shows only after invalidateAll
        // runs.
        if ((dirtyFlags & 0x20L) != 0) {
            ThemeColors colors = ProviderHolder.getSharedProvider().getThemeColors();
            this.labelOne.setTextColor(colors.getTextColor());
            this.labelTwo.setTextColor(colors.getTextColor());
            this.labelThree.setTextColor(colors.getTextColor());
            this.infoText.setTextColor(colors.getInfoColor());
            this.applyButton.setTextColor(colors.getPrimaryColor());
            this.resetButton.setTextColor(colors.getTextColor());
        }
    }
}

/*
 * Keeps one season row of a product list in step with two variables: the season name shown in
 * nameText and a click listener set on the row's root view. Each setter stores its value, marks
 * its bit and requests a rebind. executeBindings takes and clears the bits under the lock and
 * updates only the matching views. The full-rebind bit 0x4, set by invalidateAll and so by the
 * constructor, is part of every mask, so that pass applies the text, the listener and the theme
 * text color together.
 */
package app.product.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.product.core.R;

import provider.ProviderHolder;

/** Binds product_list_cell_group_season: a season. Dirty bits: 0x1 seasonName, 0x2 onSeasonClicked, 0x4 full rebind. */
public final class ProductListCellGroupSeasonBinding extends ViewDataBinding {
    public final TextView nameText;
    @Nullable
    public String seasonName;
    @Nullable
    public View.OnClickListener onSeasonClicked;
    private long mDirtyFlags = -1L;

    public ProductListCellGroupSeasonBinding(DataBindingComponent bindingComponent, View root) {
        // Two tagged views are collected: the root at index 0 and the name text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ProductListCellGroupSeasonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ProductListCellGroupSeasonBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.product_list_cell_group_season, parent, attachToParent);
    }

    public void setSeasonName(@Nullable String seasonName) {
        this.seasonName = seasonName;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    public void setOnSeasonClicked(@Nullable View.OnClickListener onSeasonClicked) {
        this.onSeasonClicked = onSeasonClicked;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than 216 and 184 return false, which tells the caller that this layout has no
        // such variable.
        if (216 == variableId) {
            setSeasonName((String) variable);
        } else if (184 == variableId) {
            setOnSeasonClicked((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already reaches every update, so any
            // earlier bits add nothing.
            mDirtyFlags = 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The color comes from the shared provider's theme only on a full rebind, so setSeasonName
        // alone sets 0x1, which this mask does not match.
        if ((dirtyFlags & 0x4L) != 0) {
            this.nameText.setTextColor(ProviderHolder.getSharedProvider().getThemeColors().getTextColor());
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.nameText.setText(seasonName);
        }
        // 0x6 is the listener bit 0x2 plus 0x4, and a null onSeasonClicked removes the root's
        // listener.
        if ((dirtyFlags & 0x6L) != 0) {
            getRoot().setOnClickListener(onSeasonClicked);
        }
    }
}

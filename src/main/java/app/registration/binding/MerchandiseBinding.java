/*
 * Binds the merchandise list header. It has no variables, so the only binding work is a full
 * refresh that tints the icon with the theme colour, turns on its focus border and sets the title
 * from resources. The constructor maps six views, passes four of them to the inherited constructor
 * and calls invalidateAll, so this work happens on the first pass.
 */
package app.registration.binding;

import anc.feature.registration.R;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class MerchandiseBinding extends RegistrationListBindingBase  {

    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Reports any variable id as set while storing nothing.
        return true;
    }

    public MerchandiseBinding(DataBindingComponent bindingComponent, View root, AppCompatImageView iconView, ConstraintLayout rootLayout, RecyclerView listView, TextView titleView) {
        super(bindingComponent, root, iconView, rootLayout, listView, titleView);
    }

    public MerchandiseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, idToIndex));
    }

    private MerchandiseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root layout, 1 the icon, 2 the title and 5 the list; indices 3 and 4 are
        // mapped through idToIndex but not kept.
        this(bindingComponent, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (TextView) bindings[2]);
        // Set after the chained constructor; invalidateAll below lowers it to bit 1.
        mDirtyFlags = -1L;
        iconView.setTag(null);
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int tintColor = 0;
        if ((dirtyFlags & 0x1L) != 0) {
            tintColor = ThemeHolder.colorTheme.themeColor;
        }
        if ((dirtyFlags & 0x1L) != 0) {


            // api target 21
            if (getBuildSdkInt() >= 21) {

                // setImageTintList exists from API 21, so older devices keep the icon untinted
                // while the border and the title are still applied.
                this.iconView.setImageTintList(ColorStateList.valueOf(tintColor));
            }
            BindingAdaptersKt.setFocusBorder(this.iconView, true);
            ViewExtKt.setUnifiedText(this.titleView, this.titleView.getResources().getString(R.string.registration_merchandise_title));
        }
    }
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        // Lets mapBindings find these views by id and store them at indices 3 to 5.
        idToIndex.put(R.id.header, 3);
        idToIndex.put(R.id.rightPlaceholder, 4);
        idToIndex.put(R.id.recyclerView, 5);
    }


}

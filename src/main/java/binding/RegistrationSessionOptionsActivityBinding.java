/*
 * Binds the session options screen, whose views are passed to RegistrationListBindingBase. The
 * binding has no variables. Its one dirty bit is set by invalidateAll, and the pass it triggers
 * tints the back icon with the current theme color and applies the focus-border adapter.
 */
package binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import anc.feature.registration.R;
import app.registration.binding.RegistrationListBindingBase;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import theme.ThemeHolder;

/** The session options screen (registration_registration_session_options_activity): a back icon, a title and the list. */
public final class RegistrationSessionOptionsActivityBinding extends RegistrationListBindingBase {
    /**
     * These are views with plain ids rather than binding tags. Each is mapped to its slot in the
     * bindings array: header at 3, the right placeholder at 4 and the recycler view at 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.rightPlaceholder, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public long mDirtyFlags = -1L;

    public RegistrationSessionOptionsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are needed: 0 root, 1 icon, 2 title, then the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RegistrationSessionOptionsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 0, 1, 2 and 5 are handed to the base class. The header and placeholder are
        // located but not kept.
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (RecyclerView) bindings[5], (TextView) bindings[2]);
        // Only the three tag-mapped views carry binding tags, so only they are cleared.
        iconView.setTag(null);
        rootLayout.setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The theme color is read when the bindings run, so a later theme change only shows
            // after invalidateAll triggers another pass.
            iconView.setImageTintList(ColorStateList.valueOf(ThemeHolder.colorTheme.themeColor));
            BindingAdaptersKt.setFocusBorder(iconView, true);
        }
    }
}

/*
 * Binds a filter title row: it shows or hides the title view and sets the title text. setVisible
 * and setTitle each store a value, set one bit (0x1 or 0x2) and request a rebind; invalidateAll
 * sets 0x4 for a full bind. executeBindings takes and clears the flags, then applies visibility,
 * focus removal and text, each behind its own mask.
 */
package app.registration.binding;

import anc.feature.registration.view.RegistrationFilterTitleView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

import app.ui.viewext.ViewExtKt;

public final class RegistrationFilterTitleBinding extends RegistrationFilterTitleBindingBase {

    public RegistrationFilterTitleBinding(DataBindingComponent bindingComponent, View root,
            RegistrationFilterTitleView titleView, LinearLayout filterContainer, TextView titleText) {
        super(bindingComponent, root, titleView, filterContainer, titleText);
    }

    public RegistrationFilterTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the container, 1 the title view, 2 the text. There are no includes and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RegistrationFilterTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (RegistrationFilterTitleView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        // All bits are set until invalidateAll below narrows them to 0x4.
        mDirtyFlags = -1L;
        titleView.setTag(null);
        filterContainer.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids other than these two return false.
        if (82 == variableId) {
            setVisible((Boolean) variable);
        }
        else if (47 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under one lock means a setter running during this pass is bound
            // on the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean visible = this.visible;
        String title = this.title;

        long dirtyRes = dirtyFlags & 0x5L;
        // View.VISIBLE is used when visible is true.
        int visibility = View.VISIBLE;
        if (dirtyRes != 0L) {
            // safeUnbox maps null to false, so an unset visible hides the view; for example, the
            // first full bind before setVisible(true) gives View.GONE.
            boolean visibleValue = safeUnbox(visible);
            if (dirtyRes != 0L) {
                // Records the branch taken: 0x10 for shown, 0x8 for hidden.
                dirtyFlags |= visibleValue ? 0x10L : 0x8L;
            }
            if (!visibleValue) {
                visibility = View.GONE;
            }
        }
        long titleDirty = dirtyFlags & 0x6L;
        // 0x5 means visible changed or a full invalidate.
        if ((dirtyFlags & 0x5L) != 0L) {
            this.titleView.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Focus is removed from the text only on a full invalidate.
            BindingAdaptersKt.removeViewFocus(this.titleText, true);
        }
        // 0x6 means title changed or a full invalidate; a null title is passed through to
        // setUnifiedText.
        if (titleDirty != 0L) {
            ViewExtKt.setUnifiedText(this.titleText, title);
        }
    }
    public long mDirtyFlags;
}

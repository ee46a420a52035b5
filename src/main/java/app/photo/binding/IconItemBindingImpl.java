/*
 * Maps the text, click listener and icon id held in the base binding onto its views. Setters store
 * the value, OR a bit into mDirtyFlags, notify the property id and request a rebind;
 * executeBindings takes and clears the flags under the lock and updates only views whose bits
 * match. Bits are 0x1 text, 0x2 click listener, 0x4 icon id and 0x8 a full rebind.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.joanzapata.iconify.widget.IconTextView;

public final class IconItemBindingImpl extends IconItemBinding {

    /**
     * Starts at 0, since the constructor does not call invalidateAll; the focus border on
     * iconTextView appears only after an explicit invalidateAll.
     */
    public long mDirtyFlags;

    public IconItemBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            IconTextView iconTextView, TextView textView, ConstraintLayout rootLayout) {
        super(bindingComponent, root, imageView, iconTextView, textView, rootLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 255, 121 and 22 pick text, click listener and icon id; the icon has no setter of its
        // own, so its branch does the same flag, notify and rebind steps inline.
        if (255 == variableId) {
            setText((String) variable);
        }
        else if (121 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (22 == variableId) {
            this.mIconResId = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(22);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String text = mText;
            View.OnClickListener clickListener = mClickListener;
            Integer iconResId = mIconResId;
        // The 0xc mask is icon id or full rebind; a null id unboxes to 0 before it reaches
        // setImageResourceOrHide.
        int iconResIdSafeUnbox = (dirtyFlags & 0xcL) != 0 ? ViewDataBinding.safeUnbox(iconResId) : 0;

        if ((dirtyFlags & 0xcL) != 0) {
            ViewExtKt.setImageResourceOrHide(this.imageView, iconResIdSafeUnbox);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setFocusBorder(this.iconTextView, true);
        }
        // 0xa is listener or full rebind and 0x9 is text or full rebind. Example: setText alone
        // leaves 0x1, which matches only 0x9, so just the label is updated.
        if ((dirtyFlags & 0xaL) != 0) {
            iconTextView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtKt.setUnifiedText(this.textView, text);
        }
    }

}

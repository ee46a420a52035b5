/*
 * Binds a CategoryEntity and a click listener onto the category card views. Each setter stores its
 * value, sets its dirty bit under the object lock and requests a rebind. executeBindings later
 * takes and clears the bits in one step and pushes only the affected values to the views. Bit 0x1
 * marks the category, 0x2 the listener and 0x4 a full rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.category.api.domain.CategoryEntity;
import com.google.android.material.card.MaterialCardView;

import app.ui.viewext.ViewExtKt;

public final class CategoryItemBindingImpl extends CategoryItemBinding {
    /**
     * Read and written only inside synchronized(this), so a setter's bit is never lost while
     * executeBindings clears the field.
     */
    public long dirtyFlags;

    public CategoryItemBindingImpl(DataBindingComponent component, View view) {
        // mapBindings collects three views with no include or id tables. The casts below then
        // expect the card at index 0, the description at 1 and the name at 2.
        this(component, view, mapBindings(component, view, 3, null, null));
    }

    private CategoryItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        this(component, view, (MaterialCardView) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.card.setTag(null);
        this.descriptionText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(view);
        // Sets only the full-rebind bit, so the first pass applies the focus ring, the listener
        // and both texts.
        invalidateAll();
    }

    public CategoryItemBindingImpl(DataBindingComponent component, View view, MaterialCardView materialCardView, TextView textView, TextView textView2) {
        super(component, view, materialCardView, textView, textView2);
    }

    @Override
    public final void setCategory(CategoryEntity category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int returnType, Object value) {
        // Unknown ids return false. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (27 == returnType) {
            setCategory((CategoryEntity) value);
            return true;
        }
        if (132 == returnType) {
            setClickListener((View.OnClickListener) value);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int index, Object value, int type) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long flags;
        String title;
        String description;
        View.OnClickListener listener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CategoryEntity item = this.category;
        listener = this.clickListener;
        // 0x5 is the category bit plus the full-rebind bit, so both a new category and
        // invalidateAll refresh the texts. A null category binds both texts as null.
        long categoryChanged = 0x5L & flags;
        if (categoryChanged != 0L && item != null) {
            title = item.getName();
            description = item.getDescription();
        } else {
            title = null;
            description = null;
        }
        long listenerChanged = 0x6L & flags;

        // Card focus styling and click listener.
        if ((flags & 0x4L) != 0L) {
            // Depends on no variable, so it runs only on a full rebind.
            BindingAdaptersKt.setCardFocusWhiteRing(this.card, true);
        }
        if (listenerChanged != 0L) {
            this.card.setOnClickListener(listener);
        }
        if (categoryChanged != 0L) {
            ViewExtKt.setTextOrHide(this.descriptionText, description);
            ViewExtKt.setUnifiedText(this.nameText, title);
        }
    }
}

/*
 * Concrete card binding with no variables: it only locates the four child views and tracks a
 * single dirty bit. The constructor maps the views, clears the tag on index 0 and calls
 * invalidateAll, which sets the bit and requests a rebind. executeBindings then only clears the
 * bit, because no view property is bound.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class CardItemBindingImpl extends CardItemBinding {
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; the private
     * constructor reads slots 1 to 4 into the fields, so for example the id put with slot 3
     * becomes cardView.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131361939, 1);
        sViewsWithIds.put(2131362942, 2);
        sViewsWithIds.put(2131361906, 3);
        sViewsWithIds.put(2131362394, 4);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0, whose tag is cleared below, plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (CardView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[1],
                (ImageView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CardItemBindingImpl(DataBindingComponent bindingComponent, View root, CardView cardView, ImageView ivCard, ConstraintLayout clQuantity, ImageView qrCode) {
        super(bindingComponent, root, cardView, ivCard, clQuantity, qrCode);
    }
}

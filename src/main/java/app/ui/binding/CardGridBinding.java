/*
 * Binds a container of eight MaterialCardViews to the three variables inherited from ThemeBinding.
 * The background color fills the container, the stroke color goes to all eight cards, and the view
 * model's content-loading LiveData shows or hides the container. setVariable and the LiveData
 * callback only set bits in mDirtyFlags and request a rebind. executeBindings later takes the bits
 * under the lock and updates just the views whose bits are set. The bits are 0x1 for a LiveData
 * change, 0x2 for the background, 0x4 for the stroke, 0x8 for the view model and 0x10 for a full
 * rebind.
 */
package app.ui.binding;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.vm.ContentPageViewModel;

import com.google.android.material.card.MaterialCardView;

public final class CardGridBinding extends ThemeBinding {

    public final MaterialCardView cardEight;

    public final MaterialCardView cardFive;

    public final MaterialCardView cardFour;

    public final MaterialCardView cardOne;

    public final MaterialCardView cardSeven;

    public final MaterialCardView cardSix;

    public final MaterialCardView cardThree;

    public final MaterialCardView cardTwo;

    /**
     * Starts as -1 (all bits), but the constructor's invalidateAll replaces it with 0x10, so the
     * first executeBindings runs every branch.
     */
    public long mDirtyFlags = -1L;

    public CardGridBinding(DataBindingComponent bindingComponent, View view) {
        // Asks the data binding library for nine view slots: slot 0 is the container and slots 1
        // to 8 are the cards, in the order the private constructor reads them.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, null));
    }

    private CardGridBinding(DataBindingComponent bindingComponent, View view, Object[] objectsArray) {
        super(bindingComponent, view, (LinearLayout) objectsArray[0]);
        this.container.setTag((Object) null);
        this.cardOne = (MaterialCardView) objectsArray[1];
        this.cardOne.setTag((Object) null);
        this.cardTwo = (MaterialCardView) objectsArray[2];
        this.cardTwo.setTag((Object) null);
        this.cardThree = (MaterialCardView) objectsArray[3];
        this.cardThree.setTag((Object) null);
        this.cardFour = (MaterialCardView) objectsArray[4];
        this.cardFour.setTag((Object) null);
        this.cardFive = (MaterialCardView) objectsArray[5];
        this.cardFive.setTag((Object) null);
        this.cardSix = (MaterialCardView) objectsArray[6];
        this.cardSix.setTag((Object) null);
        this.cardSeven = (MaterialCardView) objectsArray[7];
        this.cardSeven.setTag((Object) null);
        this.cardEight = (MaterialCardView) objectsArray[8];
        this.cardEight.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. 0x10 alone falls inside every mask in
            // executeBindings (0x12, 0x14, 0x19), so this one bit forces all three updates.
            this.mDirtyFlags = 0x10L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean baseVar = true;
        // Each id writes the inherited field directly, sets its own dirty bit and notifies under
        // the same id. Ids other than 21, 95 and 266 return false, so the caller knows this layout
        // does not take that variable.
        if (21 == variableId) {
            this.backgroundColor = (Integer) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(21);
            super.requestRebind();
        } else if (95 == variableId) {
            this.strokeColor = (Integer) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(95);
            super.requestRebind();
        } else if (266 == variableId) {
            this.viewModel = (ContentPageViewModel) object;
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            this.notifyPropertyChanged(266);
            super.requestRebind();
        } else {
            baseVar = false;
        }

        return baseVar;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Slot 0 is the only observed slot and holds the content-loading LiveData
                // registered in executeBindings; any other slot is ignored.
                return onChangeViewModelVisible((LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisible(LiveData viewModelVisible, int fieldId) {
        // Only fieldId 0, the LiveData value itself, sets the visibility bit. Returning true
        // reports the binding as dirty.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags inside the lock means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Integer backgroundColor = this.backgroundColor;
        Integer strokeColor = this.strokeColor;
        ContentPageViewModel viewModel = this.viewModel;

        // Mask 0x12 selects a background change or a full rebind. A null color leaves
        // backgroundValue at 0, which a ColorDrawable draws as fully transparent.
        long backgroundFlags = dirtyFlags & 0x12L;
        int backgroundValue = 0;
        if (backgroundFlags != 0L) {
            if (backgroundColor != null) {
                backgroundValue = backgroundColor;
            }
        }

        int strokeValue = 0;
        // Example: setVariable(95, c) sets 0x4. Since 0x4 & 0x14 is nonzero, all eight cards get
        // c. Since 0x4 & 0x12 and 0x4 & 0x19 are zero, the background and the visibility are left
        // alone.
        long strokeFlags = dirtyFlags & 0x14L;
        if (strokeFlags != 0L) {
            if (strokeColor != null) {
                strokeValue = strokeColor;
            }
        }

        // Mask 0x19 covers a LiveData change, a new view model or a full rebind. Re-registering
        // slot 0 here moves the observer to the current view model's LiveData, or clears the slot
        // when there is no view model.
        long visibleFlags = dirtyFlags & 0x19L;
        boolean visible = false;
        if (visibleFlags != 0L) {
            LiveData visibleData = null;
            if (viewModel != null) {
                visibleData = viewModel.getContentLoading();
            }

            this.updateLiveDataRegistration(0, visibleData);
            Boolean visibleValue = null;
            if (visibleData != null) {
                visibleValue = (Boolean) visibleData.getValue();
            }

            // safeUnbox turns a missing value into false, so the container stays hidden until the
            // LiveData holds true.
            visible = ViewDataBinding.safeUnbox(visibleValue);
        }

        if (visibleFlags != 0L) {
            ViewExtKt.setVisible(this.container, visible);
        }

        if (backgroundFlags != 0L) {
            View containerView = this.container;
            Intrinsics.checkNotNullParameter(containerView, "<this>");
            containerView.setBackground(new ColorDrawable(backgroundValue));
        }

        if (strokeFlags != 0L) {
            ViewExtKt.setCardColor(this.cardOne, strokeValue);
            ViewExtKt.setCardColor(this.cardTwo, strokeValue);
            ViewExtKt.setCardColor(this.cardThree, strokeValue);
            ViewExtKt.setCardColor(this.cardFour, strokeValue);
            ViewExtKt.setCardColor(this.cardFive, strokeValue);
            ViewExtKt.setCardColor(this.cardSix, strokeValue);
            ViewExtKt.setCardColor(this.cardSeven, strokeValue);
            ViewExtKt.setCardColor(this.cardEight, strokeValue);
        }
    }
}

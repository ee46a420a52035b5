/*
 * Binds a member card that has a clickable card, an action card, cancel and confirm labels, a list
 * and an empty-state text. Three setters each store a listener or the favorite flag, OR in their
 * own dirty bit (1, 2 or 4), notify the property id and request a rebind; invalidateAll sets bit
 * 0x8 for the theme and text setup. executeBindings takes and clears the bits, then runs each view
 * update only when its mask overlaps them. The favorite flag controls both whether the action card
 * is clickable and the color of the confirm text.
 */
package app.registration.binding;

import anc.feature.registration.ResourceIds;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.card.MaterialCardView;

public final class MemberListCardBinding extends RegistrationCardsBinding {
    /**
     * Bit 1 is the cardView listener, bit 2 the favorite flag, bit 4 the actionCardView listener
     * and bit 8 a full rebind; the constructor starts with all ones, and invalidateAll then
     * narrows that to 8.
     */
    public long dirtyFlags = -1;
    public final TextView cancelText;
    public final TextView confirmText;
    public static final SparseIntArray memberViewIdMap = new SparseIntArray();

    static {
        // Puts the member list RecyclerView at slot 6 of the seven-slot bindings array.
        memberViewIdMap.put(ResourceIds.IdResources.member_list_view, 6);
    }

    public MemberListCardBinding(DataBindingComponent component, View bindingRoot) {
        this(component, bindingRoot, ViewDataBinding.mapBindings(component, bindingRoot, 7,
                null, memberViewIdMap));
    }

    /**
     * Slot 2 is the card view, 4 the action card, 6 the list, 1 the empty text, 3 and 5 the cancel
     * and confirm labels, and 0 the root constraint layout.
     */
    private MemberListCardBinding(DataBindingComponent component, View bindingRoot, Object[] bindings) {
        super(component, bindingRoot, (MaterialCardView) bindings[2], (MaterialCardView) bindings[4],
                (RecyclerView) bindings[6], (TextView) bindings[1]);
        dirtyFlags = -1;
        cardView.setTag(null);
        actionCardView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        cancelText = (TextView) bindings[3];
        cancelText.setTag(null);
        confirmText = (TextView) bindings[5];
        confirmText.setTag(null);
        emptyText.setTag(null);
        setRootTag(bindingRoot);
        invalidateAll();
    }

    /**
     * The flag is stored as given, even null, and is only turned into a primitive later in
     * executeBindings.
     */
    @Override
    public final void setIsFavorite(Boolean isFavorite) {
        this.mIsFavorite = isFavorite;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Despite the name, this stores the listener in mOnActionClickListener and sets bit 1, and
     * executeBindings attaches it to cardView.
     */
    @Override
    public final void setOnCardClickListener(View.OnClickListener onActionClickListener) {
        this.mOnActionClickListener = onActionClickListener;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Stores the listener in mOnCardClickListener and sets bit 4, and executeBindings attaches it
     * to actionCardView.
     */
    @Override
    public final void setOnActionClickListener(View.OnClickListener onCardClickListener) {
        this.mOnCardClickListener = onCardClickListener;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so a setter that runs later sets its bit
        // again and is picked up by the next pass.
        View.OnClickListener onActionClickListener = this.mOnActionClickListener;
        Boolean isFavorite = this.mIsFavorite;
        View.OnClickListener onCardClickListener = this.mOnCardClickListener;
        int colorBgInt = 0;
        boolean isFavoriteValue = false;
        int confirmTextColor = 0;
        boolean actionClickable = false;

        if ((dirtyFlags & 0x8L) != 0) {
            // the theme is a lateinit value and must be set before binding
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            colorBgInt = colorTheme.colorPrimary;
        }
        // 0xe covers bits 2, 4 and 8; safeUnbox turns a null favorite flag into false.
        if ((dirtyFlags & 0xeL) != 0) {
            isFavoriteValue = ViewDataBinding.safeUnbox(isFavorite);
            if ((dirtyFlags & 0xaL) != 0) {
                if (isFavoriteValue) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: with isFavorite true, actionClickable is false, so the action card keeps
            // its listener but no longer takes clicks.
            actionClickable = ViewDataBinding.safeUnbox(
                    !isFavoriteValue);
            // Example: after setIsFavorite(false) alone the flags are 2, which overlaps 0xa, so
            // the confirm color resolves to white; with true it resolves to text_gray_8a.
            if ((dirtyFlags & 0xaL) != 0) {
                if (isFavoriteValue) {
                    confirmTextColor = ViewDataBinding.getColorFromResource(confirmText,
                            ResourceIds.color.text_gray_8a);
                } else {
                    confirmTextColor = ViewDataBinding.getColorFromResource(confirmText,
                            ResourceIds.color.white);
                }
            }
        }

        // Runs only when bit 8 is set: focus borders, the action card's primary color, the two
        // localized labels and the empty text's focus setting.
        if ((dirtyFlags & 0x8L) != 0) {
            BindingAdaptersKt.setFocusBorder(cardView, true);
            BindingAdaptersKt.setFocusBorder(actionCardView, true);
            ViewExtKt.setCardColor(actionCardView, colorBgInt);
            ViewExtKt.setUnifiedText(cancelText, cancelText.getResources().getString(ResourceIds.string.theme_cancel));
            ViewExtKt.setUnifiedText(confirmText, confirmText.getResources().getString(ResourceIds.string.registration_confirm));
            BindingAdaptersKt.removeViewFocus(emptyText, true);
        }
        // 0x9 means bit 1 or a full rebind; either reattaches the cardView listener.
        if ((dirtyFlags & 0x9L) != 0) {
            cardView.setOnClickListener(onActionClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            actionCardView.setOnClickListener(onCardClickListener);
            // setOnClickListener makes a view clickable, so setClickable has to come after it for
            // a false value to take effect.
            actionCardView.setClickable(actionClickable);
        }
        // The color is computed only under 0xa, which lies inside 0xe, so this never applies the
        // default of 0.
        if ((dirtyFlags & 0xaL) != 0) {
            confirmText.setTextColor(confirmTextColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // This replaces the pending bits rather than adding to them; every mask in executeBindings
        // includes 8, so one pass with only this bit updates every view.
        synchronized (this) {
            dirtyFlags = 0x8;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked here, so every change notice is refused.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Uses the same ids that the setters pass to notifyPropertyChanged; any other id returns false
     * and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setOnCardClickListener((View.OnClickListener) variable);
        } else if (37 == variableId) {
            setIsFavorite((Boolean) variable);
        } else if (4 == variableId) {
            setOnActionClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

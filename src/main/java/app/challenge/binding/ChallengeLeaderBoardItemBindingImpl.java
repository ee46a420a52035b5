/*
 * Binds one leaderboard row: it fills the row's views from a flat array that mapBindings builds
 * from the layout. Each setter stores its variable, sets that variable's bit in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the flags under a lock, works out new values
 * only for the groups whose bits are set, and then writes those values to the views. Bit 0x1000
 * means "rebind everything" and appears in every mask, so invalidateAll refreshes every view.
 */
package app.challenge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.ResourceIds;
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import theme.ThemeHolder;
import format.NameFormatter;
import theme.ColorBinder;
import app.ui.viewext.ViewExtKt;

public final class ChallengeLeaderBoardItemBindingImpl extends ChallengeLeaderBoardItemBinding  {

    /**
     * Maps the IDs of views that have no binding expression to their slots 12–15 in the bindings
     * array, so mapBindings still finds them; slots 13 and 14 go to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.IdResources.top_space, 12);
        sViewsWithIds.put(ResourceIds.IdResources.goal_text, 13);
        sViewsWithIds.put(ResourceIds.IdResources.goal_type_text, 14);
        sViewsWithIds.put(ResourceIds.IdResources.avatar_layout, 15);
    }
    // dirty flags of the bound variables
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.FrameLayout avatarFrame;
    @NonNull
    public final android.widget.TextView rankText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView verticalNameText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView nameText;

    public ChallengeLeaderBoardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and fills an array of 16 slots, one for each
        // indexed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ChallengeLeaderBoardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match the order in which the superclass constructor declares its
        // view parameters.
        super(bindingComponent, root
            , (ImageView) bindings[11]
            , (CircularRevealCardView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[5]
            , (CircularRevealCardView) bindings[9]
            );
        // Clears the layout tags that mapBindings used to locate each view.
        this.arrowImage.setTag(null);
        this.strokeCard.setTag(null);
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarFrame = (FrameLayout) bindings[1];
        this.avatarFrame.setTag(null);
        this.rankText = (TextView) bindings[10];
        this.rankText.setTag(null);
        this.iconImage = (ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.verticalNameText = (TextView) bindings[3];
        this.verticalNameText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.nameText = (TextView) bindings[8];
        this.nameText.setTag(null);
        this.backgroundCard.setTag(null);
        // Ties this binding to root so it can be retrieved from that view later.
        setRootTag(root);
        // Forces the first executeBindings to apply every value, even if no setter has been
        // called.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        // Taking and zeroing the flags under the lock means that a setter running during this pass
        // sets its bit for the next pass, and the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Each field is read once, so the whole pass works from one consistent snapshot even if
        // setters run on another thread.
        final String contentDescriptionGet = contentDescription;
        final ChallengeAttendee attendeeGet = attendee;
        final java.lang.Integer cardColorGet = cardColor;
        final java.lang.Integer textColorValueGet = textColorValue;
        final java.lang.Integer iconColorGet = iconColor;
        final java.lang.Integer strokeColorGet = strokeColor;
        final java.lang.Boolean largeGet = large;
        final java.lang.Boolean highlightedGet = highlighted;
        final java.lang.String statusLabelGet = statusLabel;

        int strokeColorValue = 0;
        // Each mask is the variable's bit ORed with 0x1000, so either a change to that variable or
        // a full invalidation recomputes the value.
        if ((dirtyFlags & 0x1001L) != 0) {
            strokeColorValue = safeUnbox(strokeColorGet);
        }

        int themeColor = 0;
        if ((dirtyFlags & 0x1000L) != 0) {
            // No setter has this bit, so a new theme color is only picked up after invalidateAll.
            themeColor = ThemeHolder.colorTheme.primaryColor;
        }

        int cardColorValue = (dirtyFlags & 0x1002L) != 0 ? safeUnbox(cardColorGet) : 0;

        boolean notFinished = false;
        boolean finished = false;
        java.lang.String displayName = null;
        java.lang.String rankString = null;
        java.lang.String attendeeVerticalName = null;
        // With a null attendee the rank is 0 (shown as "0"), the name passed to the formatter is
        // null, and the status is 0, which counts as not finished.
        if ((dirtyFlags & 0x1004L) != 0) {
            int attendeeRank = 0;
            int attendeeStatus = 0;
            java.lang.String attendeeNameStr = null;
            if (attendeeGet != null) {
                attendeeRank = attendeeGet.getRank();
                attendeeNameStr = attendeeGet.nameStr();
                attendeeVerticalName = attendeeGet.nameVertical();
                attendeeStatus = attendeeGet.getStatus();
            }
            rankString = java.lang.String.valueOf(attendeeRank);
            displayName = NameFormatter.userNameForDisplay(attendeeNameStr);
            // Example: with status 5, contentLayout is hidden and statusText is shown; with any
            // other status it is the other way round.
            notFinished = attendeeStatus != 5;
            finished = attendeeStatus == 5;
        }

        int textColorInt = (dirtyFlags & 0x1040L) != 0 ? safeUnbox(textColorValueGet) : 0;

        long highlightedFlags = dirtyFlags & 0x1100L;
        int arrowVisibility = 0;
        if (highlightedFlags != 0) {
            // safeUnbox turns a null Boolean into false, so the arrow stays visible only when
            // highlighted is explicitly true; 0 is View.VISIBLE.
            boolean highlightedValue = safeUnbox(highlightedGet);
            if (highlightedFlags != 0) {
                dirtyFlags |= highlightedValue ? 0x4000L : 0x2000L;
            }
            if (!highlightedValue) {
                arrowVisibility = android.view.View.INVISIBLE;
            }
        }

        int iconColorInt = (dirtyFlags & 0x1200L) != 0 ? safeUnbox(iconColorGet) : 0;

        long largeFlags = dirtyFlags & 0x1800L;
        int iconVisibility = 0;
        float arrowMargin = 0.0F;
        float avatarMinHeight = 0.0F;
        if (largeFlags != 0) {
            // When large is false or null, the icon is hidden and the smaller minimum height and
            // arrow margin are used; when true, the top-one dimensions are used.
            boolean largeValue = safeUnbox(largeGet);
            if (largeFlags != 0) {
                dirtyFlags |= largeValue ? 0x150000L : 0xA8000L;
            }
            if (!largeValue) {
                iconVisibility = android.view.View.INVISIBLE;
            }
            if (largeValue) {
                // getDimension returns pixels as a float; the cast to int in setMinimumHeight
                // drops the fraction.
                avatarMinHeight = this.avatarFrame.getResources().getDimension(ResourceIds.dimen.challenge_leader_board_bg_minheight_top_one);
            } else {
                avatarMinHeight = this.avatarFrame.getResources().getDimension(ResourceIds.dimen.challenge_leader_board_bg_minheight_other);
            }
            if (largeValue) {
                arrowMargin = this.arrowImage.getResources().getDimension(ResourceIds.dimen.challenge_arrow_margin_large);
            } else {
                arrowMargin = this.arrowImage.getResources().getDimension(ResourceIds.dimen.challenge_arrow_margin);
            }
        }

        // Margin, icon visibility and minimum height all depend only on large, so they are applied
        // together.
        if ((dirtyFlags & 0x1800L) != 0) {
            BindingAdaptersKt.layoutMarginBottom(this.arrowImage, arrowMargin);
            this.iconView.setVisibility(iconVisibility);
            this.avatarFrame.setMinimumHeight((int) avatarMinHeight);
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            this.arrowImage.setVisibility(arrowVisibility);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            ColorBinder.applyTint(this.arrowImage, themeColor);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            this.strokeCard.setCardBackgroundColor(cardColorValue);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // The stroke color is also used to fill the background card, so the two always match.
            this.strokeCard.setStrokeColor(strokeColorValue);
            this.backgroundCard.setCardBackgroundColor(strokeColorValue);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            ViewExtKt.setVisible(this.contentLayout, notFinished);
            ViewExtKt.setUnifiedText(this.rankText, rankString);
            ViewExtKt.setUnifiedText(this.verticalNameText, attendeeVerticalName);
            // Whether statusText is visible comes from the attendee (0x4), but its text comes from
            // statusLabel (0x80), so the two can change separately.
            ViewExtKt.setVisible(this.statusText, finished);
            ViewExtKt.setUnifiedText(this.nameText, displayName);
        }
        // setContentDescription is only called when the build SDK is at least 4.
        if ((dirtyFlags & 0x1020L) != 0 && getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(contentDescriptionGet);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            this.rankText.setTextColor(textColorInt);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            ColorBinder.applyTint(this.iconImage, iconColorInt);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            ViewExtKt.setUnifiedText(this.statusText, statusLabelGet);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is still set, meaning a setter or invalidateAll has run
            // since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags instead of ORing them, because 0x1000 already covers
                // every mask used in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each ID is sent to its setter; IDs 66, 74 and 65 are accepted and cast but stored
        // nowhere. A value of the wrong type throws ClassCastException, and an unknown ID returns
        // false so the caller knows it was not handled.
        boolean variableSet = true;
            if (111 == variableId) {
                setStrokeColor((java.lang.Integer) variable);
            }
            else if (45 == variableId) {
                setCardColor((java.lang.Integer) variable);
            }
            else if (46 == variableId) {
                setAttendee((ChallengeAttendee) variable);
            }
            else if (66 == variableId) {
                // accepted but not bound by this layout
                java.lang.Integer item = (java.lang.Integer) variable;
            }
            else if (74 == variableId) {
                // accepted but not bound by this layout
                java.lang.String title = (java.lang.String) variable;
            }
            else if (38 == variableId) {
                setContentDescription((java.lang.String) variable);
            }
            else if (212 == variableId) {
                setTextColorValue((java.lang.Integer) variable);
            }
            else if (49 == variableId) {
                setStatusLabel((java.lang.String) variable);
            }
            else if (79 == variableId) {
                setHighlighted((java.lang.Boolean) variable);
            }
            else if (97 == variableId) {
                setIconColor((java.lang.Integer) variable);
            }
            else if (65 == variableId) {
                // accepted but not bound by this layout
                java.lang.Integer itemId = (java.lang.Integer) variable;
            }
            else if (92 == variableId) {
                setLarge((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setStrokeColor(@Nullable java.lang.Integer strokeColor) {
        // Every setter follows the same order: store the value, set its dirty bit under the lock,
        // notify listeners with the same ID that setVariable uses, then schedule a rebind.
        this.strokeColor = strokeColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public final void setCardColor(@Nullable java.lang.Integer cardColor) {
        this.cardColor = cardColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public final void setAttendee(@Nullable ChallengeAttendee attendee) {
        this.attendee = attendee;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public final void setContentDescription(@Nullable java.lang.String contentDescription) {
        this.contentDescription = contentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setTextColorValue(@Nullable java.lang.Integer textColorValue) {
        this.textColorValue = textColorValue;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public final void setStatusLabel(@Nullable java.lang.String statusLabel) {
        this.statusLabel = statusLabel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public final void setHighlighted(@Nullable java.lang.Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public final void setIconColor(@Nullable java.lang.Integer iconColor) {
        this.iconColor = iconColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public final void setLarge(@Nullable java.lang.Boolean large) {
        this.large = large;
        synchronized(this) {
            // Large uses bit 0x800, and executeBindings checks it through mask 0x1800.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
}

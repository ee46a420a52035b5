/*
 * Binds the family list screen. Each setter stores its value in the base class, ORs one dirty bit
 * and requests a rebind; executeBindings then updates only the views whose masks meet the pending
 * bits. Replacing the list state re-reads its listVisible, emptyVisible and loadingVisible
 * LiveData and registers them in observer slots 0 to 2. A later change to one of them returns
 * through onFieldChange, sets its own bit and refreshes one view. A full rebind (bit 128) applies
 * the theme colour, strings and focus border, and needs ThemeHolder.colorTheme set.
 */
package app.binding.account;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;
import com.google.android.material.card.MaterialCardView;
import familylist.FamilyListViewModel;
import theme.ColorTheme;
import theme.ThemeHolder;
import kotlin.jvm.internal.Intrinsics;
import app.ui.viewext.ViewExtKt;

public final class FamilyListBinding extends FamilyListBaseBinding  {

    /**
     * Slots 10 and 11 hold the untagged action bar and empty image; slots 0 to 9 are tagged views.
     */
    public static final SparseIntArray viewIdMap;
    public final AppCompatImageView iconView;
    /**
     * Dirty bits: 1, 2 and 4 for a change in listVisible, emptyVisible and loadingVisible; 8 add
     * listener; 16 member; 32 more listener; 64 list state replaced; 128 full rebind.
     */
    public long mDirtyFlags;
    public final MaterialCardView cardView;
    public final AppCompatTextView subtitleView;
    public final ImageView imageView;
    public final TextView titleView;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.action_bar, 10);
        viewIdMap.put(R.id.empty_imageview, 11);

    }

    public FamilyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private FamilyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the container, 8 the empty label, 6 the recycler view and 9 the progress bar;
        // the base class stores them.
        super(bindingComponent, root
                , (LinearLayout)bindings[7]
                , (TextView)bindings[8]
                , (RecyclerView)bindings[6]
                , (ProgressBar)bindings[9]);

        this.mDirtyFlags = -1;
        this.container.setTag((Object)null);
        this.emptyLabel.setTag((Object)null);
        ((ConstraintLayout)bindings[0]).setTag((Object)null);

        AppCompatImageView iconView = (AppCompatImageView)bindings[1];
        this.iconView = iconView;
        this.iconView.setTag((Object)null);

        TextView textView = (TextView)bindings[2];
        this.titleView = textView;
        this.titleView.setTag((Object)null);

        MaterialCardView subtitleView = (MaterialCardView)bindings[3];
        // Slot 3 becomes cardView, which later gets the more listener, the theme stroke colour and
        // the member content description.
        this.cardView = subtitleView;
        this.cardView.setTag((Object)null);

        AppCompatTextView imageView = (AppCompatTextView)bindings[4];
        this.subtitleView = imageView;
        this.subtitleView.setTag((Object)null);

        ImageView imageView1 = (ImageView)bindings[5];
        this.imageView = imageView1;
        this.imageView.setTag((Object)null);

        this.recyclerView.setTag((Object)null);
        this.progressBar.setTag((Object)null);
        this.setRootTag(root);
        // Bit 128 is part of every mask, so the first pass binds everything, including the three
        // LiveData registrations.
        this.invalidateAll();
    }

    @Override
    public final void setMember(FamilyMemberEntity member) {
        this.member = member;
        synchronized (this) {
            // Bit 16 meets only mask 144: the member name text and the card's content description.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final void setAddClickListener(OnClickListener AddClick) {
        this.addClickListener = AddClick;
        synchronized (this) {
            // Bit 8 meets only mask 136, so only the icon's click listener is set again.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    public final void setMoreClickListener(OnClickListener moreClick) {
        this.moreClickListener = moreClick;
        synchronized (this) {
            // Bit 32 meets only mask 160, so only the card's click listener is set again.
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public final void setListState(FamilyListViewModel ListState) {
        this.listState = ListState;
        synchronized (this) {
            // Bit 64 appears in masks 199, 193, 194 and 196. Replacing the list state therefore
            // re-reads all three LiveData values, moves the registrations to the new object, and
            // refreshes the container, list and progress visibility.
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        OnClickListener addClick;
        FamilyMemberEntity member;
        OnClickListener moreClick;
        FamilyListViewModel cardState;
        String memberName;
        synchronized (this) {
            // The bits are snapshotted and cleared in one locked step, so a change arriving
            // mid-pass keeps its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        addClick = this.addClickListener;
        member = this.member;
        moreClick = this.moreClickListener;
        cardState = this.listState;
        LiveData cardState4;
        LiveData cardState5;
        LiveData cardState6;
        boolean listState0Value6 = false;

        boolean cardState3Value = false;
        boolean cardState2Value = false;
        int subtitleColor = 0;

        if ((dirtyFlags & 128L) != 0) {
            // Read only on a full rebind; a null theme raises
            // UninitializedPropertyAccessException.
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            subtitleColor = colorTheme.primaryColor;

        }

        // A null member gives a null name, which then reaches both the subtitle text and the
        // content description.
        if ((dirtyFlags & 144L) != 0 && member != null) {
            memberName = member.displayName();
        } else {
            memberName = null;
        }

        // Example: emptyVisible changes, so onChangeListState3 sets bit 2. 2 & 199 and 2 & 194 are
        // nonzero while 2 & 193 and 2 & 196 are zero, so only emptyVisible is re-read and only the
        // container's visibility is updated.
        if ((dirtyFlags & 199L) != 0) {
            if ((dirtyFlags & 193L) != 0) {
                cardState6 = cardState != null ? cardState.listVisible : null;
                // Registering the current LiveData, or null when there is no list state, keeps
                // slot 0 tied to the object bound now; onFieldChange maps slot 0 back to bit 1.
                this.updateLiveDataRegistration(0, cardState6);

                Boolean cardState6Value;
                if (cardState6 != null) {
                    cardState6Value = (Boolean) cardState6.getValue();
                } else {
                    cardState6Value = null;
                }

                // A missing LiveData or a null value becomes false.
                listState0Value6 = ViewDataBinding.safeUnbox(cardState6Value);
            }

            if ((dirtyFlags & 194L) != 0) {
                cardState5 = cardState != null ? cardState.emptyVisible : null;
                // Slot 1 maps back to bit 2 in onFieldChange.
                this.updateLiveDataRegistration(1, cardState5);

                Boolean cardState5Value;
                if (cardState5 != null) {
                    cardState5Value = (Boolean) cardState5.getValue();
                } else {
                    cardState5Value = null;
                }

                cardState3Value = ViewDataBinding.safeUnbox(cardState5Value);
            }

            if ((dirtyFlags & 196L) != 0) {
                cardState4 = cardState != null ? cardState.loadingVisible : null;
                // Slot 2 maps back to bit 4 in onFieldChange.
                this.updateLiveDataRegistration(2, cardState4);

                Boolean cardState4Value;
                if (cardState4 != null) {
                    cardState4Value = (Boolean) cardState4.getValue();
                } else {
                    cardState4Value = null;
                }

                cardState2Value = ViewDataBinding.safeUnbox(cardState4Value);
            }
        }

        if ((dirtyFlags & 194L) != 0) {
            // The container's visibility follows emptyVisible, read under mask 194.
            ViewExtKt.setVisible(container, cardState3Value);
        }

        if ((dirtyFlags & 128L) != 0) {
            ViewExtKt.setUnifiedText(emptyLabel, emptyLabel.getResources().getString(R.string.myaccount_no_membership_cards));

            BindingAdaptersKt.setBkgFocusBorder(iconView, true);

            ViewExtKt.setUnifiedText(titleView, titleView.getResources().getString(R.string.myaccount_all_membership_cards));

            cardView.setStrokeColor(subtitleColor);
            ViewExtKt.setTextColorInt(subtitleView, subtitleColor);
            ViewExtKt.setImageTint(imageView, subtitleColor);

            // setIndeterminateTintList exists only from API 21, so older builds keep the progress
            // bar's default tint.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(subtitleColor));
            }
        }

        if ((dirtyFlags & 136L) != 0) {
            this.iconView.setOnClickListener(addClick);
        }

        if ((dirtyFlags & 160L) != 0) {
            this.cardView.setOnClickListener(moreClick);
        }

        if ((dirtyFlags & 144L) != 0) {
            // Joins the member name with the switch-member string into the card's content
            // description.
            ViewExtKt.setContentDescriptionJoined(cardView, memberName, cardView.getResources().getString(R.string.myaccount_switch_family_member), null);

            ViewExtKt.setUnifiedText(subtitleView, memberName);
        }

        if ((dirtyFlags & 193L) != 0) {
            // The recycler view follows listVisible from slot 0.
            ViewExtKt.setVisible(recyclerView, listState0Value6);
        }

        if ((dirtyFlags & 196L) != 0) {
            // The progress bar follows loadingVisible from slot 2.
            ViewExtKt.setVisible(progressBar, cardState2Value);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing; pending bits are not needed because 128 is in every mask.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 listVisible, 1 emptyVisible,
        // 2 loadingVisible.
        switch(localFieldId) {
            case 0:
                return this.onChangeListState4(object, fieldId);
            case 1:
                return this.onChangeListState3(object, fieldId);
            case 2:
                return this.onChangeListState1(object, fieldId);
            default:
            return false;
        }
    }

    private boolean onChangeListState4(Object object, int fieldId) {
        // A LiveData change arrives with field id 0. Returning true lets ViewDataBinding request a
        // rebind; any other id returns false and nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListState3(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeListState1(Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 121, 42, 191 and 266 match each setter's notifyPropertyChanged id; an unknown id
        // returns false.
        if (121 == variableId) {
            this.setAddClickListener((OnClickListener)variable);
        } else if (42 == variableId) {
            this.setMember((FamilyMemberEntity)variable);
        } else if (191 == variableId) {
            this.setMoreClickListener((OnClickListener)variable);
        } else if (266 == variableId) {
            this.setListState((FamilyListViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}

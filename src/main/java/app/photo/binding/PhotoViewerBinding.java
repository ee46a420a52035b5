/*
 * Binds a date-grouped photo viewer page: it maps the toolbar, action icons, thumbnail, text views
 * and ViewPager2 into the base class's fields. It pushes title, description, selection state,
 * click listeners and an action-enabled flag into those views. Each setter stores its value, ORs
 * one dirty bit and requests a rebind, and the activity's actionsEnabled LiveData sets bit 1
 * through onFieldChange. executeBindings snapshots and clears the bits and applies only the blocks
 * whose masks match. The binding is also the back-press listener for its own click handler and
 * forwards back presses to the bound activity.
 */
package app.photo.binding;

import runtime.Intrinsics;
import style.ThemeHolder;
import listener.BackPressHandler;
import host.BackPressHost;
import theme.ColorTheme;
import app.ui.viewext.ViewExtKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.ResourceIds;
import com.joanzapata.iconify.widget.IconTextView;

public final class PhotoViewerBinding extends DateGroupViewerBinding implements BackPressHandler.BackPressListener {
    /**
     * Holds views that have an id but no binding expression; the top bar is mapped to slot 13 of
     * the 14 slots that mapBindings fills.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Created in the constructor with this binding as its listener, and attached to the back icon
     * on each full rebind.
     */
    public final BackPressHandler clickHandler;
    /**
     * Bits are 1 actionsEnabled LiveData, 4 selected, 8 item click, 16 share, 32 edit, 64 title,
     * 128 description, 256 more, 512 activity and 1024 full rebind. The value stays -1 until
     * invalidateAll sets 1024.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.IdResources.top_bar, 13);

    }

    public PhotoViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewsWithIds));
    }

    private PhotoViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots that this layout does not fill are passed to the base constructor as null.
        super(bindingComponent, root, (LinearLayout) bindings[10], (AppCompatImageView) bindings[12], (TextView) bindings[11], null, (IconTextView) bindings[8], (IconTextView) bindings[5], (IconTextView) bindings[6], (IconTextView) bindings[7], (ImageView) bindings[3], (ConstraintLayout) bindings[2], null, (TextView) bindings[4], (TextView) bindings[9], null, (ConstraintLayout) bindings[13], (ViewPager2) bindings[1]);

        // Clearing the tags removes the markers that mapBindings used to locate the views.
        this.container.setTag(null);
        this.backButton.setTag(null);
        this.titleView.setTag(null);
        this.backIcon.setTag(null);
        this.editIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.thumbnail.setTag(null);
        this.itemLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.dateTextView.setTag(null);
        this.descriptionView.setTag(null);
        this.photoPager.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so that the full-rebind block has a handler to attach to
        // the back icon.
        clickHandler = new BackPressHandler(this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selected;
        boolean androidxDatabindingNSafeUnboxSelect = false;
        boolean actionsEnabled = false;
        View.OnClickListener onClickListener = this.itemClickListener;
        View.OnClickListener onClickListener1 = this.shareListener;
        View.OnClickListener onClickListener2 = this.editListener;
        String title = this.title;
        int colorValue = 0;
        String description = this.description;
        View.OnClickListener onClickListener3 = this.moreListener;
        DateGroupPhotoViewerActivity activity = this.activity;
        if ((mDirtyFlags & 1028L) != 0) {
            // A null selected unboxes to false, which hides the back button and makes the
            // container unclickable.
            androidxDatabindingNSafeUnboxSelect = safeUnbox(selected);
        }
        // activity changed, its live data changed, or a full rebind was requested
        long mDirtyFlagsGGG = mDirtyFlags & 1537L;
        if (mDirtyFlagsGGG != 0) {
            LiveData<Boolean> liveData = null;
            if (activity != null) {
                liveData = activity.actionsEnabled;

                // The theme color is read only when an activity is bound. If
                // ThemeHolder.colorTheme is still null, an exception leaves executeBindings,
                // because throw null follows the call.
                ColorTheme theme = ThemeHolder.colorTheme;
                if (theme != null) {
                    colorValue = theme.color;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                    throw null;
                }
            }
            // Slot 0 now watches the activity's LiveData. With no activity, null is registered,
            // actionsEnabled stays false and colorValue stays 0.
            updateLiveDataRegistration(0, liveData);

            actionsEnabled = safeUnbox(liveData != null ? liveData.getValue() : null);
        }

        if ((mDirtyFlags & 1028L) != 0L) {
            // Selection drives the container's focus border, the container's clickability and the
            // back button's visibility together.
            BindingAdaptersKt.setFocusBorder(container, androidxDatabindingNSafeUnboxSelect);
            this.container.setClickable(androidxDatabindingNSafeUnboxSelect);
            ViewExtKt.setVisible(this.backButton, androidxDatabindingNSafeUnboxSelect);
        }

        if ((mDirtyFlags & 1088L) != 0) {
            ViewExtKt.setUnifiedText(titleView, title);
        }
        // bit 1024 is only set by invalidateAll, so these bindings run once per full rebind
        if ((mDirtyFlags & 1024L) != 0) {
            this.backIcon.setOnClickListener(this.clickHandler);
            BindingAdaptersKt.setFocusBorder(backIcon, true);
            BindingAdaptersKt.setFocusBorder(editIcon, true);
            BindingAdaptersKt.setFocusBorder(shareIcon, true);
            BindingAdaptersKt.setFocusBorder(moreIcon, true);
            BindingAdaptersKt.setFocusBorder(this.itemLayout, true);
            BindingAdaptersKt.removeViewPagerFocus(photoPager, true);
        }
        if ((mDirtyFlags & 1056L) != 0) {
            this.editIcon.setOnClickListener(onClickListener2);
        }
        // For example, when actionsEnabled goes from true to false, bit 1 matches 1537. The three
        // icons, the thumbnail tint, the item layout and the date text then switch to their
        // disabled state, and the listeners are left as they were.
        if (mDirtyFlagsGGG != 0) {
            ViewExtKt.setIconTextEnabledState(editIcon, actionsEnabled);
            ViewExtKt.setIconTextEnabledState(shareIcon, actionsEnabled);
            ViewExtKt.setIconTextEnabledState(moreIcon, actionsEnabled);
            ViewExtKt.setImageEnabledTint(thumbnail, actionsEnabled, colorValue);
            this.itemLayout.setEnabled(actionsEnabled);
            ViewExtKt.setTextEnabledState(this.dateTextView, actionsEnabled);
        }
        if ((mDirtyFlags & 1040L) != 0) {
            this.shareIcon.setOnClickListener(onClickListener1);
        }
        if ((mDirtyFlags & 1280L) != 0) {
            this.moreIcon.setOnClickListener(onClickListener3);
        }
        if ((mDirtyFlags & 1032L) != 0) {
            this.itemLayout.setOnClickListener(onClickListener);
        }
        if ((mDirtyFlags & 1152L) != 0) {
            ViewExtKt.setUnifiedText(this.descriptionView, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count, since this layout has no included bindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 1024 is in every mask, so every block runs on the next
            // pass.
            dirtyFlags = 1024;

        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field: the activity's actionsEnabled LiveData.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeActivityActionsEnabled((LiveData<Boolean>) object, fieldId);
    }

    private boolean onChangeActivityActionsEnabled(LiveData<Boolean> actionsEnabledLiveData, int fieldId) {
        // Only a whole-object change (field id 0) sets bit 1, which reruns the actions-enabled
        // block.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;

    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Returns false for ids this layout does not declare.
        boolean variableSet = true;
        if (256 == variableId) {
            setContentDescription((String) value);
        } else if (123 == variableId) {
            setEditListener((View.OnClickListener) value);
        } else if (15 == variableId) {
            setSelected((Boolean) value);
        } else if (14 == variableId) {
            setTitle((String) value);
        } else if (161 == variableId) {
            setItemClickListener((View.OnClickListener) value);
        } else if (255 == variableId) {
            setDescription((String) value);
        } else if (8 == variableId) {
            setActivity((DateGroupPhotoViewerActivity) value);
        } else if (145 == variableId) {
            setShareListener((View.OnClickListener) value);
        } else if (186 == variableId) {
            setMoreListener((View.OnClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setContentDescription(String contentDescription) {
        this.contentDescription = contentDescription;
    }

    @Override
    public final void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // Bit 4 pairs with 1024 in mask 1028, so only the selection block reruns.
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public final void setShareListener(View.OnClickListener shareListener) {
        this.shareListener = shareListener;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }

    @Override
    public final void setEditListener(View.OnClickListener editListener) {
        this.editListener = editListener;
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public final void setMoreListener(View.OnClickListener moreListener) {
        this.moreListener = moreListener;
        synchronized (this) {
            this.dirtyFlags |= 256L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }

    @Override
    public final void setActivity(DateGroupPhotoViewerActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 512 makes the next pass re-register slot 0 on the new activity's LiveData and
            // re-read the theme color.
            this.dirtyFlags |= 512L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void onBackClick(int id) {
        // Forwards to the bound activity's onBackPressed. The id is ignored, and nothing happens
        // while no activity is set.
        BackPressHost callback = this.activity;
        if (callback != null) {
            callback.onBackPressed();
        }
    }
}

/*
 * Binds a selectable card that shows a loading spinner, a reload area or a check mark according to
 * three LiveData booleans of a MemberModel: loading, showReload and showContent. Those LiveData
 * are observed in slots 0 to 2, and their changes set dirty bits through onFieldChange.
 * executeBindings then reapplies only the matching visibilities. A full refresh, first queued from
 * the constructor, also applies the theme's accent color, the reload text, the focus adapters and
 * the spinner tint.
 */
package app.binding.account;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;
import com.google.android.material.card.MaterialCardView;
import com.joanzapata.iconify.widget.IconTextView;

import kotlin.jvm.internal.Intrinsics;
import member.MemberModel;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class ThemeLoadingBinding extends AbstractCardBinding {

    /**
     * Gives the view with id bkg slot 7 of the eight-entry array; it becomes headerDivider in
     * AbstractCardBinding.
     */
    public static final SparseIntArray indexMap = new SparseIntArray();

    /**
     * Bits: 0x1 showReload, 0x2 loading and 0x4 showContent changed; 0x8 a new model; 0x40 a new
     * click listener; 0x80 a full refresh. The initial -1 sets every bit until the constructor's
     * invalidateAll leaves only 0x80.
     */
    public long mDirtyFlags = -1L;
    public final IconTextView icon;
    public final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView reloadLabel;

    static {
        indexMap.put(R.id.bkg, 7);
    }

    public ThemeLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, indexMap));
    }

    private ThemeLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 becomes headerDivider, slot 1 cardView and slot 2 imageCheck; slots 3 to 6 go to
        // this class's own fields below.
        super(bindingComponent, root, (View) bindings[7]
                , (MaterialCardView) bindings[1]
                , (ImageView) bindings[2]);
        this.cardView.setTag(null);
        this.imageCheck.setTag(null);
        final ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.container = (LinearLayout) bindings[4];
        this.container.setTag(null);
        this.icon = (IconTextView) bindings[5];
        this.icon.setTag(null);
        this.reloadLabel = (TextView) bindings[6];
        this.reloadLabel.setTag(null);
        setRootTag(root);
       // Queues the first full pass, which needs ThemeHolder._colorTheme set, as the 0x80 branch
       // throws when it is null.
       invalidateAll();
    }
    
    
    
@Override
    public final void setModel(MemberModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in masks 0x89, 0x8a and 0x8c, so a new model re-registers all three
            // LiveData and reapplies the three visibilities.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x40 only feeds mask 0xc0, the container's click listener.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    
    
    
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MemberModel Model = this.mModel;
        View.OnClickListener ClickListener = this.mClickListener;
        boolean ViewsState = false;
        boolean Hasmembercards = false;
        boolean Hasmembercards1 = false;
        int ViewsAccentcolor = 0;
        androidx.lifecycle.LiveData data = null;
        // 0x8f unites the three LiveData bits, the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x8fL) != 0) {

            if ((dirtyFlags & 0x89L) != 0) {
                // A null model leaves data null, so the slot's observer is dropped and safeUnbox
                // yields false for each of the three flags.
                if (Model != null) {
                    data = Model.showReload;
                }
                // Slots 0, 1 and 2 must stay in step with the cases of onFieldChange and bits 0x1,
                // 0x2 and 0x4.
                updateLiveDataRegistration(0, data);
                ViewsState = safeUnbox(data != null ? (Boolean)data.getValue() : null);
            }
            // Example: loading emits and onFieldChange sets 0x2; the pass sees 0x2, which matches
            // 0x8a but not 0x89 or 0x8c, so only loading is read and only progressBar's visibility
            // is set.
            if ((dirtyFlags & 0x8aL) != 0) {
                if (Model != null) {
                    data = Model.loading;
                }
                updateLiveDataRegistration(1, data);
                Hasmembercards = safeUnbox(data != null ? (Boolean)data.getValue() : null);
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                if (Model != null) {
                    data = Model.showContent;
                }
                updateLiveDataRegistration(2, data);
                Hasmembercards1 = safeUnbox(data != null ? (Boolean)data.getValue() : null);
            }
        }
        // Accent color is read only on a full refresh and stays 0 otherwise; it is used only in
        // the 0x80 branches.
        if ((dirtyFlags & 0x80L) != 0) {
            ColorTheme colorTheme = ThemeHolder._colorTheme;
            if (colorTheme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            ViewsAccentcolor = colorTheme.accentColor;
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // api: setVisible(View, boolean)
            ViewExtKt.setVisible(this.imageCheck, Hasmembercards1);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            ViewExtKt.setVisible(this.progressBar, Hasmembercards);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            BindingAdaptersKt.removeViewFocus(this.cardView, true);
            BindingAdaptersKt.removeViewFocus(this.imageCheck, true);
            BindingAdaptersKt.setBkgFocusBorder(this.container, true);
            ViewExtKt.setTextColorInt(this.icon, ViewsAccentcolor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.container.setOnClickListener(ClickListener);
        }
        // The container's visibility follows showReload, while its click listener comes from the
        // 0xc0 branch above.
        if ((dirtyFlags & 0x89L) != 0) {
            ViewExtKt.setVisible(this.container, ViewsState);
        }
        if ((dirtyFlags & 0x80L) != 0) {
        	{
TextView label = this.reloadLabel;
                ViewExtKt.setUnifiedText(label, label.getResources().getString(R.string.theme_reload));
            }
            ViewExtKt.setTextColorInt(this.reloadLabel, ViewsAccentcolor);

            // setIndeterminateTintList exists from API 21, so older devices keep the bar's default
            // tint.
            if (getBuildSdkInt() >= 21) {
                this.progressBar.setIndeterminateTintList(ColorStateList.valueOf(ViewsAccentcolor));
            }
        }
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
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        super.requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setModel((MemberModel) variable);
        }
        else if (5 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (103 == variableId) {
            // accepted without a setter, only type-checked
            FamilyMemberEntity member = (FamilyMemberEntity) variable;
        }
        else if (18 == variableId) {
            // accepted without a setter, only type-checked
            String memberInitials = (String) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A handler returning true makes ViewDataBinding schedule a rebind; LiveData changes come
        // with field id 0, so other ids set no bit.
        switch (localFieldId) {
                case 0:
                return onChangeModelShowReload((androidx.lifecycle.LiveData) object, fieldId);
                case 1:
                return onChangeModelLoading((androidx.lifecycle.LiveData) object, fieldId);
                case 2:
                return onChangeModelShowContent((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowReload(androidx.lifecycle.LiveData ModelShowReload, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.lifecycle.LiveData ModelLoading, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeModelShowContent(androidx.lifecycle.LiveData ModelShowContent, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

}

/*
 * Binding implementation for the web schedule layout. It finds views by the slot indices
 * mapBindings fills, records pending changes as bits in dirtyFlags, and applies them in
 * executeBindings. Bit 1 marks an errorVisible change, bit 2 a reloadEnabled change and bit 4 a
 * full rebind. executeBindings adds bits 32 or 64 for errorVisible false or true, and 8 or 16 for
 * reloadEnabled false or true. Tints use the primary color from ThemeHolder.colorTheme, which must
 * be set before a pass needs it, or the pass throws.
 */
package app.webview.databinding;

import theme.ThemeHolder;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.schedule.ResourceIds;
import com.google.android.material.button.MaterialButton;

import theme.ColorBinder;
import theme.ColorTheme;

import app.ui.viewext.ViewExtKt;

public final class WebViewBindingImpl extends WebViewBindingBase {
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1;
    public final TextView errorText;
    /**
     * Maps four layout ids to slots 7 to 10 of the 11-slot array that mapBindings fills.
     */
    public static final SparseIntArray viewIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.IdResources.top_bar, 7);
        sparseIntArray.put(ResourceIds.IdResources.webView, 8);
        sparseIntArray.put(ResourceIds.IdResources.error_container, 9);
        sparseIntArray.put(ResourceIds.IdResources.progressBar, 10);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 11 slots, indices 0 to 10, cover every view the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], (RelativeLayout) bindings[9], (ProgressBar) bindings[10], (MaterialButton) bindings[6], (WebView) bindings[8]);
        // Each cleared tag removes the binding marker that mapBindings used to find that view.
        this.backButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.menuButton.setTag((Object) null);
        this.refreshButton.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        TextView textView = (TextView) bindings[5];
        this.errorText = textView;
        textView.setTag((Object) null);
        this.reloadButton.setTag((Object) null);
        // setRootTag ties the root to this binding, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void setErrorVisible(Boolean Z) {
        this.errorVisible = Z;
        synchronized (this) {
            // executeBindings reads bit 1 together with bit 4 (mask 5), so a change here
            // recomputes only the back button tint.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setReloadEnabled(Boolean Z) {
        this.reloadEnabled = Z;
        synchronized (this) {
            // Bit 2 pairs with bit 4 (mask 6) and drives only the menu button tint.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so a setter running meanwhile marks a fresh
        // bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean errorVisible2 = errorVisible;
        Boolean reloadEnabled2 = reloadEnabled;
        int i = 0;
        int colorPrimary;
        // Bit 4 needs the primary color for the close, refresh and reload views. A null theme
        // throws before any view changes.
        if ((dirtyFlags & 4) != 0) {
            ColorTheme theme = ThemeHolder.colorTheme;
            if (theme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            colorPrimary = theme.primaryColor;
        } else {
            colorPrimary = 0;
        }
        long errorVisibleDirty = dirtyFlags & 5;
        boolean unbox;
        // safeUnbox turns null into false. Example: on the first pass the flags are 4 and mask 5
        // is nonzero, but errorVisible is still null. So bit 32 is added and the back button gets
        // the icon_disabled color.
        if (errorVisibleDirty != 0) {
            unbox = ViewDataBinding.safeUnbox(errorVisible2);
            if (errorVisibleDirty != 0) {
                dirtyFlags = unbox ? dirtyFlags | 64 : dirtyFlags | 32;
            }
        } else {
            unbox = false;
        }
        long reloadEnabledDirty = dirtyFlags & 6;
        boolean unbox2;
        if (reloadEnabledDirty != 0) {
            unbox2 = ViewDataBinding.safeUnbox(reloadEnabled2);
            if (reloadEnabledDirty != 0) {
                dirtyFlags = unbox2 ? dirtyFlags | 16 : dirtyFlags | 8;
            }
        } else {
            unbox2 = false;
        }
        // 80 is bits 16 and 64, so the primary color is also read when either flag is true, even
        // without bit 4. Example: a later setErrorVisible(true) gives flags 1, then 65. The theme
        // is read and the back button takes the primary color; with mask 6 and bit 4 clear,
        // nothing else changes.
        if ((dirtyFlags & 80) != 0) {
            ColorTheme theme = ThemeHolder.colorTheme;
            if (theme == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
            colorPrimary = theme.primaryColor;
        }
        long menuDirty = 6 & dirtyFlags;
        // The menu tint is the primary color when reloadEnabled is true, else icon_disabled. The 0
        // fallback is never applied, because menuDirty guards the setTint below.
        int i3 = menuDirty != 0 ? unbox2 ? colorPrimary : ViewDataBinding.getColorFromResource(this.menuButton, ResourceIds.color.icon_disabled) : 0;
        long backDirty = 5 & dirtyFlags;
        if (backDirty != 0) {
            i = unbox ? colorPrimary : ViewDataBinding.getColorFromResource(this.backButton, ResourceIds.color.icon_disabled);
        }
        if (backDirty != 0) {
            ColorBinder.setTint(this.backButton, i);
        }
        // Theme-only views are set just on a full pass; later flag changes leave them untouched.
        if ((dirtyFlags & 4) != 0) {
            ColorBinder.setTint(this.closeButton, colorPrimary);
            ColorBinder.setTint(this.refreshButton, colorPrimary);
            ViewExtKt.setUnifiedText(this.errorText, this.errorText.getResources().getString(ResourceIds.string.common_oops_an_error_has_occurred_please_try_again_later));
            ViewExtKt.setUnifiedText(this.reloadButton, this.reloadButton.getResources().getString(ResourceIds.string.theme_reload));
            this.reloadButton.setTextColor(colorPrimary);
            this.reloadButton.setStrokeColor(ColorStateList.valueOf(colorPrimary));
        }
        if (menuDirty != 0) {
            ColorBinder.setTint(this.menuButton, i3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            // Any set bit, including the initial 4, means a pass is pending.
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits 1 and 2 are dropped. Both tints are
            // still recomputed, because masks 5 and 6 each include bit 4.
            this.dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 19 and 63 are the ids this binding passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a non-Boolean value for a matching id throws
        // ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setErrorVisible((Boolean) variable);
        } else if (63 == variableId) {
            setReloadEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}

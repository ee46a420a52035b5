/*
 * Binds the favorites empty state: an icon tinted with the theme's primary color, plus a message
 * and a view-all button, each with localized text, and the button also gets a focus border. There
 * are no variables, so the only trigger is invalidateAll, which the constructor calls once.
 * executeBindings applies everything when its single dirty bit is set.
 */
package equipment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.facility.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHolder;
import theme.ColorBinder;
import theme.ColorTheme;
import app.ui.viewext.ViewExtKt;

public final class FacilityFavoriteEmptyBinding extends FacilityEmptyBinding {
  /**
   * Starts at -1, but the constructor's invalidateAll overwrites it with 0x1 before any pass can
   * run.
   */
  public  long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.ImageView iconView;
  @NonNull
  public final android.widget.TextView messageText;

  public FacilityFavoriteEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Locates four tagged views in the inflated layout: slot 0 is the container, 1 the icon, 2 the
    // message and 3 the button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
  }

  private FacilityFavoriteEmptyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
    // The tags used to locate views are cleared once the views are held in fields.
    this.container.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.messageText = (android.widget.TextView) bindings[2];
    this.messageText.setTag(null);
    this.viewAllButton.setTag(null);
    // Stores this binding as the root view's tag so it can be retrieved from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables exist, so every id is reported as handled, with no effect.
    return variableSet;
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
    java.lang.String androidStringFacilityViewAllFacilities = null;
    java.lang.String androidStringFacilityNoFavoriteFacilities = null;
    int themeColor = 0;

    if ((dirtyFlags & 0x1L) != 0) {

        // the color theme must be set before any binding runs
        ColorTheme colorTheme = ThemeHolder.colorTheme;
        if (colorTheme == null) {
            // Throws when no theme has been set; the throw that follows is never reached and only
            // ends the branch for Java's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
            throw null;
        }
        themeColor = colorTheme.primaryColor;
        // read @string/facility_view_all_facilities
        androidStringFacilityViewAllFacilities = this.viewAllButton.getResources().getString(R.string.facility_view_all_facilities);
        // read @string/facility_no_favorite_facilities
        androidStringFacilityNoFavoriteFacilities = this.messageText.getResources().getString(R.string.facility_no_favorite_facilities);
    }
    // Views are written only after every value has been read, so a missing theme throws before any
    // view changes.
    if ((dirtyFlags & 0x1L) != 0) {

        ColorBinder.setTint(this.iconView, themeColor);
        ViewExtKt.setUnifiedText(this.messageText, androidStringFacilityNoFavoriteFacilities);
        BindingAdaptersKt.setFocusBorder(this.viewAllButton, true);
        ViewExtKt.setUnifiedText(this.viewAllButton, androidStringFacilityViewAllFacilities);
    }
  }
}

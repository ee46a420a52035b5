/*
 * Binds the favorites header. It writes a localized title and cancel and done labels in the
 * theme's primary color. It puts focus borders on both labels and both icons and tints the close
 * icon with the theme color. Views arrive already located, and the constructor invalidates so the
 * first pending pass writes them. With no variables, that full rebind is the only work
 * executeBindings ever does.
 */
package equipment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.facility.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHolder;
import theme.ColorBinder;
import theme.ColorTheme;
import app.ui.viewext.ViewExtKt;

public final class FacilityFavoriteHeaderBinding extends FacilityHeaderBinding {
  /**
   * Starts at 0 and the constructor invalidates, so views are bound on the first pending-binding
   * pass.
   */
  public  long mDirtyFlags;
  public FacilityFavoriteHeaderBinding(DataBindingComponent bindingComponent, View root
      , android.widget.TextView titleText
      , android.widget.TextView cancelText
      , android.widget.TextView doneText
      , androidx.appcompat.widget.AppCompatImageView favoriteIcon
      , android.widget.ImageView closeIcon
      ) {
    // The five views are passed through in title, cancel, done, favorite, close order, and the
    // parent constructor stores each by name.
    super(bindingComponent, root, titleText, cancelText, doneText, favoriteIcon, closeIcon);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit, and it is the one bit the checks in executeBindings test.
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
    // No variables exist, so every id is reported as handled and nothing is stored.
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
        // Taking and clearing the flags under one lock means an invalidation that arrives during
        // the pass sets the bit again and schedules another pass.
        mDirtyFlags = 0;
    }
    java.lang.String androidStringFacilityFavoriteFacilities = null;
    java.lang.String androidStringThemeDone = null;
    java.lang.String androidStringThemeCancel = null;
    int themeColor = 0;

    if ((dirtyFlags & 0x1L) != 0) {

        // the color theme must be set before any binding runs
        ColorTheme colorTheme = ThemeHolder.colorTheme;
        if (colorTheme == null) {
            // Throws on a missing theme; the throw that follows is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
            throw null;
        }
        themeColor = colorTheme.primaryColor;
        // read @string/facility_favorite_facilities
        androidStringFacilityFavoriteFacilities = this.titleText.getResources().getString(R.string.facility_favorite_facilities);
        // read @string/theme_done
        androidStringThemeDone = this.doneText.getResources().getString(R.string.theme_done);
        // read @string/theme_cancel
        androidStringThemeCancel = this.cancelText.getResources().getString(R.string.theme_cancel);
    }
    if ((dirtyFlags & 0x1L) != 0) {

        ViewExtKt.setUnifiedText(this.titleText, androidStringFacilityFavoriteFacilities);
        BindingAdaptersKt.setFocusBorder(this.cancelText, true);
        ViewExtKt.setUnifiedText(this.cancelText, androidStringThemeCancel);
        this.cancelText.setTextColor(themeColor);
        BindingAdaptersKt.setFocusBorder(this.doneText, true);
        ViewExtKt.setUnifiedText(this.doneText, androidStringThemeDone);
        this.doneText.setTextColor(themeColor);
        // The favorite icon gets a focus border but, unlike the close icon, no tint.
        BindingAdaptersKt.setFocusBorder(this.favoriteIcon, true);
        BindingAdaptersKt.setFocusBorder(this.closeIcon, true);
        ColorBinder.setTint(this.closeIcon, themeColor);
    }
  }
}

/*
 * Styles a selectable card from its selected flag and click listener. Setters mark dirty bits, and
 * executeBindings derives extra bits from the selected value so that only the stroke color for the
 * current state is read. It then sets the focus border, selection state, stroke color and stroke
 * width. Theme colors and the unselected stroke color come from static holders, which must be
 * initialized before binding.
 */
package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import provider.ProviderHolder;
import provider.SharedProvider;
import theme.ThemeColors;
import theme.ColorTheme;
import theme.ThemeHolder;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

public final class ProductSelectBindingImpl extends ProductSelectBinding  {
  /**
   * Setters and invalidateAll set bits 0x1 (selected), 0x2 (click listener) and 0x4 (full rebind).
   * Bits 0x8 and 0x10 are added only inside executeBindings, to choose the unselected or the
   * selected stroke color.
   */
  public long mDirtyFlags;
  public final MaterialCardView card;

  public ProductSelectBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private ProductSelectBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (LinearLayout) bindings[0], (AppCompatTextView) bindings[2]);

    mDirtyFlags = -1L;
    this.container.setTag(null);
    this.card = (MaterialCardView) bindings[1];
    this.card.setTag(null);
    this.nameText.setTag(null);
    setRootTag(_root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = false;
    if (35 == variableId) {
      setSelected((Boolean) value);
      variableSet = true;
    } else if (129 == variableId) {
      setClickListener((View.OnClickListener) value);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSelected(Boolean selected) {
    this.selected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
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
    java.lang.Boolean selected = this.selected;
    View.OnClickListener clickListener = this.clickListener;

    int strokeColor = 0;
    boolean selectedValue = false;
    float selected6dp2dp = 0;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null selected flag counts as false.
      selectedValue = ViewDataBinding.safeUnbox(selected);
      if((dirtyFlags & 0x5L) != 0) {
        if(selectedValue) {
            // Selected adds 0x50, which includes 0x10; unselected adds 0x28, which includes 0x8.
            // For example, selected=true leaves 0x8 clear, so only selectedStrokeColor is read
            // below and unselectedStrokeColor stays 0.
            dirtyFlags |= 0x50L;
        }
        else {
            dirtyFlags |= 0x28L;
        }
      }
      // Stroke width in dp: 6 when selected, 2 otherwise.
      selected6dp2dp = (selectedValue) ? 6.0F : 2.0F;
    }
    int colorsProductionCardBackgroundColor3 = 0;
    int colorsProductionTextColor4 = 0;
    if ((dirtyFlags & 0x4L) != 0) {
      SharedProvider sharedProvider = ProviderHolder.sharedProvider;
      if (sharedProvider == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
        throw null;
      }
      ThemeColors colors = sharedProvider.getThemeColors();
      colorsProductionTextColor4 = colors.getTextColor();
      colorsProductionCardBackgroundColor3 = colors.getCardBackgroundColor();
    }
    int selectedStrokeColor = 0;
    int unselectedStrokeColor = 0;
    // Entered only when executeBindings added one of the stroke bits, which happens on a selection
    // change or a full rebind.
    if ((dirtyFlags & 0x18L) != 0) {
      SharedProvider sharedProvider = ProviderHolder.sharedProvider;
      if (sharedProvider == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
        throw null;
      }
      ThemeColors colors = sharedProvider.getThemeColors();
      if((dirtyFlags & 0x10L) != 0) {
        selectedStrokeColor = colors.getSelectedStrokeColor();
      }
      else {
        selectedStrokeColor = 0;
      }
      if((dirtyFlags & 0x8L) != 0) {
        // The unselected stroke color comes from ThemeHolder.colorTheme rather than the provider's
        // ThemeColors; a null theme throws UninitializedPropertyAccessException.
        ColorTheme theme = ThemeHolder.colorTheme;
        if (theme == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
            throw null;
        }
        unselectedStrokeColor = theme.strokeColor;
      }
      else {
        unselectedStrokeColor = 0;
      }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Only the color for the current state was loaded above, so this picks it by the same flag.
      strokeColor = (selectedValue) ? selectedStrokeColor : unselectedStrokeColor;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The focus border, card background and text color are applied only on a full rebind.
      BindingAdaptersKt.setFocusBorder(this.container, true);
      BindingAdaptersKt.bindCardBackgroundColorValue(this.card, colorsProductionCardBackgroundColor3);
      this.nameText.setTextColor(colorsProductionTextColor4);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdaptersKt.bindSelected(this.container, selectedValue);
      this.card.setStrokeColor(strokeColor);
      // The int cast truncates: at density 1.5 a selected card gets 9 px and an unselected one 3
      // px.
      MaterialCardView view = this.card;
      // Stroke width is given in dp and converted to pixels
      view.setStrokeWidth((int) (selected6dp2dp * view.getContext().getResources().getDisplayMetrics().density));
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // A null listener clears the container's click handler.
      this.container.setOnClickListener(clickListener);
    }
  }
}

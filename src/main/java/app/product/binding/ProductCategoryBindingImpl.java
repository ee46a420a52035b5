/*
 * Draws one category tag. Setters record the text or type and mark a dirty bit, and
 * executeBindings later applies only the parts those bits affect. The icon depends on both
 * variables. The tint and label color come from theme colors read through
 * ProviderHolder.sharedProvider, and only on a full rebind.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import provider.ProviderHolder;
import provider.SharedProvider;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.product.core.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProductCategoryBindingImpl extends ProductCategoryBinding  {
  /**
   * Dirty bits: 0x1 category type, 0x2 text, 0x4 full rebind; reads and writes synchronize on
   * this.
   */
  public long mDirtyFlags;
  public final ImageView icon;

  public ProductCategoryBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private ProductCategoryBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (TextView) bindings[2]);

    // The -1 placeholder is replaced by invalidateAll below, which leaves only the full-rebind bit
    // so the first pass draws everything.
    mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.icon = (ImageView) bindings[1];
    this.icon.setTag(null);
    this.label.setTag(null);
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
    // Unknown variable ids return false so the caller can tell the layout has no such variable.
    if (248 == variableId) {
      setCategoryType((Integer) value);
      variableSet = true;
    } else if (107 == variableId) {
      setText((String) value);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(107);
    super.requestRebind();
  }

  @Override
  public void setCategoryType(Integer categoryType) {
    this.categoryType = categoryType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(248);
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
      // Flags are copied and cleared under the lock, so a setter called while binding runs marks a
      // fresh pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.Integer categoryType = this.categoryType;
    java.lang.String text = this.text;

    int colorsProductionIconColor = 0;

    if ((dirtyFlags & 0x4L) != 0) {
      SharedProvider sharedProvider = ProviderHolder.sharedProvider;
      if (sharedProvider == null) {
        Intrinsics.throwUninitializedPropertyAccessException("sharedProvider");
        throw null;
      }
      colorsProductionIconColor = sharedProvider.getThemeColors().getIconColor();
    }
    // The icon is chosen again whenever either variable changes or on a full rebind, because type
    // 6 also looks at the text. Type 6 with the text "Individual" gives product_ic_tag_individual,
    // and any other text gives product_ic_tag_group. A null or unlisted type falls back to
    // product_ic_tag_category.
    if ((dirtyFlags & 0x7L) != 0) {
      ImageView view = this.icon;
      int iconRes;
      if (categoryType != null && categoryType.intValue() == 8) {
        iconRes = R.drawable.product_ic_tag_site;
      } else if (categoryType != null && categoryType.intValue() == 4) {
        iconRes = R.drawable.product_ic_tag_center;
      } else if (categoryType != null && categoryType.intValue() == 6) {
        iconRes = "Individual".equals(text) ? R.drawable.product_ic_tag_individual : R.drawable.product_ic_tag_group;
      } else if (categoryType != null && categoryType.intValue() == 5) {
        iconRes = R.drawable.product_ic_tag_group;
      } else {
        iconRes = R.drawable.product_ic_tag_category;
      }
      view.setImageResource(iconRes);
    }
    // Tint and text color change only on a full rebind, not when the text or type changes.
    if ((dirtyFlags & 0x4L) != 0) {
      BindingAdaptersKt.bindTintValue(this.icon, colorsProductionIconColor);
      this.label.setTextColor(colorsProductionIconColor);
    }
    // Text is rebound when it changes or on a full rebind; a change of type alone leaves the label
    // untouched.
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdaptersKt.bindText(this.label, text);
    }
  }
}

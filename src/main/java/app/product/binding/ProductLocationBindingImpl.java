/*
 * Shows a location entry. Setting the text or the click listener stores it, marks a dirty bit and
 * requests a rebind. executeBindings then applies the text to the text view and the listener to
 * the image, and a full rebind reapplies both.
 */
package app.product.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

public final class ProductLocationBindingImpl extends ProductLocationBinding  {
  /**
   * Dirty bits: 0x1 text, 0x2 click listener, 0x4 full rebind.
   */
  public long mDirtyFlags;
  public final TextView textView;

  public ProductLocationBindingImpl(DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 3, null, null));
  }

  private ProductLocationBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, (ImageView) bindings[2]);

    mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    this.textView = (TextView) bindings[1];
    this.textView.setTag(null);
    this.image.setTag(null);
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
    // Ids other than the two variable ids return false and change nothing.
    if (255 == variableId) {
      setText((String) value);
      variableSet = true;
    } else if (139 == variableId) {
      setClickListener((View.OnClickListener) value);
      variableSet = true;
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(139);
    super.requestRebind();
  }

  @Override
  public void setText(String text) {
    this.text = text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(255);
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
      // Taking and clearing the flags under the lock means a setter running during this pass
      // triggers another pass rather than being dropped.
      mDirtyFlags = 0;
    }
    java.lang.String text = this.text;
    View.OnClickListener clickListener = this.clickListener;

    // Mask 0x5 rebinds the text when it changed or on a full rebind; 0x6 does the same for the
    // listener, which is set on the image rather than on the row.
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdaptersKt.bindText(this.textView, text);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.image.setOnClickListener(clickListener);
    }
  }
}

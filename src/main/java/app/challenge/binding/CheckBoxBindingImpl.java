/*
 * Binds a MaterialCheckBox's text, checked state and change listener. The setters set bits 0x1 for
 * text, 0x2 for checked and 0x4 for the listener, and invalidateAll sets 0x8, which every mask in
 * executeBindings includes. dirtyFlags starts at 0 and the constructor does not invalidate, so the
 * box is untouched until a setter or invalidateAll runs.
 */
package app.challenge.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxBindingImpl extends CheckBoxBinding {

  // runtime flags
  public long dirtyFlags;

  public CheckBoxBindingImpl(DataBindingComponent component, View root, MaterialCheckBox checkBox) {
    super(component, root, checkBox);
  }

  @Override
  public final void setChecked(java.lang.Boolean checked) {
    this.checked = checked;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  @Override
  public final void setCheckedListener(android.widget.CompoundButton.OnCheckedChangeListener listener) {
    this.checkedListener = listener;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }

  @Override
  public final void setText(@Nullable java.lang.String text) {
    this.text = text;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(255);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Bits are copied and cleared under the lock, so a setter called during binding triggers a
    // later pass.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String text = this.text;
    java.lang.Boolean checked = this.checked;
    android.widget.CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;

    // is checked
    boolean isChecked = false;

    // A null checked value unboxes to false, which leaves the box unchecked.
    if ((dirtyFlags & 0xAL) != 0) {
      isChecked = ViewDataBinding.safeUnbox(checked);
    }

    // The checked state is applied before the listener below. So when both are dirty, any listener
    // already on the box sees this change, not the new one.
    if ((dirtyFlags & 0xAL) != 0) {
      // only touch the box when the state really changes
      if (this.checkBox.isChecked() != isChecked) {
        this.checkBox.setChecked(isChecked);
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      ViewExtKt.setUnifiedText(this.checkBox, text);
    }
    // Setting a null listener removes the current one from the box.
    if ((dirtyFlags & 0xCL) != 0) {
      this.checkBox.setOnCheckedChangeListener(checkedListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (255 == variableId) {
      setText((java.lang.String) variable);
      return true;
    } else if (35 == variableId) {
      setChecked((java.lang.Boolean) variable);
    } else if (131 == variableId) {
      setCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}

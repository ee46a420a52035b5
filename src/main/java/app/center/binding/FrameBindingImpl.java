/*
 * Concrete frame binding that binds no variables and observes no fields; its dirty flag only
 * records that a full rebind was requested, and executeBindings clears it without touching any
 * view.
 */
package app.center.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

public final class FrameBindingImpl extends FrameBinding {

  public long dirtyFlags;

  public FrameBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
    super(bindingComponent, root, frameLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags == 0L) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object object, int state) {

    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Any nonzero value makes hasPendingBindings report true until the next executeBindings
      // clears it.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  /**
   * Returns true for any id without storing the value, so the base class treats every variable as
   * handled.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }
}

/*
 * Maps the quantity wheel's two views and passes them to FacilityScrollBinding's constructor. The
 * layout has no variables and no observed fields, so a rebind does nothing but clear the dirty
 * flag. The mapping constructor clears the root tag, stores this binding on the root and schedules
 * a first rebind. The view constructor skips all three steps.
 */
package equipment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.facility.R;

/**
 * Binds layout/facility_quantity_wheel: a scrolling column of choices (slot 0 the ScrollView, slot
 * 1 its container). No variables; its only dirty bit, 0x1, marks a full rebind.
 */
public final class FacilityQuantityWheelBinding extends FacilityScrollBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();
  /**
   * Set to 0x1 by invalidateAll and to 0 by executeBindings, and read by hasPendingBindings; the
   * view constructor leaves it at 0.
   */
  public long mDirtyFlags;

  static {
    viewIds.put(R.id.wheel_quantity_container, 1);
  }

  public FacilityQuantityWheelBinding(DataBindingComponent bindingComponent, View root) {
    // Size 2 covers slot 0, cast below to the ScrollView, and slot 1, the container listed in
    // viewIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
  }

  private FacilityQuantityWheelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Delegating first makes super run before any tag is touched.
    this(bindingComponent, root, (ScrollView) bindings[0], (LinearLayout) bindings[1]);
    // Clearing the layout tag lets setRootTag store this binding on the root, where
    // DataBindingUtil.getBinding can find it.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Sets 0x1 and schedules a rebind, so hasPendingBindings stays true until that rebind runs.
    invalidateAll();
  }

  /** The views as the facility module's mapper hands them over after mapping them itself. */
  public FacilityQuantityWheelBinding(DataBindingComponent bindingComponent, View root, ScrollView scrollView,
      LinearLayout durationContainer) {
    // With this path no dirty bit is set and no rebind is requested, so the caller has to set
    // mDirtyFlags itself.
    super(bindingComponent, root, scrollView, durationContainer);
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables, so every id is reported as not handled.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Holder for the duration wheel layout, a ScrollView with a LinearLayout inside, which binds no
 * variables. It only tracks whether a pass is pending, so an enclosing binding's pending check and
 * its executeBindingsOn call see that state and clear it.
 */
package equipment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.facility.R;

public final class FacilityDurationWheelBinding extends FacilityScrollBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags;

  static {
    // Maps the container's id to binding slot 1.
    sViewsWithIds.put(R.id.wheel_duration_container, 1);
  }

  public FacilityDurationWheelBinding(DataBindingComponent bindingComponent, View root
      , android.widget.ScrollView scrollView
      , android.widget.LinearLayout durationContainer
      ) {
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here, so any id is reported as set and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass; no view is changed.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}

/*
 * Binds the container's bottom padding to the extraPadding flag. setExtraPadding or invalidateAll
 * sets a dirty bit and requests a rebind. executeBindings later reads the flag, picks one of two
 * dimension resources and writes it as the bottom padding. Setter and executor share the dirty
 * bits under the object's lock, and the executor takes and clears them in one step, so a change
 * that arrives mid-pass schedules another pass.
 */
package equipment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.facility.R;

public final class FacilityContainerPaddingBinding extends FacilityContainerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public  long mDirtyFlags;

  static {
    // The container is found by id and placed in binding slot 1.
    sViewsWithIds.put(R.id.container, 1);
  }

  public FacilityContainerPaddingBinding(DataBindingComponent bindingComponent, View root
      , ConstraintLayout container
      ) {
    super(bindingComponent, root, container);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind; executeBindings tests both this bit and the setter's bit 0x1
        // through the mask 0x3.
        mDirtyFlags = 0x2L;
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
    // 227 is the binding id of extraPadding; any other id is reported as not handled.
    if (227 == variableId) {
      setExtraPadding((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setExtraPadding(@Nullable Boolean ExtraPadding) {
    this.mExtraPadding = ExtraPadding;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(227);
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
    Boolean extraPadding = mExtraPadding;
    float viewPaddingBottomPtFloat = 0f;

    if ((dirtyFlags & 0x3L) != 0) {


        // A null flag unboxes to false, so both no value and false select the no-padding
        // dimension.
        boolean extraPaddingJavaLangObjectNullExtraPaddingGetBooleanValue = ViewDataBinding.safeUnbox(extraPadding);
        if ((dirtyFlags & 0x3L) != 0) {
            if(extraPaddingJavaLangObjectNullExtraPaddingGetBooleanValue) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if(extraPaddingJavaLangObjectNullExtraPaddingGetBooleanValue) {

            viewPaddingBottomPtFloat = container.getResources().getDimension(R.dimen.common_main_page_bottom_padding);
        } else {

            viewPaddingBottomPtFloat = container.getResources().getDimension(R.dimen.common_main_page_bottom_padding_none);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        View view = this.container;
        // round to whole pixels; a non-zero size never rounds down to zero
        int paddingBottom = (int) (0.5f + viewPaddingBottomPtFloat);
        // Example: 0.3px rounds to 0 here and becomes 1; 2.6px becomes 3; -0.3px becomes -1.
        if (paddingBottom == 0) {
            if (viewPaddingBottomPtFloat == 0f) {
                paddingBottom = 0;
            } else if (viewPaddingBottomPtFloat > 0f) {
                paddingBottom = 1;
            } else {
                paddingBottom = -1;
            }
        }
        // Left, top and right padding stay as the view currently has them; only the bottom is
        // replaced.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), paddingBottom);
    }
  }
}

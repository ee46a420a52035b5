/*
 * Binds a facility row's focus behaviour: the row container and arrow icon get focus borders and
 * the root layout gets a global-focus debug hook, all applied once after construction. mapBindings
 * locates the tagged views by slot and the name and status views by id. There are no variables, so
 * only invalidateAll's single bit drives executeBindings.
 */
package equipment;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.facility.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;

public final class FacilityItemStatusBinding extends FacilityItemBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public  long mDirtyFlags = -1L;
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  static {
    // The name and status views carry ids rather than binding tags; they land in slots 3 and 4,
    // after the three tagged views in slots 0 to 2.
    sViewsWithIds.put(R.id.facility_name, 3);
    sViewsWithIds.put(R.id.facility_status, 4);
  }

  public FacilityItemStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FacilityItemStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.TextView) bindings[3]
        , (com.joanzapata.iconify.widget.IconTextView) bindings[4]
        , (RelativeLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
    // Only the tagged views have their tags cleared; the name and status views, located by id, are
    // left as they are.
    this.itemContainer.setTag(null);
    this.arrowIcon.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    if ((dirtyFlags & 0x1L) != 0) {

        BindingAdaptersKt.setFocusBorder(this.itemContainer, true);
        BindingAdaptersKt.setFocusBorder(this.arrowIcon, true);
        // The root layout gets a debug focus hook rather than a border.
        BindingAdaptersKt.debugGlobalFocus(this.rootLayout, true);
    }
  }
}

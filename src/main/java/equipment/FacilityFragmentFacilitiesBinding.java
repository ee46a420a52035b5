/*
 * Keeps the facilities tab's views and its two variables, showBack and onBackClick, and applies
 * them to the back button on each rebind. A setter stores its value, marks its dirty bit, notifies
 * the property id and asks for a rebind. executeBindings then snapshots and clears the bits under
 * the lock and updates only what those bits touch. It can be built from a mapped view tree, which
 * clears the tags and invalidates, or from views the mapper already holds.
 */
package equipment;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pelvivio.facility.R;
import com.quarolor.center.CurrentCenterView;
import com.quarolor.facility.view.ReservationGroupView;

import app.ui.viewext.ViewExtKt;

/**
 * Binds layout/facility_fragment_facilities, the facilities tab: the back button (shown with
 * showBack), the current-center header, the search box, the reservation-group strip and the tabs
 * with their pages. Dirty bits: 0x1 showBack, 0x2 onBackClick, 0x4 full rebind.
 */
public class FacilityFragmentFacilitiesBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final CurrentCenterView currentCenterView;
    public final TabLayout facilityTab;
    public final ViewPager2 facilityPager;
    public final View searchInput;
    public final ReservationGroupView reservationGroupView;

    @Nullable public Boolean mShowBack;
    @Nullable public View.OnClickListener mOnBackClick;
    /**
     * Starts with every bit set. A binding made through the view-taking constructor, which never
     * invalidates, therefore still applies both variables on its first pass: -1L & 0x5 and -1L &
     * 0x6 are both nonzero.
     */
    public long mDirtyFlags = -1L;

    /** No view is matched by id: every bound view carries a binding tag. */
    public static final SparseIntArray viewIds = null;

    public FacilityFragmentFacilitiesBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, all found by binding tags, since viewIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private FacilityFragmentFacilitiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 6, 2, 3, 7 and 5 become the public views. Slots 0, 4 and 8 are layout
        // containers whose tags are only cleared.
        this(bindingComponent, root, (AppCompatImageView) bindings[1], (CurrentCenterView) bindings[6],
                (TabLayout) bindings[2], (ViewPager2) bindings[3], (View) bindings[7], (ReservationGroupView) bindings[5]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[4]).setTag(null);
        ((LinearLayout) bindings[8]).setTag(null);
        // Binding tags are cleared once the views are mapped. setRootTag then records this binding
        // on the root, and invalidateAll sets the full-rebind bit.
        this.backButton.setTag(null);
        this.facilityTab.setTag(null);
        this.facilityPager.setTag(null);
        this.reservationGroupView.setTag(null);
        this.currentCenterView.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** The views as the facility module's mapper hands them over after mapping them itself. */
    public FacilityFragmentFacilitiesBinding(DataBindingComponent bindingComponent, View root,
            AppCompatImageView backButton, CurrentCenterView currentCenterView, TabLayout facilityTab,
            ViewPager2 facilityPager, View searchInput, ReservationGroupView reservationGroupView) {
        super((Object) bindingComponent, root, 0);
        this.backButton = backButton;
        this.currentCenterView = currentCenterView;
        this.facilityTab = facilityTab;
        this.facilityPager = facilityPager;
        this.searchInput = searchInput;
        this.reservationGroupView = reservationGroupView;
    }

    public static FacilityFragmentFacilitiesBinding inflate(LayoutInflater inflater) {
        // Inflates the layout with no parent, without attaching it, and with no binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.facility_fragment_facilities, null, false, null);
    }

    public void setShowBack(@Nullable Boolean showBack) {
        this.mShowBack = showBack;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 122 is the property id that setVariable also routes to setShowBack. Notifying it tells
        // this binding's listeners that the value changed.
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    public void setOnBackClick(@Nullable View.OnClickListener onBackClick) {
        this.mOnBackClick = onBackClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 64 is the id that setVariable routes to setOnBackClick.
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the two known ids. A value of the wrong type fails the cast.
        if (122 == variableId) {
            setShowBack((Boolean) variable);
        } else if (64 == variableId) {
            setOnBackClick((View.OnClickListener) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock lets a setter called during the view
            // updates mark a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 covers showBack or a full rebind. For example, after setShowBack(true) alone
        // the flags are 0x1: 0x1 & 0x5 is nonzero, so visibility is set, while 0x1 & 0x6 is zero,
        // so the listener is left as is. A null showBack unboxes to false.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtKt.setVisible(backButton, ViewDataBinding.safeUnbox(mShowBack));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            backButton.setOnClickListener(mOnBackClick);
        }
    }
}

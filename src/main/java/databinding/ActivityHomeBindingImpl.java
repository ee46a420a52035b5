package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.databinding.HomeNavigationBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.pelvivio.link.R;

/**
 * Binding of app_activity_home: the home screen's pager and bottom navigation. Its one variable,
 * badgeVisible, shows or hides the unread badge of the MESSAGES tab.
 */
public class ActivityHomeBindingImpl extends HomeNavigationBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_nav_card, 1);
        sViewsWithIds.put(R.id.home_bottom_nav, 2);
        sViewsWithIds.put(R.id.home_pager, 3);
    }

    private long mDirtyFlags = -1L;

    public ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (MaterialCardView) bindings[1],
                (BottomNavigationView) bindings[2], (ViewPager2) bindings[3]);
        this.navContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBadgeVisible(Boolean badgeVisible) {
        this.mBadgeVisible = badgeVisible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0 && bottomNav.getMenu().findItem(R.id.home_tab_messages) != null) {
            if (safeUnbox(mBadgeVisible)) {
                bottomNav.getOrCreateBadge(R.id.home_tab_messages).setVisible(true);
            } else {
                bottomNav.removeBadge(R.id.home_tab_messages);
            }
        }
    }
}

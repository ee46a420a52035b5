/*
 * Implements the group product list binding by recording changed inputs as bits and updating only
 * the views that depend on them. Each setter stores its value, sets one dirty bit under the object
 * lock, notifies its variable id and requests a rebind; setVariable routes the same ids to those
 * setters. executeBindings snapshots and clears the mask, reads the view model's enabled LiveData,
 * and pushes alpha, enabled state, click listeners, theme colors and title text to the views. A
 * change in that LiveData comes back through onFieldChange and sets bit 1, so only the enabled
 * state is recomputed.
 */
package app.product.binding;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.product.core.ResourceIds;
import com.pelvivio.lib.product.view.GroupProductListActivity;
import provider.ProviderHolder;
import app.ui.click.ClickListenerAdapter;
import viewmodel.GroupViewModel;

public final class GroupProductListBindingImpl extends GroupProductListBinding implements ClickListenerAdapter.PositionCallback {
    /**
     * mapBindings places the views carrying these ids into slots 4 and 5 of the six-slot array
     * built by the public constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // One bit per bound variable; 0x20 requests a full rebind including theme colors.
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView titleView2;
    public final ClickListenerAdapter callback;

    static {
        viewIdMap.put(ResourceIds.id.title_bar, 4);
        viewIdMap.put(ResourceIds.id.container, 5);
    }

    public GroupProductListBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    /**
     * Slot 0 is the root layout, 1 the cancel view, 2 the second title view and 3 the view stored
     * as titleView. Each tag is cleared once its view is captured, and the closing invalidateAll
     * schedules the first full pass.
     */
    private GroupProductListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((TextView) bindings[3]), ((TextView) bindings[1]));
        this.titleView.setTag(null);
        this.cancelView.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView2 = ((TextView) bindings[2]);
        this.titleView2.setTag(null);
        this.setRootTag(view);
        // Wraps this binding as the PositionCallback with source id 1; the full pass installs it
        // as the cancel view's click listener.
        this.callback = new ClickListenerAdapter(((ClickListenerAdapter.PositionCallback) this), 1);
        this.invalidateAll();
    }

    @Override
    public final void onPositionSelected(int sourceId) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final void setActivity(GroupProductListActivity activity) {
        this.activity = activity;
        // Bits are set under the same lock that executeBindings uses to snapshot and clear the
        // mask, so a bit set during a pass is kept for the next one.
        synchronized (this) {
            this.dirtyFlags |= 8;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setOnCancelClick(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final void setTitle(String title) {
        this.titleValue = title;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }

        this.notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(GroupViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }

        this.notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Example: after only setTitle on a clean binding the mask is 4, so the checks against 49,
        // 34 and 32 all fail and only the 36 check rewrites the second title view's text.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        View.OnClickListener cancelListener = this.cancelListener;
        String titleValue = this.titleValue;
        GroupViewModel viewModel = this.viewModel;
        boolean enabled = false;
        int textColor;
        int backgroundColor;
        int primaryColor;
        int secondaryColor;
        // Theme colors are fetched only on a full rebind (bit 32); otherwise they stay 0, and the
        // block that applies them is skipped too.
        if ((flags & 32) != 0) {
            var colors = ProviderHolder.getSharedProvider().getThemeColors();
            textColor = colors.textColor();
            backgroundColor = colors.backgroundColor();
            primaryColor = colors.primaryColor();
            secondaryColor = colors.secondaryColor();
        } else {
            secondaryColor = 0;
            textColor = 0;
            backgroundColor = 0;
            primaryColor = 0;
        }

        // Mask 49 covers bit 1 (enabled LiveData changed), bit 16 (new view model) and bit 32
        // (full rebind).
        long enabledFlags = flags & 49;
        float alpha;
        if (enabledFlags != 0) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.enabledState;
            } else {
                liveData = null;
            }

            // Registering in slot 0 swaps the observed LiveData when the view model changes, or
            // drops it when the view model is null; later emissions arrive in onFieldChange with
            // localFieldId 0.
            this.updateLiveDataRegistration(0, liveData);
            // safeUnbox turns a null view model, LiveData or value into false, which gives alpha
            // 0.5; true gives 1.0.
            enabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
            if (enabledFlags != 0) {
                flags |= enabled ? 128L : 64L;
            }

            alpha = enabled ? 1.0F : 0.5F;
        } else {
            alpha = 0.0F;
        }

        if ((flags & 49) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleView.setAlpha(alpha);
            }

            this.titleView.setEnabled(enabled);
        }

        // Bits 2 and 32: the cancel listener goes to the view stored as titleView, not to
        // cancelView.
        if ((flags & 34) != 0) {
            this.titleView.setOnClickListener(cancelListener);
        }

        if ((flags & 32) != 0) {
            this.titleView.setTextColor(primaryColor);
            this.cancelView.setOnClickListener(this.callback);
            this.cancelView.setTextColor(textColor);
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            this.titleView2.setTextColor(secondaryColor);
        }

        if ((flags & 36) != 0) {
            BindingAdaptersKt.bindText(this.titleView2, titleValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs; bit 32 is part of every mask in executeBindings, so this single
        // bit refreshes all views.
        synchronized (this) {
            this.dirtyFlags = 32;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the enabled LiveData, is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }

        return this.onChangeViewModelEnabledState(((LiveData) object), fieldId);
    }

    private boolean onChangeViewModelEnabledState(LiveData liveData, int fieldId) {
        // Only field id 0 sets bit 1 and returns true, which schedules another pass; any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                return true;
            }
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (117 == variableId) {
            this.setOnCancelClick(((View.OnClickListener) variable));
            return true;
        }

        if (255 == variableId) {
            this.setTitle(((String) variable));
            return true;
        }

        if (8 == variableId) {
            this.setActivity(((GroupProductListActivity) variable));
            return true;
        }

        if (266 == variableId) {
            this.setViewModel(((GroupViewModel) variable));
            return true;
        }

        return false;
    }
}

/*
 * Binds the agency search screen: a title, a themed search view inside a card whose visibility
 * follows loading, and an included error view with its own binding. Construction maps 12 slots,
 * wraps the loading view, registers the error binding as contained, and calls invalidateAll, which
 * also invalidates the error binding. setLoading and changes from the error binding set bits in
 * dirtyFlags, which executeBindings takes and clears. On a full rebind it applies the texts, hint
 * color, focus border and theme color; on a loading change or full rebind it sets the card's
 * visibility. Last, it runs the error binding.
 */
package app.agency.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.agency.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class AgencySearchBindingImpl extends AgencySearchBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // Slot 1, the LinearLayout, hosts the error layout include, whose binding lands in slot 6.
        // VIEW_IDS adds views found by id rather than by tag, in slot 5 and in slots 7 to 11.
        INCLUDES = new IncludedLayouts(12);
        INCLUDES.setIncludes(1, new String[] {"agency_select_agency_error_view"},
                new int[] {6}, new int[] {R.layout.agency_select_agency_error_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.loading_view, 5);
        VIEW_IDS.put(R.id.img_bkg, 7);
        VIEW_IDS.put(R.id.masking, 8);
        VIEW_IDS.put(R.id.org_list, 9);
        VIEW_IDS.put(R.id.progress_container, 10);
        VIEW_IDS.put(R.id.progressBar, 11);
    }
    // views
    public final TextView titleView;

    public AgencySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }
    private AgencySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, slot 2 the title, slot 3 the card and slot 4 the search
        // view. A missing slot 5 yields a null loadingContainer instead of a failed cast.
        super(bindingComponent, root
                , (AgencySelectErrorBinding) bindings[6]
                , (ImageView) bindings[7]
                , bindings[5] != null ? new LoadingContainer((LinearLayout) bindings[5]) : null
                , (View) bindings[8]
                , (RecyclerView) bindings[9]
                , (ProgressBar) bindings[11]
                , (RelativeLayout) bindings[10]
                , (SearchView) bindings[4]
                , (MaterialCardView) bindings[3]
        );
        // Registering the error binding makes its rebind requests go through this binding, and its
        // changes arrive here as local field 0.
        setContainedBinding(this.errorView);
        ((FrameLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.searchView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 replaces the all-ones starting value. The 0xa mask also contains 0x8, so the
            // loading visibility is applied on the first pass too.
            dirtyFlags = 0x8L;
        }
        // The included binding keeps its own flags, so it is invalidated separately to get its own
        // full pass.
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent can still have pending work in the error binding, so both are checked.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (240 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (61 == variableId) {
            // this layout declares the variable without using it
            Boolean Selected = (Boolean) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((AgencySelectErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(AgencySelectErrorBinding ErrorView, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passing the owner down makes the included binding observe the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(240);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean Loading = loading;
        boolean loadingBoolean = false;
        int titleViewAndroidColorColorTheme = 0;

        if ((dirtyFlags & 0xaL) != 0) {
                // A null loading unboxes to false, which hides the card. For example,
                // setLoading(true) sets 0x2, and the next pass makes the card visible.
                loadingBoolean = ViewDataBinding.safeUnbox(Loading);
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read the primary color of the current color theme
                ColorTheme colorTheme = ThemeHolder.colorTheme;
                if (colorTheme == null) {
                    // Binding before the theme holder is set throws
                    // UninitializedPropertyAccessException with this name; the throw null after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                    throw null;
                }
                titleViewAndroidColorColorTheme = colorTheme.primaryColor;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtKt.setUnifiedText(this.titleView, this.titleView.getResources().getString(R.string.agency_select_your_organization));
            BindingAdaptersKt.bindSearchHintTextColor(this.searchView, getColorFromResource(this.searchView, R.color.text_white));
            ViewExtKt.setUnifiedQueryHint(this.searchView, this.searchView.getResources().getString(R.string.common_search));
            BindingAdaptersKt.setSearchViewFocusBorder(this.searchView, true, null);
            BindingAdaptersKt.setCardFocusWhiteRing(this.cardView, true);
            this.cardView.setCardBackgroundColor(titleViewAndroidColorColorTheme);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setVisible(this.cardView, loadingBoolean);
        }
        // This runs on every pass, even when no parent bit was set, so pending updates in the
        // error binding are applied after this layout's own views.
        executeBindingsOn(errorView);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): loading
        flag 3 (0x8L): full rebind
    flag mapping end*/
}

/*
 * Binds the titled agency search screen: a search view in a card whose visibility follows loading
 * and whose stroke color follows selected, plus an included error view. Setters and error-binding
 * changes set bits in dirtyFlags, which executeBindings takes and clears. It derives booleans from
 * loading and selected and reads the primary or accent color from the theme holder. It then writes
 * the query hint and background on a full rebind, and the visibility and stroke color when their
 * inputs change, and runs the error binding last. Construction maps 13 slots, registers the error
 * binding and calls invalidateAll.
 */
package app.agency.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvivio.link.agency.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class AgencySearchWithTitleBindingImpl extends AgencySearchWithTitleBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        // The error layout is included under slot 1, with its binding in slot 5. VIEW_IDS adds
        // views found by id in slot 4 and in slots 6 to 12, including the title at 8 and the back
        // button at 12.
        INCLUDES = new IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[] {"agency_select_agency_error_view"},
                new int[] {5}, new int[] {R.layout.agency_select_agency_error_view});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.loading_view, 4);
        VIEW_IDS.put(R.id.img_bkg, 6);
        VIEW_IDS.put(R.id.masking, 7);
        VIEW_IDS.put(R.id.txt_title, 8);
        VIEW_IDS.put(R.id.org_list, 9);
        VIEW_IDS.put(R.id.progress_container, 10);
        VIEW_IDS.put(R.id.progressBar, 11);
        VIEW_IDS.put(R.id.btn_back, 12);
    }

    public AgencySearchWithTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }
    private AgencySearchWithTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the card and slot 3 the search view. A missing slot 4 leaves loadingContainer
        // null.
        this(bindingComponent, root, (ImageView) bindings[12], (AgencySelectErrorBinding) bindings[5]
                , (ImageView) bindings[6], bindings[4] != null ? new LoadingContainer((android.widget.LinearLayout) bindings[4]) : null
                , (View) bindings[7], (RecyclerView) bindings[9], (ProgressBar) bindings[11]
                , (RelativeLayout) bindings[10], (SearchView) bindings[3], (MaterialCardView) bindings[2]
                , (TextView) bindings[8]);
        // Registers the error binding, so its rebind requests go through this binding and its
        // changes arrive as local field 0.
        setContainedBinding(this.errorView);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        this.searchView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public AgencySearchWithTitleBindingImpl(DataBindingComponent bindingComponent
            , View root, ImageView btnBack, AgencySelectErrorBinding errorView
            , ImageView imageBackground, LoadingContainer loadingContainer, View masking
            , RecyclerView orgList, ProgressBar progressBar
            , RelativeLayout progressContainer, SearchView searchView
            , MaterialCardView cardView, TextView titleView) {
        super(bindingComponent, root, btnBack, errorView, imageBackground, loadingContainer, masking, orgList, progressBar, progressContainer, searchView, cardView, titleView);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is contained in both 0xa and 0xc, so a full rebind also applies the visibility
            // and the stroke color.
            dirtyFlags = 0x8L;
        }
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
            // Here id 61 reaches setSelected, while id 240 reaches setLoading.
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        super.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // 0x4 feeds only the 0xc mask, so changing selected recomputes the stroke color and
            // nothing else.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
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
        Boolean Selected = selected;
        boolean loadingBoolean = false;
        boolean selectedBoolean = false;
        int cardViewAndroidColorColorAccentCardViewAndroidColorColorTheme = 0;
        int androidColorColorTheme = 0;
        int androidColorColorAccent = 0;

        if ((dirtyFlags & 0xaL) != 0) {
                loadingBoolean = ViewDataBinding.safeUnbox(Loading);
        }
        // Choosing 0x20 or 0x10 here decides which theme color the 0x30 block reads. For example,
        // selected true sets 0x20, so only the accent color is fetched.
        if ((dirtyFlags & 0xcL) != 0) {
                selectedBoolean = ViewDataBinding.safeUnbox(Selected);
                if(selectedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }
        // On a full rebind the primary color is read for the background; in the same pass it also
        // serves as the unselected stroke color.
        if ((dirtyFlags & 0x8L) != 0) {
                // read the primary color of the current color theme
                ColorTheme colorTheme = ThemeHolder.colorTheme;
                if (colorTheme == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                    throw null;
                }
                androidColorColorTheme = colorTheme.primaryColor;
        }
        if ((dirtyFlags & 0x30L) != 0) {
                ColorTheme colorTheme = ThemeHolder.colorTheme;
                // Throws if the theme holder has not been set before binding.
                if (colorTheme == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                    throw null;
                }
                if ((dirtyFlags & 0x20L) != 0) {
                    // read the accent color of the current color theme
                    androidColorColorAccent = colorTheme.accentColor();
                }
                // When only selected changed, 0x8 is absent, so this branch must read the primary
                // color again for an unselected stroke.
                if ((dirtyFlags & 0x10L) != 0) {
                    androidColorColorTheme = colorTheme.primaryColor;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // read selected ? androidColorColorAccent : androidColorColorTheme
            cardViewAndroidColorColorAccentCardViewAndroidColorColorTheme = ((selectedBoolean) ? androidColorColorAccent : androidColorColorTheme);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtKt.setUnifiedQueryHint(this.searchView, this.searchView.getResources().getString(R.string.common_search));
            this.cardView.setCardBackgroundColor(androidColorColorTheme);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtKt.setVisible(this.cardView, loadingBoolean);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.cardView.setStrokeColor(cardViewAndroidColorColorAccentCardViewAndroidColorColorTheme);
        }
        // Runs the error binding's pending updates after this layout's own views, on every pass.
        executeBindingsOn(errorView);
    }
    // dirty flag
    public long dirtyFlags;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): loading
        flag 2 (0x4L): selected
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): selected is false
        flag 5 (0x20L): selected is true
    flag mapping end*/
}

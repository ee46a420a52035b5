/*
 * Implements a product list binding that tracks eleven bound inputs, plus a full-rebind request,
 * as bits in dirtyFlags and updates only the views whose inputs changed. Each setter stores its
 * argument, sets one bit under the object lock, notifies a variable id and requests a rebind;
 * setVariable maps the same ids back to the setters. executeBindings snapshots and clears the mask
 * and derives text, visibility, enabled state and alpha from the stored values. Along the way it
 * sets extra internal bits recording which way each boolean went, then applies each view update
 * under a mask of the bits it depends on.
 */
package app.product.binding;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.product.core.ResourceIds;
import com.pelvivio.lib.product.view.ActivityProductListActivity;
import provider.ProviderHolder;
import adapters.SearchBindings;
import app.ui.click.ClickListenerAdapter;

public final class ProductListActivityBindingImpl extends ActivityProductListBinding implements ClickListenerAdapter.PositionCallback {
    /**
     * mapBindings places views with these ids into slots 13 and 14 of the fifteen-slot array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    // One bit per bound variable; 0x800 requests a full rebind including theme colors.
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final ClickListenerAdapter callback;

    static {
        viewIdMap.put(ResourceIds.id.title_bar, 13);
        viewIdMap.put(ResourceIds.id.search_bar, 14);
    }

    public ProductListActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, viewIdMap));
    }

    /**
     * Slot 0 is the root layout, 10 the icon view and 11 the title view; the other slots go to the
     * superclass constructor in its parameter order. Every captured view has its tag cleared
     * before invalidateAll schedules the first full pass.
     */
    private ProductListActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, ((RecyclerView) bindings[8]), ((TextView) bindings[3]), ((TextView) bindings[1]), ((TextView) bindings[2]), ((EditText) bindings[4]), ((LinearLayout) bindings[9]), ((TextView) bindings[12]), ((AppCompatImageView) bindings[5]), ((SwipeRefreshLayout) bindings[7]), ((TextView) bindings[6]));
        this.productList.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.searchInput.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.iconView = ((AppCompatImageView) bindings[10]);
        this.iconView.setTag(null);
        this.titleView = ((TextView) bindings[11]);
        this.titleView.setTag(null);
        this.filterBar.setTag(null);
        this.emptyText.setTag(null);
        this.backIcon.setTag(null);
        this.refreshLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(view);
        // onPositionSelected ignores source id 1; the full pass attaches this callback to
        // countText's click.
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
    public final void setActivity(ActivityProductListActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public final void setLoading(Boolean hasMore) {
        this.hasMore = hasMore;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setRefreshing(Boolean loading) {
        this.loading = loading;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void setQuery(String query) {
        this.query = query;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshotting under the same lock the setters use means a bit set while this pass runs
        // survives for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean showFilter = this.showFilter;
        Integer listType = this.listType;
        String query = this.query;
        Boolean empty = this.empty;
        View.OnClickListener onBackClick = this.onBackClick;
        View.OnClickListener onSearchClick = this.onSearchClick;
        Boolean refreshing = this.refreshing;
        Boolean hasMore = this.hasMore;
        View.OnClickListener onFilterClick = this.onFilterClick;
        Boolean loading = this.loading;
        // Bit 1 comes from setEmpty, which writes the showFilter field. True selects the
        // single-activity title string for dateText and false the plural one; a null value counts
        // as false.
        long showFilterFlags = flags & 0x801L;
        String selectTitle;
        if (showFilterFlags != 0L) {
            boolean singleSelect = ViewDataBinding.safeUnbox(showFilter);
            if (showFilterFlags != 0L) {
                flags |= singleSelect ? 32768L : 16384L;
            }
            Resources resources;
            int titleRes;
            if (singleSelect) {
                resources = this.dateText.getResources();
                titleRes = ResourceIds.string.product_select_an_activity;
            } else {
                resources = this.dateText.getResources();
                titleRes = ResourceIds.string.product_select_activities;
            }
            selectTitle = resources.getString(titleRes);
        } else {
            selectTitle = null;
        }
        String desc;
        // Bit 2 (setListType) formats listType into the count string for subtitleText.
        if ((flags & 0x802L) != 0L) {
            desc = this.subtitleText.getResources().getString(ResourceIds.string.products_select_activities_count_format, new Object[]{listType});
        } else {
            desc = null;
        }
        boolean titleEnabled = false;
        int backgroundColor;
        int secondaryColor;
        int textColor;
        int swipeColor;
        int searchIcon;
        int subtitleColor;
        int accentColor;
        int primaryColor;
        // Theme colors and the search icon resource are loaded only on a full rebind; otherwise
        // they stay 0, and the 0x800 block that uses them is skipped.
        if ((flags & 0x800L) != 0L) {
            searchIcon = ResourceIds.drawable.product_ic_search;
            var colors = ProviderHolder.getSharedProvider().getThemeColors();
            textColor = colors.textColor();
            accentColor = colors.accentColor();
            primaryColor = colors.primaryColor();
            swipeColor = colors.swipeColor();
            backgroundColor = colors.backgroundColor();
            secondaryColor = colors.secondaryColor();
            subtitleColor = colors.subtitleColor();
        } else {
            accentColor = 0;
            primaryColor = 0;
            searchIcon = 0;
            subtitleColor = 0;
            backgroundColor = 0;
            secondaryColor = 0;
            textColor = 0;
            swipeColor = 0;
        }
        // Bit 8 comes from setShowFilter, which writes the empty field; safeUnbox turns a null
        // Boolean into false.
        boolean emptyVisible = (flags & 0x808L) != 0L ? ViewDataBinding.safeUnbox(empty) : false;
        // Mask 0x888 adds bit 128 from setHasMore, which writes the refreshing field. Bit 0x40000
        // records a false result and is read below when choosing emptyTextVisible.
        long refreshingFlags = flags & 0x888L;
        boolean isRefreshing;
        if (refreshingFlags != 0L) {
            isRefreshing = ViewDataBinding.safeUnbox(refreshing);
            if (refreshingFlags != 0L) {
                if (isRefreshing) {
                    flags |= 0x80000L;
                } else {
                    flags |= 0x40000L;
                }
            }
        } else {
            isRefreshing = false;
        }
        float enabledAlpha = 1.0F;
        boolean isLoading;
        float backAlpha;
        // Mask 0xd00 holds bits 256, 1024 and 2048, and the loading field decides isLoading.
        // 0x200000 records true, so hasMoreValue is read only while loading. The back icon alpha,
        // 1.0 when loading and 0.3 otherwise, is computed only when bit 1024 or 2048 is set.
        if ((flags & 0xd00L) != 0L) {
            isLoading = ViewDataBinding.safeUnbox(loading);
            if ((flags & 0xc00L) != 0L) {
                flags |= isLoading ? 8192L : 4096L;
            }
            if ((flags & 0xd00L) != 0L) {
                if (isLoading) {
                    flags |= 0x200000L;
                } else {
                    flags |= 0x100000L;
                }
            }
            if ((flags & 0xc00L) != 0L) {
                backAlpha = isLoading ? 1.0F : 0.3F;
            } else {
                backAlpha = 0.0F;
            }
        } else {
            isLoading = false;
            backAlpha = 0.0F;
        }
        // When the refreshing branch set 0x40000 the empty field is read afresh. Otherwise the
        // earlier emptyVisible is reused, which is false unless bit 8 or 0x800 was set.
        boolean emptyTextVisible = (flags & 0x40000L) != 0L ? ViewDataBinding.safeUnbox(empty) : emptyVisible;
        boolean hasMoreValue = (flags & 0x200000L) != 0L ? ViewDataBinding.safeUnbox(hasMore) : false;
        // The filter bar shows while refreshing is true and otherwise follows empty; for example,
        // refreshing null with empty true gives true.
        boolean filterBarVisible = (flags & 0x888L) != 0L ? isRefreshing ? true : emptyTextVisible : false;
        long titleFlags = flags & 0xd00L;
        float titleAlpha;
        // Example: setRefreshing(true) and setLoading(null) on a clean mask give flags 0x500,
        // isLoading true and hasMoreValue false, so the title is disabled at alpha 0.5. With
        // setLoading(true) it is enabled at 1.0.
        if (titleFlags != 0L) {
            if (isLoading) {
                titleEnabled = hasMoreValue;
            }
            if (titleFlags != 0L) {
                flags |= titleEnabled ? 131072L : 65536L;
            }
            titleAlpha = !titleEnabled ? 0.5F : enabledAlpha;
        } else {
            titleAlpha = 0.0F;
        }
        // Full rebind only: focus borders, text and tint colors, the background, swipe colors, and
        // the finishing callback on countText.
        if ((flags & 0x800L) != 0L) {
            BindingAdaptersKt.removeViewFocus(this.productList, true);
            BindingAdaptersKt.setFocusBorder(this.titleText, true);
            this.titleText.setTextColor(primaryColor);
            BindingAdaptersKt.setBkgFocusBorder(this.countText, true);
            this.countText.setOnClickListener(this.callback);
            this.countText.setTextColor(textColor);
            BindingAdaptersKt.removeViewFocus(this.dateText, true);
            this.dateText.setTextColor(secondaryColor);
            this.searchInput.setTextColor(secondaryColor);
            SearchBindings.bindSearchIcon(this.searchInput, accentColor, searchIcon);
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
            BindingAdaptersKt.bindTintValue(this.iconView, subtitleColor);
            this.titleView.setTextColor(accentColor);
            BindingAdaptersKt.setFocusBorder(this.emptyText, true);
            this.emptyText.setTextColor(primaryColor);
            BindingAdaptersKt.setFocusBorder(this.backIcon, true);
            BindingAdaptersKt.bindTintValue(this.backIcon, secondaryColor);
            BindingAdaptersKt.bingSwipeRefreshSchemaColor(this.refreshLayout, swipeColor);
            this.subtitleText.setTextColor(subtitleColor);
        }
        if ((flags & 0xd00L) != 0L) {
            // setAlpha exists from API level 11, so older builds get only the enabled flag.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.titleText.setAlpha(titleAlpha);
            }
            this.titleText.setEnabled(titleEnabled);
        }
        // Bit 16 comes from setOnBackClick; that listener is attached to titleText.
        if ((flags & 0x810L) != 0L) {
            this.titleText.setOnClickListener(onBackClick);
        }
        if ((flags & 0x801L) != 0L) {
            BindingAdaptersKt.bindText(this.dateText, selectTitle);
        }
        // The search input and back icon are enabled exactly when the loading field is true.
        if ((flags & 0xc00L) != 0L) {
            this.searchInput.setEnabled(isLoading);
            this.backIcon.setEnabled(isLoading);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.backIcon.setAlpha(backAlpha);
            }
        }
        if ((flags & 0x804L) != 0L) {
            BindingAdaptersKt.bindText(this.titleView, query);
        }
        if ((flags & 0x888L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.filterBar, filterBarVisible);
        }
        // Bit 512 comes from setOnSearchClick, which writes onFilterClick; that listener goes to
        // emptyText.
        if ((flags & 0xa00L) != 0L) {
            this.emptyText.setOnClickListener(onFilterClick);
        }
        if ((flags & 0x808L) != 0L) {
            BindingAdaptersKt.bindVisibility(this.emptyText, emptyTextVisible);
        }
        // Bit 64 comes from setOnFilterClick, which writes onSearchClick; that listener goes to
        // backIcon.
        if ((flags & 0x840L) != 0L) {
            this.backIcon.setOnClickListener(onSearchClick);
        }
        if ((flags & 0x802L) != 0L) {
            BindingAdaptersKt.bindText(this.subtitleText, desc);
        }
    }

    @Override
    public final void setHasMore(Boolean refreshing) {
        this.refreshing = refreshing;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public final void setOnBackClick(View.OnClickListener onBackClick) {
        this.onBackClick = onBackClick;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(117);
        super.requestRebind();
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
    public final void setOnFilterClick(View.OnClickListener searchClick) {
        this.onSearchClick = searchClick;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        this.notifyPropertyChanged(152);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2048 instead of ORing is enough, because bit 0x800 is in every mask
            // executeBindings tests.
            this.dirtyFlags = 2048;
        }

        this.requestRebind();
    }

    @Override
    public final void setOnSearchClick(View.OnClickListener filterClick) {
        this.onFilterClick = filterClick;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        this.notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public final void setListType(Integer listType) {
        this.listType = listType;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public final void setShowFilter(Boolean empty) {
        this.empty = empty;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public final void setEmpty(Boolean showFilter) {
        this.showFilter = showFilter;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (91 == variableId) {
            this.setEmpty(((Boolean) variable));
            return true;
        }

        if (211 == variableId) {
            this.setListType(((Integer) variable));
            return true;
        }

        if (54 == variableId) {
            this.setQuery(((String) variable));
            return true;
        }

        if (214 == variableId) {
            this.setShowFilter(((Boolean) variable));
            return true;
        }

        if (117 == variableId) {
            this.setOnBackClick(((View.OnClickListener) variable));
            return true;
        }

        if (8 == variableId) {
            this.setActivity(((ActivityProductListActivity) variable));
            return true;
        }

        if (152 == variableId) {
            this.setOnFilterClick(((View.OnClickListener) variable));
            return true;
        }

        if (110 == variableId) {
            this.setHasMore(((Boolean) variable));
            return true;
        }

        if (9 == variableId) {
            this.setLoading(((Boolean) variable));
            return true;
        }

        if (180 == variableId) {
            this.setOnSearchClick(((View.OnClickListener) variable));
            return true;
        }

        if (28 == variableId) {
            this.setRefreshing(((Boolean) variable));
            return true;
        }

        return false;
    }
}

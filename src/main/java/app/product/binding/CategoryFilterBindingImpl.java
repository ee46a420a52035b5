/*
 * Binds a category filter card using dirty bits that record what must be pushed into the views.
 * The setters store the listener (bit 0x1) or the filter group (bit 0x2) and request a rebind, and
 * invalidateAll sets bit 0x4. executeBindings takes and clears the bits under the object lock,
 * then updates only the views those bits cover. Only bit 0x4 reads the text color from the shared
 * provider, and construction ends with invalidateAll, so the first pass always applies that color.
 */
package app.product.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.lib.product.core.ResourceIds;
import com.pelvivio.lib.product.repo.domain.Category;
import com.pelvivio.lib.product.repo.domain.CategoryFilterGroup;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

import provider.ProviderHolder;
import kotlin.UninitializedPropertyAccessException;
import provider.SharedProvider;

public final class CategoryFilterBindingImpl extends CategoryFilterBinding  {

    /**
     * Only the category list is located by id, and it lands in slot 4 of the mapped array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.id.category_list, 4);

    }

    public final TextView titleText;
    public final TextView nameText;

    /**
     * Starts with every bit set, but invalidateAll at the end of construction replaces it with
     * 0x4.
     */
    public long dirtyFlags = -1;

    public CategoryFilterBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        // Five slots, which by the casts below are 0 the card, 1 the title, 2 the name, 3 the
        // arrow and 4 the list.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5
                                                                    , null
                                                                    , sViewsWithIds));
    }

    // The views are mapped first so the list and the arrow can be handed to the base constructor
    private CategoryFilterBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root,  (FlexboxLayout) bindings[4]
        , (AppCompatImageView) bindings[3]
        );

        this.arrowIcon.setTag( null );
        (( MaterialCardView ) bindings [0]).setTag( null );
        this.titleText = ( TextView ) bindings [1];
        this.titleText.setTag( null );
        this.nameText = ( TextView ) bindings [2];
        this.nameText.setTag( null );

        setRootTag(_root);
        invalidateAll();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        // The lock keeps this OR from racing with executeBindings, which reads the flags and
        // zeroes them.
        synchronized(this) {
                dirtyFlags |= 0x1L; 
        }
        // 149 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setFilterGroup(@Nullable CategoryFilterGroup filterGroup) {
        this.filterGroup = filterGroup;
        synchronized(this) {
                dirtyFlags |= 0x2L; 
        }
        // 46 is the id that setVariable routes to this setter.
        notifyPropertyChanged(46);
        super.requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs while the
        // views update sets its bit again and causes another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
            String checkedCategoryName = null;
        CategoryFilterGroup filterGroup = this.filterGroup;
        Category checkedCategory = null;
            int titleRes = 0;
            int textColorTitle = 0;

        // 0x6 matches a new filter group or a full invalidation. For example, flags of 0x1 from a
        // new listener alone skip this block and leave both texts untouched.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null group leaves titleRes at 0 and the name null, and those values still reach
            // the adapters below.
            if (filterGroup != null) {
                titleRes = filterGroup.getTitleRes();
                checkedCategory = filterGroup.getCheckedCategory();
            }

            if (checkedCategory != null) {
                checkedCategoryName = checkedCategory.getName();
            }
        }

        // The color is read only on a full invalidation. An unset provider throws the same
        // exception as an uninitialized Kotlin lateinit property.
        if ((dirtyFlags & 0x4L) != 0) {
            SharedProvider sharedProvider = ProviderHolder.sharedProvider;
            if (sharedProvider == null) {
                throw new UninitializedPropertyAccessException("lateinit property sharedProvider has not been initialized");
            }
            textColorTitle = sharedProvider.getThemeColors().getTextColor();
        }
        // 0x5 reapplies the listener when it was set or when everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {
            this.arrowIcon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.bindTextResource(this.titleText, titleRes);
            BindingAdaptersKt.bindText(this.nameText, checkedCategoryName);
        }
        // On other passes textColorTitle stays 0, but this block is then skipped, so the zero
        // never reaches the views.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setTextColor(textColorTitle);
            this.nameText.setTextColor(textColorTitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (149 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (46 == variableId) {
                setFilterGroup((CategoryFilterGroup) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}

/*
 * Maps the product module's data-binding layout resources to the binding classes that wrap their
 * inflated views, and answers the framework's reverse lookups. A layout resource id is first
 * turned into a small local code through layoutIdCodes. That code picks one case in getDataBinder,
 * and the view's tag must then equal that layout's exact tag string before the matching binding is
 * built. getLayoutId goes the other way, from a tag string to a resource id through
 * LayoutTagLookup, and convertBrIdToString turns numeric binding-variable ids into names through
 * BrIdNames. The tables are static and filled once when their class is initialised, and the
 * methods here only read them; layouts not listed yield null or 0, and collectDependencies names
 * two further mappers.
 */
package com.pelvivio.lib.product.core;

import app.product.binding.ContentPageBindingImpl;
import app.product.binding.CategoryFilterBindingImpl;
import app.product.binding.FlexLayoutBindingImpl;
import app.product.binding.GroupProductListBindingImpl;
import app.product.binding.LoadingStateBindingImpl;
import app.product.binding.ProductCategoryBindingImpl;
import app.product.binding.ProductCheckItemBinding;
import app.product.binding.ProductFragmentBottomSheetDialogSetFilterBinding;
import app.product.binding.ProductFragmentCategoryFilterListBinding;
import app.product.binding.ProductInfoRowBindingImpl;
import app.product.binding.ProductItemBindingImpl;
import app.product.binding.ProductListActivityBindingImpl;
import app.product.binding.ProductListBindingImpl;
import app.product.binding.ProductListCellActivityBinding;
import app.product.binding.ProductListCellGroupAssignmentBinding;
import app.product.binding.ProductListCellGroupBinding;
import app.product.binding.ProductListCellGroupSeasonBinding;
import app.product.binding.ProductListPartBindingImpl;
import app.product.binding.ProductLocationBindingImpl;
import app.product.binding.ProductSelectBindingImpl;
import app.product.binding.ProductSelectionBinding;

import android.util.SparseArray;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data-binding library's DataBinderMapper. Every override is final and the class
 * keeps no instance fields, so separate instances answer every call the same way.
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Local codes 1 to 21, one per layout, used only as switch labels in getDataBinder. None is 0
   * because SparseIntArray.get returns 0 for a missing key, and the "greater than 0" checks below
   * read 0 as "not a layout of this mapper".
   */
  private static final int LAYOUT_PRODUCTACTIVITYACTIVITYPRODUCTLIST = 1;
  private static final int LAYOUT_PRODUCTACTIVITYGROUPPRODUCTLIST = 2;
  private static final int LAYOUT_PRODUCTACTIVITYPRODUCTLIST = 3;
  private static final int LAYOUT_PRODUCTCHECKFILTERITEM = 4;
  private static final int LAYOUT_PRODUCTFRAGMENTBOTTOMSHEETDIALOGSETFILTER = 5;
  private static final int LAYOUT_PRODUCTFRAGMENTCATEGORYFILTERLIST = 6;
  private static final int LAYOUT_PRODUCTFRAGMENTGROUPASSIGNMENTLIST = 7;
  private static final int LAYOUT_PRODUCTFRAGMENTGROUPLIST = 8;
  private static final int LAYOUT_PRODUCTFRAGMENTGROUPSEASONLIST = 9;
  private static final int LAYOUT_PRODUCTFRAGMENTSELECT = 10;
  private static final int LAYOUT_PRODUCTITEMLOADING = 11;
  private static final int LAYOUT_PRODUCTITEMROWINFORMATION = 12;
  private static final int LAYOUT_PRODUCTLAYOUTCATEGORYFILTERGROUPVIEW = 13;
  private static final int LAYOUT_PRODUCTLISTCELLACTIVITY = 14;
  private static final int LAYOUT_PRODUCTLISTCELLGROUP = 15;
  private static final int LAYOUT_PRODUCTLISTCELLGROUPASSIGNMENT = 16;
  private static final int LAYOUT_PRODUCTLISTCELLGROUPSEASON = 17;
  private static final int LAYOUT_PRODUCTLISTCELLPRODUCT = 18;
  private static final int LAYOUT_PRODUCTLISTCELLPRODUCTCATEGORY = 19;
  private static final int LAYOUT_PRODUCTLISTCELLPRODUCTTAG = 20;
  private static final int LAYOUT_PRODUCTRADIOFILTERITEM = 21;

  /**
   * Maps a layout resource id to its local code. The initial capacity of 21 equals the number of
   * puts below, so the array need not grow while it is filled. It is public and mutable: a code
   * added from elsewhere that has no switch case makes getDataBinder fall through to null.
   */
  public static final android.util.SparseIntArray layoutIdCodes = new android.util.SparseIntArray(21);

  static {
    // A layout added to this table also needs a case in getDataBinder and a tag entry in
    // LayoutTagLookup; otherwise one lookup finds it while another returns 0 or null.
    layoutIdCodes.put(ResourceIds.layout.product_activity_activity_product_list, LAYOUT_PRODUCTACTIVITYACTIVITYPRODUCTLIST);
    layoutIdCodes.put(ResourceIds.layout.product_activity_group_product_list, LAYOUT_PRODUCTACTIVITYGROUPPRODUCTLIST);
    layoutIdCodes.put(ResourceIds.layout.product_activity_product_list, LAYOUT_PRODUCTACTIVITYPRODUCTLIST);
    layoutIdCodes.put(ResourceIds.layout.product_check_filter_item, LAYOUT_PRODUCTCHECKFILTERITEM);
    layoutIdCodes.put(ResourceIds.layout.product_fragment_bottom_sheet_dialog_set_filter, LAYOUT_PRODUCTFRAGMENTBOTTOMSHEETDIALOGSETFILTER);
    layoutIdCodes.put(ResourceIds.layout.product_fragment_category_filter_list, LAYOUT_PRODUCTFRAGMENTCATEGORYFILTERLIST);
    layoutIdCodes.put(ResourceIds.layout.product_fragment_group_assignment_list, LAYOUT_PRODUCTFRAGMENTGROUPASSIGNMENTLIST);
    layoutIdCodes.put(ResourceIds.layout.product_fragment_group_list, LAYOUT_PRODUCTFRAGMENTGROUPLIST);
    layoutIdCodes.put(ResourceIds.layout.product_fragment_group_season_list, LAYOUT_PRODUCTFRAGMENTGROUPSEASONLIST);
    layoutIdCodes.put(ResourceIds.layout.product_fragment_select, LAYOUT_PRODUCTFRAGMENTSELECT);
    layoutIdCodes.put(ResourceIds.layout.product_item_loading, LAYOUT_PRODUCTITEMLOADING);
    layoutIdCodes.put(ResourceIds.layout.product_item_row_information, LAYOUT_PRODUCTITEMROWINFORMATION);
    layoutIdCodes.put(ResourceIds.layout.product_layout_category_filter_group_view, LAYOUT_PRODUCTLAYOUTCATEGORYFILTERGROUPVIEW);
    layoutIdCodes.put(ResourceIds.layout.product_list_cell_activity, LAYOUT_PRODUCTLISTCELLACTIVITY);
    layoutIdCodes.put(ResourceIds.layout.product_list_cell_group, LAYOUT_PRODUCTLISTCELLGROUP);
    layoutIdCodes.put(ResourceIds.layout.product_list_cell_group_assignment, LAYOUT_PRODUCTLISTCELLGROUPASSIGNMENT);
    layoutIdCodes.put(ResourceIds.layout.product_list_cell_group_season, LAYOUT_PRODUCTLISTCELLGROUPSEASON);
    layoutIdCodes.put(ResourceIds.layout.product_list_cell_product, LAYOUT_PRODUCTLISTCELLPRODUCT);
    layoutIdCodes.put(ResourceIds.layout.product_list_cell_product_category, LAYOUT_PRODUCTLISTCELLPRODUCTCATEGORY);
    layoutIdCodes.put(ResourceIds.layout.product_list_cell_product_tag, LAYOUT_PRODUCTLISTCELLPRODUCTTAG);
    layoutIdCodes.put(ResourceIds.layout.product_radio_filter_item, LAYOUT_PRODUCTRADIOFILTERITEM);
  }

  /**
   * Builds a new list on each call, holding fresh instances of the library's base-adapters mapper
   * and of the mapper in com.pelvivio.lib.arch. The list's capacity of 2 fits exactly those two
   * entries.
   */
  @Override
  public final List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdNames. Ids 0 to 36 give names, for example 13 gives "name" and 0 gives
   * "_all". Any other id, negatives included, gives null, because SparseArray.get returns null for
   * a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return BrIdNames.idToName.get(localId);
  }

  /**
   * Resolves the binding for a single root view. For a layout this mapper does not know, the
   * method returns null without touching the view. For a known layout, a missing tag throws
   * RuntimeException, and a tag that is not exactly that layout's string throws
   * IllegalArgumentException, so a view inflated from one layout cannot be bound with another
   * layout's class.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      android.view.View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any layoutId outside the 21 puts in the
    // static block gives 0 and skips straight to the final return.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared with equals against a String literal, so a tag object that is not an
      // equal String never matches and ends in that case's IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked case: a layoutId of ResourceIds.layout.product_list_cell_product maps to code 18,
      // whose case accepts only "layout/product_list_cell_product_0" and returns a new
      // ProductItemBindingImpl. The tag "layout/product_list_cell_group_0" on that same view
      // throws IllegalArgumentException instead.
      switch(localizedLayoutId) {
        case  LAYOUT_PRODUCTACTIVITYACTIVITYPRODUCTLIST: {
          if("layout/product_activity_activity_product_list_0".equals(tag)) {
            return new ProductListActivityBindingImpl(component, view);
          }
          // The message comes from util.ErrorMessages.concat applied to the received tag and the
          // fixed text. The exception is thrown here, never returned.
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_activity_activity_product_list is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTACTIVITYGROUPPRODUCTLIST: {
          if("layout/product_activity_group_product_list_0".equals(tag)) {
            return new GroupProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_activity_group_product_list is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTACTIVITYPRODUCTLIST: {
          if("layout/product_activity_product_list_0".equals(tag)) {
            return new ProductSelectionBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_activity_product_list is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTCHECKFILTERITEM: {
          if("layout/product_check_filter_item_0".equals(tag)) {
            return new ProductCheckItemBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_check_filter_item is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTFRAGMENTBOTTOMSHEETDIALOGSETFILTER: {
          if("layout/product_fragment_bottom_sheet_dialog_set_filter_0".equals(tag)) {
            return new ProductFragmentBottomSheetDialogSetFilterBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_fragment_bottom_sheet_dialog_set_filter is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTFRAGMENTCATEGORYFILTERLIST: {
          if("layout/product_fragment_category_filter_list_0".equals(tag)) {
            return new ProductFragmentCategoryFilterListBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_fragment_category_filter_list is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTFRAGMENTGROUPASSIGNMENTLIST: {
          if("layout/product_fragment_group_assignment_list_0".equals(tag)) {
            // This switch is the only place that fixes which class a layout gets, and the class
            // names do not follow the layout names: product_fragment_group_assignment_list yields
            // ContentPageBindingImpl, and product_activity_product_list yields
            // ProductSelectionBinding.
            return new ContentPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_fragment_group_assignment_list is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTFRAGMENTGROUPLIST: {
          if("layout/product_fragment_group_list_0".equals(tag)) {
            return new ProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_fragment_group_list is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTFRAGMENTGROUPSEASONLIST: {
          if("layout/product_fragment_group_season_list_0".equals(tag)) {
            return new ProductListPartBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_fragment_group_season_list is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTFRAGMENTSELECT: {
          if("layout/product_fragment_select_0".equals(tag)) {
            return new FlexLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_fragment_select is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTITEMLOADING: {
          if("layout/product_item_loading_0".equals(tag)) {
            return new LoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_item_loading is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTITEMROWINFORMATION: {
          if("layout/product_item_row_information_0".equals(tag)) {
            return new ProductInfoRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_item_row_information is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLAYOUTCATEGORYFILTERGROUPVIEW: {
          if("layout/product_layout_category_filter_group_view_0".equals(tag)) {
            return new CategoryFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_layout_category_filter_group_view is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLISTCELLACTIVITY: {
          if("layout/product_list_cell_activity_0".equals(tag)) {
            return new ProductListCellActivityBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_list_cell_activity is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLISTCELLGROUP: {
          if("layout/product_list_cell_group_0".equals(tag)) {
            return new ProductListCellGroupBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_list_cell_group is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLISTCELLGROUPASSIGNMENT: {
          if("layout/product_list_cell_group_assignment_0".equals(tag)) {
            return new ProductListCellGroupAssignmentBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_list_cell_group_assignment is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLISTCELLGROUPSEASON: {
          if("layout/product_list_cell_group_season_0".equals(tag)) {
            return new ProductListCellGroupSeasonBinding(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_list_cell_group_season is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLISTCELLPRODUCT: {
          if("layout/product_list_cell_product_0".equals(tag)) {
            return new ProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_list_cell_product is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLISTCELLPRODUCTCATEGORY: {
          if("layout/product_list_cell_product_category_0".equals(tag)) {
            return new ProductCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_list_cell_product_category is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTLISTCELLPRODUCTTAG: {
          if("layout/product_list_cell_product_tag_0".equals(tag)) {
            return new ProductLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_list_cell_product_tag is invalid. Received: "));
        }
        case  LAYOUT_PRODUCTRADIOFILTERITEM: {
          if("layout/product_radio_filter_item_0".equals(tag)) {
            return new ProductSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException(util.ErrorMessages.concat(tag ,"The tag for product_radio_filter_item is invalid. Received: "));
        }
      }
    }
    // Reached only when the local code is not positive, or when a positive code has no case. Each
    // of the 21 cases either returns a binding or throws.
    return null;
  }

  /**
   * Reverse of the tag strings checked in getDataBinder. A null tag returns 0 before the map is
   * read, and an unknown tag also returns 0 because the map yields null. For example,
   * "layout/product_item_loading_0" returns ResourceIds.layout.product_item_loading.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    // The null test must come before unboxing; without it, an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view overload. A null or empty array returns null. For a known layout, the first view's
   * tag must be non-null or RuntimeException is thrown. No branch here builds a binding, so every
   * call that does not throw returns null, whatever the layout.
   */
  @Override
  public final ViewDataBinding getDataBinder(
    DataBindingComponent component, android.view.View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload: an unknown layoutId gives 0, and no tag is
    // read.
    int localizedLayoutId = layoutIdCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Static map from the exact root-view tag strings accepted in getDataBinder to layout resource
   * ids, read by getLayoutId.
   */
  public static final class LayoutTagLookup {
    /**
     * The capacity of 21 is a hint for the 21 entries. HashMap rounds it up to 32 buckets, and
     * with the default 0.75 load factor the resize threshold is 24, so filling the map causes no
     * rehash.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(21);

    static {
      // Every string here must match, character for character, the literal tested in the
      // corresponding switch case. Otherwise getLayoutId returns a layout id whose getDataBinder
      // case rejects the same tag.
      tagToLayoutId.put("layout/product_activity_activity_product_list_0", ResourceIds.layout.product_activity_activity_product_list);
      tagToLayoutId.put("layout/product_activity_group_product_list_0", ResourceIds.layout.product_activity_group_product_list);
      tagToLayoutId.put("layout/product_activity_product_list_0", ResourceIds.layout.product_activity_product_list);
      tagToLayoutId.put("layout/product_check_filter_item_0", ResourceIds.layout.product_check_filter_item);
      tagToLayoutId.put("layout/product_fragment_bottom_sheet_dialog_set_filter_0", ResourceIds.layout.product_fragment_bottom_sheet_dialog_set_filter);
      tagToLayoutId.put("layout/product_fragment_category_filter_list_0", ResourceIds.layout.product_fragment_category_filter_list);
      tagToLayoutId.put("layout/product_fragment_group_assignment_list_0", ResourceIds.layout.product_fragment_group_assignment_list);
      tagToLayoutId.put("layout/product_fragment_group_list_0", ResourceIds.layout.product_fragment_group_list);
      tagToLayoutId.put("layout/product_fragment_group_season_list_0", ResourceIds.layout.product_fragment_group_season_list);
      tagToLayoutId.put("layout/product_fragment_select_0", ResourceIds.layout.product_fragment_select);
      tagToLayoutId.put("layout/product_item_loading_0", ResourceIds.layout.product_item_loading);
      tagToLayoutId.put("layout/product_item_row_information_0", ResourceIds.layout.product_item_row_information);
      tagToLayoutId.put("layout/product_layout_category_filter_group_view_0", ResourceIds.layout.product_layout_category_filter_group_view);
      tagToLayoutId.put("layout/product_list_cell_activity_0", ResourceIds.layout.product_list_cell_activity);
      tagToLayoutId.put("layout/product_list_cell_group_0", ResourceIds.layout.product_list_cell_group);
      tagToLayoutId.put("layout/product_list_cell_group_assignment_0", ResourceIds.layout.product_list_cell_group_assignment);
      tagToLayoutId.put("layout/product_list_cell_group_season_0", ResourceIds.layout.product_list_cell_group_season);
      tagToLayoutId.put("layout/product_list_cell_product_0", ResourceIds.layout.product_list_cell_product);
      tagToLayoutId.put("layout/product_list_cell_product_category_0", ResourceIds.layout.product_list_cell_product_category);
      tagToLayoutId.put("layout/product_list_cell_product_tag_0", ResourceIds.layout.product_list_cell_product_tag);
      tagToLayoutId.put("layout/product_radio_filter_item_0", ResourceIds.layout.product_radio_filter_item);
    }
  }

  /**
   * Static table of binding-variable names by numeric id, read only by convertBrIdToString.
   */
  public static final class BrIdNames {
    /**
     * The capacity of 37 matches the ids 0 to 36 put below, so the array need not grow while it is
     * filled.
     */
    public static final SparseArray<String> idToName = new SparseArray<String>(37);

    static {
      // Ids run from 0 to 36 with no gaps, and their names are in character order, with "_all" at
      // 0. An id that is absent or out of range has no name, and convertBrIdToString returns null
      // for it.
      idToName.put(0, "_all");
      idToName.put(1, "activity");
      idToName.put(2, "activitySelected");
      idToName.put(3, "assignmentName");
      idToName.put(4, "category");
      idToName.put(5, "categoryAndLocationReady");
      idToName.put(6, "checked");
      idToName.put(7, "data");
      idToName.put(8, "errMsg");
      idToName.put(9, "iconRes");
      idToName.put(10, "isChecked");
      idToName.put(11, "isSingleMode");
      idToName.put(12, "message");
      idToName.put(13, "name");
      idToName.put(14, "noDataFoundVisible");
      idToName.put(15, "onApplyClicked");
      idToName.put(16, "onAssignmentClicked");
      idToName.put(17, "onCancelClicked");
      idToName.put(18, "onCheckClicked");
      idToName.put(19, "onDeleteClicked");
      idToName.put(20, "onExpandedToggleClicked");
      idToName.put(21, "onFilterClicked");
      idToName.put(22, "onItemClicked");
      idToName.put(23, "onResetClicked");
      idToName.put(24, "onRetryClicked");
      idToName.put(25, "onSaveClicked");
      idToName.put(26, "onSeasonClicked");
      idToName.put(27, "product");
      idToName.put(28, "productType");
      idToName.put(29, "productsCount");
      idToName.put(30, "retryActionVisible");
      idToName.put(31, "seasonName");
      idToName.put(32, "selectedProductsCount");
      idToName.put(33, "singleMode");
      idToName.put(34, "tagType");
      idToName.put(35, "title");
      idToName.put(36, "viewModel");
    }
  }
}

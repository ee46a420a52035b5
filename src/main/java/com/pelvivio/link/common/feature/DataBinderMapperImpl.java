/*
 * Maps the data-binding layout resource ids and view tags of seven layouts to binding objects, and
 * gives the framework the mappers of the modules this one depends on. A layout resource id is
 * first turned into a small local number through layoutIds. getDataBinder switches on that number,
 * checks that the root view's tag names the expected layout variant, and builds the matching
 * binding. getLayoutId does the reverse lookup, from tag to resource id, through LayoutIdMap, and
 * BrIdMap turns a bindable property number into its name. All three tables are static, filled once
 * when their class loads, and are only read by the methods here.
 */
package com.pelvivio.link.common.feature;

import app.ui.binding.CardGridBinding;
import app.ui.binding.EnvListBinding;
import bindings.ListCellEnvBinding;
import app.ui.binding.NetworkErrorBinding;
import app.ui.binding.RetryButtonBinding;
import bindings.UserAvatarBinding;
import app.ui.binding.WebBrowserBindingImpl;

import util.ErrorMessages;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so a 0 lookup
   * can only mean the layout is not one of these seven.
   */
  private static final int LAYOUT_COMMONACTIVITYENVCONFIG = 1;

  private static final int LAYOUT_COMMONACTIVITYWEBVIEW = 2;

  private static final int LAYOUT_COMMONCONTENTLOADINGVIEW = 3;

  private static final int LAYOUT_COMMONLAYOUTEMPTYVIEW = 4;

  private static final int LAYOUT_COMMONLAYOUTERRORVIEW = 5;

  private static final int LAYOUT_COMMONLISTCELLENV = 6;

  private static final int LAYOUT_COMMONUSERAVATAR = 7;

  /**
   * Keyed by layout resource id, with the LAYOUT_ constants as values; it is public and mutable,
   * so any writer changes which layouts getDataBinder recognises.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(AppResources.layout.common_activity_env_config, LAYOUT_COMMONACTIVITYENVCONFIG);
    layoutIds.put(AppResources.layout.common_activity_web_view, LAYOUT_COMMONACTIVITYWEBVIEW);
    layoutIds.put(AppResources.layout.common_content_loading_view, LAYOUT_COMMONCONTENTLOADINGVIEW);
    layoutIds.put(AppResources.layout.common_layout_empty_view, LAYOUT_COMMONLAYOUTEMPTYVIEW);
    layoutIds.put(AppResources.layout.common_layout_error_view, LAYOUT_COMMONLAYOUTERRORVIEW);
    layoutIds.put(AppResources.layout.common_list_cell_env, LAYOUT_COMMONLISTCELLENV);
    layoutIds.put(AppResources.layout.common_user_avatar, LAYOUT_COMMONUSERAVATAR);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below, one per module whose layouts this
    // mapper does not resolve itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.agency.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.login.api.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
    result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
    result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final String convertBrIdToString(int localizedId) {
    // An id missing from BrIdMap gives null, since SparseArray.get returns null for an absent key;
    // for example 27 gives "viewModel".
    return BrIdMap.brNames.get(localizedId);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View view, int layoutId) {
    // An unknown layoutId reads back 0, fails the check below and falls through to the final
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag picks the layout variant, so a view without a tag is rejected with an exception
      // before any string comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONACTIVITYENVCONFIG: {
          if ("layout/common_activity_env_config_0".equals(tag)) {
            // mapBindings collects 2 views; slot 0 is later cast to ConstraintLayout and slot 1 to
            // RecyclerView, so the layout must hold those types in those slots or the casts throw
            // ClassCastException.
            Object[] bindings = MapperSupport.mapBindings(component, view, 2, null, EnvListBinding.sViewsWithIds);
            EnvListBinding binding = new EnvListBinding(component, view, (RecyclerView) bindings[1]);
            // -1L sets every bit of the dirty mask, so the invalidateAll below starts from a state
            // where all bound expressions count as changed.
            binding.mDirtyFlags = -1L;
            ((ConstraintLayout) bindings[0]).setTag(null);
            // The binding is attached to the root only after its fields, flags and inner tag are
            // set, and invalidateAll runs last, once the binding is fully wired.
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          // A known layout with an unmatched tag is an error rather than null, so a variant
          // missing from these comparisons fails loudly instead of silently yielding no binding.
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_activity_env_config is invalid. Received: "));
        }
        case  LAYOUT_COMMONACTIVITYWEBVIEW: {
          if ("layout/common_activity_web_view_0".equals(tag)) {
            return new WebBrowserBindingImpl(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_activity_web_view is invalid. Received: "));
        }
        case  LAYOUT_COMMONCONTENTLOADINGVIEW: {
          if ("layout/common_content_loading_view_0".equals(tag)) {
            return new CardGridBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_content_loading_view is invalid. Received: "));
        }
        case  LAYOUT_COMMONLAYOUTEMPTYVIEW: {
          if ("layout/common_layout_empty_view_0".equals(tag)) {
            // This layout and common_layout_error_view can also be built by the View[] overload
            // below; here the single root is wrapped in a one-element array for the same
            // constructor.
            return new NetworkErrorBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_layout_empty_view is invalid. Received: "));
        }
        case  LAYOUT_COMMONLAYOUTERRORVIEW: {
          if ("layout/common_layout_error_view_0".equals(tag)) {
            return new RetryButtonBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_layout_error_view is invalid. Received: "));
        }
        case  LAYOUT_COMMONLISTCELLENV: {
          if ("layout/common_list_cell_env_0".equals(tag)) {
            return new ListCellEnvBinding(component, view);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_list_cell_env is invalid. Received: "));
        }
        case  LAYOUT_COMMONUSERAVATAR: {
          if ("layout/common_user_avatar_0".equals(tag)) {
            // Only one view is mapped and no id table is passed, so slot 0 is cast to ImageView
            // and becomes avatarImage.
            UserAvatarBinding binding = new UserAvatarBinding(component, view,
                (ImageView) MapperSupport.mapBindings(component, view, 1, null, null)[0]);
            binding.dirtyFlags = -1L;
            binding.avatarImage.setTag(null);
            MapperSupport.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_user_avatar is invalid. Received: "));
        }
      }
    }
    // Null tells the caller that this mapper does not handle the layout id.
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers can treat 0 as meaning no
    // matching layout.
    if (tag == null) {
      return 0;
    }
    // For example "layout/common_user_avatar_0" returns the resource id of common_user_avatar, and
    // any tag not in the map returns 0.
    Integer tmpVal = LayoutIdMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so no index error can occur.
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the two layouts whose bindings take several root views are handled here; the other five
    // known layouts fall out of the switch and return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag decides the layout; the tags of the other roots are not checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONLAYOUTEMPTYVIEW: {
          if ("layout/common_layout_empty_view_0".equals(tag)) {
            return new NetworkErrorBinding(component, views);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_layout_empty_view is invalid. Received: "));
        }
        case  LAYOUT_COMMONLAYOUTERRORVIEW: {
          if ("layout/common_layout_error_view_0".equals(tag)) {
            return new RetryButtonBinding(component, views);
          }
          throw new IllegalArgumentException(ErrorMessages.concat(tag, "The tag for common_layout_error_view is invalid. Received: "));
        }
      }
    }
    return null;
  }

  public static final class BrIdMap {
    /**
     * Indexed by bindable property number 0 to 27; the capacity of 28 equals the number of
     * entries, and 0 is the "_all" entry.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(28);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "address");
      brNames.put(2, "bkgColorRes");
      brNames.put(3, "contentDescription");
      brNames.put(4, "data");
      brNames.put(5, "email");
      brNames.put(6, "hideButton");
      brNames.put(7, "isChecked");
      brNames.put(8, "isKMChecked");
      brNames.put(9, "itemColorRes");
      brNames.put(10, "label");
      brNames.put(11, "message");
      brNames.put(12, "name");
      brNames.put(13, "onBackClicked");
      brNames.put(14, "onChecked");
      brNames.put(15, "onClicked");
      brNames.put(16, "onEmailClicked");
      brNames.put(17, "onGoogleSignInClicked");
      brNames.put(18, "onOkClicked");
      brNames.put(19, "onPhoneClicked");
      brNames.put(20, "onSaveClicked");
      brNames.put(21, "phone");
      brNames.put(22, "saveEnabled");
      brNames.put(23, "textColorRes");
      brNames.put(24, "value");
      brNames.put(25, "valueContentDescription");
      brNames.put(26, "viewContentDescription");
      brNames.put(27, "viewModel");
    }
  }

  public static final class LayoutIdMap {
    /**
     * Holds exactly the tag strings that getDataBinder compares against, so a tag added to a
     * switch above must also be added here for getLayoutId to find its layout.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(7);
    static {
      layoutIdByTag.put("layout/common_activity_env_config_0", AppResources.layout.common_activity_env_config);
      layoutIdByTag.put("layout/common_activity_web_view_0", AppResources.layout.common_activity_web_view);
      layoutIdByTag.put("layout/common_content_loading_view_0", AppResources.layout.common_content_loading_view);
      layoutIdByTag.put("layout/common_layout_empty_view_0", AppResources.layout.common_layout_empty_view);
      layoutIdByTag.put("layout/common_layout_error_view_0", AppResources.layout.common_layout_error_view);
      layoutIdByTag.put("layout/common_list_cell_env_0", AppResources.layout.common_list_cell_env);
      layoutIdByTag.put("layout/common_user_avatar_0", AppResources.layout.common_user_avatar);
    }
  }
}

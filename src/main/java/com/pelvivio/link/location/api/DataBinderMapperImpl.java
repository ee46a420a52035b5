/*
 * Turns an inflated open-hours layout into its binding: getDataBinder picks the tag expected for
 * the layout id, checks the root view's tag against it and builds the title or open-hour binding,
 * while getLayoutId maps each tag back to its id. Unknown ids or tags give null or 0.
 */
package com.pelvivio.link.location.api;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bindings.OpenHourBindingImpl;
import bindings.TitleBindingImpl;

/** Maps the location module's layouts (the open-hours list rows) to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each must equal the tag on the matching layout's root view exactly.
   */
  private static final String TITLE_TAG = "layout/location_list_cell_title_openhours_0";
  private static final String OPEN_HOUR_TAG = "layout/location_detail_openhours_item_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String expected;
    if (layoutId == ResourceIds.layout.location_list_cell_title_openhours) {
      expected = TITLE_TAG;
    } else if (layoutId == ResourceIds.layout.location_detail_openhours_item) {
      expected = OPEN_HOUR_TAG;
    } else {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // A root from the other layout fails here, e.g. an open-hour row passed with the title
    // layout's id.
    if (!expected.equals(tag)) {
      throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
    }
    return TITLE_TAG.equals(expected) ? new TitleBindingImpl(component, view) : new OpenHourBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (TITLE_TAG.equals(tag)) {
      return ResourceIds.layout.location_list_cell_title_openhours;
    }
    if (OPEN_HOUR_TAG.equals(tag)) {
      return ResourceIds.layout.location_detail_openhours_item;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}

/*
 * Maps five agency-screen layouts to their binding classes for data binding inflation.
 * getDataBinder turns the layout resource id into a local constant, checks that the root view's
 * tag is that layout's "layout/<name>_0" string, and builds the matching binding; any other id
 * yields null. getLayoutId goes the other way, from tag to resource id. convertBrIdToString turns
 * a binding variable id into its name. collectDependencies adds the base adapters mapper so its
 * bindings are found too.
 */
package com.pelvivio.link.agency;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agency.binding.AgencyItemBindingImpl;
import app.agency.binding.AgencyRegisteredItemBindingImpl;
import app.agency.binding.AgencySearchBindingImpl;
import app.agency.binding.AgencySearchWithTitleBindingImpl;
import app.agency.binding.AgencySelectErrorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the agency and region selection layouts to their binding classes, by layout id and by
 * the root view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * "not one of these layouts".
     */
    private static final int LAYOUT_AGENCYACTIVITYSELECTAGENCY = 1;
    private static final int LAYOUT_AGENCYACTIVITYSELECTREGION = 2;
    private static final int LAYOUT_AGENCYLISTITEM = 3;
    private static final int LAYOUT_AGENCYLISTITEMREGISTERED = 4;
    private static final int LAYOUT_AGENCYSELECTAGENCYERRORVIEW = 5;

    /**
     * Resource ids are not known until build time, which is why this table is filled in a static
     * block rather than written as switch cases.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_activity_select_agency, LAYOUT_AGENCYACTIVITYSELECTAGENCY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_activity_select_region, LAYOUT_AGENCYACTIVITYSELECTREGION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_list_item, LAYOUT_AGENCYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_list_item_registered, LAYOUT_AGENCYLISTITEMREGISTERED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.agency_select_agency_error_view, LAYOUT_AGENCYSELECTAGENCYERRORVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another module's layout returns 0 here and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag throws here rather than returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_AGENCYACTIVITYSELECTAGENCY:
                    // Only the exact "_0" tag is accepted; any other tag on this layout throws
                    // with the tag it received.
                    if ("layout/agency_activity_select_agency_0".equals(tag)) {
                        return new AgencySearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for agency_activity_select_agency is invalid. Received: " + tag);
                case LAYOUT_AGENCYACTIVITYSELECTREGION:
                    if ("layout/agency_activity_select_region_0".equals(tag)) {
                        return new AgencySearchWithTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for agency_activity_select_region is invalid. Received: " + tag);
                case LAYOUT_AGENCYLISTITEM:
                    if ("layout/agency_list_item_0".equals(tag)) {
                        return new AgencyItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for agency_list_item is invalid. Received: " + tag);
                case LAYOUT_AGENCYLISTITEMREGISTERED:
                    if ("layout/agency_list_item_registered_0".equals(tag)) {
                        return new AgencyRegisteredItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for agency_list_item_registered is invalid. Received: " + tag);
                case LAYOUT_AGENCYSELECTAGENCYERRORVIEW:
                    if ("layout/agency_select_agency_error_view_0".equals(tag)) {
                        return new AgencySelectErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for agency_select_agency_error_view is invalid. Received: " + tag);
            }
        }
        // Null tells the caller that this mapper has no binding for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form has no layouts here, so it returns null for every id.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            // A null tag gives 0, the same result as a tag that is not in the table.
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing is guarded because HashMap.get returns null for an unknown tag.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any variable id that is not in the table.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is the only dependency, so its bindings are resolved alongside
        // these.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Keys are binding variable ids and values are their names, with 0 for "_all". Two
         * different ids map to "selected".
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(46, "agency");
            sKeys.put(61, "selected");
            sKeys.put(218, "selected");
            sKeys.put(240, "loading");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * This is the reverse of the tag check in getDataBinder: each expected tag maps to its
         * layout resource id.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

        static {
            sKeys.put("layout/agency_activity_select_agency_0", R.layout.agency_activity_select_agency);
            sKeys.put("layout/agency_activity_select_region_0", R.layout.agency_activity_select_region);
            sKeys.put("layout/agency_list_item_0", R.layout.agency_list_item);
            sKeys.put("layout/agency_list_item_registered_0", R.layout.agency_list_item_registered);
            sKeys.put("layout/agency_select_agency_error_view_0", R.layout.agency_select_agency_error_view);
        }
    }
}

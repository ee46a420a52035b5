/*
 * Maps the schedule module's two binding layouts to their binding classes. A global layout id is
 * first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local index (1 or 2, with 0 meaning
 * not this module's). The root view's tag must then match the expected layout tag before a binding
 * is built. getLayoutId goes the other way, from tag to layout id, and collectDependencies lists
 * the mappers of the modules this one builds on.
 */
package com.pelvivio.link.schedule;

import com.pelvivio.link.R;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.webview.databinding.SwipeWebViewBindingImpl;
import app.webview.databinding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Mapper of the schedule module: the schedule web page and the registration web page. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
     * free to mean "unknown layout".
     */
    private static final int LAYOUT_SCHEDULEACTIVITYREGISTORWEBVIEW = 1;

    private static final int LAYOUT_SCHEDULEACTIVITYWEBSCHEDULE = 2;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_registor_web_view, LAYOUT_SCHEDULEACTIVITYREGISTORWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schedule_activity_web_schedule, LAYOUT_SCHEDULEACTIVITYWEBSCHEDULE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.schedule_activity_web_schedule gives 2, while a layout from
        // another module gives 0 and falls through to return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag cannot be checked, so the lookup throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_SCHEDULEACTIVITYREGISTORWEBVIEW) {
                // Only this exact tag is accepted; any other tag on this layout throws instead of
                // building a binding.
                if ("layout/schedule_activity_registor_web_view_0".equals(tag)) {
                    // The registration layout gets SwipeWebViewBindingImpl; the schedule layout
                    // below gets WebViewBindingImpl.
                    return new SwipeWebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_registor_web_view is invalid. Received: " + tag);
            }
            if (localizedLayoutId == LAYOUT_SCHEDULEACTIVITYWEBSCHEDULE) {
                if ("layout/schedule_activity_web_schedule_0".equals(tag)) {
                    return new WebViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_activity_web_schedule is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        // Even for a known layout with a tagged first view, no binding is built here, so this form
        // ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same "none" value used by the layout lookups above.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR ids 19 and 63 name the variables backEnabled and forwardEnabled; any other id apart
        // from 0 gives null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The order is the base adapters first, then the arch, common and theme modules' mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(19, "backEnabled");
            sKeys.put(63, "forwardEnabled");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/schedule_activity_registor_web_view_0", R.layout.schedule_activity_registor_web_view);
            sKeys.put("layout/schedule_activity_web_schedule_0", R.layout.schedule_activity_web_schedule);
        }
    }
}

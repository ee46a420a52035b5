package com.pelvivio.lib.arch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import notification.view.IncludedToolbarBinding;

/**
 * Mapper for this module. Its one data-binding layout is the page toolbar that other modules'
 * pages include (lib_arch_layout_toolbar, bound by notification.view.IncludedToolbarBinding); its
 * only dependency is the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_LIBARCHLAYOUTTOOLBAR = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.lib_arch_layout_toolbar, LAYOUT_LIBARCHLAYOUTTOOLBAR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_LIBARCHLAYOUTTOOLBAR) {
                if ("layout/lib_arch_layout_toolbar_0".equals(tag)) {
                    return new IncludedToolbarBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for lib_arch_layout_toolbar is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int tag = layoutIds.get(layoutId);
        if (tag > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/lib_arch_layout_toolbar_0", R.layout.lib_arch_layout_toolbar);
        }
    }
}

/*
 * Answers the data-binding framework's lookups for this module: binders by layout id, layout ids
 * by tag, and binding-variable names by id. Lookups it cannot answer are passed on through the
 * mapper listed in collectDependencies.
 */
package com.pelvivio.lib.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this module. The module has no data-binding layouts, so every lookup by layout id
 * finds nothing; its only dependency is the base adapters' mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get() falls back to 0 for every layout id, and the tag check in both getDataBinder
     * methods never fires.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int tag = layoutIds.get(layoutId);
        // SparseIntArray.get yields 0 for an absent key, so this test can only pass for a layout
        // id added to layoutIds.
        if (tag > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array has no root view to check, so it returns before reading views[0].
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
        // A null tag gives 0, the same answer as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known, as "_all"; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The data-binding framework also consults each mapper returned here.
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
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}

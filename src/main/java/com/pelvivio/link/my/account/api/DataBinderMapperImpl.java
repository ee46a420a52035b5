/*
 * Acts as this module's data binding mapper, listing the mappers the binding framework should also
 * consult and translating BR ids to property names. With empty layout tables, it never creates a
 * binding and resolves every tag to 0. getLayoutId and convertBrIdToString read the nested
 * LayoutIds and BrIds holders.
 */
package com.pelvivio.link.my.account.api;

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
 * Data binding mapper of this module; it has no layouts of its own and only resolves BR ids.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Returns a newly built list of five mappers on each call, in the order added; the capacity of
     * 5 matches that count.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
        result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
        return result;
    }

    /**
     * Empty table; a lookup of any key returns SparseIntArray's default of 0, which the binder
     * methods treat as an unknown layout.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent input_bindingComponent, View input_root,
        int layoutId) {
        // No layout id maps to a positive index here, so this branch returns null for every call
        // and the tag below is never read.
        if (layoutIndexes.get(layoutId) <= 0) {
            return null;
        }
        Object tag = input_root.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent input_bindingComponent, View[] input_roots,
        int layoutId) {
        // Checking input_roots for null and zero length first keeps input_roots[0] from being read
        // on a missing or empty array.
        if (input_roots == null || input_roots.length == 0 || layoutIndexes.get(layoutId) <= 0) {
            return null;
        }
        Object tag = input_roots[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // Null tags short-circuit to 0; other tags miss the empty layoutTags map and also give 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Ids 0 through 19 have names; any other id returns null, for example 19 gives
        // "viewContentDescription" and 25 gives null.
        String localVal = BrIds.brNames.get(localId);
        return localVal;
    }

    public static final class LayoutIds {
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(0);
    }

    public static final class BrIds {
        /**
         * The capacity of 20 equals the number of entries put in the static block, keys 0 to 19
         * with no gaps.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(20);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "address");
            brNames.put(2, "contentDescription");
            brNames.put(3, "email");
            brNames.put(4, "isKMChecked");
            brNames.put(5, "label");
            brNames.put(6, "message");
            brNames.put(7, "name");
            brNames.put(8, "onBackClicked");
            brNames.put(9, "onClicked");
            brNames.put(10, "onEmailClicked");
            brNames.put(11, "onGoogleSignInClicked");
            brNames.put(12, "onOkClicked");
            brNames.put(13, "onPhoneClicked");
            brNames.put(14, "onSaveClicked");
            brNames.put(15, "phone");
            brNames.put(16, "saveEnabled");
            brNames.put(17, "value");
            brNames.put(18, "valueContentDescription");
            brNames.put(19, "viewContentDescription");
        }
    }
}

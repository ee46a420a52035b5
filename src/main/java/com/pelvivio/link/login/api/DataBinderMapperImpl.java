/*
 * Serves as this module's data binding mapper, which supplies the other mappers to consult, maps
 * layout tags to layout ids, and maps numeric BR ids to property names. Its layout tables are
 * empty, so every binding request falls through to null and every tag lookup yields 0. Only the
 * dependency list and the BR name table in the nested BrIds holder return real data.
 */
package com.pelvivio.link.login.api;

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
     * Builds a new list on each call holding six mappers in a fixed order; the initial capacity of
     * 6 equals the number added, so the list never has to grow.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.user.DataBinderMapperImpl());
        result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds no entries, so SparseIntArray.get returns its default of 0 for every layout id passed
     * in.
     */
    public static final SparseIntArray layoutIndexes = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent input_bindingComponent, View input_root,
        int layoutId) {
        // Because layoutIndexes is empty, this test holds for any layoutId and the method returns
        // null before reading the root view's tag.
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
        // The null and length checks run before input_roots[0] is read, so an empty array returns
        // null instead of failing on the index.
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
        // A null tag returns 0 without touching the map; since layoutTags is empty, any non-null
        // tag also ends at 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get yields null for a missing key, so only ids 0 to 19 resolve: 3 gives
        // "email", while 20 gives null.
        String localVal = BrIds.brNames.get(localId);
        return localVal;
    }

    public static final class LayoutIds {
        public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(0);
    }

    public static final class BrIds {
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

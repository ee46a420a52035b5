/*
 * Implements the data-binding mapper for a module with no layouts of its own: layoutIds and the
 * tag lookup are both empty as declared, so getDataBinder returns null and getLayoutId returns 0
 * for any input. It still names twenty binding variable ids through InnerBrLookup and lists five
 * other modules' mappers as dependencies.
 */
package com.pelvivio.link.category.api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
    /**
     * Nothing is put here, so get() returns SparseIntArray's default of 0 for every layout id.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int tag = layoutIds.get(layoutId);
        // With layoutIds empty as declared, this branch returns null before the view's tag is
        // read.
        if (tag <= 0) {
            return null;
        }
        Object tagObj = view.getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is indexed, so no
        // ArrayIndexOutOfBoundsException is thrown; only the first view's tag is checked.
        if (views == null || views.length == 0) {
            return null;
        }
        int tag = layoutIds.get(layoutId);
        if (tag <= 0) {
            return null;
        }
        Object tagObj = views[0].getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and any tag absent from the empty lookup both give 0, the value layoutIds
        // also uses for an unmapped layout.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0..19, so an unknown id gives null rather
        // than an exception; e.g. 6 gives "message".
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new list with a new instance of each of the five mappers is built on every call; the
        // capacity of 5 matches the adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.common.DataBinderMapperImpl());
        result.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
        result.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
        return result;
    }

    public static final class InnerBrLookup {
        /**
         * Capacity 20 matches ids 0 through 19; these ids are local to this table, e.g. "address"
         * is 1 here but 3 in the challenge module's table.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(20);

        static {
            // Names go in ascending character order with ids counting up from 0, so "_all" comes
            // first because '_' sorts before lowercase letters.
            sKeys.put(0, "_all");
            sKeys.put(1, "address");
            sKeys.put(2, "contentDescription");
            sKeys.put(3, "email");
            sKeys.put(4, "isKMChecked");
            sKeys.put(5, "label");
            sKeys.put(6, "message");
            sKeys.put(7, "name");
            sKeys.put(8, "onBackClicked");
            sKeys.put(9, "onClicked");
            sKeys.put(10, "onEmailClicked");
            sKeys.put(11, "onGoogleSignInClicked");
            sKeys.put(12, "onOkClicked");
            sKeys.put(13, "onPhoneClicked");
            sKeys.put(14, "onSaveClicked");
            sKeys.put(15, "phone");
            sKeys.put(16, "saveEnabled");
            sKeys.put(17, "value");
            sKeys.put(18, "valueContentDescription");
            sKeys.put(19, "viewContentDescription");
        }
    }

    public static final class InnerLayoutIdLookup {
        /**
         * Left empty, so getLayoutId finds no tag.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}

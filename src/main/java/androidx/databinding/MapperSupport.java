package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Opens ViewDataBinding's protected binding steps to the module mappers whose getDataBinder maps
 * a layout's views itself and then builds the binding from them (the generated bindings do this in
 * their own constructors).
 */
public final class MapperSupport {
    private MapperSupport() {
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapBindings(DataBindingComponent component, View[] roots, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(component, roots, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}

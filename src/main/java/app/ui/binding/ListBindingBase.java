/*
 * Abstract base for a binding whose layout exposes one RecyclerView. The 0 passed to the base
 * constructor means no LiveData is observed, and DEFAULT_VALUE is the constant 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListBindingBase(DataBindingComponent bindingComponent, View view, RecyclerView recyclerView) {
        super((Object) bindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

}

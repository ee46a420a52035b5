/*
 * Holds the root layout and the recycler view of the fee list screen. It declares no bound
 * variables and only exposes these two views.
 */
package app.registration.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FeeListBaseBinding extends ViewDataBinding {

    public static final int UNSET;

    public final LinearLayout rootLayout;

    public final RecyclerView listView;

    static {
        UNSET = 0;
    }

    public FeeListBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout, RecyclerView listView) {
        // Zero observed local fields; nothing here is watched for changes.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;

        this.listView = listView;
    }










}

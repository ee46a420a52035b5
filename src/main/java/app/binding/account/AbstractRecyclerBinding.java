/*
 * Abstract data-binding base for a layout built around one RecyclerView, holding that view and a
 * click listener whose setter FamilyMemberListBinding implements.
 */
package app.binding.account;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    public View.OnClickListener mClickListener;

    public AbstractRecyclerBinding(DataBindingComponent _bindingComponent, View _root
                                      , RecyclerView recyclerView
                                      ) {
        // No observable slots; FamilyMemberListBinding registers no LiveData, and its
        // onFieldChange returns false.
        super( (Object) _bindingComponent,  _root,  0);
        this.recyclerView = recyclerView;
    }
    public static final int defaultIndex  = 0;


    public final RecyclerView recyclerView;

    public abstract  void setItemClickListener(View.OnClickListener ClickListener);

    
}

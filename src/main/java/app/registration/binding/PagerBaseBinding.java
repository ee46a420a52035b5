/*
 * Holds the container and the ViewPager2 of the invitation pager screen, together with the view
 * model, click listener and enabled flag bound to them. Subclasses implement the three setters to
 * store these values and schedule a rebind.
 */
package app.registration.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import actions.InviteViewModel;

public abstract class PagerBaseBinding extends ViewDataBinding {

    public static final int UNSET;

    public final FrameLayout container;

    public final ViewPager2 pager;
    public InviteViewModel mViewModel;
    public View.OnClickListener mClickListener;
    public Boolean mEnabled;

    static {
        UNSET = 0;
    }

    public PagerBaseBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout container, ViewPager2 pager) {
        // Four observed local fields, which InviteBinding uses as slots 0 to 3 for the view
        // model's LiveData.
        super((Object) _bindingComponent, _root, 4);

        this.container = container;

        this.pager = pager;
    }






    public abstract void setEnabled(Boolean enabled);


    public abstract void setClickListener(View.OnClickListener clickListener);


    public abstract void setViewModel(InviteViewModel viewModel);


}

/*
 * Holds the header text view, the recycler view and the title variable of the waitlist list
 * layout, with setTitle left to the subclass to store and mark for rebind; it passes 0 observable
 * fields to ViewDataBinding.
 */
package app.registration.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WaitlistListBindingBase extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final TextView headerView;
    public final RecyclerView waitlistView;
    public String title;

    public abstract void setTitle(String title);

    public WaitlistListBindingBase(View view, TextView textView, DataBindingComponent bindingComponent, RecyclerView recyclerView) {
        super((Object) bindingComponent, view, 0);
        this.waitlistView = recyclerView;
        this.headerView = textView;
    }
}

/*
 * Abstract binding for an error state: a container layout, a message view and a reload button,
 * driven by a ContentPageViewModel.
 */
package app.photo.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public abstract class RetryStateBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    public final TextView messageView;
    public final MaterialButton reloadButton;
    public ContentPageViewModel mViewModel;

    /**
     * Unlike the other bindings, the root comes first and the binding component third; local field
     * count 2 reserves the slots for the two LiveData fields the implementation observes.
     */
    public RetryStateBinding(View _root, LinearLayout containerLayout, TextView messageView, DataBindingComponent _bindingComponent, MaterialButton reloadButton) {
        super((Object) _bindingComponent, _root, 2);
        this.containerLayout = containerLayout;
        this.messageView = messageView;
        this.reloadButton = reloadButton;
    }

    public abstract void setViewModel(ContentPageViewModel ViewModel);

}

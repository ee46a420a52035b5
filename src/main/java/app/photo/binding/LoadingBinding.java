/*
 * Abstract binding for a ProgressBar whose visibility follows a ContentPageViewModel.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public abstract class LoadingBinding extends ViewDataBinding {

    public final ProgressBar progressBar;
    /**
     * Set through setViewModel and read at the start of each binding pass.
     */
    public ContentPageViewModel mViewModel;

    public LoadingBinding(DataBindingComponent _bindingComponent, View _root, ProgressBar progressBar) {
        // Local field count 1 reserves the slot the implementation uses to observe loadingVisible.
        super((Object) _bindingComponent, _root, 1);
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(ContentPageViewModel ViewModel);

}

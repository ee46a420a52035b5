/*
 * Abstract base holding a LinearLayout container plus background color, stroke color and
 * ContentPageViewModel fields, which CardGridBinding writes in setVariable. The 1 passed up
 * reserves one observed LiveData slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public abstract class ThemeBinding extends ViewDataBinding {

    public final LinearLayout container;

    public Integer backgroundColor;

    public Integer strokeColor;

    public ContentPageViewModel viewModel;

    public ThemeBinding(DataBindingComponent bindingComponent, View view, LinearLayout container) {
        super((Object) bindingComponent, view, 1);
        this.container = container;
    }

}

/*
 * Abstract data-binding holder for a layout whose single bound view is a FrameLayout; inflate
 * builds one from the center_activity_frame layout, with no parent and no binding component.
 */
package app.center.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

  public static final int bindingIndex = 0;
  
  public final FrameLayout frameLayout;

  public FrameBinding(DataBindingComponent bindingComponent, View root,
      FrameLayout frameLayout) {
    // bindingIndex, zero, goes to the base class as the count of observed fields, so this binding
    // watches nothing.
    super((Object)bindingComponent, root, bindingIndex);
    this.frameLayout = frameLayout;
  }

  public static FrameBinding inflate(android.view.LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, com.pelvivio.center.R.layout.center_activity_frame, null, false, null);
  }
}

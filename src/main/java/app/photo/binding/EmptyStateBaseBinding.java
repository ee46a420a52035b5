/*
 * Abstract binding for an empty-state layout with one text view. Subclasses implement setItem to
 * take a ContentPageViewModel, and the base constructor reserves one observable slot for change
 * tracking.
 */
package app.photo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.vm.ContentPageViewModel;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

  public ContentPageViewModel mItem;

  public final TextView emptyText;

  public EmptyStateBaseBinding(DataBindingComponent bindingComponent, View root, TextView emptyText) {
    super((Object) bindingComponent, root, 1);
    this.emptyText = emptyText;
  }

  public abstract void setItem(ContentPageViewModel item);

}

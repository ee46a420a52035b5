/*
 * Abstract tab-bar binding that holds the root layout and an AccountViewModel, leaving
 * setViewModel to the subclass.
 */
package app.binding.account;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.my.account.view.AccountViewModel;

public abstract class TabBinding extends ViewDataBinding {

  public AccountViewModel viewModel;

  public TabBinding(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout) {
    // One local observable field, the slot that TabBindingImpl uses for the showFamilyPicker
    // LiveData.
    super((Object) bindingComponent, root, 1);
      this.rootLayout = rootLayout;
  }

   public final LinearLayout rootLayout;
  public abstract void setViewModel(AccountViewModel viewModel);
}

/*
 * Declares three account item rows and a button, with click listeners for items, the button and a
 * switch, plus an enabled flag, all stored by abstract setters that a subclass implements. No
 * observer slots are reserved, so nothing here is observed as LiveData, and values change only
 * through the setters.
 */
package app.binding.account;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.link.my.account.view.MyAccountItemView;
import com.google.android.material.button.MaterialButton;

public abstract class MyAccountItemsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final MyAccountItemView primaryItem;

  public final MyAccountItemView secondaryItem;

  public final MyAccountItemView tertiaryItem;

  public final MaterialButton button2;

  /**
   * One listener field per clickable role; none of them is attached to a view in this class.
   */
  public View.OnClickListener mItemClickListener;

  public View.OnClickListener mButtonClickListener;

  public View.OnClickListener mSwitchClickListener;

  public Boolean mEnabled;

  public MyAccountItemsBinding(DataBindingComponent _bindingComponent, View _root,
      MyAccountItemView primaryItem, MyAccountItemView secondaryItem,
      MyAccountItemView tertiaryItem, MaterialButton button2) {
    // Zero local fields: this binding has no LiveData or observable slots to register.
    super((Object) _bindingComponent, _root, 0);
    this.primaryItem = primaryItem;
    this.secondaryItem = secondaryItem;
    this.tertiaryItem = tertiaryItem;
    this.button2 = button2;
  }

  public abstract void setEnabled(Boolean enabled);

  public abstract void setItemClickListener(View.OnClickListener ItemClickListener);

  public abstract void setButtonClickListener(View.OnClickListener ButtonClickListener);

  public abstract void setSwitchClickListener(View.OnClickListener SwitchClickListener);
}

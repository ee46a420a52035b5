/*
 * Abstract data-binding base that declares no views or variables and hands its binding component,
 * root view and observer-slot count straight to ViewDataBinding.
 */
package app.binding.account;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MembershipNavBindingBase extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public MembershipNavBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

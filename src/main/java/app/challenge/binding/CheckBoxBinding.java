/*
 * Declares the checkbox binding: text, checked state and a change listener as variables, one
 * MaterialCheckBox view, and abstract setters that the concrete binding implements.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class CheckBoxBinding extends ViewDataBinding {

  // variables
  public String text;
  public Boolean checked;
  public CompoundButton.OnCheckedChangeListener checkedListener;

  /**
   * Zero observable fields are passed up, so the base class tracks no field changes for this
   * layout.
   */
  public CheckBoxBinding(DataBindingComponent component, View root, MaterialCheckBox checkBox) {
    super((Object) component, root, 0);
    this.checkBox = checkBox;

  }

  public static final int NO_ID = 0;

  public abstract void setChecked(Boolean checked);


  public abstract void setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener);


  public abstract void setText(String text);


  // viewholder -> view

  public final MaterialCheckBox checkBox;
}

/*
 * Abstract list-item binding that holds an icon, a container and six bindable values, each with an
 * abstract setter for the subclass to implement.
 */
package app.binding.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public Boolean visible;
  public String subtitle;
  /**
   * ItemBindingImpl unboxes this, with null as 0, and passes it to the icon as an image resource.
   */
  public Integer count;
  public String title;

   public final ImageView icon;
   public final LinearLayout container;
   public View.OnClickListener onItemClick;
   public String contentDescription;

  public ItemBinding(DataBindingComponent bindingComponent, View root,
      ImageView icon, LinearLayout container) {
    // Zero local observable fields, so every value arrives only through the setters.
    super((Object) bindingComponent, root, 0);
    this.icon = icon;
    this.container = container;
  }
  public abstract void setVisible(Boolean visible);
  public abstract void setSubtitle(String subtitle);
  public abstract void setCount(Integer count);
  public abstract void setTitle(String title);
  public abstract void setOnItemClick(View.OnClickListener onItemClick);
  public abstract void setContentDescription(String contentDescription);

}

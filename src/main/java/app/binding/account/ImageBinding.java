/*
 * Abstract binding that holds one image view and an image URL, leaving setImageUrl to a subclass.
 */
package app.binding.account;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final AppCompatImageView imageView;
  public String imageUrl;

  public ImageBinding(DataBindingComponent bindingComponent,
        View root, AppCompatImageView imageView) {
    // The zero tells the base class that this binding observes no LiveData or observable fields.
    super((Object) bindingComponent, root, 0);
      this.imageView = imageView;
  }
  public abstract void setImageUrl(String imageUrl);
}

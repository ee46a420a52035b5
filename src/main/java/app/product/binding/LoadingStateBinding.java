/*
 * Holds final references to the views of a loading state (a progress bar with its text) and of an
 * error state with a retry layout, all fixed at construction. No variables are declared, and the
 * base binding is told to track 0 observable fields.
 */
package app.product.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingStateBinding extends ViewDataBinding {
  
  @NonNull
  
  public final TextView errorText;
  
  @NonNull
  
  public final LinearLayout retryLayout;
  
  @NonNull
  
  public final TextView loadingText;
  
  @NonNull
  
  public final ProgressBar progressBar;
  
  @NonNull
  
  public final LinearLayout loadingLayout;

  public LoadingStateBinding(DataBindingComponent _bindingComponent, View _root, TextView errorText, LinearLayout retryLayout, TextView loadingText, ProgressBar progressBar, LinearLayout loadingLayout) {
    super((Object) _bindingComponent, _root, 0);
      this.errorText = errorText;
      this.retryLayout = retryLayout;
      this.loadingText = loadingText;
      this.progressBar = progressBar;
      this.loadingLayout = loadingLayout;
  }

  public static final int STATE_NONE = 0;
}

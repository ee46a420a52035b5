/*
 * Abstract base for the report-photo screen binding. It holds the back and submit buttons, the
 * reason input, the explanatory text and the progress bar as final fields. It also holds the
 * submit and back click listeners and the submit-enabled flag, which a subclass's setters fill
 * before scheduling a rebind.
 */
package app.photo.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ReportBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG = 0;

  public final AppCompatImageView backButton;

  public final TextView submitButton;

  public final EditText reasonInput;

  public final TextView reportText;

  public final ProgressBar progressBar;

  public View.OnClickListener mSubmitClickListener;

  public View.OnClickListener mBackClickListener;

  /**
   * Nullable; ReportBinding treats null as false.
   */
  public Boolean mSubmitEnabled;

  public ReportBaseBinding(DataBindingComponent _bindingComponent, View _root, AppCompatImageView backButton,
      TextView reportText, EditText reasonInput, ProgressBar progressBar, TextView submitButton) {
    // DEFAULT_FLAG is passed as the observable slot count, so zero slots are reserved.
    super((Object) _bindingComponent, _root, DEFAULT_FLAG);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.reasonInput = reasonInput;
    this.reportText = reportText;
    this.progressBar = progressBar;
  }

  public abstract void setSubmitClickListener(View.OnClickListener submitClickListener);

  public abstract void setBackClickListener(View.OnClickListener backClickListener);

  public abstract void setSubmitEnabled(Boolean submitEnabled);

}

/*
 * Binds the report-photo screen: it fills the base fields plus a mark-text view from the inflated
 * layout. Fixed texts, focus borders and the theme tint are set once per full rebind. The submit
 * button's enabled look, the reason input's next-focus target and both click listeners are kept in
 * step with their variables. Setters OR one dirty bit and request a rebind, and executeBindings
 * applies only the blocks whose masks match; there are no observed LiveData fields.
 */
package app.photo.binding;

import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHolder;
import theme.ColorTheme;
import app.ui.viewext.ViewExtKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.photo.ResourceIds;

public final class ReportBinding extends ReportBaseBinding {

  /**
   * The progress bar has an id but no binding expression, so it is mapped here to slot 6 of the 7
   * slots.
   */
  public static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(ResourceIds.IdResources.photo_progress_bar, 6);
  }

  public final TextView markText;

  /**
   * Bits are 1 submit enabled, 2 back listener, 4 submit listener and 8 full rebind. The value
   * stays -1 until invalidateAll runs.
   */
  public long dirtyFlags = -1;

  public ReportBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
  }

  private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1],
    		(TextView) bindings[4], (EditText) bindings[5], (ProgressBar) bindings[6],
    		(TextView) bindings[3]);

    // Clearing the tags removes the markers that mapBindings used to find the views.
    this.backButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.markText = (TextView) bindings[2];
    this.markText.setTag(null);
    this.reportText.setTag(null);
    this.reasonInput.setTag(null);
    this.submitButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Flags are taken and cleared under the lock so that later changes mark a new pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean submitEnabled = mSubmitEnabled;
    boolean submitEnabledAndroid$KDatabindingViewAdapterViewSetFocusableMSubmitEnabled = false;
    int themeColor = 0;
    int androidXDataBindingViewAdapterViewGetIdButtonBackJavaLangRefNextFocusId = 0;
    View.OnClickListener backClickListener = mBackClickListener;
    View.OnClickListener submitClickListener = mSubmitClickListener;
    // Mask 9 is the submit-enabled bit plus the full-rebind bit.
    long dirtyFlags10 = dirtyFlags & 9;
    if (dirtyFlags10 != 0) {

      // For example, setSubmitEnabled(null) unboxes to false, so the next focus from the reason
      // input is btn_back and the submit button is shown disabled.
      submitEnabledAndroid$KDatabindingViewAdapterViewSetFocusableMSubmitEnabled = safeUnbox(submitEnabled);
      if (dirtyFlags10 != 0) {
        if (submitEnabledAndroid$KDatabindingViewAdapterViewSetFocusableMSubmitEnabled) {
          dirtyFlags |= 32;
        } else {
          dirtyFlags |= 16;
        }
      }

      // focus moves from the reason input to send when enabled, otherwise back to the back button
      androidXDataBindingViewAdapterViewGetIdButtonBackJavaLangRefNextFocusId = submitEnabledAndroid$KDatabindingViewAdapterViewSetFocusableMSubmitEnabled
              ? ResourceIds.IdResources.photo_toolbar_tv_send : ResourceIds.IdResources.btn_back;
    }
    long dirtyFlags11 = dirtyFlags & 10;
    long dirtyFlags12 = dirtyFlags & 12;
    long dirtyFlags13 = dirtyFlags & 8;
    // The theme color is read only on a full rebind. If ThemeHolder.colorTheme is null, an
    // exception leaves executeBindings.
    if (dirtyFlags13 != 0) {

      ColorTheme theme = ThemeHolder.colorTheme;
      if (theme != null) {
        themeColor = theme.color;
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
        throw null;
      }

    }
    if (dirtyFlags11 != 0) {
      this.backButton.setOnClickListener(backClickListener);
    }
    if (dirtyFlags13 != 0) {
      BindingAdaptersKt.setBkgFocusBorder(backButton, true);
      BindingAdaptersKt.setFocusBorder(backButton, true);
      BindingAdaptersKt.bindImageTint(backButton, themeColor);

      // Static strings are loaded from resources and applied once per full rebind, not on each
      // variable change.
      ViewExtKt.setUnifiedText(markText, markText.getResources().getString(ResourceIds.string.photo_mark_as_inappropriate));
      ViewExtKt.setUnifiedText(reportText, reportText.getResources().getString(ResourceIds.string.photo_report_this_photo_as_inappropriate_and_immediately_hide_it_from_all_users_please_leave_a_comment_to_help_us_understand_why_it_is_inappropriate));
      ViewExtKt.setUnifiedHint(reasonInput, reasonInput.getResources().getString(ResourceIds.string.photo_this_photo_is_inappropriate_because));
      ViewExtKt.setUnifiedText(submitButton, submitButton.getResources().getString(ResourceIds.string.photo_submit));
      BindingAdaptersKt.setFocusBorder(submitButton, true);
    }
    if ((dirtyFlags & 9) != 0) {
      // setNextFocusForwardId exists from API level 11, so the call is skipped below that level.
      if (getBuildSdkInt() >= 11) {
        this.reasonInput.setNextFocusForwardId(androidXDataBindingViewAdapterViewGetIdButtonBackJavaLangRefNextFocusId);
      }
      ViewExtKt.setTextEnabledState(submitButton, submitEnabledAndroid$KDatabindingViewAdapterViewSetFocusableMSubmitEnabled);
    }
    // Mask 12 (bit 4 plus 8) reattaches the submit listener only when it changes or on a full
    // rebind.
    if (dirtyFlags12 != 0) {
      this.submitButton.setOnClickListener(submitClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns 8, the bit that is in every mask, so all blocks run on the next pass.
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int mRelativeIdx, Object object, int id) {
    // Always returns false, because no observable slots are registered.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object value) {
    // Returns false for ids this layout does not declare.
    boolean variableSet = true;
    if (246 == variableId) {
      setSubmitEnabled((Boolean) value);
    } else if (121 == variableId) {
      setBackClickListener((View.OnClickListener) value);
    } else if (185 == variableId) {
      setSubmitClickListener((View.OnClickListener) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setSubmitClickListener(View.OnClickListener submitClickListener) {
    this.mSubmitClickListener = submitClickListener;
    synchronized (this) {
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(185);
    super.requestRebind();
  }

  @Override
  public final void setBackClickListener(View.OnClickListener backClickListener) {
    this.mBackClickListener = backClickListener;
    synchronized (this) {
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }

  @Override
  public final void setSubmitEnabled(Boolean submitEnabled) {
    this.mSubmitEnabled = submitEnabled;
    synchronized (this) {
      // Bit 1 reruns the next-focus and enabled-state block through mask 9.
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(246);
    super.requestRebind();
  }

}

/*
 * Binds the preference screen: a header with title, back, cancel and done controls, a week
 * calendar, labelled start-time, duration and quantity sections that each hold an included wheel
 * binding, and an apply button. Text and theme colors are applied only on a full rebind, while the
 * click handler is rebound whenever it is set. The three included bindings are invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one. Dirty
 * bits record which source changed, and executeBindings takes and clears them under the object's
 * lock before writing views.
 */
package equipment;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvivio.calendarcomponent.inteface.WeekCalendarView;
import com.pelvivio.facility.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.google.android.material.button.MaterialButton;
import com.joanzapata.iconify.widget.IconTextView;

import kotlin.jvm.internal.Intrinsics;
import theme.ThemeHolder;
import theme.ColorTheme;
import app.ui.viewext.ViewExtKt;

public final class FacilityPreferenceBinding extends FacilityPreferenceBase {
  /**
   * Eighteen binding slots: 0 to 13 hold tagged views, 14 to 16 the included wheel bindings and 17
   * the toolbar found by id.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
  public static final SparseIntArray sViewsWithIds;
  /**
   * Bits: 0x1 scroll, 0x2 hour wheel, 0x4 quantity wheel, 0x8 click handler, 0x10 full rebind. The
   * field starts at -1 until the constructor's invalidateAll sets 0x10.
   */
  public long mDirtyFlags = -1L;
  public final TextView durationText;
  public final TextView quantityText;
  public final TextView startTimeText;

  static {
    // Each include sits under the tagged container in slot 8, 10 or 12, and its binding is stored
    // in slot 14, 15 or 16 respectively.
    sIncludes.setIncludes(8, new String[] {"facility_hour_wheel"}, new int[] {14}, new int[] {R.layout.facility_hour_wheel});
    sIncludes.setIncludes(10, new String[] {"facility_duration_wheel"}, new int[] {15}, new int[] {R.layout.facility_duration_wheel});
    sIncludes.setIncludes(12, new String[] {"facility_quantity_wheel"}, new int[] {16}, new int[] {R.layout.facility_quantity_wheel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 17);
  }

  public FacilityPreferenceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private FacilityPreferenceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The scroll binding comes from slot 15, which holds the included duration wheel.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (MaterialButton) bindings[7]
        , (TextView) bindings[4]
        , (IconTextView) bindings[5]
        , (LinearLayout) bindings[3]
        , (FacilityScrollBinding) bindings[15]
        , (FacilityHourWheelBinding) bindings[14]
        , (IconTextView) bindings[1]
        , (FacilityQuantityWheelBinding) bindings[16]
        , (WeekCalendarView) bindings[6]
        );
    this.titleText.setTag(null);
    this.applyButton.setTag(null);
    this.cancelText.setTag(null);
    this.doneText.setTag(null);
    this.headerBar.setTag(null);
    // Registering each included binding as contained makes its rebind requests go through this
    // binding.
    setContainedBinding(this.scrollBinding);
    setContainedBinding(this.hourWheelBinding);
    this.backIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[10]).setTag(null);
    this.durationText = (TextView) bindings[11];
    this.durationText.setTag(null);
    ((LinearLayout) bindings[12]).setTag(null);
    this.quantityText = (TextView) bindings[13];
    this.quantityText.setTag(null);
    ((LinearLayout) bindings[8]).setTag(null);
    this.startTimeText = (TextView) bindings[9];
    this.startTimeText.setTag(null);
    setContainedBinding(this.quantityWheelBinding);
    this.calendarView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    // Children are invalidated before this binding requests its own rebind, so the single pass
    // that follows also runs their bindings.
    hourWheelBinding.invalidateAll();
    scrollBinding.invalidateAll();
    quantityWheelBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in any included binding counts as pending here too; it is checked after this
    // binding's own bits.
    if (hourWheelBinding.hasPendingBindings()) {
        return true;
    }
    if (scrollBinding.hasPendingBindings()) {
        return true;
    }
    if (quantityWheelBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 117 is the binding id of clickHandler; any other id is reported as not handled.
    if (117 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
    this.mClickHandler = ClickHandler;
    synchronized(this) {
        // 0x8 alone triggers only the click-listener step; text and colors are rebound only under
        // 0x10.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids 0, 1 and 2 stand for the scroll, hour wheel and quantity wheel bindings; any
    // other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeScrollBinding((FacilityScrollBinding) object, fieldId);
      case 1 :
        return onChangeHourWheelBinding((FacilityHourWheelBinding) object, fieldId);
      case 2 :
        return onChangeQuantityWheelBinding((FacilityQuantityWheelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeScrollBinding(FacilityScrollBinding ScrollBinding, int fieldId) {
    // Field id 0 means the whole binding object changed; only that id sets the bit, and returning
    // true asks for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHourWheelBinding(FacilityHourWheelBinding HourWheelBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeQuantityWheelBinding(FacilityQuantityWheelBinding QuantityWheelBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passing the owner on keeps the included bindings observing under the same lifecycle as this
    // one.
    super.setLifecycleOwner(lifecycleOwner);
    hourWheelBinding.setLifecycleOwner(lifecycleOwner);
    scrollBinding.setLifecycleOwner(lifecycleOwner);
    quantityWheelBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read outside the lock, so a handler set during the pass is picked up on the next pass, which
    // its own dirty bit schedules.
    View.OnClickListener clickHandler = mClickHandler;
    java.lang.String androidStringFacilitySelectYourPreference = null;
    java.lang.String androidStringFacilityApply = null;
    java.lang.String androidStringFacilityDuration = null;
    java.lang.String androidStringFacilityQty = null;
    java.lang.String androidStringFacilityStartTime = null;
    int themeColor = 0;

    if ((dirtyFlags & 0x10L) != 0) {

        // the color theme must be set before any binding runs
        ColorTheme colorTheme = ThemeHolder.colorTheme;
        if (colorTheme == null) {
            // Throws when no theme has been set; the throw after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
            throw null;
        }
        themeColor = colorTheme.primaryColor;
        // read @string/facility_select_your_preference
        androidStringFacilitySelectYourPreference = this.titleText.getResources().getString(R.string.facility_select_your_preference);
        // read @string/facility_apply
        androidStringFacilityApply = this.applyButton.getResources().getString(R.string.facility_apply);
        // read @string/facility_duration
        androidStringFacilityDuration = this.durationText.getResources().getString(R.string.facility_duration);
        // read @string/facility_qty
        androidStringFacilityQty = this.quantityText.getResources().getString(R.string.facility_qty);
        // read @string/facility_start_time
        androidStringFacilityStartTime = this.startTimeText.getResources().getString(R.string.facility_start_time);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        ViewExtKt.setUnifiedText(this.titleText, androidStringFacilitySelectYourPreference);
        BindingAdaptersKt.setFocusBorder(this.applyButton, true);
        ViewExtKt.setUnifiedText(this.applyButton, androidStringFacilityApply);
        // The cancel, done and back controls take the primary color as text color, while the apply
        // button gets it as a background tint below.
        ViewExtKt.setTextColorInt(this.cancelText, themeColor);
        ViewExtKt.setTextColorInt(this.doneText, themeColor);
        BindingAdaptersKt.setFocusBorder(this.headerBar, true);
        BindingAdaptersKt.setBkgFocusBorder(this.backIcon, true);
        ViewExtKt.setTextColorInt(this.backIcon, themeColor);
        ViewExtKt.setUnifiedText(this.durationText, androidStringFacilityDuration);
        ViewExtKt.setUnifiedText(this.quantityText, androidStringFacilityQty);
        ViewExtKt.setUnifiedText(this.startTimeText, androidStringFacilityStartTime);
        BindingAdaptersKt.removeViewFocus(this.calendarView, true);
        // setBackgroundTintList on a plain View exists from API 21, so older builds keep the
        // button's default background.
        if (ViewDataBinding.getBuildSdkInt() >= 21) {

            this.applyButton.setBackgroundTintList(ColorStateList.valueOf(themeColor));
        }
    }
    // The mask 0x18 runs this step on a full rebind or after setClickHandler; a null handler is
    // passed on as it is.
    if ((dirtyFlags & 0x18L) != 0) {

        this.applyButton.setOnClickListener(clickHandler);
    }
    // Included bindings run after this binding's views are written, in the same order in which
    // they were invalidated.
    executeBindingsOn(hourWheelBinding);
    executeBindingsOn(scrollBinding);
    executeBindingsOn(quantityWheelBinding);
  }
}

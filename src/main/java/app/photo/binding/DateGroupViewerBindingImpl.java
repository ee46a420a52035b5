/*
 * Fills the date-group viewer layout from its bound variables, tracking changed inputs in a bit
 * mask so each rebind only touches the views that depend on them. Each setter stores a value, ORs
 * in that variable's bit and requests a rebind; a change to the activity's isBarShowing LiveData
 * sets bit 0x1 through onFieldChange. executeBindings snapshots and clears the mask, then runs
 * each view update whose mask meets it. Bit 0x400 means a full rebind and is in every mask, so
 * invalidateAll refreshes every view once. Back-icon taps pass through backPressHandler to
 * onCallback, which forwards them to the current activity.
 */
package app.photo.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.photo.callback.BackPressHandler;
import app.ui.viewext.ViewExtKt;

import theme.ThemeHolder;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class DateGroupViewerBindingImpl extends DateGroupViewerBinding implements BackPressHandler.BackPressListener {
  /**
   * Maps ids of views that have an id but no bound expression to their slots 13 to 17 in the
   * bindings array; views with bound expressions take the lower indices.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x400 before
   * any binding runs.
   */
  public long mDirtyFlags = -1L;

  public final BackPressHandler backPressHandler;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar_place_holder, 13);
    sViewsWithIds.put(R.id.top_bar, 14);
    sViewsWithIds.put(R.id.nav_bar_place_holder, 15);
    sViewsWithIds.put(R.id.bottom_bar, 16);
    sViewsWithIds.put(R.id.bottom_bar_actions, 17);
  }

  public DateGroupViewerBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns an array of 18 views, which the private
    // constructor then casts by position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  private DateGroupViewerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The index order must match the base constructor's parameter order; for example, bindings[1]
    // is the ViewPager2 and bindings[16] is the bottom bar.
    super(bindingComponent, root
        , (LinearLayout) bindings[4]
        , (AppCompatImageView) bindings[6]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[16]
        , (IconTextView) bindings[2]
        , (IconTextView) bindings[10]
        , (IconTextView) bindings[11]
        , (IconTextView) bindings[12]
        , (ImageView) bindings[8]
        , (ConstraintLayout) bindings[7]
        , (View) bindings[15]
        , (TextView) bindings[9]
        , (TextView) bindings[3]
        , (View) bindings[13]
        , (ConstraintLayout) bindings[14]
        , (ViewPager2) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.container.setTag(null);
    this.backButton.setTag(null);
    this.titleView.setTag(null);
    this.backIcon.setTag(null);
    this.editIcon.setTag(null);
    this.shareIcon.setTag(null);
    this.moreIcon.setTag(null);
    this.thumbnail.setTag(null);
    this.itemLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.dateTextView.setTag(null);
    this.descriptionView.setTag(null);
    this.photoPager.setTag(null);
    // Marks the root as belonging to this binding so the binding can be found from the view.
    setRootTag(root);
    // Must exist before the first executeBindings, which attaches it to backIcon on the
    // full-rebind pass.
    backPressHandler = new BackPressHandler(this);
    invalidateAll();
  }

  /**
   * Called by backPressHandler when backIcon is clicked; sourceId is ignored, and if activity is
   * null the tap does nothing.
   */
  @Override
  public final void onCallback(int sourceId) {
    DateGroupPhotoViewerActivity activity = this.activity;
    if (activity != null) {
        activity.onBackPressed();
    }
  }

  /**
   * Sets only the full-rebind bit, replacing any other pending bits; this is enough because 0x400
   * is part of every update mask in executeBindings.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  /**
   * Any set bit is a change that executeBindings has not yet applied.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Dispatches by numeric variable id to the matching setter, and returns false for an unknown id.
   * A non-null value of the wrong type throws ClassCastException at the cast.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (256 == variableId) {
      setContentDescription((java.lang.String) variable);
    }
    else if (15 == variableId) {
      setSelected((java.lang.Boolean) variable);
    }
    else if (161 == variableId) {
      setItemClickListener((android.view.View.OnClickListener) variable);
    }
    else if (145 == variableId) {
      setShareListener((android.view.View.OnClickListener) variable);
    }
    else if (123 == variableId) {
      setEditListener((android.view.View.OnClickListener) variable);
    }
    else if (14 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (255 == variableId) {
      setDescription((java.lang.String) variable);
    }
    else if (186 == variableId) {
      setMoreListener((android.view.View.OnClickListener) variable);
    }
    else if (8 == variableId) {
      setActivity((com.pelvivio.link.photo.DateGroupPhotoViewerActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every setter below follows the same steps: store the value, OR in its own bit under the lock,
   * notify property observers, then request a rebind. Here the bit is 0x2, which only the
   * content-description update of descriptionView reads.
   */
  @Override
  public final void setContentDescription(@Nullable String ContentDescription) {
    this.contentDescription = ContentDescription;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(256);
    super.requestRebind();
  }
  @Override
  public final void setSelected(@Nullable Boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public final void setItemClickListener(@Nullable android.view.View.OnClickListener ItemClickListener) {
    this.itemClickListener = ItemClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(161);
    super.requestRebind();
  }
  @Override
  public final void setShareListener(@Nullable android.view.View.OnClickListener ShareListener) {
    this.shareListener = ShareListener;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(145);
    super.requestRebind();
  }
  @Override
  public final void setEditListener(@Nullable android.view.View.OnClickListener EditListener) {
    this.editListener = EditListener;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(123);
    super.requestRebind();
  }
  @Override
  public final void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  @Override
  public final void setDescription(@Nullable String Description) {
    this.description = Description;
    synchronized(this) {
        mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(255);
    super.requestRebind();
  }
  @Override
  public final void setMoreListener(@Nullable android.view.View.OnClickListener MoreListener) {
    this.moreListener = MoreListener;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(186);
    super.requestRebind();
  }
  @Override
  public final void setActivity(@Nullable com.pelvivio.link.photo.DateGroupPhotoViewerActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  /**
   * Slot 0 is the only slot, holding the activity's isBarShowing LiveData registered in
   * executeBindings; returning true tells the base class to schedule a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeActivityIsBarShowing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 is the whole-value change that a LiveData reports, so each new value sets bit 0x1;
   * other ids are ignored.
   */
  private boolean onChangeActivityIsBarShowing(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityIsBarShowing, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Example: after setTitle the snapshot is 0x40, so only the block under mask 0x440 runs and only
   * the title text changes; after invalidateAll the snapshot is 0x400 and every block runs.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears under the same lock the setters use, so a bit set during this pass
    // stays for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String contentDescription = this.contentDescription;
    java.lang.Boolean selected = this.selected;
    android.view.View.OnClickListener itemClickListener = this.itemClickListener;
    android.view.View.OnClickListener shareListener = this.shareListener;
    android.view.View.OnClickListener editListener = this.editListener;
    java.lang.String title = this.title;
    java.lang.String description = this.description;
    android.view.View.OnClickListener moreListener = this.moreListener;
    com.pelvivio.link.photo.DateGroupPhotoViewerActivity activity = this.activity;

    boolean selectedBoolean;
    // safeUnbox turns a null selected into false, so the container is then neither clickable nor
    // bordered.
    if ((dirtyFlags & 0x404L) != 0) {
        // read selected
        selectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selected);
    } else {
        selectedBoolean = false;
    }

    boolean activityIsBarShowingGetValueJavaLangObjectNull;
    int activityGetIconColorColorTheme;
    // A new activity (0x200) and a new isBarShowing value (0x1) both lead here, which keeps the
    // LiveData registration and the enabled state in step with the current activity.
    if ((dirtyFlags & 0x601L) != 0) {
        LiveData<Boolean> activityIsBarShowing;
        if (activity != null) {
            // read activity.isBarShowing
            activityIsBarShowing = activity.isBarShowing;
            // The icon colour is read from the global theme only when an activity is present;
            // otherwise 0 is passed as the tint colour.
            activityGetIconColorColorTheme = ThemeHolder._colorTheme.iconColor;
        } else {
            activityIsBarShowing = null;
            activityGetIconColorColorTheme = 0;
        }
        // Replaces the LiveData observed in slot 0 with the current activity's LiveData, or stops
        // observing when it is null. Later values arrive through onFieldChange, and a null
        // LiveData or null value counts as false.
        updateLiveDataRegistration(0, activityIsBarShowing);
        // read activity.isBarShowing.getValue()
        activityIsBarShowingGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(activityIsBarShowing != null ? activityIsBarShowing.getValue() : null);
    } else {
        activityGetIconColorColorTheme = 0;
        activityIsBarShowingGetValueJavaLangObjectNull = false;
    }

    if ((dirtyFlags & 0x404L) != 0) {
        BindingAdaptersKt.setFocusBorder(this.container, selectedBoolean);
        this.container.setClickable(selectedBoolean);
        ViewExtKt.setVisible(this.backButton, selectedBoolean);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        ViewExtKt.setUnifiedText(this.titleView, title);
    }
    // These settings never vary, so they run only on a full rebind.
    if ((dirtyFlags & 0x400L) != 0) {
        BindingAdaptersKt.setFocusBorder(this.backIcon, true);
        // The click goes through backPressHandler rather than a bound listener and ends in
        // onCallback.
        this.backIcon.setOnClickListener(backPressHandler);
        BindingAdaptersKt.setFocusBorder(this.editIcon, true);
        BindingAdaptersKt.setFocusBorder(this.shareIcon, true);
        BindingAdaptersKt.setFocusBorder(this.moreIcon, true);
        BindingAdaptersKt.setFocusBorder(this.itemLayout, true);
        BindingAdaptersKt.removeViewPagerFocus(this.photoPager, true);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        this.editIcon.setOnClickListener(editListener);
    }
    // All bottom bar controls share one enabled flag; for example, when isBarShowing posts false,
    // the edit, share and more icons, the item layout and the date text are disabled, and false is
    // passed to the thumbnail tint.
    if ((dirtyFlags & 0x601L) != 0) {
        ViewExtKt.setIconTextEnabledState(this.editIcon, activityIsBarShowingGetValueJavaLangObjectNull);
        ViewExtKt.setIconTextEnabledState(this.shareIcon, activityIsBarShowingGetValueJavaLangObjectNull);
        ViewExtKt.setIconTextEnabledState(this.moreIcon, activityIsBarShowingGetValueJavaLangObjectNull);
        ViewExtKt.setImageEnabledTint(this.thumbnail, activityIsBarShowingGetValueJavaLangObjectNull, activityGetIconColorColorTheme);
        this.itemLayout.setEnabled(activityIsBarShowingGetValueJavaLangObjectNull);
        ViewExtKt.setTextEnabledState(this.dateTextView, activityIsBarShowingGetValueJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x410L) != 0) {
        this.shareIcon.setOnClickListener(shareListener);
    }
    if ((dirtyFlags & 0x500L) != 0) {
        this.moreIcon.setOnClickListener(moreListener);
    }
    if ((dirtyFlags & 0x408L) != 0) {
        this.itemLayout.setOnClickListener(itemClickListener);
    }
    if ((dirtyFlags & 0x480L) != 0) {
        ViewExtKt.setUnifiedText(this.descriptionView, description);
    }
    // The content description is set on descriptionView, and the SDK check guards a call that
    // needs API level 4.
    if ((dirtyFlags & 0x402L) != 0 && getBuildSdkInt() >= 4) {
        this.descriptionView.setContentDescription(contentDescription);
    }
  }

  /* flag mapping
      flag 0 (0x1L): activity.isBarShowing
      flag 1 (0x2L): contentDescription
      flag 2 (0x4L): selected
      flag 3 (0x8L): itemClickListener
      flag 4 (0x10L): shareListener
      flag 5 (0x20L): editListener
      flag 6 (0x40L): title
      flag 7 (0x80L): description
      flag 8 (0x100L): moreListener
      flag 9 (0x200L): activity
      flag 10 (0x400L): rebind all
    flag mapping end*/
}

/*
 * Declares the views and bindable variables for the date-group photo viewer screen. The screen has
 * a top bar with a back button and title, a ViewPager2 of photos, and a bottom bar with edit,
 * share and more icons plus a thumbnail item. Each view reference is final and assigned once in
 * the constructor, in the exact order of its parameters. The variables are plain public fields,
 * and the abstract setters leave storing them and scheduling a rebind to the implementation.
 */
package app.photo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.joanzapata.iconify.widget.IconTextView;

public abstract class DateGroupViewerBinding extends ViewDataBinding {
  public static final int NO_FLAGS;

  /**
   * Applied as the content description of descriptionView by the implementation, not of the root
   * view.
   */
  public String contentDescription;

  /**
   * Nullable; the implementation unboxes null as false, and the result drives the container's
   * focus border, its clickability and the back button's visibility.
   */
  public Boolean selected;

  public View.OnClickListener itemClickListener;

  public View.OnClickListener shareListener;

  public View.OnClickListener editListener;

  public String title;

  public String description;

  public View.OnClickListener moreListener;

  /**
   * Supplies the isBarShowing LiveData that enables the bottom bar controls, and receives
   * onBackPressed when the back icon is tapped; while it is null those controls stay disabled.
   */
  public DateGroupPhotoViewerActivity activity;

  public final LinearLayout container;

  public final AppCompatImageView backButton;

  public final TextView titleView;

  public final LinearLayout bottomBar;

  public final IconTextView backIcon;

  public final IconTextView editIcon;

  public final IconTextView shareIcon;

  public final IconTextView moreIcon;

  public final ImageView thumbnail;

  public final ConstraintLayout itemLayout;

  public final View navBarPlaceholder;

  public final TextView dateTextView;

  public final TextView descriptionView;

  public final View statusBarPlaceholder;

  public final ConstraintLayout topBar;

  public final ViewPager2 photoPager;

  static {
    NO_FLAGS = 0;
  }

  public DateGroupViewerBinding(DataBindingComponent bindingComponent, View root,
      LinearLayout container, AppCompatImageView backButton, TextView titleView,
      LinearLayout bottomBar, IconTextView backIcon, IconTextView editIcon, IconTextView shareIcon,
      IconTextView moreIcon, ImageView thumbnail, ConstraintLayout itemLayout,
      View navBarPlaceholder, TextView dateTextView, TextView descriptionView,
      View statusBarPlaceholder, ConstraintLayout topBar, ViewPager2 photoPager) {
    // The third argument reserves one observable slot, which the implementation uses for the
    // activity's isBarShowing LiveData.
    super((Object) bindingComponent, root, 1);
    this.container = container;
    this.backButton = backButton;
    this.titleView = titleView;
    this.bottomBar = bottomBar;
    this.backIcon = backIcon;
    this.editIcon = editIcon;
    this.shareIcon = shareIcon;
    this.moreIcon = moreIcon;
    this.thumbnail = thumbnail;
    this.itemLayout = itemLayout;
    this.navBarPlaceholder = navBarPlaceholder;
    this.dateTextView = dateTextView;
    this.descriptionView = descriptionView;
    this.statusBarPlaceholder = statusBarPlaceholder;
    this.topBar = topBar;
    this.photoPager = photoPager;
  }

  public abstract void setContentDescription(@Nullable String contentDescription);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setItemClickListener(@Nullable View.OnClickListener itemClickListener);

  public abstract void setShareListener(@Nullable View.OnClickListener shareListener);

  public abstract void setEditListener(@Nullable View.OnClickListener editListener);

  public abstract void setTitle(@Nullable String title);

  public abstract void setDescription(@Nullable String description);

  public abstract void setMoreListener(@Nullable View.OnClickListener moreListener);

  public abstract void setActivity(@Nullable DateGroupPhotoViewerActivity activity);
}

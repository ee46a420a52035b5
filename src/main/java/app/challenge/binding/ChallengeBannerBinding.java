/*
 * Declares the banner binding: three bound variables (loading, title, empty), eight views passed
 * in at construction, and abstract setters for the variables. The views are a Lottie animation, an
 * image, title and subtitle texts, a progress bar, a ViewPager2 with a page indicator, and a plain
 * status view.
 */
package app.challenge.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ChallengeBannerBinding extends ViewDataBinding {

  // variables
  public Boolean loading;
  public String title;
  public Boolean empty;

  /**
   * Passes 0 as the observable field count, so the base class creates no field listeners. Each
   * view reference is stored once in a final field.
   */
  public ChallengeBannerBinding(DataBindingComponent component, View root, LottieAnimationView animationView, ImageView imageView, TextView titleText, TextView subtitleText, ProgressBar progressBar, ViewPager2 pager, AppCompatTextView pageIndicator, View statusView) {
    super((Object) component, root, 0);
    this.animationView = animationView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.pager = pager;
    this.pageIndicator = pageIndicator;
    this.statusView = statusView;

  }

  public static final int NO_ID = 0;

  public abstract void setLoading(Boolean loading);


  public abstract void setTitle(String title);


  public abstract void setEmpty(Boolean empty);


  // viewholder -> view
  public final LottieAnimationView animationView;
  public final ImageView imageView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final ProgressBar progressBar;
  public final ViewPager2 pager;
  public final AppCompatTextView pageIndicator;
  public final View statusView;
}

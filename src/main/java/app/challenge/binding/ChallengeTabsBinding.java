/*
 * Holds the tab strip, action icon and pager that ChallengeBrowseBinding fills from its bindings
 * array and then tags and styles.
 */
package app.challenge.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ChallengeTabsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  // views
  public final TabLayout tabLayout;
  @Nullable
  public final AppCompatImageView actionIcon;

  @Nullable
  public final ViewPager2 viewPager;

  static {
      DEFAULT_VALUE = 0;
  }

  public ChallengeTabsBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root, @Nullable AppCompatImageView actionIcon,
          @Nullable TabLayout tabLayout, @Nullable ViewPager2 viewPager) {
      // Zero observed-field slots, so no LiveData or observable field can mark a subclass dirty.
      super((Object) bindingComponent, root, 0);
      this.actionIcon = actionIcon;
      this.tabLayout = tabLayout;
      this.viewPager = viewPager;
  }
}

/*
 * Binds the challenge browse screen, which has no variables and no observed fields. The
 * constructor maps the layout's views into fields and calls invalidateAll, which sets the single
 * dirty bit 0x1. The next executeBindings pass tints the action icon from the current color theme
 * and sets the browse label text. It also applies the focus-border and focus settings to the icon,
 * the tab strip and the pager. Nothing else sets a bit, so only invalidateAll ever causes work
 * here.
 */
package app.challenge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.R;
import com.google.android.material.tabs.TabLayout;

import theme.ColorTheme;
import theme.ThemeHolder;
import app.ui.viewext.ViewExtKt;

public final class ChallengeBrowseBinding extends ChallengeTabsBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1, the only
   * bit this class reads.
   */
  public long mDirtyFlags = -1L;

  // views
  @NonNull
  public final TextView browseLabel;

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copies the flags and clears them under the lock, so a rebind requested while this pass runs
    // marks fresh work instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    ColorTheme colorsVal = null;
    int colorsValTint = 0;

    // The theme tint is read only on a full pass, so a later theme change reaches the icon only
    // after the next invalidateAll.
    if ((dirtyFlags & 0x1L) != 0) {
        colorsVal = ThemeHolder.getColorTheme();
        colorsValTint = colorsVal.getTint();
    }
    if ((dirtyFlags & 0x1L) != 0) {
        BindingAdaptersKt.setBkgFocusBorder(this.actionIcon, true);
        BindingAdaptersKt.bindImageTint(this.actionIcon, colorsValTint);
        ViewExtKt.setUnifiedText(this.browseLabel, browseLabel.getResources().getString(R.string.challenge_browse_challenges));
        BindingAdaptersKt.setFocusBorder(this.tabLayout, true);
        BindingAdaptersKt.removeViewPagerFocus(this.viewPager, true);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          mDirtyFlags = 0x1L;
      }
      requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  private ChallengeBrowseBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root, Object[] bindings) {
      super(bindingComponent, root
          , (AppCompatImageView) bindings[1]
          , (TabLayout) bindings[3]
          , (ViewPager2) bindings[4]
          );
      // the action bar view is type-checked but not kept in a field
      RelativeLayout actionBarLayout = (RelativeLayout) bindings[5];
      this.actionIcon.setTag(null);
      ((FrameLayout) bindings[0]).setTag(null);
      this.browseLabel = (TextView) bindings[2];
      this.browseLabel.setTag(null);
      this.tabLayout.setTag(null);
      this.viewPager.setTag(null);
      setRootTag(root);
      // Queues the first full pass, so the views get their tint, text and focus settings before
      // they are first shown.
      invalidateAll();
  }

  public ChallengeBrowseBinding(DataBindingComponent bindingComponent, View root) {
    // Six slots: indexes 0 to 4 come from tagged views and 5 is the id-only action bar listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  static {
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.rlActionBar, 5);
  }
}

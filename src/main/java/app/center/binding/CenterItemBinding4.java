/*
 * Binds one center list row: a title label showing the entity's address, a subtitle rendered as
 * HTML, a distance text, a last-visit badge and a click listener on the root layout. Each setter
 * stores its value, sets its own bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views whose bits are set. Bit
 * 0x10, set by invalidateAll, is part of every mask, so a full invalidation refreshes every view.
 */
package app.center.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.center.R;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.quarolor.center.repo.model.CenterEntity;
import app.ui.viewext.ViewExtKt;

public final class CenterItemBinding4 extends CenterInfoBaseBinding {
  /**
   * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x10. Bits:
   * 0x1 subtitle, 0x2 click listener, 0x4 distance, 0x8 entity, 0x10 full rebind.
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;
  public final TextView lastVisitText;
  public final TextView nameText;

  public CenterItemBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  /**
   * Slots of the mapped array are 0 root layout, 1 detail label, 2 title label, 3 last-visit text
   * and 4 name text. Each tag is cleared, and invalidateAll at the end makes the first
   * executeBindings fill every view.
   */
  private CenterItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.titleLabel.setTag(null);
    this.detailLabel.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.lastVisitText = (TextView) bindings[3];
    this.lastVisitText.setTag(null);
    this.nameText = (TextView) bindings[4];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * No observable fields are tracked here, so a field change never calls for a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Routes a variable id to its typed setter. An unknown id changes nothing and returns false, and
   * a value of the wrong type fails on the cast.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (255 == variableId) {
      setSubtitle((java.lang.String) variable);
    }
    else if (127 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (62 == variableId) {
      setDistance((java.lang.String) variable);
    }
    else if (46 == variableId) {
      setEntity((CenterEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEntity(@Nullable CenterEntity entity) {
    this.entity = entity;
    synchronized(this) {
        dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }
  @Override
  public final void setDistance(@Nullable String distance) {
    this.distance = distance;
    synchronized(this) {
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public final void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(127);
    super.requestRebind();
  }
  @Override
  public final void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(255);
    super.requestRebind();
  }

  /**
   * Flags are copied and cleared inside the lock, so a setter called while views are being updated
   * sets a fresh bit for the next pass instead of being lost.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.String subtitle = this.subtitle;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String distance = this.distance;
    CenterEntity entity = this.entity;
    java.lang.String addressInfo = null;
    boolean hasAddress = false;
    boolean lastVisit = false;
    int nameTextVisibility = 0;

    if ((dirtyFlags & 0x14L) != 0) {
        boolean distanceEmpty = TextUtils.isEmpty(distance);
        if ((dirtyFlags & 0x14L) != 0) {
            dirtyFlags |= !distanceEmpty ? 0x40L : 0x20L;
        }
        // Example: setDistance("") sets 0x4, so this block runs and isEmpty is true. The name text
        // then receives the empty string and becomes INVISIBLE rather than GONE, which keeps its
        // space in the layout.
        nameTextVisibility = distanceEmpty ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x18L) != 0) {
        java.lang.Boolean entityIsLastVisit = null;
        // A null entity leaves addressInfo and the last-visit flag null. The title label is
        // hidden, and safeUnbox turns the null Boolean into false, which hides the last-visit
        // text.
        if (entity != null) {
            addressInfo = entity.addressInfo();
            entityIsLastVisit = entity.isLastVisit();
        }
        hasAddress = !TextUtils.isEmpty(addressInfo);
        lastVisit = ViewDataBinding.safeUnbox(entityIsLastVisit);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        ViewExtKt.setUnifiedText(this.titleLabel, addressInfo);
        ViewExtKt.setVisible(this.titleLabel, hasAddress);
        ViewExtKt.setVisible(this.lastVisitText, lastVisit);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        BindingAdaptersKt.bindHtmlText(this.detailLabel, subtitle, false);
    }
    // Only a full rebind reaches this block, so the focus border and the fixed recent-visit string
    // are applied after invalidateAll and not on each setter call.
    if ((dirtyFlags & 0x10L) != 0) {
        BindingAdaptersKt.setFocusBorder(this.rootLayout, true);
        TextView lastVisitText = this.lastVisitText;
        ViewExtKt.setUnifiedText(lastVisitText, lastVisitText.getResources().getString(R.string.facility_recent));
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        ViewExtKt.setUnifiedText(this.nameText, distance);
        this.nameText.setVisibility(nameTextVisibility);
    }
  }
}

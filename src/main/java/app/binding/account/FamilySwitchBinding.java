/*
 * Binds a family-member switcher layout. Five setters store a member, two click listeners, a
 * showDefault flag and a picker model; each ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then updates only the views whose
 * inputs changed: the name text, its content description, the end-side switch icon, click
 * handling, and textName's visibility, which follows the model's showMemberName LiveData.
 * invalidateAll sets the 0x40 bit, which also runs the focus-border and radio-label setup. A
 * change in the observed LiveData comes back through onFieldChange as bit 0x1.
 */
package app.binding.account;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.my.account.R;
import com.pelvivio.link.user.repo.domain.FamilyMemberEntity;
import com.google.android.material.card.MaterialCardView;

import androidx.core.content.ContextCompat;
import member.MemberModel;
import app.ui.viewext.ViewExtKt;

public final class FamilySwitchBinding extends AbstractFamilyPickerBinding {
  /**
   * Maps the ids of views that have no binding expression to their slots in the array filled by
   * mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar_layout, 6);
    sViewsWithIds.put(R.id.back_button_placeholder, 7);
    sViewsWithIds.put(R.id.tab_bar_layout, 8);
    sViewsWithIds.put(R.id.top_bar, 9);
  }

  /**
   * Pending-change bitmask: 0x1 LiveData value, 0x2 member, 0x4 edit listener, 0x8 add listener,
   * 0x10 showDefault, 0x20 picker model, 0x40 full rebind. It is read and written under this
   * object's lock.
   */
  public long dirtyFlags;

  public FamilySwitchBinding(DataBindingComponent bindingComponent, View root, ImageView avatar,
      RadioButton radioSelf, RadioButton radioOther, ViewPager2 pager, MaterialCardView card,
      RadioGroup radioGroup, TextView textName) {
    super(bindingComponent, root, avatar, radioSelf, radioOther, pager, card, radioGroup, textName);
  }

  public FamilySwitchBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the layout into a 10-slot array, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FamilySwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (ImageView) bindings[1], (RadioButton) bindings[2], (RadioButton) bindings[3],
        (ViewPager2) bindings[4], (MaterialCardView) bindings[6], (RadioGroup) bindings[8], (TextView) bindings[5]);
    // The value is replaced by invalidateAll below, which leaves only 0x40 so the first
    // executeBindings runs every block.
    dirtyFlags = -1L;
    ((View) bindings[0]).setTag(null);
    textName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setMember(FamilyMemberEntity member) {
    this.member = member;
    synchronized(this) {
      // Bit 0x2 is in the masks for the name text, the content description and the
      // showDefault-derived values, so a new member refreshes all three.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(103);
    super.requestRebind();
  }

  @Override
  public final void setOnAddClickListener(View.OnClickListener onAddClickListener) {
    // The add listener is stored in onFirstClick, which executeBindings sets on the avatar, not on
    // textName.
    this.onFirstClick = onAddClickListener;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public final void setOnEditClickListener(View.OnClickListener onEditClickListener) {
    this.onSecondClick = onEditClickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public final void setShowDefault(Boolean showDefault) {
    this.showDefault = showDefault;
    synchronized(this) {
      // Bit 0x10 drives the label string, the switch icon and textName's clickability; a null
      // value later unboxes to false.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(243);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Taking and clearing the bits in one locked step means a setter that runs during binding
      // sets fresh bits for the next pass instead of losing them.
      this.dirtyFlags = 0L;
    }
    FamilyMemberEntity member = this.member;
    View.OnClickListener onSecondClick = this.onSecondClick;
    View.OnClickListener onFirstClick = this.onFirstClick;
    Boolean showDefault = this.showDefault;
    MemberModel model = this.model;
    // 0x52 covers member, showDefault and full rebind; the name is recomputed on any of them and
    // stays null when member is null.
    long memberDirty = dirtyFlags & 0x52L;
    String memberName;
    if (memberDirty != 0L && member != null) {
      memberName = member.displayName();
    } else {
      memberName = null;
    }
    boolean androidxDatabindingViewDataBindingSafeUnboxShowDefault;
    String androidGetValueFalseNameTextGetResourcesGetStringResourceIdMyaccountSwitchFamilyMemberNameText;
    Drawable javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch;
    // 0x56 also includes the edit-listener bit, so a listener-only change still unboxes
    // showDefault for setClickable below instead of using the false default. Example:
    // setOnEditClickListener alone gives flags 0x4; 0x4 & 0x56 is nonzero, so clickability follows
    // the stored showDefault.
    if ((dirtyFlags & 0x56L) != 0L) {
      androidxDatabindingViewDataBindingSafeUnboxShowDefault = ViewDataBinding.safeUnbox(showDefault);
      if (memberDirty != 0L) {
        if (androidxDatabindingViewDataBindingSafeUnboxShowDefault) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
      if ((dirtyFlags & 0x50L) != 0L) {
        if (androidxDatabindingViewDataBindingSafeUnboxShowDefault) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
      // With showDefault true the description part is the switch-member string, otherwise the
      // blank string.
      androidGetValueFalseNameTextGetResourcesGetStringResourceIdMyaccountSwitchFamilyMemberNameText = (dirtyFlags & 0x52L) != 0L
          ? textName.getResources().getString(androidxDatabindingViewDataBindingSafeUnboxShowDefault
              ? R.string.myaccount_switch_family_member : R.string.common_blank)
          : null;
      // The icon is loaded only when showDefault is true, so a false value yields null and removes
      // the end drawable below.
      if ((dirtyFlags & 0x50L) != 0L && androidxDatabindingViewDataBindingSafeUnboxShowDefault) {
        javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch =
            ContextCompat.getDrawable(textName.getContext(), R.drawable.facility_ic_switch);
      } else {
        javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch = null;
      }
    } else {
      androidxDatabindingViewDataBindingSafeUnboxShowDefault = false;
      androidGetValueFalseNameTextGetResourcesGetStringResourceIdMyaccountSwitchFamilyMemberNameText = null;
      javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch = null;
    }
    long pickerModelDirty = dirtyFlags & 0x61L;
    boolean memberSelectedA;
    if (pickerModelDirty != 0L) {
      androidx.lifecycle.LiveData success = null;
      if (model != null) {
        success = model.showMemberName;
      }
      // Registering at local field 0 moves the observer to the current model's LiveData, or drops
      // it when there is none. Later value changes come back through onFieldChange as bit 0x1.
      updateLiveDataRegistration(0, success);
      Boolean memberSelectedTrueFalse = (success != null) ? (Boolean) success.getValue() : null;
      // A null model, null LiveData or null value all give false, which hides textName.
      memberSelectedA = ViewDataBinding.safeUnbox(memberSelectedTrueFalse);
    } else {
      memberSelectedA = false;
    }
    // Runs only on full rebinds, so focus borders and the two fixed radio labels are not reapplied
    // on ordinary setter changes.
    if ((dirtyFlags & 0x40L) != 0L) {
      BindingAdaptersKt.setBkgFocusBorder(this.avatar, true);
      BindingAdaptersKt.setFocusBorder(this.radioSelf, true);
      ViewExtKt.setUnifiedText(radioSelf, radioSelf.getResources().getString(R.string.myaccount_membership_cards));
      BindingAdaptersKt.setFocusBorder(this.radioOther, true);
      ViewExtKt.setUnifiedText(radioOther, radioOther.getResources().getString(R.string.myaccount_qr_code));
      BindingAdaptersKt.removeViewPagerFocus(this.pager, true);
      BindingAdaptersKt.setBkgFocusBorder(this.textName, true);
    }
    if ((dirtyFlags & 0x48L) != 0L) {
      avatar.setOnClickListener(onFirstClick);
    }
    if ((dirtyFlags & 0x50L) != 0L) {
      // set the switch icon as the end drawable, keeping the others
      if (javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch != null) {
        // setCompoundDrawablesRelative draws a drawable with its existing bounds, so they are set
        // to the intrinsic size first; otherwise the icon would have empty bounds.
        javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch.setBounds(0, 0,
            javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch.getIntrinsicWidth(),
            javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch.getIntrinsicHeight());
      }
      Drawable[] textDrawables = textName.getCompoundDrawablesRelative();
      textName.setCompoundDrawablesRelative(textDrawables[0], textDrawables[1],
          javaLangObjectNameTextGetContextResourcesGetDrawableResourceIdFacilityIcSwitch, textDrawables[3]);
    }
    if ((dirtyFlags & 0x42L) != 0L) {
      ViewExtKt.setUnifiedText(textName, memberName);
    }
    if (pickerModelDirty != 0L) {
      ViewExtKt.setVisible(textName, memberSelectedA);
    }
    if ((dirtyFlags & 0x52L) != 0L) {
      // The description combines the member name with the label string. Example: showDefault true
      // pairs the name with the switch-member text.
      ViewExtKt.setContentDescriptionJoined(textName, memberName,
          androidGetValueFalseNameTextGetResourcesGetStringResourceIdMyaccountSwitchFamilyMemberNameText, null);
    }
    if ((dirtyFlags & 0x54L) != 0L) {
      View view = this.textName;
      view.setOnClickListener(onSecondClick);
      // textName is clickable only while showDefault is true, though the edit listener is set
      // either way.
      view.setClickable(androidxDatabindingViewDataBindingSafeUnboxShowDefault);
    }
  }

  @Override
  public final void setPickerModel(MemberModel pickerModel) {
    this.model = pickerModel;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(266);
    super.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True while any setter, LiveData change or invalidateAll bit is still waiting for
      // executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. The 0x40 bit alone selects every block in executeBindings,
        // because each mask there includes it.
        dirtyFlags = 0x40L;
    }
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the showMemberName LiveData registered in executeBindings; other ids are
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onChangePickerModelVisible((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangePickerModelVisible(androidx.lifecycle.LiveData pickerModelVisible, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 marks the LiveData bit and returns true, which lets the base class schedule
      // a rebind; other field ids report no change.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    // Dispatches by variable id to the matching setter; an unknown id returns false and leaves
    // every field untouched.
    boolean variableSet = true;
    if (103 == variableId) {
      setMember((FamilyMemberEntity) variable);
    }
    else if (6 == variableId) {
      setOnEditClickListener((View.OnClickListener) variable);
    }
    else if (1 == variableId) {
      setOnAddClickListener((View.OnClickListener) variable);
    }
    else if (243 == variableId) {
      setShowDefault((Boolean) variable);
    }
    else if (266 == variableId) {
      setPickerModel((MemberModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

}

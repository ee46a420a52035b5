/*
 * Fills one challenge attendee card: rank, names and status-dependent badges from the attendee,
 * completed-state colours and an icon from a Boolean, and a content description on the outer card.
 * Setters record a bit in dirtyFlags and request a rebind. executeBindings snapshots the bits,
 * derives colour-choice bits from the completed value, and touches only the views whose masks
 * match. Colours come from the shared ThemeHolder.colorTheme, which must be set before any pass
 * that needs it, or that pass throws.
 */
package app.challenge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.R;
import com.pelvivio.link.challenge.repo.domain.ChallengeAttendee;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import app.ui.viewext.ViewExtKt;
import status.ChallengeStatus;
import kotlin.jvm.internal.Intrinsics;
import format.NameFormatter;
import theme.ColorBinder;
import theme.ColorTheme;
import theme.ThemeHolder;

public final class AttendeeItemBindingImpl extends AttendeeItemBinding {

  /**
   * Views that have ids but no expressions. mapBindings places goal_text at slot 11 and
   * goal_type_text at slot 12, and those slots become nameText and statusText in the base class.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.goal_text, 11);
    sViewsWithIds.put(R.id.goal_type_text, 12);
  }

  // runtime flags
  public long dirtyFlags = -1L;

  public final MaterialCardView card2;
  public final ImageView iconView;
  public final TextView completedMessage;
  public final TextView rankText;
  public final CircularRevealCardView progressCard;
  public final TextView nameText2;
  public final TextView statusText2;

  public AttendeeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  /**
   * Thirteen slots are mapped: 0 outer card, 1 icon, 2 card, 3 rank, 4 progress card, 5 and 6 the
   * second name and status texts, 7 progress container, 8 badge, 9 label, 10 completed message,
   * and 11 and 12 the id-only views. Tags are cleared on the bound views, then invalidateAll
   * schedules the first full pass.
   */
  private AttendeeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (LinearLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[12]
        , (LinearLayout) bindings[7]
        , (MaterialCardView) bindings[2]
        );
    this.completedBadge.setTag(null);
    this.completedLabel.setTag(null);
    this.card2 = (MaterialCardView) bindings[0];
    this.card2.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.completedMessage = (TextView) bindings[10];
    this.completedMessage.setTag(null);
    this.rankText = (TextView) bindings[3];
    this.rankText.setTag(null);
    this.progressCard = (CircularRevealCardView) bindings[4];
    this.progressCard.setTag(null);
    this.nameText2 = (TextView) bindings[5];
    this.nameText2.setTag(null);
    this.statusText2 = (TextView) bindings[6];
    this.statusText2.setTag(null);
    this.progressContainer.setTag(null);
    this.card.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setContentDescription(java.lang.String contentDescription) {
    this.contentDescription = contentDescription;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }

  @Override
  public final void setAttendee(com.pelvivio.link.challenge.repo.domain.ChallengeAttendee attendee) {
    this.attendee = attendee;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  public final void setCompleted(java.lang.Boolean completed) {
    this.completed = completed;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChallengeAttendee attendee = this.attendee;
    java.lang.Boolean completed = this.completed;
    java.lang.String contentDescription = this.contentDescription;
    java.lang.String attendeeName = null;
    int colorAccent;
    int progressCardColor;

    // Theme colours for the progress card and the icon tint are read only on a full rebind. A null
    // theme ends the pass with Kotlin's UninitializedPropertyAccessException.
    if ((dirtyFlags & 0x40L) != 0) {
      ColorTheme colorTheme = ThemeHolder.colorTheme;
      if (colorTheme == null) {
        Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
        throw null;
      }
      colorAccent = colorTheme.accentColor;
      progressCardColor = colorTheme.backgroundColor;
    } else {
      progressCardColor = 0;
      colorAccent = 0;
    }

    java.lang.String stringValueOfRank;
    // is status != 5
    boolean statusStatus51;
    // is status == 5
    boolean statusStatus5;
    java.lang.String formattedName;
    // Status 5 shows the completed badge and label and hides the progress container; any other
    // status does the reverse. A null attendee yields rank "0", null names and status 0, so the
    // progress container stays visible.
    if ((dirtyFlags & 0x42L) != 0) {
      ChallengeStatus.Companion statusCompanion = ChallengeStatus.Companion;
      int attendeeRank;
      java.lang.String attendeeNameStr;
      int attendeeStatus;
      if (attendee != null) {
        attendeeRank = attendee.getRank();
        attendeeNameStr = attendee.nameStr();
        attendeeName = attendee.name();
        attendeeStatus = attendee.getStatus();
      } else {
        attendeeNameStr = null;
        attendeeName = null;
        attendeeStatus = 0;
        attendeeRank = 0;
      }
      stringValueOfRank = java.lang.String.valueOf(attendeeRank);
      formattedName = NameFormatter.userNameForDisplay(attendeeNameStr);
      statusStatus51 = (attendeeStatus) != (5);
      statusStatus5 = (attendeeStatus) == (5);
    } else {
      stringValueOfRank = null;
      formattedName = null;
      statusStatus5 = false;
      statusStatus51 = false;
    }

    boolean isCompleted;
    int iconVisibility;
    // safeUnbox maps a null completed value to false. The extra bits record which colours the
    // chosen branch needs: true adds 0x5500, false adds 0x2A80.
    if ((dirtyFlags & 0x44L) != 0) {
      isCompleted = ViewDataBinding.safeUnbox(completed);
      if ((dirtyFlags & 0x44L) != 0) {
        dirtyFlags |= isCompleted ? 0x5500L : 0x2A80L;
      }
      iconVisibility = isCompleted ? View.VISIBLE : View.INVISIBLE;
    } else {
      isCompleted = false;
      iconVisibility = 0;
    }

    int colorProgress;
    // Each of the two colour sets contains one bit of 0x2100 and one of 0x4800, so whenever this
    // block runs, both progressColor() and accentColor are read. Example: true adds 0x5500, which
    // contains 0x100 and 0x4000; false adds 0x2A80, which contains 0x2000 and 0x800.
    if ((dirtyFlags & 0x6900L) != 0) {
      ColorTheme colorTheme = ThemeHolder.colorTheme;
      if (colorTheme == null) {
        Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
        throw null;
      }
      if ((dirtyFlags & 0x2100L) != 0) {
        colorProgress = colorTheme.progressColor();
      } else {
        colorProgress = 0;
      }
      if ((dirtyFlags & 0x4800L) != 0) {
        colorAccent = colorTheme.accentColor;
      }
    } else {
      colorProgress = 0;
    }

    int colorTransparent;
    int colorTextWhite;
    int cardColor;
    // When completed, the outer card takes the progress colour, the rank text turns white and the
    // inner card takes the accent. When not completed, the outer card is transparent, the rank
    // text uses the accent and the inner card takes the progress colour.
    if ((dirtyFlags & 0x44L) != 0) {
      colorTransparent = isCompleted ? colorProgress : ViewDataBinding.getColorFromResource(this.card2, R.color.transparent);
      colorTextWhite = isCompleted ? ViewDataBinding.getColorFromResource(this.rankText, R.color.text_white) : colorAccent;
      cardColor = isCompleted ? colorAccent : colorProgress;
    } else {
      cardColor = 0;
      colorTextWhite = 0;
      colorTransparent = 0;
    }

    if ((dirtyFlags & 0x42L) != 0) {
        ViewExtKt.setVisible(this.completedBadge, statusStatus5);
        ViewExtKt.setVisible(this.completedLabel, statusStatus5);
        ViewExtKt.setUnifiedText(this.rankText, stringValueOfRank);
        ViewExtKt.setUnifiedText(this.nameText2, formattedName);
        ViewExtKt.setUnifiedText(this.statusText2, attendeeName);
        ViewExtKt.setVisible(this.progressContainer, statusStatus51);
    }
    // Runs when the description or a full rebind is dirty; the API level check passes on level 4
    // and above.
    if ((dirtyFlags & 0x60L) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
        this.card2.setContentDescription(contentDescription);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        ViewExtKt.setCardColor(this.card2, colorTransparent);
        this.iconView.setVisibility(iconVisibility);
        this.rankText.setTextColor(colorTextWhite);
        ViewExtKt.setCardColor(this.card, cardColor);
    }
    // Setup that depends only on the theme and a fixed string runs on full rebinds alone, using
    // the accent and background colours read from the theme earlier in this method.
    if ((dirtyFlags & 0x40L) != 0) {
        BindingAdaptersKt.setFocusBorder(this.card2, true);
        ColorBinder.tintIcon(this.iconView, colorAccent);
        TextView completedMessage = this.completedMessage;
        ViewExtKt.setUnifiedText(completedMessage, completedMessage.getResources().getString(R.string.challenge_completed));
        ViewExtKt.setCardColor(this.progressCard, progressCardColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // variables 31, 65 and 66 are accepted but not bound in this layout
    if (31 == variableId) {
      java.lang.String ignoredValue = (java.lang.String) variable;
      return true;
    }
    if (46 == variableId) {
      setAttendee((ChallengeAttendee) variable);
      return true;
    }
    if (79 == variableId) {
      setCompleted((java.lang.Boolean) variable);
      return true;
    }
    if (66 == variableId) {
      java.lang.Integer ignoredValue = (java.lang.Integer) variable;
      return true;
    }
    if (65 == variableId) {
      java.lang.Integer ignoredValue = (java.lang.Integer) variable;
      return true;
    }
    if (38 == variableId) {
      setContentDescription((java.lang.String) variable);
      return true;
    }
    return false;
  }
}

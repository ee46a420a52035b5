/*
 * Binds a challenge card layout to five variables: a challenge, a time text, a title, a click
 * listener and a pager item. Each setter stores its value, sets its own bit in mDirtyFlags under
 * the object lock, announces the change by id and requests a rebind. executeBindings later takes
 * and clears all bits at once and updates only the view groups whose bits were set. invalidateAll
 * sets bit 0x40, which refreshes every group and also runs the one-time setup of focus styling,
 * the not-interested label and the card colour. The joined-members row is rebuilt from the pager
 * item by inflating one child binding per member.
 */
package app.challenge.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.viewext.ViewExtKt;
import com.pelvivio.lib.arch.weidgets.BindingAdaptersKt;
import com.pelvivio.link.challenge.ChallengeLeaderBoardView;
import com.pelvivio.link.challenge.ChallengeProgressView;
import com.pelvivio.link.challenge.ChallengeTextViews;
import com.pelvivio.link.challenge.ResourceIds;
import com.pelvivio.link.challenge.adapter.ChallengePopupPagerAdapter;
import com.pelvivio.link.challenge.repo.domain.Challenge;
import com.pelvivio.link.challenge.repo.domain.ChallengeFamilyMember;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;
import image.ImageLoader;
import theme.ColorTheme;
import theme.ThemeHolder;

import java.util.List;

public final class ChallengeItemBinding2 extends ChallengeItemBindingBase {
    /**
     * Maps view ids that carry no binding tag to their slots in the array that mapBindings fills;
     * slots 13 to 17 are then read by index in the private constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending changes: 0x1 click listener, 0x2 time text, 0x4 challenge, 0x8 title,
     * 0x20 pager item, 0x40 full refresh. It is guarded by this object's lock, and zero means
     * nothing is waiting to be bound.
     */
    public long mDirtyFlags;
    /**
     * Views with no field in the base class are kept here so executeBindings can reach them: the
     * activity card, the time and goal texts, and the members row.
     */
    public final MaterialCardView mboundView1;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final FlexboxLayout mboundView6;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ResourceIds.IdResources.leader_board_card_view, 13);
        sViewsWithIds.put(ResourceIds.IdResources.detail_card_view, 14);
        sViewsWithIds.put(ResourceIds.IdResources.scroll_view, 15);
        sViewsWithIds.put(ResourceIds.IdResources.btn_main_text, 16);
        sViewsWithIds.put(ResourceIds.IdResources.progress_info, 17);
    }

    public ChallengeItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an 18-slot array, placing tagged views by their tag
        // index and the views above by their sViewsWithIds slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ChallengeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives its views straight from the array by slot, so each index must
        // match the layout; slots 13, 14, 16 and 17 come from sViewsWithIds.
        super(bindingComponent, root, (TextView) bindings[12], (TextView) bindings[2], (MaterialCardView) bindings[10], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[9], (MaterialCardView) bindings[14], (ImageView) bindings[7], (ChallengeLeaderBoardView) bindings[13], (ChallengeProgressView) bindings[17], (TextView) bindings[3], (TextView) bindings[8]);
        this.mDirtyFlags = -1L;
        ((ChallengeItemBindingBase) this).acceptedByText.setTag(null);
        ((ChallengeItemBindingBase) this).activityNameText.setTag(null);
        ((ChallengeItemBindingBase) this).mainButton.setTag(null);
        ((ChallengeItemBindingBase) this).notInterestedText.setTag(null);
        ((ChallengeItemBindingBase) this).rewardText.setTag(null);
        ((ChallengeItemBindingBase) this).badgeImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) bindings[1];
        this.mboundView1 = materialCardView;
        materialCardView.setTag(null);
        TextView textView = (TextView) bindings[4];
        this.mboundView4 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[5];
        this.mboundView5 = textView2;
        textView2.setTag(null);
        FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[6];
        this.mboundView6 = flexboxLayout;
        flexboxLayout.setTag(null);
        ((ChallengeItemBindingBase) this).nameText.setTag(null);
        ((ChallengeItemBindingBase) this).individualGoalText.setTag(null);
        // setRootTag links the root back to this binding; invalidateAll then replaces the -1 start
        // value with 0x40 and schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override // app.challenge.binding.ChallengeItemBindingBase
    public final void setChallenge(Challenge challenge) {
        ((ChallengeItemBindingBase) this).challenge = challenge;
        // The value is stored before the bit is set, so a bind pass that sees bit 0x4 also sees
        // this challenge; the lock pairs with the read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Variable id 46 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override // app.challenge.binding.ChallengeItemBindingBase
    public final void setTimeText(String timeText) {
        ((ChallengeItemBindingBase) this).timeText = timeText;
        synchronized (this) {
            // Bit 0x2 only drives setDateRange, through the 0x4e check in executeBindings.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override // app.challenge.binding.ChallengeItemBindingBase
    public final void setClickListener(View.OnClickListener clickListener) {
        ((ChallengeItemBindingBase) this).clickListener = clickListener;
        synchronized (this) {
            // Bit 0x1 only updates the listener on notInterestedText, through the 0x41 check.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override // app.challenge.binding.ChallengeItemBindingBase
    public final void setPagerItem(ChallengePopupPagerAdapter.PagerChallengeItem pagerItem) {
        ((ChallengeItemBindingBase) this).pagerItem = pagerItem;
        synchronized (this) {
            // Bit 0x20 rebuilds the members row through the 0x60 check.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setter called while views are
            // being updated sets its bit again and gets its own later pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = ((ChallengeItemBindingBase) this).clickListener;
        String timeText = ((ChallengeItemBindingBase) this).timeText;
        Challenge challenge = ((ChallengeItemBindingBase) this).challenge;
        String title = ((ChallengeItemBindingBase) this).title;
        ChallengePopupPagerAdapter.PagerChallengeItem pagerItem = ((ChallengeItemBindingBase) this).pagerItem;
        // Bit 0x40 is only set by invalidateAll and covers the one-time bindings.
        int cardColor;
        // The theme card colour is read only on a full refresh and is applied only under the same
        // bit, at the card background step.
        if ((dirtyFlags & 0x40L) != 0L) {
            ColorTheme colorTheme = ThemeHolder.colorTheme;
            cardColor = colorTheme.cardColor();
        } else {
            cardColor = 0;
        }
        boolean hideMainButton;
        String activityName;
        boolean hideNotInterested;
        boolean endsByTime;
        boolean hasAcceptedBy;
        long startTime;
        long endTime;
        Integer currentMeetGoalNumber;
        int textColor;
        Integer needMeetGoalNumber;
        boolean showIndividualGoalType;
        String rewardDetails;
        String badgeUrl;
        String acceptedByLabel;
        boolean endsByGoal;
        int status;
        String name;
        boolean isTypeOne;
        // 0x4e covers challenge, title, time text and full refresh, the inputs of the date range;
        // the challenge's own fields are read only under 0x44. Example: with flags 0x2 from
        // setTimeText alone, these locals take their defaults, only the start and end times are
        // read, and only setDateRange runs.
        if ((dirtyFlags & 0x4eL) != 0L) {
            if ((dirtyFlags & 0x44L) != 0L) {
                int type;
                int endWay;
                String acceptedBy;
                if (challenge != null) {
                    endWay = challenge.getEndWay();
                    acceptedBy = challenge.acceptedBy();
                    currentMeetGoalNumber = challenge.getCurrentMeetGoalNumber();
                    hideMainButton = challenge.getHideMainButton();
                    textColor = challenge.getTextColor();
                    needMeetGoalNumber = challenge.getNeedMeetGoalNumber();
                    showIndividualGoalType = challenge.getShowIndividualGoalType();
                    activityName = challenge.getActivityName();
                    hideNotInterested = challenge.getHideNotInterested();
                    rewardDetails = challenge.getRewardDetails();
                    status = challenge.getStatus();
                    badgeUrl = challenge.getBadgeUrl();
                    name = challenge.getName();
                    type = challenge.getType();
                } else {
                    // With no challenge every value falls back to null, false or 0, so texts are
                    // cleared, both buttons show, the accepted-by text is hidden and, with endWay
                    // 0, the time text is shown.
                    acceptedBy = null;
                    currentMeetGoalNumber = null;
                    needMeetGoalNumber = null;
                    activityName = null;
                    rewardDetails = null;
                    badgeUrl = null;
                    name = null;
                    endWay = 0;
                    type = 0;
                    hideMainButton = false;
                    textColor = 0;
                    showIndividualGoalType = false;
                    hideNotInterested = false;
                    status = 0;
                }
                // endWay 1 shows the goal-count text and 0 shows the time text; any other value
                // hides both.
                endsByGoal = endWay == 1;
                endsByTime = endWay == 0;
                acceptedByLabel = this.acceptedByText.getResources().getString(ResourceIds.string.challenge_accepted_by_format, acceptedBy);
                boolean acceptedByEmpty = TextUtils.isEmpty(acceptedBy);
                isTypeOne = type == 1;
                // Bit 0x100 marks type 1, so the activity-name check below is only evaluated for
                // that type.
                dirtyFlags |= isTypeOne ? 0x100L : 0x80L;
                hasAcceptedBy = !acceptedByEmpty;
            } else {
                acceptedByLabel = null;
                hasAcceptedBy = false;
                endsByTime = false;
                isTypeOne = false;
                endsByGoal = false;
                currentMeetGoalNumber = null;
                hideMainButton = false;
                textColor = 0;
                needMeetGoalNumber = null;
                showIndividualGoalType = false;
                activityName = null;
                hideNotInterested = false;
                rewardDetails = null;
                status = 0;
                badgeUrl = null;
                name = null;
            }
            if (challenge != null) {
                startTime = challenge.getStartTime();
                endTime = challenge.getEndTime();
            } else {
                startTime = 0L;
                endTime = 0L;
            }
        } else {
            startTime = 0L;
            endTime = 0L;
            status = 0;
            name = null;
            endsByGoal = false;
            hasAcceptedBy = false;
            currentMeetGoalNumber = null;
            rewardDetails = null;
            badgeUrl = null;
            endsByTime = false;
            textColor = 0;
            acceptedByLabel = null;
            needMeetGoalNumber = null;
            isTypeOne = false;
            showIndividualGoalType = false;
            hideMainButton = false;
            activityName = null;
            hideNotInterested = false;
        }
        int acceptedByColor;
        int badgePlaceholder;
        if ((dirtyFlags & 0x44L) != 0L) {
            ImageLoader companion = ImageLoader.INSTANCE;
            badgePlaceholder = ResourceIds.drawable.challenge_ic_badge;
            // Status 6 picks black for the accepted-by text and every other status a translucent
            // white; bits 0x400 and 0x200 record which branch was taken.
            boolean isStatusSix = status == 6;
            dirtyFlags |= isStatusSix ? 0x400L : 0x200L;
            int colorRes;
            if (isStatusSix) {
                colorRes = ResourceIds.color.text_black;
            } else {
                colorRes = ResourceIds.color.text_white_a6;
            }
            acceptedByColor = ViewDataBinding.getColorFromResource(this.acceptedByText, colorRes);
        } else {
            acceptedByColor = 0;
            badgePlaceholder = 0;
        }
        List<ChallengeFamilyMember> joinedMembers;
        // A null pager item yields no list, and the members row below is then left empty.
        if ((dirtyFlags & 0x60L) != 0L && pagerItem != null) {
            joinedMembers = pagerItem.getJoinedMembers();
        } else {
            joinedMembers = null;
        }
        // Example: type 1 with a non-empty activity name shows the activity card; type 1 with an
        // empty name, or any other type, hides it.
        boolean hasActivityName = (dirtyFlags & 0x100L) != 0L ? !TextUtils.isEmpty(activityName) : false;
        boolean showActivityCard;
        if ((dirtyFlags & 0x44L) != 0L) {
            showActivityCard = isTypeOne ? hasActivityName : false;
        } else {
            showActivityCard = false;
        }
        if ((dirtyFlags & 0x44L) != 0L) {
            ViewExtKt.setUnifiedText(this.acceptedByText, acceptedByLabel);
            this.acceptedByText.setTextColor(acceptedByColor);
            ViewExtKt.setVisible(this.acceptedByText, hasAcceptedBy);
            ViewExtKt.setUnifiedText(this.activityNameText, activityName);
            View mainButton = this.mainButton;
            // INVISIBLE rather than GONE keeps the button's space in the layout, and disabling it
            // keeps the hidden button from reacting to clicks.
            mainButton.setVisibility(hideMainButton ? View.INVISIBLE : View.VISIBLE);
            mainButton.setEnabled(!hideMainButton);
            View notInterested = this.notInterestedText;
            notInterested.setVisibility(!hideNotInterested ? View.VISIBLE : View.INVISIBLE);
            notInterested.setEnabled(!hideNotInterested);
            ViewExtKt.setUnifiedText(this.rewardText, rewardDetails);
            this.rewardText.setTextColor(textColor);
            // The badge loads from badgeUrl with the badge drawable as placeholder; the
            // placeholder id is only set in this same 0x44 pass.
            ImageLoader.loadImage(this.badgeImage, badgeUrl, badgePlaceholder, null);
            ViewExtKt.setVisible(this.mboundView1, showActivityCard);
            this.mboundView4.setTextColor(textColor);
            ViewExtKt.setVisible(this.mboundView4, endsByTime);
            this.mboundView5.setTextColor(textColor);
            ViewExtKt.setVisible(this.mboundView5, endsByGoal);
            // The goal-count text is built from the needed and current counts, both of which are
            // null when the challenge is null.
            ChallengeTextViews.setGoalCountText(this.mboundView5, needMeetGoalNumber, currentMeetGoalNumber);
            ViewExtKt.setUnifiedText(this.nameText, name);
            this.nameText.setTextColor(textColor);
            this.individualGoalText.setTextColor(textColor);
            ViewExtKt.setVisible(this.individualGoalText, showIndividualGoalType);
        }
        // One-time setup of focus styling, the not-interested label and the activity card
        // background runs only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0L) {
            BindingAdaptersKt.setCardFocusWhiteRing(this.mainButton, true);
            BindingAdaptersKt.setFocusBorder(this.notInterestedText, true);
            TextView notInterestedText = this.notInterestedText;
            ViewExtKt.setUnifiedText(notInterestedText, notInterestedText.getResources().getString(ResourceIds.string.challenge_not_interested));
            this.mboundView1.setCardBackgroundColor(cardColor);
        }
        if ((dirtyFlags & 0x41L) != 0L) {
            // This also runs on a full refresh, so a listener set before the first bind gets
            // attached; a null listener clears it.
            this.notInterestedText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4eL) != 0L) {
            // The date range takes title, start and end times and time text together, so a change
            // to any of them rewrites it; mboundView4 is also the time text whose colour and
            // visibility were set above.
            ChallengeTextViews.setDateRange(this.mboundView4, title, startTime, endTime, timeText);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            FlexboxLayout membersLayout = this.mboundView6;
            // Old member views are removed first so repeated binds do not stack duplicates; a null
            // or empty list leaves the row empty.
            membersLayout.removeAllViews();
            if (joinedMembers != null && !joinedMembers.isEmpty()) {
                LayoutInflater inflater = LayoutInflater.from(membersLayout.getContext());
                for (ChallengeFamilyMember member : joinedMembers) {
                    // Each member gets its own inflated child binding, not attached at inflation
                    // so that addView places it in the flexbox; only the full name is bound.
                    ChallengeJoinedMemberBinding memberBinding = (ChallengeJoinedMemberBinding) ViewDataBinding.inflateInternal(inflater,
                            ResourceIds.layout.challenge_layout_joined_member, membersLayout, false, null);
                    memberBinding.setName(member.fullName());
                    membersLayout.addView(memberBinding.getRoot());
                }
            }
        }
    }

    @Override // app.challenge.binding.ChallengeItemBindingBase
    public final void setTitle(String title) {
        ((ChallengeItemBindingBase) this).title = title;
        synchronized (this) {
            // Bit 0x8 only affects setDateRange, which takes the title as an argument.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x40 from invalidateAll, means a bind pass is still due.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x40 alone enables every section of
            // executeBindings.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Routes a variable id to its setter and returns true when the id is recognised; any other
        // id returns false, telling the caller that the variable is not bound by this layout.
        if (168 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (50 == variableId) {
            setTimeText((String) variable);
        } else if (46 == variableId) {
            setChallenge((Challenge) variable);
        } else if (253 != variableId) {
            if (100 == variableId) {
                String str = (String) variable;
            } else if (200 == variableId) {
                setPagerItem((ChallengePopupPagerAdapter.PagerChallengeItem) variable);
            } else {
                return false;
            }
        } else {
            setTitle((String) variable);
        }
        return true;
    }
}

/*
 * Binds one row of a RecyclerView list for the screen or adapter held in inst, with $type choosing
 * which kind of row is bound. Branch 0 binds an agency row in region selection, branch 1 binds a
 * chat member row, and every other value binds a language row. Each call receives the row binding,
 * the adapter position, the item and the adapter. It fills the binding from the item and from the
 * holder's current selection state, then attaches a click handler that captures that state. It
 * always returns Unit.
 */
package app.bootstrap;

import android.graphics.Typeface;
import android.view.View;
import app.action.MemberAction;
import com.pelvivio.lib.arch.recyclerview.ItemRecyclerViewAdapter;
import app.agency.binding.AgencyRegisteredItemBinding;
import app.chat.binding.AbstractMemberItemBinding;
import theme.ColorTheme;
import androidx.core.content.res.ResourcesCompat;
import databinding.LanguageListItemBinding;
import app.settings.LanguageClickListener;
import theme.ThemeHolder;
import com.pelvivio.lib.arch.recyclerview.ItemRecyclerViewAdapter;
import com.pelvivio.lib.biz.chat.ChatMemberListAdapter;
import com.pelvivio.lib.biz.chat.R;
import com.pelvivio.lib.biz.chat.repo.model.RoomMember;
import com.pelvivio.link.agency.SelectRegionActivity;
import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.pelvivio.link.common.common.settings.ChangeLanguageActivity;
import com.google.android.material.card.MaterialCardView;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function4 class serves all three row types; the constructor pairs a branch number with the
 * object that branch casts inst to.
 */
public final class ItemBinder implements Function4 {
    /**
     * 0 and 1 pick their own branches; any other value, negative ones included, falls through to
     * the language-row binder.
     */
    public final int $type;
    /**
     * Cast per branch: SelectRegionActivity for 0, ChatMemberListAdapter for 1,
     * ChangeLanguageActivity otherwise, so a wrong pairing fails with ClassCastException when a
     * row is bound.
     */
    public final Object inst;

    public ItemBinder(int i, Object obj) {
        this.$type = i;
        this.inst = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i = this.$type;
        Object obj5 = this.inst;
        switch (i) {
            case 0:
                AgencyRegisteredItemBinding agencyRegisteredItemBinding = (AgencyRegisteredItemBinding) obj;
                ((Number) obj2).intValue();
                AgencyEntity agencyEntity = (AgencyEntity) obj3;
                ItemRecyclerViewAdapter bindingContext = (ItemRecyclerViewAdapter) obj4;
                SelectRegionActivity selectRegionActivity = (SelectRegionActivity) obj5;
                SelectRegionActivity.Companion companion = SelectRegionActivity.Companion;
                Intrinsics.checkNotNullParameter(agencyRegisteredItemBinding, "$this$BasicViewBindingAdapter");
                Intrinsics.checkNotNullParameter(agencyEntity, "item");
                Intrinsics.checkNotNullParameter(bindingContext, "<unused var>");
                agencyRegisteredItemBinding.setAgency(agencyEntity);
                // Selection is looked up in the activity's agency selector at bind time, so a row
                // only reflects a later selection change after it is bound again.
                boolean z = selectRegionActivity.getAgencySelector().contains(agencyEntity);
                agencyRegisteredItemBinding.setSelected(z);
                MaterialCardView materialCardView = agencyRegisteredItemBinding.cardView;
                // 0 is a fully transparent ARGB colour, so unselected cards lose their background
                // and only selected cards get the theme colour.
                int i2 = 0;
                if (z) {
                    ColorTheme colorTheme = ThemeHolder.colorTheme;
                    // ThemeHolder.colorTheme must be initialised before any selected agency row
                    // binds, or binding throws UninitializedPropertyAccessException.
                    if (colorTheme == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                        throw null;
                    }
                    i2 = colorTheme.getColor();
                }
                materialCardView.setCardBackgroundColor(i2);
                // The listener receives the bind-time flag z, so the row has to be rebound, for
                // example through notifyDataSetChanged on the list adapter, before a click sees
                // the new state.
                materialCardView.setOnClickListener(new RegionSelectClickListener(z, selectRegionActivity, agencyEntity));
                return Unit.INSTANCE;
            case 1:
                AbstractMemberItemBinding abstractMemberItemBinding = (AbstractMemberItemBinding) obj;
                ((Number) obj2).intValue();
                RoomMember roomMember = (RoomMember) obj3;
                ItemRecyclerViewAdapter itemRecyclerViewAdapter = (ItemRecyclerViewAdapter) obj4;
                ChatMemberListAdapter chatMemberListAdapter = (ChatMemberListAdapter) obj5;
                Intrinsics.checkNotNullParameter(abstractMemberItemBinding, "$this$BasicViewBindingAdapter");
                Intrinsics.checkNotNullParameter(roomMember, "data");
                Intrinsics.checkNotNullParameter(itemRecyclerViewAdapter, "<unused var>");
                abstractMemberItemBinding.setMember(roomMember);
                abstractMemberItemBinding.setCustomer(roomMember.isCustomer());
                // The accessibility label is built from the chat_member_options_format resource
                // with the member's name as its only argument.
                abstractMemberItemBinding.memberView.setContentDescription(abstractMemberItemBinding.getRoot().getContext().getString(R.string.chat_member_options_format, new Object[]{roomMember.name()}));
                // A MemberAction of kind 0, holding the adapter and this member, becomes the row's
                // click action.
                abstractMemberItemBinding.setClickAction(new MemberAction(0, chatMemberListAdapter, roomMember));
                return Unit.INSTANCE;
            default:
                LanguageListItemBinding languageItemBinding = (LanguageListItemBinding) obj;
                // The language row's position is matched against the activity's selectedIndex, so
                // the index must follow list order.
                int intValue = ((Number) obj2).intValue();
                String str = (String) obj3;
                ItemRecyclerViewAdapter bindingContext2 = (ItemRecyclerViewAdapter) obj4;
                ChangeLanguageActivity changeLanguageActivity = (ChangeLanguageActivity) obj5;
                int i3 = ChangeLanguageActivity.localeIndex;
                Intrinsics.checkNotNullParameter(languageItemBinding, "$this$BasicViewBindingAdapter");
                View view = languageItemBinding.getRoot();
                Intrinsics.checkNotNullParameter(str, "item");
                Intrinsics.checkNotNullParameter(bindingContext2, "<unused var>");
                languageItemBinding.label.setText(str);
                // Example: with selectedIndex 2, row 2 gets the semibold font, a visible check and
                // selected state, while row 1 gets the regular font and an INVISIBLE check that
                // still takes up layout space.
                languageItemBinding.label.setTypeface(Typeface.create(ResourcesCompat.getFont(changeLanguageActivity, changeLanguageActivity.selectedIndex == intValue ? com.pelvivio.link.common.R.font.active_semibold : com.pelvivio.link.common.R.font.active_regular), 0));
                languageItemBinding.check.setVisibility(changeLanguageActivity.selectedIndex == intValue ? View.VISIBLE : View.INVISIBLE);
                view.setSelected(changeLanguageActivity.selectedIndex == intValue);
                // The click listener receives this row's position, which it can compare with
                // selectedIndex.
                view.setOnClickListener(new LanguageClickListener(changeLanguageActivity, intValue));
                return Unit.INSTANCE;
        }
    }
}

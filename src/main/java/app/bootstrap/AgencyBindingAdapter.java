/*
 * Binds one agency row in a list. Kotlin calls this four-argument function with the row's binding,
 * its position, the agency and the holder. It shows the agency and marks it selected when the
 * activity's view model says so. It then tints the card and installs a click handler that selects
 * that agency. The selected tint comes from the global color theme, which must be set before any
 * selected row is bound.
 */
package app.bootstrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import com.pelvivio.lib.arch.recyclerview.ItemRecyclerViewAdapter;

import app.agency.binding.AgencyItemBinding;

import theme.ColorTheme;

import com.pelvivio.link.agency.SelectAgencyActivity;
import com.pelvivio.link.agency.api.domain.AgencyEntity;
import com.google.android.material.card.MaterialCardView;

import theme.ThemeHolder;

public final class AgencyBindingAdapter implements Function4 {
    public final SelectAgencyActivity activity;

    public AgencyBindingAdapter(SelectAgencyActivity selectAgencyActivity) {
        this.activity = selectAgencyActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments arrive untyped through Function4, and the casts fix their order as
        // binding, position, agency, holder. Passing them in another order fails with
        // ClassCastException.
        AgencyItemBinding agencyItemBinding = (AgencyItemBinding) obj;
        ((Integer) obj2).intValue();
        AgencyEntity agencyEntity = (AgencyEntity) obj3;
        ItemRecyclerViewAdapter bindingHolder = (ItemRecyclerViewAdapter) obj4;
        Intrinsics.checkNotNullParameter(agencyItemBinding, "$this$BasicViewBindingAdapter");
        Intrinsics.checkNotNullParameter(agencyEntity, "item");
        Intrinsics.checkNotNullParameter(bindingHolder, "<unused var>");
        agencyItemBinding.setAgency(agencyEntity);
        SelectAgencyActivity selectAgencyActivity = this.activity;
        // Selection is asked of the view model on every bind, so rebinding the rows after
        // notifyDataSetChanged refreshes each highlight.
        boolean b = selectAgencyActivity.getViewModel().isSelected(agencyEntity);
        agencyItemBinding.setSelected(b);
        MaterialCardView materialCardView = agencyItemBinding.cardView;
        int color;
        // A selected row takes the theme's highlight color. Any other row gets color 0, which is
        // fully transparent.
        if (b) {
            ColorTheme colorTheme = ThemeHolder._colorTheme;
            if (colorTheme != null) {
                color = colorTheme.getHighlightColor();
            } else {
                // An unset theme throws here rather than falling back to a default color.
                Intrinsics.throwUninitializedPropertyAccessException("_colorTheme");
                throw null;
            }
        } else {
            color = 0;
        }
        materialCardView.setCardBackgroundColor(color);
        // Kind 0 of ItemClickHandler makes a tap on the card select this agency.
        materialCardView.setOnClickListener(new ItemClickHandler(selectAgencyActivity, agencyEntity, 0));
        return Unit.INSTANCE;
    }
}

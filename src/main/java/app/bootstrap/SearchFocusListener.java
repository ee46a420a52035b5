/*
 * Keeps the region activity's search focus flag and the binding's selected state in step with
 * focus on the search field.
 */
package app.bootstrap;

import android.view.View;

import app.agency.binding.AgencySearchWithTitleBinding;
import com.pelvivio.link.agency.SelectRegionActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final SelectRegionActivity inst;

    public SearchFocusListener(SelectRegionActivity selectRegionActivity) {
        this.inst = selectRegionActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        SelectRegionActivity selectRegionActivity = this.inst;
        // The focus flag is written before the binding is checked, so it updates even when the
        // binding is missing and the call then throws.
        selectRegionActivity.searchFocused = z;
        AgencySearchWithTitleBinding agencySearchWithTitleBinding = selectRegionActivity.binding;
        if (agencySearchWithTitleBinding != null) {
            boolean z2;
            // Focused always means selected. On blur, selection stays only while the query has
            // text: "ab" keeps it, while an empty or null query clears it.
            if (!z) {
                CharSequence query = agencySearchWithTitleBinding.searchView.getQuery();
                z2 = query != null && query.length() != 0;
            } else {
                z2 = true;
            }
            agencySearchWithTitleBinding.setSelected(z2);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

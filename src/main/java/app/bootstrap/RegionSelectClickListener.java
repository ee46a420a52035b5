/*
 * Handles a tap on a region row. Tapping the region that is already selected closes the screen
 * when the activity allows it. Otherwise the tapped region becomes the selection, the list is
 * redrawn and the selection state is set. Last, the region is posted for observers.
 */
package app.bootstrap;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.agency.binding.AgencySearchWithTitleBinding;

import com.pelvivio.link.agency.SelectRegionActivity;
import com.pelvivio.link.agency.api.domain.AgencyEntity;

public final class RegionSelectClickListener implements View.OnClickListener {
    public final SelectRegionActivity activity;
    public final AgencyEntity agency;
    public final boolean isSelected;

    public RegionSelectClickListener(boolean z, SelectRegionActivity selectRegionActivity, AgencyEntity agencyEntity) {
        this.isSelected = z;
        this.activity = selectRegionActivity;
        this.agency = agencyEntity;
    }

    @Override
    public final void onClick(View view) {
        // Reselection closes the screen only when closeOnReselect is on. With it off, a reselect
        // runs the full selection path again and posts the same region once more.
        if (this.isSelected) {
            if (this.activity.closeOnReselect) {
                this.activity.finish();
                return;
            }
        }
        // The selection is stored before the redraw, so rows rebound by notifyDataSetChanged read
        // the new region. The LiveData post comes after the list and the selection state are
        // updated.
        this.activity.getViewModel().selectedRegion = this.agency;
        AgencySearchWithTitleBinding agencySearchWithTitleBinding = this.activity.binding;
        if (agencySearchWithTitleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView.Adapter adapter = agencySearchWithTitleBinding.orgList.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        this.activity.updateSelectionState(true);
        this.activity.getViewModel().selectedRegionLiveData.postValue(this.agency);
    }
}

/*
 * Shows opening hours in a data-bound list. SectionBuilder.buildSections filters the entities,
 * groups them by date range and flattens them into one list of heading strings and entities, which
 * the adapter then displays. getItemViewType returns 1 for an entity and 0 for anything else,
 * getCellLayoutBinding inflates the matching layout for that type, and onBindViewHolderBinding
 * fills the cell from the item at the same position. The adapter holds the list by reference, so
 * the list must keep that mix of headings and entities for rows to bind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import bindings.OpenHourBindingBase;
import bindings.TitleBindingBase;

import adapters.BaseBindingAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.pelvivio.link.location.api.LocationOpenHourEntity;
import com.pelvivio.link.location.api.OpenHourSection;
import com.pelvivio.link.location.api.ResourceIds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OpenHoursAdapter extends BaseBindingAdapter<Object> {
    public final LayoutInflater inflater;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Holds String headings and LocationOpenHourEntity rows in display order, and the class of
     * each element decides its view type.
     */
    public final ArrayList<Object> items;

    public static final class SectionBuilder {
        /**
         * Example: entries e1, e2, e3 with date ranges A, B, A and non-empty open times give
         * sections A [e1, e3] and B [e2], and then the list [A, e1, e3, B, e2]. A null argument
         * throws before any work is done.
         */
        public static ArrayList<Object> buildSections(List<LocationOpenHourEntity> openHours) {
            Intrinsics.checkNotNullParameter(openHours, "openHours");
            ArrayList<Object> result = new ArrayList<>();
            ArrayList sections = new ArrayList();
            ArrayList openEntries = new ArrayList();
            for (Object entry : openHours) {
                String openTimes = ((LocationOpenHourEntity) entry).getOpenTimes();
                // Entries with null or empty open times are dropped and never appear in the
                // result.
                if (!(openTimes == null || openTimes.length() == 0)) {
                    openEntries.add(entry);
                }
            }
            Iterator entryIterator = openEntries.iterator();

            OpenHourSection openHourSection;
            while (entryIterator.hasNext()) {
                LocationOpenHourEntity entity = (LocationOpenHourEntity) entryIterator.next();
                Iterator sectionIterator = sections.iterator();
                Object match;

                // Searches the sections linearly for one whose title equals this entry's date
                // range. match stays null when none does, so new sections are appended in
                // first-seen order.
                while (true) {
                    if (sectionIterator.hasNext()) {
                        match = sectionIterator.next();
                        if (Intrinsics.areEqual(((OpenHourSection) match).getTitle(), entity.getDateRangeNotNull())) {
                            break;
                        }
                    } else {
                        match = null;
                        break;
                    }
                }

                openHourSection = (OpenHourSection) match;

                if (openHourSection == null) {
                    openHourSection = new OpenHourSection(entity.getDateRangeNotNull());
                    sections.add(openHourSection);
                }

                openHourSection.getItems().add(entity);
            }

            Iterator sectionIt = sections.iterator();

            OpenHourSection section;
            String title;
            List items;
            while (sectionIt.hasNext()) {
                section = (OpenHourSection) sectionIt.next();
                title = section.getTitle();
                // An empty title adds no heading, so that section's entries follow the previous
                // section's with no separator. contains can only match strings that were already
                // added.
                if (title.length() > 0 && !result.contains(section.getTitle())) {
                    result.add(section.getTitle());
                }
                items = section.getItems();
                result.addAll(items);
            }
            return result;
        }
    }

    public OpenHoursAdapter(ArrayList<Object> arrayList, LayoutInflater layoutInflater, LifecycleOwner lifecycleOwner) {
        this.items = arrayList;
        this.inflater = layoutInflater;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override // adapters.BaseBindingAdapter
    public final ViewDataBinding getCellLayoutBinding(ViewGroup parent, int viewType) {
        ViewDataBinding inflateInternal;
        LayoutInflater layoutInflater = this.inflater;
        // Type 0, used for headings, gets the title cell, and every other type gets the open-hour
        // item layout.
        if (viewType == 0) {
            inflateInternal = (TitleBindingBase) DataBindingUtil.inflate(layoutInflater, ResourceIds.layout.location_list_cell_title_openhours, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflateInternal, "inflate(...)");
        } else {
            inflateInternal = (OpenHourBindingBase) DataBindingUtil.inflate(layoutInflater, ResourceIds.layout.location_detail_openhours_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflateInternal, "inflate(...)");
        }
        // Giving the binding the lifecycle owner lets its layout expressions observe
        // lifecycle-aware data.
        inflateInternal.setLifecycleOwner(this.lifecycleOwner);
        return inflateInternal;
    }

    @Override // adapters.BaseBindingAdapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // adapters.BaseBindingAdapter
    public final int getItemViewType(int i) {
        // Entities map to 1 and everything else, such as heading strings, maps to 0, which matches
        // the branches in getCellLayoutBinding.
        if (this.items.get(i) instanceof LocationOpenHourEntity) {
            return 1;
        }
        return 0;
    }

    @Override // adapters.BaseBindingAdapter
    public final void onBindViewHolderBinding(ViewDataBinding binding, int i) {
        ArrayList<Object> arrayList = this.items;
        Intrinsics.checkNotNullParameter(binding, "binding");
        boolean useShortName = true;
        String dayLabel = null;
        // When the item's class does not match the kind of binding, the method returns without
        // binding anything.
        if (binding instanceof TitleBindingBase) {
            Object item = arrayList.get(i);
            String title = item instanceof String ? (String) item : null;
            if (title != null) {
                TitleBindingBase titleBindingBase = (TitleBindingBase) binding;
                // A colon is appended, so heading A shows as "A:".
                titleBindingBase.setText(title + ":");
                return;
            }
        } else if (binding instanceof OpenHourBindingBase) {
            Object openHourItem = arrayList.get(i);
            LocationOpenHourEntity locationOpenHourEntity = openHourItem instanceof LocationOpenHourEntity ? (LocationOpenHourEntity) openHourItem : null;
            if (locationOpenHourEntity != null) {
                OpenHourBindingBase openHourBindingBase = (OpenHourBindingBase) binding;
                openHourBindingBase.setOpenHour(locationOpenHourEntity);
                String dayOfWeekFullName = locationOpenHourEntity.getDayOfWeekFullName();
                // The full day name is used only when it is non-null and non-empty; otherwise the
                // short day name is used.
                if (dayOfWeekFullName != null && dayOfWeekFullName.length() != 0) {
                    useShortName = false;
                }
                if (useShortName) {
                    dayLabel = locationOpenHourEntity.getDayOfWeek();
                } else {
                    dayLabel = locationOpenHourEntity.getDayOfWeekFullName();
                }
                // The description joins the day label and the display times with two spaces, so a
                // full name Monday and times 9-17 give "Monday  9-17".
                openHourBindingBase.setContentDescription(dayLabel + "  " + locationOpenHourEntity.getOpenTimesDisplay());
                return;
            }
        }
    }
}

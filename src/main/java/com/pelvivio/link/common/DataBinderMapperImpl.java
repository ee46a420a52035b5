/*
 * Maps this module's data-binding layouts to their binding classes. A request arrives with a
 * layout resource id, which layoutCodes turns into a local code. The switch in getDataBinder then
 * checks that the root view's tag names the matching layout and builds that binding.
 * LayoutIdLookup maps a tag string back to a layout id, BrIdLookup turns binding-variable ids into
 * their names, and collectDependencies lists the mappers of other modules so their layouts can be
 * resolved as well.
 */
package com.pelvivio.link.common;

import databinding.ActivityChangeLanguageBinding;
import databinding.CommonActivityChangeDistanceUnitBinding;
import databinding.CommonDialogPhoneItemBinding;
import databinding.CommonLayoutAboutBinding;
import databinding.CommonLayoutContactRowBinding;
import databinding.FragmentYearMonthDayDialogBinding;
import databinding.LanguageListItemBinding;
import databinding.LayoutAignInWithGoogleBinding;

import util.ErrorMessages;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.MapperSupport;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id with values 1 to 8; a missing key reads as 0, which
     * getDataBinder treats as a layout this module does not map.
     */
    public static final SparseIntArray layoutCodes;

    @Override
    public final java.util.List<androidx.databinding.DataBinderMapper> collectDependencies() {
        // The capacity of 4 matches the four dependency mappers added below.
        java.util.ArrayList<androidx.databinding.DataBinderMapper> localArrayList = new java.util.ArrayList<androidx.databinding.DataBinderMapper>(4);
        localArrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        localArrayList.add(new com.pelvivio.lib.arch.DataBinderMapperImpl());
        localArrayList.add(new com.pelvivio.link.theme.DataBinderMapperImpl());
        localArrayList.add(new com.pelvivio.networkmodule.DataBinderMapperImpl());
        return localArrayList;
    }

    @Override
    public final java.lang.String convertBrIdToString(int id) {
        // Ids outside 0 to 19 return null from the SparseArray rather than throwing.
        return BrIdLookup.brNames.get(id);
    }

    @Override
    public final int getLayoutId(java.lang.String tag) {
        // A null or unknown tag yields 0 instead of an exception, so callers must treat 0 as no
        // match.
        if (tag == null) { return 0; };
	    java.lang.Integer localid = LayoutIdLookup.layoutIdsByTag.get(tag);
        if (localid == null) { return 0; };
	    return localid;
    }

    @Override
    public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View tag, int LayoutId) {
        // Layouts from other modules translate to 0 here, which skips the switch and reaches the
        // final return null.
        int localViewId = layoutCodes.get(LayoutId);
        if (localViewId > 0) {
            // The tag must equal the layout's tag string. A mismatch means the view does not come
            // from the layout the id names, and it raises IllegalArgumentException carrying the
            // received tag.
            Object localTag = tag.getTag();
            if (localTag == null) {
                throw new java.lang.RuntimeException("view must have a tag");
            }
            // Each case either builds its binding or throws, and none falls through, so a known
            // code never returns null.
            switch(localViewId) {
                case 7: {
                    if ("layout/language_list_item_0".equals(localTag)) {
						// Three views are collected with no extra view ids: bindings[0] is cast to
						// LinearLayout, [1] to ImageView and [2] to TextView. These casts throw
						// ClassCastException if the layout's view order no longer matches.
						Object[] bindings = MapperSupport.mapBindings
								(component, tag, 3, LanguageListItemBinding.includedLayouts, null);
						TextView lltTV = (TextView) bindings[2];
						LanguageListItemBinding llib = new LanguageListItemBinding
								(tag, ((ImageView) bindings[1]),
								((LinearLayout) bindings[0]), lltTV , component);
						// -1L sets every dirty bit, marking all variables as needing a rebind.
						llib.mDirtyFlags = -1L;
						// After mapping, the tags on the bound child views are cleared. setRootTag
						// then stores the binding on the root view so it can be found from that
						// view later.
						llib.mainLayout.setTag(null);
						llib.label.setTag(null);
						MapperSupport.setRootTag(llib, tag);
						// invalidateAll requests a full binding pass before the binding is handed
						// back.
						llib.invalidateAll();
						return llib;
					}
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for language_list_item is invalid. Received: "));
                }
                case 5: {
                    if ("layout/common_layout_contact_row_0".equals(localTag)) { return new CommonLayoutContactRowBinding(component, tag); }
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for common_layout_contact_row is invalid. Received: "));
                }
                case 8: {
                    if ("layout/layout_aignin_with_google_0".equals(localTag)) { return new LayoutAignInWithGoogleBinding(component, tag); }
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for layout_aignin_with_google is invalid. Received: "));
                }
                case 4: {
                    if ("layout/common_layout_about_0".equals(localTag)) { return new CommonLayoutAboutBinding(component, tag); }
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for common_layout_about is invalid. Received: "));
                }
                case 6: {
                    if ("layout/fragment_year_month_day_dialog_0".equals(localTag)) {
                        // Six slots are mapped: slot 0 is a LinearLayout, slots 1 to 3 are
                        // NumberPickers and slots 4 and 5 are TextViews, passed to the constructor
                        // in the order it expects.
                        Object[] bindings = MapperSupport.mapBindings(component, tag, 6, null, null);
                        FragmentYearMonthDayDialogBinding dialogBinding = new FragmentYearMonthDayDialogBinding(component, tag, (TextView) bindings[4], (TextView) bindings[5], (NumberPicker) bindings[3], (NumberPicker) bindings[2], (NumberPicker) bindings[1]);
                        dialogBinding.mDirtyFlags = -1L;
                        dialogBinding.cancelText.setTag(null);
                        dialogBinding.okText.setTag(null);
                        ((LinearLayout) bindings[0]).setTag(null);
                        dialogBinding.dayPicker.setTag(null);
                        dialogBinding.monthPicker.setTag(null);
                        dialogBinding.yearPicker.setTag(null);
                        MapperSupport.setRootTag(dialogBinding, tag);
                        dialogBinding.invalidateAll();
                        return dialogBinding;
                    }
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for fragment_year_month_day_dialog is invalid. Received: "));
                }
                case 3: {
                    if ("layout/common_dialog_phone_item_0".equals(localTag)) {
                        // Only one view is mapped, so slot 0 is the phone TextView.
                        TextView phoneView = (TextView) MapperSupport.mapBindings(component, tag, 1, null, null)[0];
                        CommonDialogPhoneItemBinding phoneBinding = new CommonDialogPhoneItemBinding(component, tag, phoneView);
                        phoneBinding.mDirtyFlags = -1L;
                        phoneBinding.phoneText.setTag(null);
                        MapperSupport.setRootTag(phoneBinding, tag);
                        phoneBinding.invalidateAll();
                        return phoneBinding;
                    }
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for common_dialog_phone_item is invalid. Received: "));
                }
                case 1: {
                    if ("layout/activity_change_language_0".equals(localTag)) { return new ActivityChangeLanguageBinding(component, tag); }
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for activity_change_language is invalid. Received: "));
                }
                case 2: {
                    if ("layout/common_activity_change_distance_unit_0".equals(localTag)) { return new CommonActivityChangeDistanceUnitBinding(component, tag); }
                    throw new java.lang.IllegalArgumentException(ErrorMessages.concat(localTag, "The tag for common_activity_change_distance_unit is invalid. Received: "));
                }
            }
        }
        // Reached for layout ids this module does not map, which leaves them to the dependency
        // mappers.
        return null;
    }

	@Override
	public final androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] tag, int LayoutId) {
	    // This multi-root overload builds no binding. It returns null for a null or empty array or
	    // an unmapped id, and otherwise throws only when the first view has no tag.
	    if (tag == null) { return null; };
        if (tag.length == 0) { return null; };
	    if (layoutCodes.get(LayoutId) <= 0) { return null; };
	    if (null == tag[0].getTag()) { throw new java.lang.RuntimeException("view must have a tag"); };
	    return null;
	}

    static {
        // Codes 1 to 8 follow the alphabetical order of layout names and match the switch labels
        // in getDataBinder. Adding a layout needs an entry here, a case there, and its tag in
        // LayoutIdLookup.
        layoutCodes = new android.util.SparseIntArray(8);
        layoutCodes.put(R.layout.activity_change_language, 1);
        layoutCodes.put(R.layout.common_activity_change_distance_unit, 2);
        layoutCodes.put(R.layout.common_dialog_phone_item, 3);
        layoutCodes.put(R.layout.common_layout_about, 4);
        layoutCodes.put(R.layout.common_layout_contact_row, 5);
        layoutCodes.put(R.layout.fragment_year_month_day_dialog, 6);
        layoutCodes.put(R.layout.language_list_item, 7);
        layoutCodes.put(R.layout.layout_aignin_with_google, 8);
    }

    public static final class BrIdLookup {
        public static final android.util.SparseArray<java.lang.String> brNames;
        static {
            // Id 0, "_all", stands for every variable at once; ids 1 to 19 follow alphabetical
            // order of the variable names.
            brNames = new android.util.SparseArray<java.lang.String>(20);
            brNames.put(0 , "_all");
            brNames.put(1 , "address");
            brNames.put(2 , "contentDescription");
            brNames.put(3 , "email");
            brNames.put(4 , "isKMChecked");
            brNames.put(5 , "label");
            brNames.put(6 , "message");
            brNames.put(7 , "name");
            brNames.put(8 , "onBackClicked");
            brNames.put(9 , "onClicked");
            brNames.put(10 , "onEmailClicked");
            brNames.put(11 , "onGoogleSignInClicked");
            brNames.put(12 , "onOkClicked");
            brNames.put(13 , "onPhoneClicked");
            brNames.put(14 , "onSaveClicked");
            brNames.put(15 , "phone");
            brNames.put(16 , "saveEnabled");
            brNames.put(17 , "value");
            brNames.put(18 , "valueContentDescription");
            brNames.put(19 , "viewContentDescription");
        }
    }

    public static final class LayoutIdLookup {
        public static final java.util.HashMap<java.lang.String, java.lang.Integer> layoutIdsByTag;
        static {
            // Every tag string ends in "_0" and must equal, character for character, the string
            // the matching switch case compares against; otherwise binding fails with
            // IllegalArgumentException.
            layoutIdsByTag = new java.util.HashMap<java.lang.String, java.lang.Integer>(8);
            layoutIdsByTag.put("layout/activity_change_language_0", R.layout.activity_change_language);
            layoutIdsByTag.put("layout/common_activity_change_distance_unit_0", R.layout.common_activity_change_distance_unit);
            layoutIdsByTag.put("layout/common_dialog_phone_item_0", R.layout.common_dialog_phone_item);
            layoutIdsByTag.put("layout/common_layout_about_0", R.layout.common_layout_about);
            layoutIdsByTag.put("layout/common_layout_contact_row_0", R.layout.common_layout_contact_row);
            layoutIdsByTag.put("layout/fragment_year_month_day_dialog_0", R.layout.fragment_year_month_day_dialog);
            layoutIdsByTag.put("layout/language_list_item_0", R.layout.language_list_item);
            layoutIdsByTag.put("layout/layout_aignin_with_google_0", R.layout.layout_aignin_with_google);
        }
    }
}

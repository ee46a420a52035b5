/*
 * Kind 0 reacts to a new photo total. When the total is positive and differs from the adapter's
 * stored total, it stores the total and rewrites the viewer's "position/total" caption and its
 * spoken form. Kind 1 handles a location fix for a registration detail screen. It hides the GPS
 * progress, asks the registration whether the fix is in check-in range, and fills the out-of-range
 * hint with the check-in distance in the user's chosen unit. It then sets the checked-in flag,
 * hint visibility and check-in click listener on the binding. Each constructor fixes its own kind,
 * so target and argument types always match their branch.
 */
package app.callback;

import anc.feature.registration.R;
import anc.feature.registration.repo.domain.RegistrationCheckInPatternsEntity;
import anc.feature.registration.repo.domain.RegistrationEntity;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;
import android.widget.TextView;
import android.view.View;

import app.actions.CheckInClickListener;
import app.actions.RegistrationDetailFragment;
import app.actions.ResourceStrings;
import app.registration.binding.RegistrationDetailBindingBase;
import app.photo.binding.DateGroupViewerBinding;

import com.pelvivio.link.photo.DateGroupPhotoViewerActivity;
import com.pelvivio.link.photo.PhotoPagerAdapter;

import format.UnitFormatter;

import java.text.DecimalFormat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import distance.DistanceUnitPrefs;
import settings.DistanceUnit;

/* Updates the photo page counter (kind 0) or the check-in distance hint (kind 1). */
public final class LocationDistanceCallback implements Function1 {
    /**
     * Set only by the constructors: 0 for the photo counter, 1 for the location handler.
     */
    public final int kind;
    /**
     * Photo adapter for kind 0, registration detail fragment for kind 1.
     */
    public final Object target;
    /**
     * Viewer binding for kind 0, registration entity for kind 1.
     */
    public final Object argument;

    /**
     * Binds the adapter and viewer binding for the photo counter branch.
     */
    public LocationDistanceCallback(PhotoPagerAdapter target, DateGroupViewerBinding argument, DateGroupPhotoViewerActivity activity) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                PhotoPagerAdapter adapter = (PhotoPagerAdapter) target;
                DateGroupViewerBinding binding = (DateGroupViewerBinding) argument;
                Integer count = (Integer) obj;
                DateGroupPhotoViewerActivity.Companion companion = DateGroupPhotoViewerActivity.Companion;
                // Totals of zero or below, and totals equal to the stored one, leave the caption
                // untouched.
                if (count.intValue() > 0) {
                    int previousCount = adapter.totalCount;
                    if (count.intValue() != previousCount) {
                        adapter.totalCount = count;
                        int currentItem = binding.photoPager.getCurrentItem();
                        // Position becomes min(currentItem + 1, max(count, 1)), the 1-based page
                        // shown. E.g. count 5 with current item 2 gives 3/5, and current item 9
                        // gives 5/5.
                        int position = count;
                        if (position < 1) {
                            position = 1;
                        }
                        int nextPosition = currentItem + 1;
                        if (nextPosition <= position) {
                            position = nextPosition;
                        }
                        // The visible caption uses a slash; the content description spells the
                        // same pair out with "of".
                        binding.setDescription(position + "/" + count);
                        binding.setContentDescription(position + " of " + count);
                    }
                }
                return Unit.INSTANCE;
            default:
                RegistrationDetailFragment fragment = (RegistrationDetailFragment) target;
                RegistrationEntity registrationDetail = (RegistrationEntity) argument;
                Location location = (Location) obj;
                // A null fix only logs and leaves the view as it is.
                if (location == null) {
                    Log.d(RegistrationDetailFragment.Companion.getClass().getName(), "null location returned");
                    break;
                }
                RegistrationDetailFragment.Companion fragmentCompanion = RegistrationDetailFragment.Companion;
                // A fragment that is not added gets no update; the branch logs and stops before
                // touching the binding or context.
                if (!fragment.isAdded()) {
                    Log.d(RegistrationDetailFragment.Companion.getClass().getName(), "null location returned");
                    break;
                } else {
                    // checkNotNull throws if the fragment's binding has been cleared.
                    RegistrationDetailBindingBase registrationDetailBindingBase = fragment.binding;
                    Intrinsics.checkNotNull(registrationDetailBindingBase);
                    registrationDetailBindingBase.gpsProgressContainer.setVisibility(View.GONE);
                    boolean isInCheckInRange = registrationDetail.isInCheckInRange(location.getLatitude(), location.getLongitude());
                    RegistrationDetailBindingBase registrationDetailBindingBase2 = fragment.binding;
                    Intrinsics.checkNotNull(registrationDetailBindingBase2);
                    TextView textView = registrationDetailBindingBase2.checkInHintText;
                    String outOfCheckInRange = fragment.getString(R.string.registration_out_of_check_in_range);
                    Intrinsics.checkNotNullExpressionValue(outOfCheckInRange, "getString(...)");
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    RegistrationCheckInPatternsEntity checkInPattern = registrationDetail.getCheckInPattern();
                    int distanceUnit;
                    // Without a check-in pattern, the unit falls back to 1 and the distance to
                    // null, which leaves the distance at 0.0 below.
                    if (checkInPattern != null) {
                        distanceUnit = checkInPattern.getDistanceUnit();
                    } else {
                        DistanceUnit.Companion defaultUnitCompanion = DistanceUnit.Companion;
                        distanceUnit = 1;
                    }
                    RegistrationCheckInPatternsEntity checkInPattern2 = registrationDetail.getCheckInPattern();
                    Double distance;
                    if (checkInPattern2 != null) {
                        distance = checkInPattern2.getDistance();
                    } else {
                        distance = null;
                    }
                    DistanceUnit.Companion unitCompanion = DistanceUnit.Companion;
                    // The preferences field must be initialised before any fix arrives, or this
                    // throws UninitializedPropertyAccessException.
                    SharedPreferences sp = DistanceUnitPrefs.sp;
                    if (sp == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                    // The user's display unit: the stored value, or 1 or 2 by getUseFirstUnit when
                    // nothing is stored.
                    int storedUnit = sp.getInt("KEY_DISTANCE_UNIT", DistanceUnitPrefs.getUseFirstUnit() ? 1 : 2);
                    unitCompanion.getClass();
                    DistanceUnit displayUnit = DistanceUnit.Companion.fromValue(storedUnit);
                    // Distance in kilometres; 0.6213712 is miles per kilometre.
                    double distanceKm = 0.0;
                    // A null or zero distance stays 0.0. A kilometre pattern is used as is, and
                    // any other unit is divided by 0.6213712, e.g. 10 becomes about 16.09 km.
                    if (distance != null && distance.doubleValue() != 0.0) {
                        if (DistanceUnit.Companion.fromValue(distanceUnit) == DistanceUnit.KM) {
                            distanceKm = distance;
                        } else {
                            distanceKm = distance / 0.6213712;
                        }
                    }
                    // Ordinal 0 formats kilometres with the km label, ordinal 1 converts back to
                    // miles with the mi label, and any other ordinal throws.
                    int ordinal = displayUnit.ordinal();
                    String formatted;
                    int unitLabel;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        // The 100 threshold is tested in kilometres even for mile output. E.g. 120
                        // km shows "75" mi with no decimal, while 50 km shows "31.1" mi.
                        if (distanceKm >= 100.0) {
                            formatted = new DecimalFormat("#,###").format(distanceKm * 0.6213712);
                            unitLabel = com.pelvivio.link.common.R.string.common_mi;
                        } else {
                            formatted = new DecimalFormat("#,###.#").format(distanceKm * 0.6213712);
                            unitLabel = com.pelvivio.link.common.R.string.common_mi;
                        }
                    } else if (distanceKm >= 100.0) {
                        formatted = new DecimalFormat("#,###").format(distanceKm);
                        unitLabel = com.pelvivio.link.common.R.string.common_km;
                    } else {
                        formatted = new DecimalFormat("#,###.#").format(distanceKm);
                        unitLabel = com.pelvivio.link.common.R.string.common_km;
                    }
                    // "{x}" in the out-of-range text is replaced by the number joined to its unit
                    // label, and a leading space is added.
                    textView.setText(" ".concat(outOfCheckInRange.replace("{x}",
                            UnitFormatter.withUnit(formatted, ResourceStrings.get(unitLabel, context, "getString(...)")))));
                    RegistrationDetailBindingBase registrationDetailBindingBase3 = fragment.binding;
                    Intrinsics.checkNotNull(registrationDetailBindingBase3);
                    // In range sets checked-in and hides the hint; out of range does the opposite.
                    registrationDetailBindingBase3.setIsCheckedIn(isInCheckInRange);
                    RegistrationDetailBindingBase registrationDetailBindingBase4 = fragment.binding;
                    Intrinsics.checkNotNull(registrationDetailBindingBase4);
                    registrationDetailBindingBase4.setShowCheckInHint(!isInCheckInRange);
                    RegistrationDetailBindingBase registrationDetailBindingBase5 = fragment.binding;
                    Intrinsics.checkNotNull(registrationDetailBindingBase5);
                    // A new check-in listener is bound to this fragment and registration on every
                    // handled fix.
                    registrationDetailBindingBase5.setCheckInClickListener(new CheckInClickListener(0, fragment, registrationDetail));
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds the fragment and registration for the location branch.
     */
    public LocationDistanceCallback(RegistrationDetailFragment target, RegistrationEntity argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }
}

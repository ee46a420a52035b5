/*
 * Formats challenge figures into TextViews, and the setters also return the text they displayed.
 * bindChallengeInfo chooses between a date-range line and a goal-count line based on the
 * challenge's end way, then delegates to setDateRange or setGoalCountText. setValueText and
 * setUnitText both read the saved distance unit from DistanceUnitPrefs, so a number and its km or
 * mi label bound for the same type 1 challenge agree on the unit.
 */
package com.pelvivio.link.challenge;

import app.util2.AppUtilKt;


import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.widget.TextView;


import com.pelvivio.lib.arch.lang.LocalizationManagerKt;
import com.pelvivio.link.challenge.repo.domain.Challenge;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import distance.DistanceUnitPrefs;
import settings.DistanceUnit;

public final class ChallengeTextViews {
	public static final void bindChallengeInfo(TextView textView, Challenge challenge, String challengeTimeZone, String challengeDateFormat) {
		// A null challenge leaves the TextView's current text untouched.
		if (challenge == null) {
			return;
		}
		// Only end way 1 shows goal progress; every other value, including unknown ones, shows the
		// date range.
		if (challenge.getEndWay() != 1) {
			setDateRange(textView, challengeTimeZone, challenge.getStartTime(), challenge.getEndTime(), challengeDateFormat);
		} else {
			setGoalCountText(textView, challenge.getNeedMeetGoalNumber(), challenge.getCurrentMeetGoalNumber());
		}
	}

	public static final String setValueText(TextView textView, int challengeType, double d3, int distanceUnit) {
		String format;
		// Type 0 shows whole numbers with grouping, so 1234.4 becomes "1,234". Types other than 0
		// and 1 keep up to two decimals, so 1234.567 becomes "1,234.57".
		if (challengeType == 0) {
			format = new DecimalFormat("#,###").format(d3);
		} else if (challengeType != 1) {
			format = new DecimalFormat("#,###.##").format(d3);
		} else {
			// A zero distance short-circuits to "0" and skips both the preference read and the
			// unit conversion.
			if (d3 == 0.0) {
				format = "0";
			} else {
				DistanceUnit.Companion companion = DistanceUnit.Companion;
				SharedPreferences preferences = DistanceUnitPrefs.getSp();
				// When no unit has been saved, the default value is 1 or 2 depending on
				// getUseFirstUnit.
				int value = preferences.getInt("KEY_DISTANCE_UNIT", DistanceUnitPrefs.getUseFirstUnit() ? 1 : 2);
				companion.getClass();
				final DistanceUnit fromValue = DistanceUnit.Companion.fromValue(value);
				NumberFormat numberFormat = new DecimalFormat("#,###.##");
				// Convert between kilometres and miles when the saved unit differs from the given one
				if (fromValue != DistanceUnit.Companion.fromValue(distanceUnit)) {
					// Ordinal 0 is the unit that setUnitText labels km, so the value is divided by
					// 0.6213712 (3.10686 becomes about 5). Any other ordinal multiplies instead: 5
					// becomes 3.106856, which formats as "3.11".
					int nowUnit = fromValue.ordinal();
					if (nowUnit == 0) {
						d3 /= 0.6213712d;
					} else {
						d3 *= 0.6213712d;
					}
				}
				format = numberFormat.format(d3);
			}
		}
		textView.setText(format);
		return format;
	}

	public static final String setUnitText(TextView textView, int challengeType, double d10) {
		String string2;
		// Type 3 uses the kcal label and type 1 the km or mi label. Types 2, 4, 5 and any other
		// value use a singular or plural word, with plural only when the value is strictly above
		// 1, so 1.0 and 0 both take the singular.
		if (challengeType != 3) {
			if (challengeType != 1) {
				if (challengeType == 2) {
					Context context = textView.getContext();
					int context2;
					if (d10 > 1.0d) {
						context2 = R.string.challenge_stairs;
					} else {
						context2 = R.string.challenge_stair;
					}
					string2 = context.getString(context2);
				} else {
					if (challengeType != 4) {
						if (challengeType != 5) {
							string2 = textView.getContext().getString(d10 > 1.0d ? R.string.challenge_steps : R.string.challenge_step);
						} else {
							string2 = textView.getContext().getString(d10 > 1.0d ? R.string.challenge_instances : R.string.challenge_instance);
						}
					} else {
						string2 = textView.getContext().getString(d10 > 1.0d ? R.string.challenge_days : R.string.challenge_day);
					}
				}
			} else {
				DistanceUnit.Companion companion = DistanceUnit.Companion;
				SharedPreferences preferences = DistanceUnitPrefs.getSp();
				int value = preferences.getInt("KEY_DISTANCE_UNIT", DistanceUnitPrefs.getUseFirstUnit() ? 1 : 2);
				companion.getClass();
				// Ordinal 0 gives km, the same unit setValueText converts into for ordinal 0;
				// every other ordinal gives mi.
				int ordinal = DistanceUnit.Companion.fromValue(value).ordinal();
				if (ordinal != 0) {
					Context context = textView.getContext();
					string2 = context.getString(R.string.common_mi);
				} else {
					Context context = textView.getContext();
					string2 = context.getString(R.string.common_km);
				}
			}
		} else {
			Context context = textView.getContext();
			string2 = context.getString(R.string.challenge_kcal);
		}
		textView.setText(string2);
		return string2;
	}

	public static final void setDateRange(TextView textView, String challengeTimeZone, long j, long j10, String challengeDateFormat) {
		String formatDate = AppUtilKt.formatDate(j, challengeTimeZone, challengeDateFormat);
		String string2;
		// An end time of 0 shows only the start date, placed in the localized start format with a
		// space prepended. Otherwise both dates are joined with " - ", each formatted in the
		// challenge's time zone.
		if (j10 == 0) {
            String string = textView.getResources().getString(
                    R.string.challenge_start_format, " ".concat(formatDate));
            string2 = LocalizationManagerKt.unify(string);
        } else {
			string2 = formatDate + " - " + AppUtilKt.formatDate(j10, challengeTimeZone, challengeDateFormat);
		}
		textView.setText(string2);
	}

	public static final void setGoalCountText(TextView textView, Integer num, Integer num2) {
        Resources resources = textView.getResources();
        // Null counts show as 0. The current count num2 fills the first format argument and the
        // needed count num fills the second.
        String string = resources.getString(R.string.challenge_end_by_goal_count, Integer.valueOf(num2 != null ? num2.intValue() : 0), Integer.valueOf(num != null ? num.intValue() : 0));
		textView.setText(LocalizationManagerKt.unify(string));
	}
}

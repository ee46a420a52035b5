/*
 * Static helpers that start heart rate and total calories builders, and set end offsets and
 * unsaturated fat on builders passed in. Elevation, hydration and speed get their end offsets here
 * and their start offsets in TransFatBuilders. No state is kept.
 */
package app.tables;

import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.units.Energy;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;

public final class HeartRateCaloriesBuilders {

    /**
     * End-side offset only; the matching start setter is
     * TransFatBuilders.setElevationGainedStartZoneOffset.
     */
    public static void setElevationGainedEndZoneOffset(ElevationGainedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * The samples list is raw, so its element type is not checked at compile time.
     */
    public static HeartRateRecord.Builder newHeartRateRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList heartRateSamples) {
        return new HeartRateRecord.Builder(metadata, startTime, endTime, heartRateSamples);
    }

    /**
     * End-side offset only for hydration; the start side is
     * TransFatBuilders.setHydrationStartZoneOffset.
     */
    public static void setHydrationEndZoneOffset(HydrationRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    public static void setNutritionUnsaturatedFat(NutritionRecord.Builder builder, Mass unsaturatedFat) {
        builder.setUnsaturatedFat(unsaturatedFat);
    }

    /**
     * End-side offset only for speed; the start side is TransFatBuilders.setSpeedStartZoneOffset.
     */
    public static void setSpeedEndZoneOffset(SpeedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * The energy is one total for the whole span from the start time to the end time.
     */
    public static TotalCaloriesBurnedRecord.Builder newTotalCaloriesBurnedRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, Energy totalCalories) {
        return new TotalCaloriesBurnedRecord.Builder(metadata, startTime, endTime, totalCalories);
    }
}

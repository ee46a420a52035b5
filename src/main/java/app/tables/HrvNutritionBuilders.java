/*
 * Static helpers that start HRV and nutrition builders, and set thiamin, a sleep session title and
 * a calorie start offset on builders passed in. The setNutrition helpers across this package act
 * on the kind of builder made by newNutritionRecordBuilder here, before it is built. No state is
 * kept.
 */
package app.tables;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class HrvNutritionBuilders {

    /**
     * The HRV value is a double in milliseconds and goes to the builder as is.
     */
    public static HeartRateVariabilityRmssdRecord.Builder newHrvRmssdRecordBuilder(Metadata metadata, Instant time, double heartRateVariabilityMillis) {
        return new HeartRateVariabilityRmssdRecord.Builder(metadata, time, heartRateVariabilityMillis);
    }

    /**
     * Needs only the metadata and the two times; this call sets no nutrient.
     */
    public static NutritionRecord.Builder newNutritionRecordBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new NutritionRecord.Builder(metadata, startTime, endTime);
    }

    public static void setNutritionThiamin(NutritionRecord.Builder builder, Mass thiamin) {
        builder.setThiamin(thiamin);
    }

    public static void setSleepSessionTitle(SleepSessionRecord.Builder builder, String title) {
        builder.setTitle(title);
    }

    /**
     * Start-side offset only; the end side is set in
     * CarbSleepBuilders.setTotalCaloriesEndZoneOffset.
     */
    public static void setTotalCaloriesStartZoneOffset(TotalCaloriesBurnedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }
}

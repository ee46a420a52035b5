/*
 * Static helpers that start builders for basal metabolic rate and resting heart rate records, and
 * set total fat on a nutrition builder. Nothing is kept between calls, and each method hands its
 * arguments straight to the platform type.
 */
package app.tables;

import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Power;

import java.time.Instant;

public final class BasalRestingBuilders {

    public static BasalMetabolicRateRecord.Builder newBasalMetabolicRateRecordBuilder(Metadata metadata, Instant time, Power basalMetabolicRate) {
        return new BasalMetabolicRateRecord.Builder(metadata, time, basalMetabolicRate);
    }

    /**
     * The heart rate is a long count of beats per minute and is passed on unchanged.
     */
    public static RestingHeartRateRecord.Builder newRestingHeartRateRecordBuilder(Metadata metadata, Instant time, long bpm) {
        return new RestingHeartRateRecord.Builder(metadata, time, bpm);
    }

    /**
     * The builder is changed in place, and its own return value is dropped.
     */
    public static void setNutritionTotalFat(NutritionRecord.Builder builder, Mass totalFat) {
        builder.setTotalFat(totalFat);
    }
}

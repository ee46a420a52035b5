/*
 * Static helpers that start cycling cadence, data origin and hydration builders, and set a calorie
 * end offset and vitamin K on builders passed in. Two methods have empty bodies. The class has no
 * fields, so each call stands on its own.
 */
package app.tables;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.DataOrigin;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Volume;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;

public final class DataOriginBuilders {

    /**
     * The samples list is raw, so its elements are not type-checked here; for example, samples
     * from CyclingLeanMassBuilders.newCyclingPedalingCadenceSample go to the builder as given.
     */
    public static CyclingPedalingCadenceRecord.Builder newCyclingPedalingCadenceRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList samples) {
        return new CyclingPedalingCadenceRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}

    /**
     * End-side offset only; the start side is set by
     * DeviceVitaminBuilders.setActiveCaloriesStartZoneOffset.
     */
    public static void setActiveCaloriesEndZoneOffset(ActiveCaloriesBurnedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * Takes no arguments, so this helper sets no field on the new builder.
     */
    public static DataOrigin.Builder newDataOriginBuilder() {
        return new DataOrigin.Builder();
    }

    public static void setNutritionVitaminK(NutritionRecord.Builder builder, Mass vitaminK) {
        builder.setVitaminK(vitaminK);
    }

    /**
     * Hydration spans an interval, so a start time and an end time are both required along with
     * the volume.
     */
    public static HydrationRecord.Builder newHydrationRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, Volume volume) {
        return new HydrationRecord.Builder(metadata, startTime, endTime, volume);
    }

    /**
     * The body is empty, the same as noOp.
     */
    public static void doNothing() {}
}

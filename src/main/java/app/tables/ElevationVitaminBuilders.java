/*
 * Static helpers that set zone offsets on body fat, bone mass and intermenstrual bleeding
 * builders, start an elevation gained builder, and set vitamin B6 on a nutrition builder. Each
 * setter changes the builder it is given and returns nothing. No state is kept.
 */
package app.tables;

import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class ElevationVitaminBuilders {

    /**
     * An instant record carries one offset, so there is no start or end variant.
     */
    public static void setBodyFatZoneOffset(BodyFatRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setBoneMassZoneOffset(BoneMassRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    /**
     * The elevation is a Length over the given interval; its offsets are set by
     * TransFatBuilders.setElevationGainedStartZoneOffset and
     * HeartRateCaloriesBuilders.setElevationGainedEndZoneOffset.
     */
    public static ElevationGainedRecord.Builder newElevationGainedRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, Length elevation) {
        return new ElevationGainedRecord.Builder(metadata, startTime, endTime, elevation);
    }

    /**
     * Sets the one zone offset that this instant record carries.
     */
    public static void setIntermenstrualBleedingZoneOffset(IntermenstrualBleedingRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setNutritionVitaminB6(NutritionRecord.Builder builder, Mass vitaminB6) {
        builder.setVitaminB6(vitaminB6);
    }
}

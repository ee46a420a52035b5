/*
 * Static helpers that start sleep session and wheelchair pushes builders, and set phosphorus and a
 * respiratory rate offset on builders passed in, with one empty method. No state is kept.
 */
package app.tables;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class SleepWheelchairBuilders {

    /**
     * The title, notes, stages and end offset can be added through the setters in
     * HrvNutritionBuilders, DeviceNotesBuilders, CarbSleepBuilders and
     * GlucoseMenstruationBuilders.
     */
    public static SleepSessionRecord.Builder newSleepSessionRecordBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new SleepSessionRecord.Builder(metadata, startTime, endTime);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}

    public static void setNutritionPhosphorus(NutritionRecord.Builder builder, Mass phosphorus) {
        builder.setPhosphorus(phosphorus);
    }

    public static void setRespiratoryRateZoneOffset(RespiratoryRateRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    /**
     * The push count is a long covering the span from the start time to the end time.
     */
    public static WheelchairPushesRecord.Builder newWheelchairPushesRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, long pushes) {
        return new WheelchairPushesRecord.Builder(metadata, startTime, endTime, pushes);
    }
}

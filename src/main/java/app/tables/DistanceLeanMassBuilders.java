/*
 * Static helpers that start a local time range filter and a distance builder, and set a lean body
 * mass offset and niacin on builders passed in. One method has an empty body, and no state is
 * kept.
 */
package app.tables;

import android.health.connect.LocalTimeRangeFilter;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class DistanceLeanMassBuilders {

    /**
     * No start or end time is given to the filter builder here.
     */
    public static LocalTimeRangeFilter.Builder newLocalTimeRangeFilterBuilder() {
        return new LocalTimeRangeFilter.Builder();
    }

    /**
     * Both times and the distance are passed straight to the constructor.
     */
    public static DistanceRecord.Builder newDistanceRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, Length distance) {
        return new DistanceRecord.Builder(metadata, startTime, endTime, distance);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}

    public static void setLeanBodyMassZoneOffset(LeanBodyMassRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setNutritionNiacin(NutritionRecord.Builder builder, Mass niacin) {
        builder.setNiacin(niacin);
    }
}

/*
 * Static helpers that set start offsets on elevation, hydration and speed builders and trans fat
 * on a nutrition builder, plus two empty methods. No state is kept.
 */
package app.tables;

import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public final class TransFatBuilders {

    public static void noOp() {}

    /**
     * Start-side offset only; the end side is set in
     * HeartRateCaloriesBuilders.setElevationGainedEndZoneOffset.
     */
    public static void setElevationGainedStartZoneOffset(ElevationGainedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * Start-side offset only; the end side is set in
     * HeartRateCaloriesBuilders.setHydrationEndZoneOffset.
     */
    public static void setHydrationStartZoneOffset(HydrationRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    public static void setNutritionTransFat(NutritionRecord.Builder builder, Mass transFat) {
        builder.setTransFat(transFat);
    }

    /**
     * Start-side offset only; the end side is set in
     * HeartRateCaloriesBuilders.setSpeedEndZoneOffset.
     */
    public static void setSpeedStartZoneOffset(SpeedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void doNothing() {}
}

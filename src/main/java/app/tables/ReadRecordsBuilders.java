/*
 * Static helpers that start a filtered read request, and set offsets and values on cycling,
 * exercise lap, floors and nutrition builders. Two methods have empty bodies. The class has no
 * fields, so calls do not affect one another.
 */
package app.tables;

import android.health.connect.ReadRecordsRequestUsingFilters;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.ExerciseLap;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Length;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public final class ReadRecordsBuilders {

    /**
     * Takes a raw Class, so any class compiles here and the builder's type parameter is left
     * unbound.
     */
    public static ReadRecordsRequestUsingFilters.Builder newReadRecordsRequestBuilder(Class recordType) {
        return new ReadRecordsRequestUsingFilters.Builder<>(recordType);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}

    /**
     * Start-side offset only; the end side is set in
     * CyclingLeanMassBuilders.setCyclingEndZoneOffset.
     */
    public static void setCyclingStartZoneOffset(CyclingPedalingCadenceRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * The lap length is forwarded unchanged.
     */
    public static void setExerciseLapLength(ExerciseLap.Builder builder, Length length) {
        builder.setLength(length);
    }

    /**
     * Start-side offset only; the end side is set in
     * CyclingLeanMassBuilders.setFloorsClimbedEndZoneOffset.
     */
    public static void setFloorsClimbedStartZoneOffset(FloorsClimbedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    public static void setNutritionPolyunsaturatedFat(NutritionRecord.Builder builder, Mass polyunsaturatedFat) {
        builder.setPolyunsaturatedFat(polyunsaturatedFat);
    }

    /**
     * The body is empty, the same as noOp.
     */
    public static void doNothing() {}
}

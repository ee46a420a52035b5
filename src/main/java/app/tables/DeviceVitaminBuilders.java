/*
 * Static helpers that start a device builder and a step cadence sample, and set offsets and
 * vitamin E on builders passed in. Samples made here fit the list taken by
 * AggregateStepsBuilders.newStepsCadenceRecordBuilder. No state is kept.
 */
package app.tables;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class DeviceVitaminBuilders {

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}

    /**
     * The result can be filled in with DeviceNotesBuilders.setDeviceModel and then built, and the
     * Device that comes out can be given to GlucoseMenstruationBuilders.setMetadataDevice.
     */
    public static Device.Builder newDeviceBuilder() {
        return new Device.Builder();
    }

    /**
     * The cadence value comes before the time, in the same order as the sample constructor.
     */
    public static StepsCadenceRecord.StepsCadenceRecordSample newStepsCadenceRecordSample(double cadenceRpm, Instant time) {
        return new StepsCadenceRecord.StepsCadenceRecordSample(cadenceRpm, time);
    }

    /**
     * Start-side offset only; the end side is set by
     * DataOriginBuilders.setActiveCaloriesEndZoneOffset.
     */
    public static void setActiveCaloriesStartZoneOffset(ActiveCaloriesBurnedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    public static void setMenstruationFlowZoneOffset(MenstruationFlowRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setNutritionVitaminE(NutritionRecord.Builder builder, Mass vitaminE) {
        builder.setVitaminE(vitaminE);
    }

    /**
     * The body is empty, the same as noOp.
     */
    public static void doNothing() {}
}

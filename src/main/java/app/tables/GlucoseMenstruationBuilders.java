/*
 * Static helpers that start blood glucose and menstruation flow builders, and set a device, sodium
 * and zone offsets on builders passed in. The three int codes for a glucose reading and the flow
 * code are handed on unchanged. No state is kept between calls.
 */
package app.tables;

import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.BloodGlucose;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class GlucoseMenstruationBuilders {

    /**
     * Specimen source, meal type and relation to meal are int codes passed in that order; swapping
     * any two of them still compiles, because all three are int.
     */
    public static BloodGlucoseRecord.Builder newBloodGlucoseRecordBuilder(Metadata metadata, Instant time, int specimenSource, BloodGlucose level, int mealType, int relationToMeal) {
        return new BloodGlucoseRecord.Builder(metadata, time, specimenSource, level, mealType, relationToMeal);
    }

    /**
     * Attaches a built Device to a metadata builder, so a Device.Builder from
     * DeviceVitaminBuilders must be built before this call.
     */
    public static void setMetadataDevice(Metadata.Builder builder, Device device) {
        builder.setDevice(device);
    }

    public static void setNutritionSodium(NutritionRecord.Builder builder, Mass sodium) {
        builder.setSodium(sodium);
    }

    public static void setRestingHeartRateZoneOffset(RestingHeartRateRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    /**
     * Only the end offset of the sleep session is set here.
     */
    public static void setSleepSessionEndZoneOffset(SleepSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * The flow level is an int code forwarded without a range check.
     */
    public static MenstruationFlowRecord.Builder newMenstruationFlowRecordBuilder(Metadata metadata, Instant time, int flow) {
        return new MenstruationFlowRecord.Builder(metadata, time, flow);
    }
}

/*
 * Static helpers that start a basal body temperature builder and set zone offsets on heart rate
 * variability and nutrition builders, keeping no state of their own.
 */
package app.tables;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Temperature;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BasalTemperatureBuilders {

    /**
     * The measurement location is a plain int handed to the builder as is, and this helper checks
     * no range.
     */
    public static BasalBodyTemperatureRecord.Builder newBasalBodyTemperatureRecordBuilder(Metadata metadata, Instant time, int measurementLocation, Temperature basalBodyTemperature) {
        return new BasalBodyTemperatureRecord.Builder(metadata, time, measurementLocation, basalBodyTemperature);
    }

    /**
     * Sets the single zone offset that an instant record such as this one carries.
     */
    public static void setHrvZoneOffset(HeartRateVariabilityRmssdRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    /**
     * Only the end offset is set here, and the nutrition record's start offset is left as it was.
     */
    public static void setNutritionEndZoneOffset(NutritionRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }
}

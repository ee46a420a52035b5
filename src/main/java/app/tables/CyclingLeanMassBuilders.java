/*
 * Static helpers that make a cycling cadence sample, start a lean body mass builder, and set
 * offsets and potassium on other builders. Samples made here fit the raw list that
 * DataOriginBuilders passes to the cycling cadence record builder. No state is kept between calls.
 */
package app.tables;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class CyclingLeanMassBuilders {

    /**
     * Takes the rate before the time, in the same order as the sample constructor.
     */
    public static CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample newCyclingPedalingCadenceSample(
            double revolutionsPerMinute, Instant time) {
        return new CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample(revolutionsPerMinute, time);
    }

    public static LeanBodyMassRecord.Builder newLeanBodyMassRecordBuilder(Metadata metadata, Instant time, Mass mass) {
        return new LeanBodyMassRecord.Builder(metadata, time, mass);
    }

    /**
     * Sets the one zone offset that a basal body temperature record carries.
     */
    public static void setBasalBodyTemperatureZoneOffset(BasalBodyTemperatureRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    /**
     * End-side offset only; the start side is set in
     * ReadRecordsBuilders.setCyclingStartZoneOffset.
     */
    public static void setCyclingEndZoneOffset(CyclingPedalingCadenceRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * End-side offset only; the start side is set in
     * ReadRecordsBuilders.setFloorsClimbedStartZoneOffset.
     */
    public static void setFloorsClimbedEndZoneOffset(FloorsClimbedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    public static void setNutritionPotassium(NutritionRecord.Builder builder, Mass potassium) {
        builder.setPotassium(potassium);
    }
}

/*
 * Static helpers that create Health Connect builders for aggregate requests and step cadence
 * records, and set single fields on basal metabolic rate, body temperature and nutrition builders.
 * Each setter forwards one value to the builder it is given and returns nothing, so the caller
 * keeps its own builder reference and builds it later. The class has no fields, so its methods may
 * be called in any order.
 */
package app.tables;

import android.health.connect.AggregateRecordsRequest;
import android.health.connect.TimeRangeFilter;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;

public final class AggregateStepsBuilders {

    /**
     * The return type is raw, so callers get the builder without its type parameter and must
     * handle the aggregation result type themselves.
     */
    public static AggregateRecordsRequest.Builder newAggregateRecordsRequestBuilder(TimeRangeFilter filter) {
        return new AggregateRecordsRequest.Builder<>(filter);
    }

    /**
     * The start and end times frame the list of samples passed in, which goes to the constructor
     * as given.
     */
    public static StepsCadenceRecord.Builder newStepsCadenceRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, ArrayList<StepsCadenceRecord.StepsCadenceRecordSample> samples) {
        return new StepsCadenceRecord.Builder(metadata, startTime, endTime, samples);
    }

    /**
     * The body is empty, so a call changes nothing and returns at once.
     */
    public static void noOp() {}

    public static void setBasalMetabolicRateZoneOffset(BasalMetabolicRateRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setBodyTemperatureZoneOffset(BodyTemperatureRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    public static void setNutritionPantothenicAcid(NutritionRecord.Builder builder, Mass pantothenicAcid) {
        builder.setPantothenicAcid(pantothenicAcid);
    }
}

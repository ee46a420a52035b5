/*
 * Static helpers that start bone mass and sexual activity record builders, and set one field each
 * on menstruation period, metadata, nutrition and steps builders. Each setter changes the builder
 * it receives and returns nothing, so any chaining is left to the caller.
 */
package app.tables;

import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;
import java.time.ZoneOffset;

public final class BoneMassBuilders {

    public static BoneMassRecord.Builder newBoneMassRecordBuilder(Metadata metadata, Instant time, Mass boneMass) {
        return new BoneMassRecord.Builder(metadata, time, boneMass);
    }

    /**
     * The protection flag is an int code handed on without any check.
     */
    public static SexualActivityRecord.Builder newSexualActivityRecordBuilder(Metadata metadata, Instant time, int protectionUsed) {
        return new SexualActivityRecord.Builder(metadata, time, protectionUsed);
    }

    /**
     * Only the start offset is set; the end offset is set by
     * StepsVitaminBuilders.setMenstruationPeriodEndZoneOffset.
     */
    public static void setMenstruationPeriodStartZoneOffset(MenstruationPeriodRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }

    /**
     * Acts on a metadata builder, not a record builder, and records when the data was last
     * changed.
     */
    public static void setMetadataLastModifiedTime(Metadata.Builder builder, Instant lastModifiedTime) {
        builder.setLastModifiedTime(lastModifiedTime);
    }

    public static void setNutritionVitaminB12(NutritionRecord.Builder builder, Mass vitaminB12) {
        builder.setVitaminB12(vitaminB12);
    }

    /**
     * Start-side offset for a steps interval; the end side is set by
     * StepsVitaminBuilders.setStepsEndZoneOffset.
     */
    public static void setStepsStartZoneOffset(StepsRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setStartZoneOffset(zoneOffset);
    }
}

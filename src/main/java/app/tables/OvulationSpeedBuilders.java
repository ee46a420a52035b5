/*
 * Static helpers that set vitamin D, start an ovulation test builder and make a speed sample,
 * keeping no state.
 */
package app.tables;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.units.Mass;
import android.health.connect.datatypes.units.Velocity;

import java.time.Instant;

public final class OvulationSpeedBuilders {

    public static void setNutritionVitaminD(NutritionRecord.Builder builder, Mass vitaminD) {
        builder.setVitaminD(vitaminD);
    }

    /**
     * The test result is an int code passed on without any check.
     */
    public static OvulationTestRecord.Builder newOvulationTestRecordBuilder(Metadata metadata, Instant time, int result) {
        return new OvulationTestRecord.Builder(metadata, time, result);
    }

    /**
     * The speed comes before the time, in the same order as the sample constructor.
     */
    public static SpeedRecord.SpeedRecordSample newSpeedRecordSample(Velocity speed, Instant time) {
        return new SpeedRecord.SpeedRecordSample(speed, time);
    }
}

/*
 * Static helpers that set carbohydrate, an ovulation offset, sleep stages and a calorie end offset
 * on builders passed in, plus two methods with empty bodies. No state is kept.
 */
package app.tables;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;
import java.util.ArrayList;

public final class CarbSleepBuilders {

    public static void setNutritionTotalCarbohydrate(NutritionRecord.Builder builder, Mass totalCarbohydrate) {
        builder.setTotalCarbohydrate(totalCarbohydrate);
    }

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}

    public static void setOvulationZoneOffset(OvulationTestRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    /**
     * The stages list is raw, so its element type is not checked at compile time.
     */
    public static void setSleepSessionStages(SleepSessionRecord.Builder builder, ArrayList stages) {
        builder.setStages(stages);
    }

    public static void setTotalCaloriesEndZoneOffset(TotalCaloriesBurnedRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * The body is empty, the same as noOp.
     */
    public static void doNothing() {}
}

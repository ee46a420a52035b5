/*
 * Static helpers that set end offsets on menstruation period and steps builders and vitamin C on a
 * nutrition builder, with two empty methods.
 */
package app.tables;

import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public final class StepsVitaminBuilders {

    public static void noOp() {}

    /**
     * End-side offset only; the start side is set in
     * BoneMassBuilders.setMenstruationPeriodStartZoneOffset.
     */
    public static void setMenstruationPeriodEndZoneOffset(MenstruationPeriodRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    public static void setNutritionVitaminC(NutritionRecord.Builder builder, Mass vitaminC) {
        builder.setVitaminC(vitaminC);
    }

    /**
     * End-side offset only; the start side is set in BoneMassBuilders.setStepsStartZoneOffset.
     */
    public static void setStepsEndZoneOffset(StepsRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * The body is empty, so calling it has no effect.
     */
    public static void doNothing() {}
}

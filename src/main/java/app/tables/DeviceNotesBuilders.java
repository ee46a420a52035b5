/*
 * Static helpers that set a device model, sugar, a sexual activity offset and sleep session notes
 * on builders passed in, with two empty methods. No state is kept.
 */
package app.tables;

import android.health.connect.datatypes.Device;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.units.Mass;

import java.time.ZoneOffset;

public final class DeviceNotesBuilders {

    /**
     * The body is empty, so a call has no effect.
     */
    public static void noOp() {}

    /**
     * The model string goes to the builder unchanged.
     */
    public static void setDeviceModel(Device.Builder builder, String model) {
        builder.setModel(model);
    }

    public static void setNutritionSugar(NutritionRecord.Builder builder, Mass sugar) {
        builder.setSugar(sugar);
    }

    public static void setSexualActivityZoneOffset(SexualActivityRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setZoneOffset(zoneOffset);
    }

    /**
     * The notes text is forwarded without trimming or any check.
     */
    public static void setSleepSessionNotes(SleepSessionRecord.Builder builder, String notes) {
        builder.setNotes(notes);
    }

    /**
     * The body is empty, the same as noOp.
     */
    public static void doNothing() {}
}

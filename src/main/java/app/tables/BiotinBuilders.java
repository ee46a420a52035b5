/*
 * Sets the biotin mass on the nutrition builder passed in, changing that builder in place and
 * keeping no state.
 */
package app.tables;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public final class BiotinBuilders {

    public static void setNutritionBiotin(NutritionRecord.Builder builder, Mass biotin) {
        builder.setBiotin(biotin);
    }
}

/*
 * Sets the protein mass on a nutrition builder passed in; the two other methods have empty bodies
 * and do nothing.
 */
package app.tables;

import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.units.Mass;

public final class NutritionProteinBuilders {

    public static void noOp() {}

    public static void setNutritionProtein(NutritionRecord.Builder builder, Mass protein) {
        builder.setProtein(protein);
    }

    public static void doNothing() {}
}

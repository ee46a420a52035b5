/*
 * Static helpers that start a time instant range filter and a floors climbed builder, set a power
 * end offset, and include one empty method.
 */
package app.tables;

import android.health.connect.TimeInstantRangeFilter;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;
import java.time.ZoneOffset;

public final class PowerFloorsBuilders {

    /**
     * This call sets no bounds on the filter builder.
     */
    public static TimeInstantRangeFilter.Builder newTimeInstantRangeFilterBuilder() {
        return new TimeInstantRangeFilter.Builder();
    }

    public static void noOp() {}

    /**
     * Only the end offset of a power record is set here.
     */
    public static void setPowerEndZoneOffset(PowerRecord.Builder builder, ZoneOffset zoneOffset) {
        builder.setEndZoneOffset(zoneOffset);
    }

    /**
     * The floor count is a double, so fractional counts pass through as given.
     */
    public static FloorsClimbedRecord.Builder newFloorsClimbedRecordBuilder(Metadata metadata, Instant startTime, Instant endTime, double floors) {
        return new FloorsClimbedRecord.Builder(metadata, startTime, endTime, floors);
    }
}

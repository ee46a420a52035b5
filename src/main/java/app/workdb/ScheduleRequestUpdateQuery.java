/*
 * Reusable Room update that sets schedule_requested_at for one workspec row; bind the time as
 * argument 1 and the id as argument 2.
 */
package app.workdb;

public final class ScheduleRequestUpdateQuery extends androidx.room.SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
    }

    public ScheduleRequestUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}

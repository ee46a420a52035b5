/*
 * Data-access contract for stored WorkSpec rows keyed by string id. It can insert, fetch and
 * delete single specs, list ids and groups of specs, and change a spec's state, Data and schedule
 * time. Several queries return raw ArrayLists, so callers must cast the elements themselves.
 */
package app.workdb;

import java.util.ArrayList;

import androidx.work.Data;
import androidx.work.WorkInfo.State;
import androidx.work.impl.model.WorkSpec;

public interface WorkSpecDao {
    void deleteById(String id);

    ArrayList getAllSpecs();

    ArrayList getScheduledSpecs();

    void clearById(String id);

    int updateTime(long time, String id);

    void insert(WorkSpec spec);

    ArrayList getSpecsAfter(long time);

    ArrayList getSpecsUpTo(int limit);

    int setState(State state, String id);

    ArrayList getRunningSpecs();

    ArrayList getEligibleSpecs();

    void setData(String id, Data data);

    void setScheduleTime(long time, String id);

    ArrayList getIds();

    boolean hasSpecs();

    State getState(String id);

    WorkSpec getSpec(String id);

    int incrementById(String id);

    ArrayList getIdsFor(String name);

    int resetById(String id);

    int resetScheduled();
}

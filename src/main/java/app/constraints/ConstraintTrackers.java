/*
 * Builds and holds one tracker per work constraint: battery charging, storage not low, network
 * state and battery not low. Each is made from the application context and the shared task
 * executor. Construction only creates the trackers and starts none of them. storageNotLowTracker
 * keeps its concrete type, while the other three are exposed as ConstraintTracker of their state
 * type.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class ConstraintTrackers {
    public final ConstraintTracker<Boolean> batteryChargingTracker;
    public final ConstraintTracker<NetworkState> networkStateTracker;
    public final ConstraintTracker<Boolean> batteryNotLowTracker;
    public final StorageNotLowTracker storageNotLowTracker;

    public ConstraintTrackers(Context context, TaskExecutor taskExecutor) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The application context is fetched afresh for each tracker, and each result is checked
        // non-null before use.
        Context appContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "context.applicationContext");
        BatteryChargingTracker batteryChargingTracker = new BatteryChargingTracker(appContext, taskExecutor);
        Context storageContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(storageContext, "context.applicationContext");
        StorageNotLowTracker storageNotLowTracker = new StorageNotLowTracker(storageContext, taskExecutor);
        Context networkContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(networkContext, "context.applicationContext");
        // Reading NetworkStateTag.tag forces that class's static initializer to run. The network
        // log tag therefore exists before the network tracker is built.
        String networkTag = NetworkStateTag.tag;
        NetworkStateTracker networkStateTracker = new NetworkStateTracker(networkContext, taskExecutor);
        Context batteryContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(batteryContext, "context.applicationContext");
        BatteryNotLowTracker batteryNotLowTracker = new BatteryNotLowTracker(batteryContext, taskExecutor);
        this.batteryChargingTracker = batteryChargingTracker;
        this.storageNotLowTracker = storageNotLowTracker;
        this.networkStateTracker = networkStateTracker;
        this.batteryNotLowTracker = batteryNotLowTracker;
    }
}

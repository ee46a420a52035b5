/*
 * Holds the network tracker's log tag. It also turns a ConnectivityManager into a NetworkState of
 * four flags: connected, validated, metered and not roaming.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;

import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.utils.NetworkApi21;
import androidx.work.impl.utils.NetworkApi23;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public final class NetworkStateTag {
    static {
        String tagWithPrefix = Logger.tagWithPrefix("NetworkStateTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"NetworkStateTracker\")");
        tag = tagWithPrefix;
    }

    public static final String tag;

    public static final NetworkState getNetworkState(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Missing active network info counts as disconnected.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean isValidated;
        try {
            // The active network and its capabilities are read through API compatibility helpers.
            // Missing capabilities mean the network is not validated.
            NetworkCapabilities networkCapabilities = NetworkApi21.getNetworkCapabilitiesCompat(connectivityManager, NetworkApi23.getActiveNetworkCompat(connectivityManager));
            if (networkCapabilities != null) {
                // 16: NetworkCapabilities.NET_CAPABILITY_VALIDATED
                isValidated = NetworkApi21.hasCapabilityCompat(networkCapabilities, 16);
            } else {
                isValidated = false;
            }
        } catch (SecurityException e) {
            Logger.get().error(tag, "Unable to validate active network", e);
            isValidated = false;
        }
        boolean isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
        // Roaming is judged only when network info is present. With no active network the result
        // is (false, false, metered, false), where metered still comes from the manager.
        boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
        return new NetworkState(isConnected, isValidated, isActiveNetworkMetered, isNotRoaming);
    }
}

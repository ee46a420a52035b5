package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;

import Q1.h_2;
import Q1.i_2;

import L1.b;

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

    public static final b getNetworkState(ConnectivityManager connectivityManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // no active network counts as disconnected
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        boolean isValidated;
        try {
            NetworkCapabilities networkCapabilities = h_2.a(connectivityManager, i_2.a(connectivityManager));
            if (networkCapabilities != null) {
                // 16: NetworkCapabilities.NET_CAPABILITY_VALIDATED
                isValidated = h_2.b(networkCapabilities, 16);
            } else {
                isValidated = false;
            }
        } catch (SecurityException e) {
            Logger.get().error(tag, "Unable to validate active network", e);
            isValidated = false;
        }
        // metered is read even when nothing is connected
        boolean isActiveNetworkMetered = connectivityManager.isActiveNetworkMetered();
        // false when there is no active network
        boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
        // order: connected, validated, metered, not roaming
        return new b(isConnected, isValidated, isActiveNetworkMetered, isNotRoaming);
    }
}

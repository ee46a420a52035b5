/*
 * A network callback that recomputes the whole network state from the connectivity manager on
 * every capabilities change or lost network. It pushes that state to the owning tracker, whose
 * setState drops a value equal to the last one.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.Logger;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateTracker owner;

    public NetworkStateCallback(NetworkStateTracker networkStateTracker) {
        super();
        this.owner = networkStateTracker;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(networkCapabilities, "capabilities");
        Logger.get().debug(NetworkStateTag.tag, "Network capabilities changed: " + networkCapabilities);
        NetworkStateTracker networkStateTracker = this.owner;
        // The state is read fresh from the manager, not from the capabilities passed in. It
        // describes whichever network is active now, which may differ from the one that changed.
        networkStateTracker.setState(NetworkStateTag.getNetworkState(networkStateTracker.connectivityManager));
    }

    @Override
    public final void onLost(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");
        Logger.get().debug(NetworkStateTag.tag, "Network connection lost");
        NetworkStateTracker networkStateTracker = this.owner;
        // After a loss, another network or none may be active. With none, the state comes out
        // disconnected and not validated.
        networkStateTracker.setState(NetworkStateTag.getNetworkState(networkStateTracker.connectivityManager));
    }
}

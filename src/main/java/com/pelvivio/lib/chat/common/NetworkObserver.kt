/*
 * Keeps one process-wide online flag as LiveData. start seeds it from a one-off connectivity
 * check, then a default-network callback keeps it current for the life of the process.
 */
package com.pelvivio.lib.chat.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pelvivio.lib.chat.utils.isNetworkConnected

/**
 * Whether the device is online, kept up to date from the connectivity service once started.
 */
object NetworkObserver {
    private val _networkLiveData = MutableLiveData<Boolean>()
    val networkLiveData: LiveData<Boolean> get() = _networkLiveData
    private var started = false

    @JvmStatic
    fun start(context: Context) {
        // The application context outlives any activity, so the callback, which is never
        // unregistered, can hold it.
        val app = context.applicationContext
        synchronized(this) {
            // The flag is set under the lock, so only the first caller registers a callback; later
            // calls return here.
            if (started) return
            started = true
        }
        // postValue, not setValue, because start and the network callbacks may run off the main
        // thread.
        _networkLiveData.postValue(app.isNetworkConnected())
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = _networkLiveData.postValue(true)
            // Losing one network may leave another up, so onLost re-checks instead of posting
            // false.
            override fun onLost(network: Network) = _networkLiveData.postValue(app.isNetworkConnected())
        })
    }
}

package app.livedata

import androidx.lifecycle.MediatorLiveData

/** The app's MediatorLiveData: live data fed by other live data through [SourceObserver]s. */
class AppMediatorLiveData<T> : MediatorLiveData<T>()

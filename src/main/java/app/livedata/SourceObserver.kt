package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Switches [owner] to a new source for each value observed: [map] turns the value into live data,
 * whose values [owner] then passes on, and the previous source is dropped (a switchMap).
 */
class SourceObserver<X, Y>(
    private val map: (X) -> LiveData<Y>,
    private val owner: AppMediatorLiveData<in Y>,
) : Observer<X> {
    private var current: LiveData<Y>? = null

    override fun onChanged(value: X) {
        val next = map(value)
        if (next === current) return
        current?.let { owner.removeSource(it) }
        current = next
        owner.addSource(next) { owner.value = it }
    }
}

package lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

/** A live data that runs [block] while observed and gives its result. */
fun <T> liveResult(block: suspend () -> T): LiveData<T> = liveData { emit(block()) }

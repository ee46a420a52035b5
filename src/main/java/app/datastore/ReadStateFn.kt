/*
 * Returns store.h.a() directly when it is already a Q_2. Otherwise it runs store.i(), turns any
 * thrown exception into V(ex, -1), and on success returns l_2.f(store, false).
 */
package app.datastore

import app.datastore.Q_2
import app.datastore.V
import app.datastore.f0_2
import app.datastore.l_2

internal class ReadStateFn(private val store: l_2<Any?>) {
    suspend operator fun invoke(): f0_2<Any?> {
        val currentResult = store.h.a()
        if (currentResult is Q_2) {
            return store.h.a()
        }

        try {
            store.i()
        } catch (ex: Throwable) {
            return V(ex, -1)
        }

        return l_2.f(store, false)
    }
}

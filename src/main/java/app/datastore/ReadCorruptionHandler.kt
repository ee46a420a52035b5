/*
 * Builds a c_2 from the store's current data: the data's hash code, or 0 when it is null; a
 * version from store.h().e() when recovering, else defaultValue; and the data itself.
 */
package app.datastore

import app.datastore.c_2
import app.datastore.l_2

internal class ReadCorruptionHandler(
    private val store: l_2<Any?>,
    private val defaultValue: Int,
) {
    suspend operator fun invoke(shouldRecover: Boolean): c_2<Any?> {
        val data = store.j()
        val version = if (shouldRecover) {
            store.h().e()
        } else defaultValue
        return c_2(
            data?.hashCode() ?: 0,
            version,
            data
        )
    }
}

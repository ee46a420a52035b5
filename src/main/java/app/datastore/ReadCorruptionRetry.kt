/*
 * Reads the store's data into stateRef and a number into resultRef. If either read throws b,
 * resultRef instead gets store.k called with stateRef's last value and true.
 */
package app.datastore

import app.datastore.b
import app.datastore.l_2
import kotlin.jvm.internal.Ref

internal class ReadCorruptionRetry(
    private val stateRef: Ref.ObjectRef<Any?>,
    private val store: l_2<Any?>,
    private val resultRef: Ref.IntRef,
) {
    suspend operator fun invoke() {
        try {
            stateRef.element = store.j()
            resultRef.element = store.h().e()
        } catch (e: b) {
            // When store.j() threw, stateRef still holds its earlier value, which is what gets
            // passed here.
            resultRef.element = store.k(stateRef.element, true)
        }
    }
}

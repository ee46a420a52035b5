package com.pelvivio.lib.chat.common

import com.pelvivio.lib.chat.error.ACError

/**
 * Completion of an asynchronous chat operation: a result, or an error.
 */
interface Callback {
    fun <T> completion(result: T, error: ACError?)
}

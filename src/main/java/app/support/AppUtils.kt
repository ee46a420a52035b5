/*
 * Gathers static helpers in a companion object: logging with a caller-location prefix, argument
 * checks that throw, ASCII case conversion, a cached system-feature query and a suspend retry loop
 * with exponential backoff. The instance side implements AppConfig by returning constant endpoint
 * strings and factory objects. All logging helpers build their prefix through callerTag, which
 * reads a fixed stack depth. The feature query stores its answers in nullable companion fields, so
 * the PackageManager is consulted on first use and the cached values are reused afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.content.Context
import android.util.Log
import app.config.AppConfig
import app.provider.ProviderSource
import provider.ProviderHolder
import app.typemapping.KotlinTypeMapper
import app.typemapping.ConfigProvider
import java.io.IOException
import java.io.Serializable
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation

class AppUtils : AppConfig {
    companion object {
        @JvmField
        var watchFeature: Boolean? = null

        @JvmField
        var cnGoogleFeature: Boolean? = null

        @JvmField
        var cachedFlagD: Boolean? = null

        @JvmField
        var cachedFlagE: Boolean? = null

        fun log(message: String?) {
            // Called directly from here, callerTag's third frame is the code that called log, so
            // the prefix names that caller.
            Log.v("RootBeer", callerTag() + message)
        }

        fun logVerbose(message: String?) {
            Log.v("RootBeer", callerTag() + message)
        }

        /**
         * Only 'a'..'z' is raised: "hello" becomes "Hello", while "éclair" or "Hello" come back
         * unchanged, and an empty string returns at once.
         */
        fun capitalizeFirstAscii(s: String): String {
            if (s.isEmpty()) {
                return s
            }
            val first = s[0]
            if (first in 'a'..'z') {
                return first.uppercaseChar().toString() + s.substring(1)
            }
            return s
        }

        fun checkArgument(errorMessage: String?, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(errorMessage)
            }
        }

        /**
         * Zero passes; only negative values throw.
         */
        fun checkNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        fun checkNotNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                throw NullPointerException(errorMessage)
            }
        }

        fun logError(message: Serializable?) {
            // The same prefixed message is written under two tags.
            Log.e("RootBeer", callerTag() + message)
            Log.e("QLog", callerTag() + message)
        }

        fun identityHashHex(value: Any?): String {
            // A null value yields "0", because the identity hash of null is 0.
            return Integer.toHexString(System.identityHashCode(value))
        }

        // Describes the frame two levels up: the caller of the method that called this one.
        fun callerTag(): String {
            val frame = Throwable().stackTrace[2]
            return "${frame.className.substringAfterLast('.')}: ${frame.methodName}() [${frame.lineNumber}] - "
        }

        fun isUpperCaseAt(i: Int, str: String): Boolean {
            // Throws StringIndexOutOfBoundsException when i is outside the string.
            return str[i] in 'A'..'Z'
        }

        fun hasCnGoogleFeature(pm: Context): Boolean {
            val packageManager = pm.packageManager
            // A null field means the feature has not been queried yet; once set, it is not queried
            // again.
            if (watchFeature == null) {
                watchFeature = packageManager.hasSystemFeature("android.hardware.type.watch")
            }

            if (cnGoogleFeature == null) {
                cnGoogleFeature = pm.packageManager.hasSystemFeature("cn.google")
            }
            // Only the cached "cn.google" answer decides the result.
            return cnGoogleFeature ?: false
        }

        suspend fun <T> retryWithBackoff(
            times: Int,
            initialDelay: Long,
            maxDelay: Long,
            factor: Double,
            block: suspend (Boolean) -> T
        ): T {
            var currentDelay = initialDelay
            // Runs times - 1 guarded attempts, then one last attempt outside the loop; with times
            // of 1 or less the loop is skipped and block runs once with true.
            repeat(times - 1) {
                try {
                    // The flag passed to block is false for every guarded attempt and true only
                    // for the final one, whose exceptions propagate.
                    return block.invoke(false)
                } catch (e: IOException) {
                    // I/O failures are retried after the delay below
                }
                delay(currentDelay)
                // With the defaults below, delays go 100 ms, then 200 ms, and the next would be
                // 400 ms, capped at maxDelay.
                currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
            }
            return block.invoke(true)
        }

        suspend fun <T> retryWithBackoffDefault(
            block: suspend (Boolean) -> T
        ): T {
            // Three attempts in all: two guarded ones with waits of 100 and 200 ms between them,
            // then the final unguarded one.
            return retryWithBackoff(3, 100L, 1000L, 2.0, block)
        }

        fun Continuation<*>.safeToString(): String {
            // Dispatched continuations keep their own toString.
            if (this is DispatchedContinuation<*>) {
                return toString()
            }

            // If this object's toString throws, the failure becomes null and the class name is
            // used instead.
            val runCatching = runCatching { "$this@${identityHashHex(this)}" }.getOrNull()
            return runCatching ?: "${javaClass.name}@${identityHashHex(this)}"
        }

        /**
         * Converts the ASCII letters 'A'..'Z' in [input] to lower case; all other
         * characters are left unchanged.
         *
         * @param input a potentially mixed-case string
         * @return the input string with its ASCII upper-case letters lower-cased
         */
        fun toAsciiLowerCase(input: String): String {
            val length = input.length
            val result = StringBuilder(length)
            (0 until length).forEach {
                val inputChar = input[it]
                val outputChar = if (inputChar in 'A'..'Z') inputChar.lowercaseChar() else inputChar
                result.append(outputChar)
            }
            return result.toString()
        }
    }

    override fun getAmpBaseUrl(): String = "https://api.backend.example/"

    override fun getApiKey(): String = "YOUR_API_KEY"

    override fun getApmBaseUrl(): String = "https://portal.backend.example"

    override fun getPathPrefix(): String = "/acap/us/"

    override fun getWebBaseUrl(): String = "https://mobile.backend.example/"

    override fun createConfig(): ConfigProvider = KotlinTypeMapper

    override fun createDelegate(): ProviderSource = ProviderHolder()
}

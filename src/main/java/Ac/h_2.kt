/*
 * Runs one of five unrelated bodies on invoke, chosen by j, each casting the same untyped k to the
 * type it needs: sending a ping on an HTTP/2 connection, building a challenge manager from a DI
 * container, loading a challenge source, or passing a Callable to u_2.b. A k whose type does not
 * match the chosen branch fails with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ac

import androidx.room.u_2
import com.pelvivio.link.challenge.ChallengeListView
import com.pelvivio.link.challenge.ChallengeScreen
import com.pelvivio.link.challenge.repo.ChallengeCompletedManager
import data.ChallengeRepo
import java.io.IOException
import java.util.concurrent.Callable
import manager.ChallengeListManager
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import org.kodein.di.instance
import source.ChallengeSource
import store.ChallengeStore
import viewmodel.ListViewModel

// Shared body for several factories; j picks which one runs against k.
class h_2(@JvmField val j: Int, @JvmField val k: Any?) : () -> Any? {
    override fun invoke(): Any? = when (j) {
        0 -> {
            val connection = k as Http2Connection
            try {
                connection.writer.ping(false, 2, 0)
            } catch (e: IOException) {
                // A failed ping write closes the connection with PROTOCOL_ERROR as both codes and
                // the IOException as the cause; the branch returns Unit either way.
                val errorCode = ErrorCode.PROTOCOL_ERROR
                connection.close(errorCode, errorCode, e)
            }
            Unit
        }

        1 -> {
            val view = k as ChallengeListView
            val repo: ChallengeRepo by view.di.instance()
            val store: ChallengeStore by view.di.instance()
            ChallengeCompletedManager(repo, store)
        }

        2 -> {
            val screen = k as ChallengeScreen
            val source: ChallengeSource by screen.di.instance()
            source.load()
        }

        3 -> {
            u_2.b(k as Callable<*>)
        }

        else -> {
            // Any j outside 0..3 reaches this branch.
            val di = (k as ListViewModel).di
            val repo: ChallengeRepo by di.instance()
            val store: ChallengeStore by di.instance()
            ChallengeListManager(repo, store)
        }
    }

}

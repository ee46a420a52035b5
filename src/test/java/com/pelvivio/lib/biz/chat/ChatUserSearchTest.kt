/*
 * Checks that the chat people search reaches the backend through SearchChatRepository and returns
 * the matching user's JID.
 */
package com.pelvivio.lib.biz.chat

import android.app.Application
import app.search.SearchChatRepository
import app.util2.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The chat search's people: asked of the backend through the user service's lazy supplier (ApiServiceSupplier). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatUserSearchTest {
    @get:Rule
    val server = ChatBackendRule()

    @Test
    fun peopleAreFoundByName() = runBlocking {
        // The query "diaz" does not appear in the JID, so the single hit must come from other
        // stored fields of that user. The second argument asks for page 1.
        val found = SearchChatRepository().requestChatUsers("diaz", 1)
        assertEquals(listOf("cara@localhost"), (found as ApiResult.Success).data.records.orEmpty().map { it.userJid })
    }
}

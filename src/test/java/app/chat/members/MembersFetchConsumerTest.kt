/*
 * Checks paging of ChatSelectableMembers through fetchNext, whose callback receives the number of
 * members added or an error. fetch clears the answer and waits for a new one, so each call sees
 * only its own page.
 */
package app.chat.members

import com.syrino.android.app.network.CommandError
import com.syrino.android.features.chat.data.start.ChatSelectableMembers
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MembersFetchConsumerTest : AppTest() {
    /**
     * Shared by both fetches in a test, so page and hasNext carry over between calls.
     */
    private val members = ChatSelectableMembers()
    private var answer: Any? = null

    private fun fetch() {
        answer = null
        members.fetchNext { answer = it }
        waitFor("the page") { answer != null }
    }

    @Test
    fun loadedPageIsAddedAndAnEmptyOneEndsTheList() {
        app.backend.put("/chat/members/1/5", """{"id": 5}""")
        // Page 2 is empty, which reports 0 and sets hasNext to false.
        app.backend.put("/chat/members/2", "[]")
        fetch()
        assertEquals(1, answer)
        assertEquals(listOf(5L), members.startMembers.map { it.memberData.id })
        assertTrue(members.hasNext)
        fetch()
        assertEquals(0, answer)
        assertEquals(false, members.hasNext)
    }

    @Test
    fun failedPageIsRolledBack() {
        app.backend.put("/chat/members/1/5", """{"id": 5}""")
        fetch()
        // Page 2 has no data here, so the second fetch gets a 404 and the page counter stays at 1.
        fetch()
        assertEquals(404, (answer as CommandError).status)
        assertEquals(1, members.page)
    }
}

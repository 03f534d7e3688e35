/*
 * Runs EditPostLinkHandler for post 44 in space 21 with a tab parameter and checks the outcome
 * through the link context, which reports success in all three cases. The post's authorId picks
 * the branch: 1 opens the web editor and 2 shows an access dialog. A space with no backend record
 * still ends as success.
 */
package app.deeplink

import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.navigation.deeplink.EditPostLinkHandler
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.dialogText
import com.syrino.android.testing.top
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test

class EditPostConsumerTest : AppTest() {
    private val link = DeepLinkContext(44, mapOf("tab" to "body"))

    /**
     * Seeds post 44 with the given author; the handler reads authorId and spaceId from this
     * record.
     */
    private fun post(authorId: Int) = app.backend.put("/posts/44", """{"id": 44, "spaceId": 21, "authorId": $authorId}""")

    @Test
    fun theAuthorGetsTheArticleEditor() {
        val activity = app.startMainActivity()
        post(1)
        app.backend.put("/spaces/21", """{"id": 21}""")
        EditPostLinkHandler.handle(link)
        waitFor("the link") { link.isSuccess }
        val editor = top() as WebUiFragment
        // The editor URL is the backend URL, then the edit path for space 21 and post 44, then the
        // link's map as the query, tab=body.
        assertEquals(app.backend.url + "/web/spaces/21/posts/44/edit?tab=body", editor.url)
    }

    @Test
    fun anotherMemberIsDeniedAccess() {
        app.startMainActivity()
        post(2)
        app.backend.put("/spaces/21", """{"id": 21}""")
        EditPostLinkHandler.handle(link)
        waitFor("the link") { link.isSuccess }
        assertEquals("You don't have access to this.", dialogText())
    }

    @Test
    fun aFailedSpaceFetchStillCountsAsHandled() {
        post(1)
        EditPostLinkHandler.handle(link)
        waitFor("the link") { link.isSuccess }
    }
}

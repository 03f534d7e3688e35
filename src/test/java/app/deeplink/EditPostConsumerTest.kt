package app.deeplink

import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.navigation.deeplink.DeepLinkContext
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.PostData
import com.syrino.android.features.webui.WebUiFragment
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditPostConsumerTest {
    @get:Rule val app = AppRule()

    private val link = DeepLinkContext(44, mapOf("tab" to "body"))

    @Test
    fun theAuthorGetsTheArticleEditor() {
        val activity = app.startMainActivity()
        EditPostConsumer(PostData(44, 21, 1), link, 0).accept(OwnableSpace(21))
        idle()
        val editor = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as WebUiFragment
        assertEquals(app.backend.url + "/web/spaces/21/posts/44/edit?tab=body", editor.url)
        assertTrue(link.isSuccess)
    }

    @Test
    fun anotherMemberIsDeniedAccess() {
        app.startMainActivity()
        EditPostConsumer(PostData(44, 21, 2), link, 0).accept(OwnableSpace(21))
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
        assertEquals("You don't have access to this.", message.text.toString())
        assertTrue(link.isSuccess)
    }

    @Test
    fun aFailedSpaceFetchStillCountsAsHandled() {
        EditPostConsumer(PostData(44, 21, 1), link, 1).accept(CommandError("404 Not Found", 404))
        assertTrue(link.isSuccess)
    }
}

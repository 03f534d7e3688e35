/*
 * Exercises both load outcomes of GifPickerItemComponent. A GIF file on disk sets model.gifLoaded
 * and leaves failedToLoad false. A URL the backend has no stub for sets failedToLoad and makes
 * errorLoadingIcon visible.
 */
package app.ui.lambdas3

import android.util.Base64
import android.view.View
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.GifPickerItemModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.File

class GifPickerLoadActionTest : AppTest() {
    @Test
    fun loadedGifMarksTheModelLoaded() {
        // The decoded bytes go into a temp file with a .gif suffix, and the model receives that
        // file's path.
        val gif = File.createTempFile("item", ".gif").apply {
            writeBytes(Base64.decode("R0lGODlhAQABAIAAAP///wAAACH5BAEAAAAALAAAAAABAAEAAAICRAEAOw==", 0))
        }
        val activity = app.startMainActivity()
        val component = GifPickerItemComponent(activity, GifPickerItemModel(gif.path))
        // The root view becomes the activity content before waitFor starts polling the model
        // flags.
        activity.setContentView(component.rootView)
        waitFor("the GIF") { component.model.gifLoaded }
        assertFalse(component.model.failedToLoad)
    }

    @Test
    fun failedLoadMarksTheModelAndShowsTheErrorIcon() {
        val activity = app.startMainActivity()
        // Nothing is put at this path on the backend, so the load is expected to fail.
        val component = GifPickerItemComponent(activity, GifPickerItemModel(app.backend.url + "/gifs/missing.gif"))
        activity.setContentView(component.rootView)
        waitFor("the failure") { component.model.failedToLoad }
        assertEquals(View.VISIBLE, component.binding.errorLoadingIcon.visibility)
    }
}

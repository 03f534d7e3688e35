/*
 * Checks TableOfContentsModel.deleteCourseProgress against the fake backend. A first call removes
 * the seeded progress for course 3 and runs the success action. A second call, with nothing left
 * to delete, passes a 404 CommandError to the failure consumer. After either outcome the model
 * must no longer be busy.
 */
package app.callbacks

import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.course.components.TableOfContentsModel
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class CourseProgressDeleteJobTest : AppTest() {
    @Test
    fun deletesTheProgressThenRunsTheSuccessActionOrPassesTheError() {
        // Seeded so that the first delete has something to remove.
        app.backend.put("/courses/3/progress", """{"completed": [12]}""")
        var succeeded = 0
        val errors = mutableListOf<Throwable>()
        val model = TableOfContentsModel().apply {
            onDeleteCourseProgressSuccess = MNAction { succeeded++ }
            onDeleteCourseProgressFailure = MNConsumer { errors += it }
        }
        model.deleteCourseProgress(3)
        waitFor("the deletion") { succeeded == 1 }
        // The deletion must remove the stored progress, which is also why the second call below
        // fails.
        assertNull(app.backend.get("/courses/3/progress"))
        assertFalse(model.isBusy)

        model.deleteCourseProgress(3)
        waitFor("the failure") { errors.isNotEmpty() }
        // `single` also fails if the failure consumer ran more than once, so exactly one error
        // with status 404 is allowed.
        assertEquals(404, (errors.single() as CommandError).status)
        assertFalse(model.isBusy)
    }
}

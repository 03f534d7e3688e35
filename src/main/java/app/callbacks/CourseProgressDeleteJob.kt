/*
 * Deletes a course's progress through the model's service and suspends until the result arrives.
 * Either result marks the model idle first. It then runs the optional success action or hands the
 * error to the optional failure consumer, skipping any handler that is unset.
 */
package app.callbacks

import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.course.components.TableOfContentsModel

class CourseProgressDeleteJob(
    private val widgetModel: TableOfContentsModel,
    private val courseId: Long
) {
    suspend fun run() {
        when (val result = widgetModel.service.deleteCourseProgress(courseId)) {
            is SimpleResult.Success -> {
                widgetModel.markIdle()
                widgetModel.onDeleteCourseProgressSuccess?.run()
            }
            is SimpleResult.Failure -> {
                widgetModel.markIdle()
                widgetModel.onDeleteCourseProgressFailure?.accept(result.error)
            }
        }
    }
}

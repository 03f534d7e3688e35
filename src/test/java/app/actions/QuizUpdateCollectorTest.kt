/*
 * Checks that a quiz-updated event for the card's quiz, id 12, makes the coursework card reload
 * its post. As a result, spaceId 21 from the stubbed /posts/12 reaches the card model.
 */
package app.actions

import com.syrino.android.app.events.EventBus
import com.syrino.android.contexts.MBApplication
import com.syrino.android.features.quiz.realtime.QuizUpdatedEvent
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test

class QuizUpdateCollectorTest : AppTest() {
    @Test
    fun anUpdateOfTheCardsQuizReloadsTheCard() {
        app.backend.put("/posts/12", """{"id": 12, "spaceId": 21, "authorId": 1}""")
        val composite = courseworkComposite()
        composite.show()
        MBApplication.scope.launch { EventBus.send(QuizUpdatedEvent(12)) }
        waitFor("the card") { composite.model.courseItemCard.post != null }
        assertEquals(21L, composite.model.courseItemCard.post!!.spaceId)
    }
}

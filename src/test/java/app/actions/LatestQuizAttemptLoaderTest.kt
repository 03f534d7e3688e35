/*
 * Checks that the coursework card finishes populating whether or not its latest quiz attempt
 * loads. With nothing stubbed, the attempt stays null. Once the latest-attempt path returns id 70,
 * the card exposes that attempt.
 */
package app.actions

import com.syrino.android.testing.AppTest
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LatestQuizAttemptLoaderTest : AppTest() {
    @Test
    fun populatesWithTheLatestAttemptOrWithoutOneWhenTheFetchFails() {
        app.backend
        val missing = courseworkComposite()
        missing.show()
        waitFor("the card without attempt") { missing.isPopulated }
        assertNull(missing.attempt)

        app.backend.put("/quizzes/12/attempts/latest", """{"id": 70, "score": 80}""")
        val composite = courseworkComposite()
        composite.show()
        waitFor("the card with attempt") { composite.isPopulated }
        assertEquals(70L, composite.attempt!!.id)
    }
}

package app.actions

import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LatestQuizAttemptLoaderTest {
    @get:Rule val app = AppRule()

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

package com.syrino.android.features.profile.screens

import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.testing.AppRule
import com.syrino.android.testing.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AboutMeQuestionsLoader, as AddIntroFragment starts it. */
@RunWith(RobolectricTestRunner::class)
class AboutMeQuestionsLoaderTest {
    @get:Rule val app = AppRule()

    @Test
    fun loadedQuestionsEnableTheAboutMeButton() {
        app.startMainActivity()
        app.backend.put("/about_me/questions", """{"questions": ["What do you do?", "What brings you here?"]}""")
        val fragment = AddIntroFragment()
        FragmentNavigator.showFragment(fragment)
        waitFor("the questions") { fragment.view?.isEnabled == true }
        assertEquals(listOf("What do you do?", "What brings you here?"), fragment.aboutMeQuestions!!.questions)
    }
}

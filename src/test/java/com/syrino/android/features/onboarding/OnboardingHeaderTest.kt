/*
 * Checks that the external and internal header components place a model's three strings into the
 * super, sub and secondary title views. Both tests build the component on the Robolectric
 * application around the same model, then read the views back from its root view.
 */
package com.syrino.android.features.onboarding

import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.syrino.android.R
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderComponent
import com.syrino.android.features.onboarding.external.component.ExternalOnboardingHeaderModel
import com.syrino.android.features.onboarding.internal.component.InternalOnboardingHeaderComponent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HeaderTextSetter and SubtitleTextSetter, as the header components fill their three title views. */
@RunWith(RobolectricTestRunner::class)
class OnboardingHeaderTest {
    private val model = ExternalOnboardingHeaderModel("Welcome", "Sign in to continue", "Step 1 of 3")

    /**
     * Reads the three views in the same order as the model's constructor arguments, so a swapped
     * pair shows up as a list mismatch with both lists printed.
     */
    private fun assertTitles(root: View) = assertEquals(
        listOf("Welcome", "Sign in to continue", "Step 1 of 3"),
        listOf(R.id.super_title, R.id.sub_title, R.id.secondary_title).map { root.findViewById<TextView>(it).text.toString() })

    @Test
    fun externalHeaderSetsEachTitleBySelector() =
        assertTitles(ExternalOnboardingHeaderComponent(RuntimeEnvironment.getApplication(), model).rootView)

    @Test
    fun internalHeaderSetsEachTitleById() =
        assertTitles(InternalOnboardingHeaderComponent(RuntimeEnvironment.getApplication(), model).rootView)
}

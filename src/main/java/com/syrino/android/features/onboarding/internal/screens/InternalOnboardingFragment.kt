package com.syrino.android.features.onboarding.internal.screens

import androidx.core.os.bundleOf
import com.syrino.android.features.onboarding.internal.models.constants.InternalOnboardingStrategy
import com.syrino.android.ui.fragments.MBFragment

/** The screen an internal onboarding flow opens with. */
class InternalOnboardingFragment : MBFragment() {
    val strategy get() = requireArguments().getSerializable("strategy") as InternalOnboardingStrategy

    companion object {
        fun create(strategy: InternalOnboardingStrategy) = InternalOnboardingFragment().apply { arguments = bundleOf("strategy" to strategy) }
    }
}

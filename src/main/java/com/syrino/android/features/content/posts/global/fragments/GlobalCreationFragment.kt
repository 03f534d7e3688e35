package com.syrino.android.features.content.posts.global.fragments

import app.dispatch4.SwitchedLambda
import com.syrino.android.app.callbacks.MNResponder
import com.syrino.android.ui.fragments.MBFragment

/** Creating a post from anywhere; its space button opens or closes the space selection. */
class GlobalCreationFragment : MBFragment() {
    val viewModel = GlobalCreationFragmentModel()

    val toggleSpaceSelection = SwitchedLambda(this, 25)

    // Back closes the space selection first.
    override val backResponder = MNResponder { viewModel.selectingSpace.also { viewModel.selectingSpace = false } }
}

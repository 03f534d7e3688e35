package com.syrino.android.features.onboarding.external.screens

import com.syrino.android.ui.fragments.MBFragment

/** Shows the network categories of [viewModel]. */
class ExternalNetworkCategoryFragment(val viewModel: ExternalNetworkCategoryFragmentModel) : MBFragment()

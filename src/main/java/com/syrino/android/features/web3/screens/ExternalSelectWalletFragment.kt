package com.syrino.android.features.web3.screens

import com.syrino.android.ui.fragments.MBFragment

/** The onboarding screen where the member picks or adds a wallet. */
class ExternalSelectWalletFragment : MBFragment()

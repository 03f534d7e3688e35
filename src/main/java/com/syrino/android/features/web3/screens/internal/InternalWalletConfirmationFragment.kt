package com.syrino.android.features.web3.screens.internal

import com.syrino.android.ui.fragments.MBFragment

/** Confirms paying for a bundle with the picked wallet, inside the app. */
class InternalWalletConfirmationFragment : MBFragment()

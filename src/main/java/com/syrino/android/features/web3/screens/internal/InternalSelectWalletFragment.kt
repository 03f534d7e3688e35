package com.syrino.android.features.web3.screens.internal

import com.syrino.android.ui.fragments.MBFragment

/** The in-app screen where a member picks or adds a wallet. */
class InternalSelectWalletFragment : MBFragment()

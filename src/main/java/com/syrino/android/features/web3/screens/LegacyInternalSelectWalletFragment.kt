package com.syrino.android.features.web3.screens

import com.syrino.android.ui.fragments.MBFragment

/** The older in-app screen where a member picks or adds a wallet. */
class LegacyInternalSelectWalletFragment : MBFragment()

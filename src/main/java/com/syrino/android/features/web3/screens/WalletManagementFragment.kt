package com.syrino.android.features.web3.screens

import com.syrino.android.ui.fragments.MBFragment

/** The screen where a member manages their Web3 wallets. */
class WalletManagementFragment : MBFragment()

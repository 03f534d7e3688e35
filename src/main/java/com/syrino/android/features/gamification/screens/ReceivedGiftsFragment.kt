package com.syrino.android.features.gamification.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.lambdas3.ReceivedGiftsSupplier
import com.syrino.android.features.gamification.models.ReceivedGiftsFragmentModel

/** The gifts a member has received (argument "user_id"; without arguments, the signed-in member's). */
class ReceivedGiftsFragment : Fragment() {
    val userIdLazy = lazy { ReceivedGiftsSupplier(this, 0)() as Long }
    val viewModel by viewModels<ReceivedGiftsFragmentModel> { ReceivedGiftsSupplier(this, 1)() as ViewModelProvider.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReceivedGiftsSupplier(this, 2)()
    }
}

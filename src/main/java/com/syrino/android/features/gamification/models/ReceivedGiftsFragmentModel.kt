package com.syrino.android.features.gamification.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.GiftData

/** The gifts that member userId has received. */
class ReceivedGiftsFragmentModel(val userId: Long) : ViewModel() {
    var gifts = emptyList<GiftData>()

    suspend fun load() {
        gifts = NetworkPresenter.getReceivedGifts(userId).toList()
    }

    class Factory(private val userId: Long) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ReceivedGiftsFragmentModel(userId) as T
    }
}

package com.syrino.android.features.gamification.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.GiftData
import kotlinx.coroutines.launch

/** The gifts that member userId has received. */
class ReceivedGiftsFragmentModel(val userId: Long) : ViewModel() {
    var gifts = emptyList<GiftData>()

    suspend fun load() {
        gifts = NetworkPresenter.getReceivedGifts(userId).toList()
    }

    // The list of gifts is this model's own.
    val receivedGiftsModel get() = this

    // Loads the gifts again; onDone hears whether it worked.
    fun refresh(onDone: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                load()
            } catch (error: CommandError) {
                return@launch onDone(false)
            }
            onDone(true)
        }
    }

    class Factory(private val userId: Long) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ReceivedGiftsFragmentModel(userId) as T
    }
}

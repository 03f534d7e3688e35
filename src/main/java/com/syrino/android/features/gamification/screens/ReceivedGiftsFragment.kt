/*
 * Shows a member's received gifts in Compose: the view model's list, a gift-count list built once
 * the person and the gift definitions load, and a Refresh control. onCreate starts the network
 * calls. counts is Compose state, so when the callback sets it, the content recomposes and draws
 * the LazyColumn. The view model comes from a factory that ReceivedGiftsSupplier returns.
 */
package com.syrino.android.features.gamification.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.lambdas.SwitchingAction
import app.lambdas2.SwitchLambda
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.syrino.android.app.network.NetworkPresenter
import timber.log.Timber
import com.syrino.android.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.lambdas3.ReceivedGiftsSupplier
import com.syrino.android.features.gamification.models.ReceivedGiftsFragmentModel

/** The gifts a member has received (argument "user_id"; without arguments, the signed-in member's). */
class ReceivedGiftsFragment : Fragment() {
    /**
     * Computed on first read and then cached, so the id is fixed for the fragment's life; onCreate
     * reads it.
     */
    val userIdLazy = lazy { ReceivedGiftsSupplier(this, 0)() as Long }
    /**
     * viewModels calls the factory lambda only when viewModel is first read, and the model then
     * outlives configuration changes.
     */
    val viewModel by viewModels<ReceivedGiftsFragmentModel> { ReceivedGiftsSupplier(this, 1)() as ViewModelProvider.Factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ReceivedGiftsSupplier(this, 2)()
        // The member's gifts counted by kind, once the member and the gifts' names are read.
        NetworkPresenter.getPerson(userIdLazy.value, { p -> NetworkPresenter.getGiftDefinitions({ counts = SwitchLambda(p, it.toList(), 8) }, { Timber.w(it.message) }) }, { Timber.w(it.message) })
    }

    /**
     * Stays null until both the person and the definitions load. As mutableStateOf, assigning it
     * from the callback makes the content recompose and show the counts.
     */
    var counts by mutableStateOf<SwitchLambda?>(null)

    // The gifts, hidden while Refresh reloads them (or after it failed).
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(inflater.context).apply {
        setContent {
            // remember keeps the flag across recompositions; while it is true, Content is left
            // out, so the gift lines disappear.
            val threwError = remember { mutableStateOf(false) }
            // counts is cast to a LazyListScope content lambda and drawn above the gifts; the
            // Refresh text stays clickable whatever the flag holds.
            Screen { Column { counts?.let { LazyColumn(content = it as LazyListScope.() -> Unit) }; if (!threwError.value) Content(PaddingValues()); BasicText(stringResource(R.string.refresh), Modifier.clickable { SwitchingAction(this@ReceivedGiftsFragment, threwError, 8)() }) } }
        }
    }

    // The screen's frame, holding its content.
    @Composable
    fun Screen(content: @Composable () -> Unit) {
        // Box fills the space available, and the content sits at its top start.
        Box(Modifier.fillMaxSize()) { content() }
    }

    // The gifts, one line each.
    @Composable
    fun Content(padding: PaddingValues) {
        // Lists each gift's name in the order viewModel.gifts holds them; an empty list draws an
        // empty column.
        Column(Modifier.padding(padding)) { viewModel.gifts.forEach { BasicText(it.name) } }
    }

    companion object
}

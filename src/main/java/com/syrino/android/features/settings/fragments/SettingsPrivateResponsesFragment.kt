/*
 * Builds a Compose screen with a title bar row, two tappable choices that set
 * viewModel.commentCanSeePrivateResponses, and the PrivateResponsesScreen list of custom fields.
 * onCreateView starts fetching the private custom fields before it returns the view. On success,
 * loadingModel is replaced with one that wraps the fetched fields; on failure, with one built on
 * the shared pageableModel and marked as failed. Because loadingModel is Compose state, either
 * replacement recomposes the list. Choice adds a check mark to whichever option matches the
 * current value.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.settings.LazyItemAction
import app.settings.actions.PrivateResponsesBackButton
import app.settings.actions.PrivateResponsesTitle
import app.settings.actions.PrivateResponsesTitleSlot
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.profile.models.CustomFieldsPageableModel
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.screens.ProfileScreenActions
import androidx.compose.ui.semantics.semantics
import com.syrino.android.features.settings.screens.PrivateResponsesScreen
import com.syrino.android.features.settings.screens.pageableModel
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel
import com.syrino.android.ui.compose.components.infiniteloading.InfiniteLoadingModel

/**
 * Settings screen for private responses; its top bar holds the back button, the title and the save
 * button, then whether commenters see them and the custom fields whose responses are private.
 */
class SettingsPrivateResponsesFragment : BaseSettingsFragment<SettingsPrivateResponsesFragment>()
{
	/**
	 * Holds the chosen visibility. Choice reads it and the choice taps write it, so the check mark
	 * follows every tap.
	 */
	val viewModel = SettingsPrivateResponsesFragmentModel()

	/**
	 * Starts from the shared pageableModel, which begins as an empty state-backed list, until the
	 * fetch replaces it.
	 */
	var loadingModel by mutableStateOf(InfiniteLoadingModel(pageableModel, true))

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		// The fetch starts each time the view is created, so a recreated view fetches again.
		// it.toList() turns the result into a list for the new CustomFieldsPageableModel.
		NetworkPresenter.getPrivateCustomFields({ loadingModel = InfiniteLoadingModel(CustomFieldsPageableModel(it.toList())) }, { loadingModel = InfiniteLoadingModel(pageableModel, hasFailed = true) })
		return ComposeView(inflater.context).apply {
			setContent {
				Column {
					// The title bar: back, the title, save.
					Row(Modifier.semantics { ProfileScreenActions(19)(this) }) {
						// Each part of the title bar gets its own semantics block from
						// ProfileScreenActions, each with a different code.
						Row(Modifier.semantics { ProfileScreenActions(20)(this) }) { PrivateResponsesBackButton() }
						Row(Modifier.semantics { ProfileScreenActions(21)(this) }) { PrivateResponsesTitle() }
						Row(Modifier.semantics { ProfileScreenActions(22)(this) }) { PrivateResponsesTitleSlot(this@SettingsPrivateResponsesFragment) }
					}
					// A tap on a choice sets whether commenters can see the private responses.
					LazyColumn {
						// LazyItemAction receives the setter lambda, the item scope and an index;
						// Choice invokes it on click, which sets the value to true or false.
						item { Choice(R.string.private_responses_visible, true, LazyItemAction({ _: LazyItemScope -> viewModel.commentCanSeePrivateResponses.value = true }, this, 0)) }
						item { Choice(R.string.private_responses_hidden, false, LazyItemAction({ _: LazyItemScope -> viewModel.commentCanSeePrivateResponses.value = false }, this, 1)) }
					}
					// The cast holds because the initial model and both fetch callbacks all build
					// loadingModel on a CustomFieldsPageableModel. A field tap ignores the field
					// and opens ProfileEditFragment.
					PrivateResponsesScreen(rememberLazyListState(), loadingModel, loadingModel.pageableModel as CustomFieldsPageableModel, { ProfileEditFragment.create().show() })
				}
			}
		}
	}

	@Composable
	private fun Choice(label: Int, value: Boolean, onClick: () -> Any?)
	{
		// Reading the state here makes Choice recompose when the value changes. For example, with
		// the value false, the hidden option reads with " ✓" appended and the visible one shows
		// its label alone.
		BasicText(stringResource(label) + if (viewModel.commentCanSeePrivateResponses.value == value) " ✓" else "", Modifier.clickable { onClick() })
	}

	// The screen's frame, holding its content.
	@Composable
	fun Screen(content: @Composable () -> Unit)
	{
		// Fills all of the available space and draws the content inside it.
		Box(Modifier.fillMaxSize()) { content() }
	}

	companion object
}

package com.syrino.android.features.settings.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.settings.actions.PrivateResponsesBackButton
import app.settings.actions.PrivateResponsesTitle
import app.settings.actions.PrivateResponsesTitleSlot
import com.syrino.android.features.settings.viewmodels.SettingsPrivateResponsesFragmentModel

/**
 * Settings screen for private responses; its top bar holds the back button, the title and the save
 * button.
 */
class SettingsPrivateResponsesFragment : BaseSettingsFragment<SettingsPrivateResponsesFragment>()
{
	val viewModel = SettingsPrivateResponsesFragmentModel()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
	{
		return ComposeView(inflater.context).apply {
			setContent {
				Row {
					PrivateResponsesBackButton()
					PrivateResponsesTitle()
					PrivateResponsesTitleSlot(this@SettingsPrivateResponsesFragment)
				}
			}
		}
	}

	// The screen's frame, holding its content.
	@Composable
	fun Screen(content: @Composable () -> Unit)
	{
		Box(Modifier.fillMaxSize()) { content() }
	}

	companion object
}

/*
 * Builds the root settings screen: a column of navigation rows, some added only when the current
 * user or network qualifies, then the network's avatar, name and subtitle, and the invite, leave
 * and sign-out buttons. Everything is built in onSetupComponents from User.current() and
 * Network.current(). The private chat row is the one row kept in a field, so its visibility can be
 * recomputed from feature flags at setup and whenever a toggle event arrives.
 */
package com.syrino.android.features.settings.fragments

import android.annotation.SuppressLint
import android.view.Gravity
import app.handlers2.DispatchConsumer
import app.settings.actions.SettingsActionConsumer
import com.syrino.android.R

import com.syrino.android.app.analytics.legacy.LegacyAnalytics
import com.syrino.android.app.component.HorizontalAlignment
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.component.button.style.fill.FillThemeBoldButtonStyle
import com.syrino.android.app.component.button.style.text.WarningTextButtonStyle
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.FeatureFlag
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.models.User
import com.syrino.android.extensions.iff
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.chat.api.TogglePrivateChatHandler
import com.syrino.android.features.content.shared.StackedAvatarComponent
import com.syrino.android.features.content.shared.StackedAvatarModel
import com.syrino.android.ui.components.DividerComponent
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.views.StackedAvatarView

@SuppressLint("WrongConstant")
class SettingsRootFragment : BaseSettingsFragment<SettingsRootFragment>()
{
	/**
	 * Null until onSetupComponents adds the row; updatePrivateChatVisibility reaches it through
	 * ?., so an update made before then does nothing.
	 */
	private var privateChatButton: NavigationButtonComponent? = null

	override fun onSetupComponents()
	{
		super.onSetupComponents()

		// Subscribed before the row exists, so an early event finds privateChatButton null and
		// changes nothing; the explicit call after the row is added sets its first state.
		TogglePrivateChatHandler().subscribeToEvent(this) {
			updatePrivateChatVisibility()
		}

		setTitle(R.string.settings_title)

		// Rows appear in the order of these calls. A conditional row is simply not added when its
		// check fails, unlike the private chat row, which is always added and then shown or
		// hidden.
		if (User.current().hasPurchasesOrSubscriptions() || User.current().hasPendingBundles())
			addButton(MNString.fromStringRes(R.string.settings_recent_activity), onClickHandler = { navigateToFragment(SettingsRecentActivityFragment()) })

		addButton(MNString.fromStringRes(R.string.settings_notifications), action = SettingsActionConsumer(19))
		addButton(MNString.fromStringRes(R.string.settings_app_settings), onClickHandler = { navigateToFragment(SettingsAppSettingsFragment()) })

		if (Network.current().hasPrivateCustomFields)
			addButton(MNString.fromStringRes(R.string.settings_profile_combo), onClickHandler = { navigateToFragment(SettingsProfileComboFragment()) })

		addButton(MNString.fromStringRes(R.string.settings_account), action = SettingsActionConsumer(16))

		if (Network.current().isFeatureFlagEnabled(TransitionalFeatureFlag.GIF_AUTOPLAY))
			addButton(MNString.fromStringRes(R.string.settings_autoplay), onClickHandler = { navigateToFragment(SettingsAutoplayFragment()) })

		// Always added, so it keeps its place in the row order, and then shown or hidden by
		// updatePrivateChatVisibility.
		privateChatButton = addButton(MNString.fromStringRes(R.string.settings_private_chat), onClickHandler = { navigateToFragment(SettingsPrivateChatFragment()) })

		updatePrivateChatVisibility()

		addButton(MNString.fromStringRes(R.string.settings_contact_support), onClickHandler = {
			navigateToFragment(createWebFragment {
				withUrl("https://support.example/contact/home/")
			})
		})

		// When this returns a container, both its top margin and the spacer above the avatar use
		// settings_section_margin. When it returns null, the spacer uses settings_root_top_spacer.
		val summaryContainer = addPastDueSubscriptionWarningBoxIfNecessary(this)
		var commonMarginRes = R.dimen.settings_root_top_spacer

		if (summaryContainer != null)
		{
			commonMarginRes = R.dimen.settings_section_margin
			summaryContainer.withTopMarginRes(commonMarginRes)
		}

		val networkName = TextComponent(TextModel().apply {
			text = MNString.fromString(Network.current().name)
			styleResourceId = R.style.SettingsNetworkName
			color = ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
			horizontalAnchor = HorizontalAlignment.CENTER
		})

		val subtitle = TextComponent(TextModel().apply {
			text = MNString.fromString(Network.current().subtitle)
			styleResourceId = R.style.SettingsNetworkSubtitle
			color = ifDarkLight(MNColor.grey_1, MNColor.textPrimaryColor)
			horizontalAnchor = HorizontalAlignment.CENTER
		})

		// The avatar uses only the network's light avatar URL, with no border, and only the
		// subtitle gets default horizontal margins.
		addBodyComponent(
			DividerComponent.spaceDivider(commonMarginRes),
			StackedAvatarComponent(StackedAvatarModel()
				.addAvatar(Network.current().lightAvatarUrl, StackedAvatarView.BorderStyle.NONE)
				.setSize(StackedAvatarView.Size.LARGE))
				.setHorizontalAlignment(Gravity.CENTER_HORIZONTAL)
				.withBottomMarginRes(R.dimen.settings_root_avatar_bottom_margin),
			networkName,
			subtitle.withDefaultHorizontalMargins()
		)

		// The same canNetworkInvite check later picks the leave button's top margin, so the gap
		// above it changes when the invite button is present.
		if (User.current().canNetworkInvite())
		{
			addBodyComponent(ButtonComponent(ButtonModel().apply {
				setComponentStyle(FillThemeBoldButtonStyle())
				setButtonText(MNString.fromStringRes(R.string.settings_invite))
				setHorizontalAnchor(HorizontalAlignment.CENTER)
				setOnClickHandler { launchActivity<InviteCodeActivity>() }
			}).withTopMarginRes(R.dimen.settings_root_invite_top_margin).withDefaultHorizontalMargins())
		}

		addBodyComponent(ButtonComponent(ButtonModel().apply {
			setComponentStyle(WarningTextButtonStyle())
			setButtonText(MNString.fromStringRes(R.string.settings_leave_network))
			setHorizontalAnchor(HorizontalAlignment.CENTER)
			setOnClickHandler { showLeaveSpaceDialog() }
		}).withTopMarginRes(iff(User.current().canNetworkInvite(), R.dimen.settings_root_leave_top_margin_after_invite, R.dimen.settings_root_leave_top_margin)).withDefaultHorizontalMargins())

		addBodyComponent(DividerComponent.spaceDivider40dp())
		// The visible label comes from setButtonText. Spacing above this button comes from the
		// 40dp divider, not from a top margin.
		addBodyComponent(ButtonComponent(ButtonModel("", DispatchConsumer(this, 21)).apply {
			setComponentStyle(WarningTextButtonStyle())
			setButtonText(MNString.fromStringRes(R.string.sign_out))
			setHorizontalAnchor(HorizontalAlignment.CENTER)
		}).withDefaultHorizontalMargins())

		// Sent each time onSetupComponents runs.
		LegacyAnalytics.sendGAScreen("Settings")
	}

	/** ======================================================================================== */
	// region: Helper Functions


	private fun updatePrivateChatVisibility()
	{
		// The row is shown only when both flags are enabled; turning either one off hides it.
		val isVisible = Network.current().isFeatureFlagEnabled(FeatureFlag.PRIVATE_CHAT)
			&& Network.current().isFeatureFlagEnabled(FeatureFlag.INDIVIDUAL_PRIVATE_CHAT_CONTROL)
		privateChatButton?.model?.toggleVisible(isVisible)
	}


	// endregion: Helper Functions
	/** ======================================================================================== */
}

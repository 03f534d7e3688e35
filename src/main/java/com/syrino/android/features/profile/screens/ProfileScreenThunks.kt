/*
 * Packs no-argument callbacks into one class; the integer id selects the body that invoke runs.
 * Some branches return a value: view-model factories, a location loader or a fixed list of
 * integers. Others perform an action: showing a fragment or dialog, handling back navigation or
 * requesting camera permission.
 */
package com.syrino.android.features.profile.screens

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.features.feed.screens.MemberFeedFragment
import com.syrino.android.features.peopleexplorer.services.MembersServiceImpl
import com.syrino.android.features.profile.models.LocationLoader
import com.syrino.android.features.profile.service.LocationServiceImpl
import com.syrino.android.features.profile.usecases.GetLocationsUseCaseImpl
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.features.settings.fragments.SettingsRootFragment
import com.syrino.android.presenters.permission.DevicePermissionHandler

import timber.log.Timber

/** No-argument callbacks; [id] selects which body runs. */
class ProfileScreenThunks(val id: Int) : () -> Any {
  /**
   * Ids 0 to 13, 16 and 25 to 27 return Unit. The else branch is not a no-op, so an unlisted id
   * such as 29 or -1 shows the member feed.
   */
  override fun invoke(): Any = when (id) {
    0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> Unit
    14 -> {
      SettingsRootFragment().show()
      Unit
    }
    // The sixteen values are returned in exactly the listed order, unsorted.
    15 -> listOf(
      2131820545,
      2131820553,
      2131820554,
      2131820555,
      2131820556,
      2131820557,
      2131820558,
      2131820559,
      2131820560,
      2131820546,
      2131820547,
      2131820548,
      2131820549,
      2131820550,
      2131820551,
      2131820552
    )
    16 -> Unit
    17 -> {
      FragmentNavigator.handleBackPressed()
      Unit
    }
    // Each call builds a fresh service and use-case chain, with nothing cached between
    // invocations; branches 24 and 28 work the same way.
    18 -> ProfileEditFragmentModel.Factory(GetAboutMeQuestionsImpl(AboutMeServiceImpl()))
    19 -> {
      FragmentNavigator.handleBackPressed()
      Unit
    }
    20 -> {
      Timber.d("Launching SSO Profile Editor...")
      SSOProfileDialog.create(true).show()
      Unit
    }
    21 -> {
      Timber.d("Launching SSO Profile Editor...")
      SSOProfileDialog.create(true).show()
      Unit
    }
    22 -> {
      Timber.d("Launching Avatar Photo Editor...")
      // SSO networks with a locked avatar edit the photo through the SSO profile instead
      if (Network.current().isSSO && Network.current().isSSOAvatarLocked()) {
        Timber.d("Launching SSO Profile Editor...")
        SSOProfileDialog.create(true).show()
      } else {
        DevicePermissionHandler.handlePermission(CallbackConsumer(15), DevicePermissionHandler.Permission.CAMERA)
      }
      Unit
    }
    23 -> {
      PersonalLinksEditFragment.create().show()
      Unit
    }
    24 -> ProfileFragmentModel.Factory(MembersServiceImpl())
    25 -> Unit
    26 -> Unit
    27 -> Unit
    28 -> LocationLoader(100, GetLocationsUseCaseImpl(LocationServiceImpl()))
    else -> {
      MemberFeedFragment.create().show()
      Unit
    }
  }
}

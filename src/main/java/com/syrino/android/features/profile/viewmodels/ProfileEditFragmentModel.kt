package com.syrino.android.features.profile.viewmodels

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchCallback
import app.lambdas.SwitchingAction
import com.syrino.android.contexts.MBApplication
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.models.User
import com.syrino.android.data.result.SimpleResult
import com.syrino.android.features.aboutmegenerator.service.AboutMeServiceImpl
import com.syrino.android.features.aboutmegenerator.usecases.GetAboutMeQuestionsImpl
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.screens.ProfileEditFragment
import com.syrino.android.features.profile.screens.ProfileSaveCallback
import com.syrino.android.ui.dialogs.SmallDialog
import com.syrino.android.ui.dialogs.compose.SmallDialogScopeImpl
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import app.actions4.DismissingConsumer
import app.deeplink.ActionConsumer
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.callbacks.MNOptional
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.features.media.data.LocalFileInfo
import com.syrino.android.presenters.permission.DevicePermissionHandler
import kotlin.jvm.internal.Ref

/** The profile editor's state: the member, the photos picked, and the About Me suggestion screen's answer. */
class ProfileEditFragmentModel(private val getAboutMeQuestions: GetAboutMeQuestionsImpl = GetAboutMeQuestionsImpl(AboutMeServiceImpl())) : ViewModel() {
    var userState: UserState? = null
    var aboutMeSuggestionResult: Deferred<Bundle>? = null
    var locationResult: Deferred<Bundle>? = null
    val pickLocation = DispatchCallback(this, 18)
    var avatarUri: Uri? = null
    var backgroundUri: Uri? = null

    // Picks a photo from the library for the background or the avatar.
    fun modifyPhoto(background: Boolean) {
        val dialog = SmallDialog()
        dialog.showNow(MBApplication.mainActivity.supportFragmentManager, null)
        val scope = SmallDialogScopeImpl(dialog)
        // The picked image is checked (type, size) before it is kept.
        SwitchingAction(scope) { uri -> SwitchCallbackConsumer(scope, { uriString: String -> if (background) backgroundUri = Uri.parse(uriString) else avatarUri = Uri.parse(uriString) }, 13).accept(MNOptional(uri?.let { LocalFileInfo(it, "image/*") })) }()
    }

    // Takes the avatar with the camera from a small dialog, once the camera may be used; the photo closes the dialog.
    fun takePhoto() {
        val dialog = SmallDialog()
        dialog.showNow(MBApplication.mainActivity.supportFragmentManager, null)
        val onTaken = DismissingConsumer(Ref.BooleanRef(), dialog, MNConsumer { avatarUri = (it as MNOptional<*>).value as Uri? }, 0)
        DevicePermissionHandler.handlePermission(ActionConsumer(dialog, onTaken, 18), DevicePermissionHandler.Permission.CAMERA)
    }

    fun updateAboutMe(text: String) {
        viewModelScope.launch {
            try {
                NetworkPresenter.updateAboutMe(User.current().id, text)
            } catch (error: CommandError) {
                DialogUtil.showError(error)
            }
        }
    }

    // Fetches the generator's questions and shows them.
    fun generateAboutMe() {
        viewModelScope.launch {
            val result = getAboutMeQuestions()
            if (result is SimpleResult.Success) SwitchingAction(this@ProfileEditFragmentModel, result, 1)()
        }
    }

    // Saves the member's unsaved edits, then runs onSaved; the edits stay on failure.
    fun onSaveProfile(fragment: ProfileEditFragment, onSaved: ProfileSaveCallback) {
        viewModelScope.launch {
            try {
                NetworkPresenter.updateUser(User.current().id, User.current().changes)
                User.current().clearChanges()
                onSaved()
            } catch (error: CommandError) {
                DialogUtil.showError(error)
            }
        }
    }

    // Makes the model with the use case that fetches its About Me questions.
    class Factory(private val getAboutMeQuestions: GetAboutMeQuestionsImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = ProfileEditFragmentModel(getAboutMeQuestions) as T
    }
}

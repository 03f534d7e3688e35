package com.syrino.android.features.feed.navigation

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.features.feed.screens.PostDetailFragment
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/** Opens a post's detail, loaded by its id. */
class PostNavigationBuilder(private val postId: Long) {
    private var spinner = false
    private var onError = MNConsumer<CommandError> { DialogUtil.showError(it) }

    fun withSpinner(spinner: Boolean) = apply { this.spinner = spinner }

    fun withLoggingErrorHandler() = apply { onError = MNConsumer { Timber.e(it) } }

    fun go() {
        // The spinner covers the screen while the post loads.
        if (spinner) LoadingDialog.showDark()
        NetworkPresenter.getPost(postId, {
            LoadingDialog.close()
            FragmentNavigator.showFragment(PostDetailFragment.create(it))
        }, {
            LoadingDialog.close()
            onError.accept(it)
        })
    }
}

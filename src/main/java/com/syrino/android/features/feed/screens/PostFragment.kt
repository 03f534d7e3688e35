package com.syrino.android.features.feed.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.syrino.android.R
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.ui.dialogs.LoadingDialog
import app.actions4.SwitchConsumer
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.features.chat.fragments.SwitchCallbackConsumer
import com.syrino.android.app.callbacks.MNAction
import androidx.appcompat.app.AlertDialog
import com.syrino.android.contexts.MBApplication
import app.actions.ActionRunner
import app.callbacks.CallbackDispatcher
import androidx.core.widget.doAfterTextChanged
import app.actions2.ActionDispatcher
import app.settings.DrawerActionCallback
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.models.Tag
import com.syrino.android.ui.fragments.MBFragment
import kotlinx.coroutines.flow.MutableStateFlow
import com.syrino.android.features.feed.components.PostToolbarComponent
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.features.content.posts.global.data.GlobalCreationSpacesPageableModel
import kotlinx.coroutines.CompletableDeferred
import androidx.activity.result.contract.ActivityResultContracts
import app.deeplink.DeferredAction
import com.syrino.android.features.content.shared.ComposerBarComponent
import com.syrino.android.features.content.shared.ComposerBarModel
import com.syrino.android.features.media.data.LocalFileInfo
import app.promo.ContentLambda
import com.syrino.android.app.callbacks.MNConsumer
import app.deeplink.ActionConsumer

/** The screen for writing a new post. */
class PostFragment : MBFragment() {
    // Whether the screen is shown inside the full-screen container dialog.
    val fragmentContainer = MutableStateFlow(false)

    // Leaves the post screen for the feed of tag, or for the screen before it when there is no tag.
    suspend fun navigateToTag(tag: Tag?) {
        FragmentNavigator.handleBackPressed()
        if (tag != null) TagFeedFragment.create(tag).show()
    }

    // The post's text and its Post button.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        val text = EditText(context).also { addView(it) }
        // Text offers "make it better"; emptied again, the text takes it and its undo history away.
        text.doAfterTextChanged { CallbackDispatcher(this@PostFragment, 21).accept(0, it!!.length) }
        // Spaces loads the next page of the spaces a post can go in, then offers those loaded; the post goes in the one picked.
        var spaceId = 0L
        addView(Button(context).apply {
            setText(R.string.spaces)
            setOnClickListener {
                val loaded = CompletableDeferred<PageLoadResult>()
                NetworkPresenter.getCreationSpaces(spaces.page, ActionConsumer(spaces, loaded, 19), SwitchConsumer(7))
                loaded.invokeOnCompletion { AlertDialog.Builder(context).setItems(spaces.spaces.map { it.name }.toTypedArray()) { _, i -> spaceId = spaces.spaces[i].id; setText(spaces.spaces[i].name) }.show() }
            }
        })
        addView(Button(context).apply {
            setText(R.string.post)
            // A tap hands the composer bar's state on: its draft takes the uploaded video's captions setting before the post is sent.
            val send = MNConsumer<ComposerBarModel> {
                LoadingDialog.showDark()
                DeferredAction(it.draft, MNAction { NetworkPresenter.createPost(text.text.toString(), spaceId, { onPosted(false, null) }, SwitchConsumer(7)) }, 25).run()
            }
            setOnClickListener { ContentLambda(send, bar.model, 0)(it) }
        })
        // Attach uploads a picked file (its progress shows), which the bar then shows as the post's attachment.
        bar = ComposerBarComponent(context, ComposerBarModel()).apply { model.draft.onAssetChange = DeferredAction(this, model.draft, 13) }
        addView(bar.rootView)
        addView(Button(context).apply { setText(R.string.attach); setOnClickListener { pickFile.launch("*/*") } })
        addView(Button(context).apply { setText(R.string.back); setOnClickListener { DrawerActionCallback(0).invoke() } })
        // Cancel asks first; leaving marks the post dismissed.
        addView(Button(context).apply {
            setText(R.string.cancel)
            setOnClickListener {
                val answer = SwitchCallbackConsumer(this@PostFragment, MNAction { FragmentNavigator.handleBackPressed() }, 10)
                AlertDialog.Builder(context).setMessage(R.string.discard_post).setNegativeButton(R.string.cancel) { _, _ -> answer.accept(false) }
                    .setPositiveButton(R.string.leave) { _, _ -> answer.accept(true) }.show()
            }
        })
    }

    lateinit var bar: ComposerBarComponent
    val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) {
        if (it != null) {
            bar.showUploadProgress(true)
            // Shows the upload, then the bar is idle.
            val onUploaded = MNAction { DeferredAction(bar.model, bar, 14).run(); ActionDispatcher(bar.model, 14).run() }
            bar.model.draft.uploadFile(LocalFileInfo(it, requireContext().contentResolver.getType(it)), DeferredAction(bar.model, onUploaded, 15), SwitchConsumer(7))
        }
    }

    // Once the post is sent: leaves the screen, or from the container goes to the feed of tag.
    fun onPosted(dismissLowerFragment: Boolean, tag: Tag?) = ActionDispatcher(ActionRunner(this, tag, dismissLowerFragment, 3), 10).run()

    companion object {
        @JvmStatic
        fun create() = PostFragment()
    }

    var isDismissed = false

    // Set while the text is changed by the app itself, not typed.
    var ignoreTextChanges = false
    val toolbarComponent = PostToolbarComponent()
    // The texts before each "make it better" rewrite, for undo.
    val undoHistory = ArrayList<String>()

    fun resolveString(@StringRes res: Int) = MBApplication.instance.getString(res)

    val presenter = PostPresenter()
    val spaces = GlobalCreationSpacesPageableModel()
}

/*
 * Builds a vertical screen with one link field and a Save row. The field's model goes into
 * listCreator, so the save step can reach every link being edited. Losing focus hands the link to
 * CallbackConsumer(14). Save runs ProfileScreenLambda with a ProfileSaveCallback whose action goes
 * back.
 */
package com.syrino.android.features.profile.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.chat.fragments.CallbackConsumer
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.components.LinkEditModel
import com.syrino.android.ui.components.ListCreatorContainerComponent
import com.syrino.android.ui.fragments.MBFragment

/** The screen that edits the member's personal links. */
class PersonalLinksEditFragment : MBFragment() {
    // The links being edited.
    val listCreator = ListCreatorContainerComponent<LinkEditModel>()

    // A link, resolved once the field loses focus, and Save, which goes back once no link is in error.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = LinearLayout(inflater.context).apply {
        orientation = LinearLayout.VERTICAL
        val link = LinkEditComponent(EditText(context))
        // The model is registered before the field is shown, so Save also sees a link that was
        // never resolved.
        listCreator.items += link.model
        // The listener acts only when focus is lost (hasFocus false), so a link is resolved once
        // the member leaves the field, not on each keystroke.
        link.rootView.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) CallbackConsumer(14).accept(link) }
        addView(link.rootView)
        addView(TextView(context).apply {
            setText(R.string.button_save)
            // Going back is wrapped in ProfileSaveCallback kind 3, so it happens only when
            // ProfileScreenLambda kind 0 invokes that callback.
            setOnClickListener { ProfileScreenLambda(this@PersonalLinksEditFragment, ProfileSaveCallback({ FragmentNavigator.handleBackPressed() }, 3), 0)() }
        })
    }

    companion object {
        @JvmStatic
        fun create() = PersonalLinksEditFragment()
    }
}

/*
 * Inflates the event RSVP layout and wraps its root, with inflate creating the view and bind
 * wrapping it.
 */
package com.syrino.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syrino.android.R

class ComponentEventRsvpBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComponentEventRsvpBinding {
            // Parent only contributes layout params here; attaching happens below and only when
            // attachToParent is true.
            val root = inflater.inflate(R.layout.component_event_rsvp, parent, false)
            if (attachToParent) parent!!.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View) = ComponentEventRsvpBinding(root)
    }
}

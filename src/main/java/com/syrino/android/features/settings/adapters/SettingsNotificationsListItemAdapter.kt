package com.syrino.android.features.settings.adapters

/** The rows of the notification settings list: one switch a space. */
class SettingsNotificationsListItemAdapter {
    class BodyAdapter {
        class BodyViewHolder(val component: RowComponent)
    }

    class RowComponent(val model: RowModel)

    class RowModel(var toggled: Boolean)
}

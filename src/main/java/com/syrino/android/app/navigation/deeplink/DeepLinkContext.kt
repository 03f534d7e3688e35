package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.navigation.commands.NavigationCommand

/** A deep link that was opened, as the navigation it asks for. */
class DeepLinkContext(val command: NavigationCommand)

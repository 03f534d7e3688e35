package com.syrino.android.app.navigation.bottom

/** Keeps the bottom navigation's tabs once they are built. */
class TabAdapter {
    var mainTab: MainTab? = null
    var conversationsTab: ChatTab? = null
    var searchTab: SearchTab? = null
    var notificationTab: NotificationsTab? = null
    var profileTab: ProfileTab? = null
}

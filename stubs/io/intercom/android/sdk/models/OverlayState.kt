// Stand-in for Intercom's OverlayState (see OverlayPresenter): whether the in-app overlay is visible.
package io.intercom.android.sdk.models

class OverlayState(val isVisible: Boolean)

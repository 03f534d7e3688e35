// Stand-in for Intercom's Store (see OverlayPresenter): the SDK's state holder, here only its current state.
package io.intercom.android.sdk.store

class Store<T>(var state: T)

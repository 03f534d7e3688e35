package actions

/** A command's failure (1: an RSVP) shows the error: the click dispatcher's failure callback. */
typealias IndexedCallback = app.dispatch.DispatchCallback

package composites

/** Refreshes an event composite once its RSVP is sent (4): DispatchAction's event kind. */
typealias CompositeCallback = app.actions.DispatchAction

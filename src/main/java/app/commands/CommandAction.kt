package app.commands

// The bundle-bought action, as the payment callbacks have it.
typealias CommandAction = paymentcallbacks.CommandAction

package app.commands

/** The purchase completion step, which the payment callbacks name paymentcallbacks.CommandAction. */
typealias CommandAction = paymentcallbacks.CommandAction

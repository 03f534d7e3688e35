package actions

/** A wallet request's failure runs its action: the same callback as the member requests'. */
typealias ActionCallback = memberactions.ActionCallback

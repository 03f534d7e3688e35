/*
 * Makes app.ui.DelayedFragmentAction usable from this package under the same name.
 */
package delayedactions

typealias DelayedFragmentAction = app.ui.DelayedFragmentAction

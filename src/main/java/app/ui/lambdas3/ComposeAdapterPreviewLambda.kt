/*
 * A composable function object that takes any item and emits no UI.
 */
package app.ui.lambdas3

import androidx.compose.runtime.Composable

object ComposeAdapterPreviewLambda { @Composable operator fun invoke(it: Any) = Unit }

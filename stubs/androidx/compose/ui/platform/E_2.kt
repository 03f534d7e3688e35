// Stand-in for compose ui's obfuscated accessibility ordering function `androidx.compose.ui.platform.E_2`
// (an R8 name no served compose-ui has): orders two semantics nodes as they read on screen.
package androidx.compose.ui.platform

import androidx.compose.ui.semantics.SemanticsNode

class E_2 : (Any?, Any?) -> Int {
    // Top to bottom, then left to right, by the nodes' bounds in the root.
    override fun invoke(a: Any?, b: Any?): Int =
        compareValuesBy((a as SemanticsNode).boundsInRoot, (b as SemanticsNode).boundsInRoot, { it.top }, { it.left })
}

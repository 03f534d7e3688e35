/*
 * Checks that ConditionalBlurModifier returns a blur whose graphics layer sets a render effect
 * with radius 20. The test reads the layer's block back from the modifier's inspector data, runs
 * that block on a fresh GraphicsLayerScope, and inspects the string form of the resulting effect.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.InspectableValue
import com.syrino.android.testing.AppTest
import com.syrino.android.testing.setComposeContent
import org.junit.Assert.assertTrue
import org.junit.Test

class ConditionalBlurModifierTest : AppTest() {
    @Test
    fun appliesATwentyDpBlurLayer() {
        var blurred: Modifier = Modifier
        // The modifier is built inside compose content, and the result is captured in the outer
        // variable so it can be inspected afterwards.
        app.setComposeContent { blurred = ConditionalBlurModifier(Modifier) }
        // Modifier.blur is a graphics layer whose block sets a BlurEffect render effect
        @Suppress("UNCHECKED_CAST")
        val block = (blurred as InspectableValue).inspectableElements.first { it.name == "block" }.value as GraphicsLayerScope.() -> Unit
        val layer = GraphicsLayerScope().apply(block)
        // The effect's string form doubles as the failure message, so a mismatch shows the actual
        // radius.
        assertTrue(layer.renderEffect.toString(), layer.renderEffect.toString().contains("radiusX=20.0"))
    }
}

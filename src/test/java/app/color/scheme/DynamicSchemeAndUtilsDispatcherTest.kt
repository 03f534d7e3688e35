/*
 * Checks DynamicSchemeAndUtilsDispatcher: selectors 0 to 6 each match a served colour role, 16
 * lowercases a map entry's key, and 18 and 19 convert Base64.
 */
package app.color.scheme

import org.junit.Assert.assertEquals
import org.junit.Test

class DynamicSchemeAndUtilsDispatcherTest {
    private fun apply(selector: Int, input: Any?) = DynamicSchemeAndUtilsDispatcher(selector).apply(input)

    @Test
    fun schemeSelectorsGiveTheirRolesPaletteOrTone() = assertEachSelectorIsAServedRole({ DynamicSchemeAndUtilsDispatcher(it) }, 0..6)

    @Test
    fun textSelectorsLowerTheKeyAndCodeBase64() {
        assertEquals("sys", apply(16, mapOf("SYS" to 0).entries.first()))
        // Selector 18 decodes exactly what 19 encodes.
        assertEquals("\u00ffi" to "/2k=", apply(18, "/2k=") to apply(19, "\u00ffi"))
    }
}

/*
 * Checks every selector from -1 to 28 of DynamicSchemeAccentMapper against the served colour
 * roles.
 */
package app.color.scheme

import org.junit.Test

class DynamicSchemeAccentMapperTest {
    @Test
    fun eachSelectorGivesItsRolesPaletteOrTone() = assertEachSelectorIsAServedRole({ DynamicSchemeAccentMapper(it) })
}

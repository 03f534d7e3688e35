/*
 * Checks every selector from -1 to 28 of DynamicSchemePaletteMapper against the served colour
 * roles.
 */
package app.color.scheme

import org.junit.Test

class DynamicSchemePaletteMapperTest {
    @Test
    fun eachSelectorGivesItsRolesPaletteOrTone() = assertEachSelectorIsAServedRole({ DynamicSchemePaletteMapper(it) })
}

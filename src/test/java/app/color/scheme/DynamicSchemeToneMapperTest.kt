/*
 * Checks every selector from -1 to 28 of DynamicSchemeToneMapper against the served colour roles.
 */
package app.color.scheme

import org.junit.Test

class DynamicSchemeToneMapperTest {
    @Test
    fun eachSelectorGivesItsRolesPaletteToneOrOpacity() = assertEachSelectorIsAServedRole({ DynamicSchemeToneMapper(it) })
}

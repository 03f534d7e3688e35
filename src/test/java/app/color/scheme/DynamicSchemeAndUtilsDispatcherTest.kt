package app.color.scheme

import app.util.ComputedValue
import java.lang.reflect.Method
import java.util.StringJoiner
import java.util.function.DoubleFunction
import java.util.stream.Stream
import org.apache.commons.lang3.tuple.Pair
import org.apache.commons.text.lookup.StringLookupFactory
import org.apache.commons.text.numbers.DoubleFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DynamicSchemeAndUtilsDispatcherTest {
    private fun apply(selector: Int, input: Any?) = DynamicSchemeAndUtilsDispatcher(selector).apply(input)

    @Test
    fun schemeSelectorsGiveTheirRolesPaletteOrTone() = assertEachSelectorIsAServedRole({ DynamicSchemeAndUtilsDispatcher(it) }, 0..6)

    @Test
    fun otherSelectorsReadPairsEntriesAndTextAndMakeFormats() {
        assertEquals("v" to "k", apply(7, Pair.of("k", "v")) to apply(8, Pair.of("k", "v")))
        assertTrue(apply(9, null) is ArrayList<*> && apply(9, null) !== apply(9, null))
        val methods = apply(10, StringJoiner::class.java) as Array<Method>
        assertEquals(StringJoiner::class.java.declaredMethods.size, (apply(11, methods) as Stream<*>).count().toInt())
        assertEquals("class java.util.StringJoiner", apply(12, StringJoiner::class.java))
        assertEquals(methods[0].toString(), apply(13, methods[0]))
        assertEquals("ab" to "a,b", apply(14, StringBuilder("ab")) to apply(15, StringJoiner(",").add("a").add("b")))
        val lookup = StringLookupFactory.INSTANCE.systemPropertyStringLookup()
        val entry = mapOf("SYS" to lookup).entries.first()
        assertEquals("sys", apply(16, entry))
        assertSame(lookup, apply(17, entry))
        assertEquals("\u00ffi" to "/2k=", apply(18, "/2k=") to apply(19, "\u00ffi"))
        assertEquals(System.getenv("PATH"), apply(20, "PATH"))
        assertNull(apply(21, "PATH"))
        assertEquals(System.getProperty("java.version"), apply(22, "java.version"))
        for ((selector, format, text) in listOf(Triple(23, DoubleFormat.PLAIN, "12300.0"), Triple(24, DoubleFormat.SCIENTIFIC, "1.23E4"),
                Triple(25, DoubleFormat.ENGINEERING, "12.3E3"), Triple(26, DoubleFormat.MIXED, "12300.0"))) {
            assertEquals("selector $selector", text, (apply(selector, format.builder().maxPrecision(3)) as DoubleFunction<*>).apply(12345.678))
        }
        assertTrue(apply(27, null) is ComputedValue)
        val text = mapOf("key" to StringBuilder("value")).entries.first()
        assertEquals("value" to "key", apply(28, text).toString() to apply(-1, text))
    }
}

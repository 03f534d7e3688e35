/*
 * Tests three built-ins mapping helpers against real JvmBuiltIns loaded from the class loader:
 * BuiltInsFragmentFinder, DeprecatedAnnotationMapper and MutableMemberFilter. The shared builtIns
 * instance supplies the module and the customizer that the helpers take. Member functions are
 * looked up in real built-in class scopes and passed to the filter one by one.
 */
package builtins.mapping

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import org.junit.Assert.assertEquals
import org.junit.Test

class BuiltInsMappingTest {
    /**
     * Property initializers run in declaration order, so builtIns is initialized with its own
     * builtInsModule before module and customizer read it.
     */
    private val builtIns = JvmBuiltIns(LockBasedStorageManager("test"), JvmBuiltIns.Kind.FROM_CLASS_LOADER)
        .apply { initialize(builtInsModule, true) }
    private val module = builtIns.builtInsModule
    private val customizer = builtIns.customizer

    @Test
    fun fragmentFinderTakesTheKotlinBuiltInsFragment() {
        assertEquals(FqName("kotlin"), BuiltInsFragmentFinder(module).fqName)
    }

    @Test
    fun deprecatedAnnotationMapperNamesMemberAndReplacement() {
        // The mapper takes a pair of member name and replacement name, and single() requires
        // exactly one annotation back.
        val annotation = DeprecatedAnnotationMapper(customizer)("foo" to "bar").single()
        // Argument names are turned into strings so they can be looked up with plain keys.
        val args = annotation.allValueArguments.mapKeys { it.key.asString() }
        assertEquals(StandardNames.FqNames.deprecated, annotation.fqName)
        assertEquals("'foo()' member of List is redundant in Kotlin and might be removed soon. " +
                "Please use 'bar()' stdlib extension instead", args["message"]!!.value)
        // replaceWith is itself an annotation, and its expression argument holds the replacement
        // call text, here bar().
        val replaceWith = args["replaceWith"]!!.value as AnnotationDescriptor
        assertEquals("bar()", replaceWith.allValueArguments.entries.first { it.key.asString() == "expression" }.value.value)
    }

    @Test
    fun mutableMemberFilterPassesOnlyDeclarationsOfMutableClasses() {
        val filter = MutableMemberFilter(customizer)
        // Each triple gives a class, a function name to look up in it, and whether the filter
        // should pass that function.
        for ((cls, fn, passes) in listOf(
            Triple(StandardNames.FqNames.mutableList, "add", true),
            Triple(StandardNames.FqNames.mutableList, "contains", false), // fake override
            Triple(StandardNames.FqNames.list, "get", false),
        )) {
            // The unsubstituted member scope is used, and first() takes the first contributed
            // overload with that name.
            val member = builtIns.getBuiltInClassByFqName(cls).unsubstitutedMemberScope
                .getContributedFunctions(Name.identifier(fn), NoLookupLocation.FROM_TEST).first()
            // The class and function go into the assertion message, so a failure shows which case
            // broke.
            assertEquals("$cls.$fn", passes, filter(member))
        }
    }
}

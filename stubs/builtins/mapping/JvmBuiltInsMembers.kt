// Stand-in for obfuscated kotlin-reflect members that the served kotlin-reflect 2.2.21 keeps private:
// JvmBuiltInsCustomizer.a (its module) and JvmBuiltInsCustomizer.b (its Java-to-Kotlin class mapper).
// Extensions in the callers' package that read the customizer's own fields, since library classes
// take no new members.
package builtins.mapping

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMapper
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

private fun JvmBuiltInsCustomizer.field(name: String): Any =
    JvmBuiltInsCustomizer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** The module the customizer was made for. */
val JvmBuiltInsCustomizer.a: ModuleDescriptor
    get() = field("moduleDescriptor") as ModuleDescriptor

/** The customizer's class mapper. */
val JvmBuiltInsCustomizer.b: JavaToKotlinClassMapper
    get() = field("j2kClassMapper") as JavaToKotlinClassMapper

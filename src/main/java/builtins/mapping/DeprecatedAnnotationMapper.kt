/*
 * Builds an annotation set holding one warning-level deprecation for a List member, naming that
 * member and the stdlib function that replaces it.
 */
package builtins.mapping

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationUtilKt

class DeprecatedAnnotationMapper(val customizer: JvmBuiltInsCustomizer) :
    (Pair<String, String>) -> Annotations {
    override fun invoke(pair: Pair<String, String>): Annotations {
        // First is the deprecated member and second its replacement; for ("a", "b") the message
        // names 'a()' and 'b()', and the replacement expression is "b()".
        val (deprecatedFunction, replacingFunction) = pair
        return AnnotationsImpl(
            listOf(
                AnnotationUtilKt.createDeprecatedAnnotation(customizer.a.builtIns,
                    "'$deprecatedFunction()' member of List is redundant in Kotlin and might be removed soon. Please use '$replacingFunction()' stdlib extension instead",
                    "$replacingFunction()",
                    "WARNING", true
                )
            )
        )
    }
}

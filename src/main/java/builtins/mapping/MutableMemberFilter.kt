/*
 * Accepts a callable member only when it is a declaration and its containing class passes the
 * customizer's b.isMutable check.
 */
package builtins.mapping

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class MutableMemberFilter(val customizer: JvmBuiltInsCustomizer) :
    (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        // Short-circuit && means the class cast runs only for DECLARATION members, and it throws
        // if the container is not a class.
        return descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION &&
                customizer.b.isMutable(descriptor.containingDeclaration as ClassDescriptor)
    }
}

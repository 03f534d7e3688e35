package builtins.mapping

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/**
 * Takes the package named by JvmBuiltInClassDescriptorFactory.e from the given module.
 */
object BuiltInsFragmentFinder : (ModuleDescriptor) -> BuiltInsPackageFragment {
    override fun invoke(module: ModuleDescriptor): BuiltInsPackageFragment =
        // First built-ins fragment of the package; throws if there is none.
        module.getPackage(JvmBuiltInClassDescriptorFactory.e)
            .fragments
            .filterIsInstance<BuiltInsPackageFragment>()
            .first()
}

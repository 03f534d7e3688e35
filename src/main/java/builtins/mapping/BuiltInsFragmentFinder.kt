package builtins.mapping

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/**
 * Takes the package named by StandardNames.BUILT_INS_PACKAGE_FQ_NAME from the given module.
 */
object BuiltInsFragmentFinder : (ModuleDescriptor) -> BuiltInsPackageFragment {
    override fun invoke(module: ModuleDescriptor): BuiltInsPackageFragment =
        // First built-ins fragment of the package; throws if there is none.
        module.getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME)
            .fragments
            .filterIsInstance<BuiltInsPackageFragment>()
            .first()
}

/*
 * Stand-in for the MaterialDynamicColors members that the app's colour-scheme code calls under
 * obfuscated names (a, b, c). The served MaterialDynamicColors keeps them private or package-private,
 * so they stand here, in its package, as a nested class of that name.
 */
package com.google.android.material.color.utilities;

public final class Obfuscated {
    public static final class MaterialDynamicColors {
        /** The scheme keeps its source colour's chroma (fidelity and content schemes). */
        public static boolean a(DynamicScheme scheme) {
            return scheme.variant == Variant.FIDELITY || scheme.variant == Variant.CONTENT;
        }

        /** The scheme is the grey, monochrome one. */
        public static boolean b(DynamicScheme scheme) {
            return scheme.variant == Variant.MONOCHROME;
        }

        /** The tone of a container colour: the served library's package-private performAlbers. */
        public static double c(Hct hct, DynamicScheme scheme) {
            return com.google.android.material.color.utilities.MaterialDynamicColors.performAlbers(hct, scheme);
        }
    }
}

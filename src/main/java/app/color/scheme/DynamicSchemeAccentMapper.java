/*
 * Maps a DynamicScheme to one color-role input, chosen by an int selector fixed at construction.
 * Some cases return one of the scheme's tonal palettes and the rest return a tone as a boxed
 * Double. Many tones pick between two constants on isDark, others pick on MaterialDynamicColors.b,
 * and cases 2 and 5 combine both tests. Because apply returns Object, callers cast the result to
 * the palette or Double type their selector yields.
 */
package app.color.scheme;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Obfuscated.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeAccentMapper implements Function {
    /**
     * Read on every apply call. Values 0 to 28 pick their own case, and any other value, negatives
     * included, takes the default branch.
     */
    public final int selector;

    public DynamicSchemeAccentMapper(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object dynamicScheme) {
        switch (this.selector) {
            case 0:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 24.0d : 98.0d);
            case 1:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            case 2:
                // With b true, a dark scheme gets 10 and a light one 90; otherwise the choice is
                // 20 or 100. So a light scheme where b is false yields 100.0, and case 5 repeats
                // this exactly.
                return MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 10.0d : 90.0d) : Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 20.0d : 100.0d);
            case 3:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            case 4:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 40.0d : 80.0d);
            case 5:
                return MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 10.0d : 90.0d) : Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 20.0d : 100.0d);
            case 6:
                return ((DynamicScheme) dynamicScheme).secondaryPalette;
            case 7:
                // Cases 7, 9, 11 and 18 ignore isDark and depend only on b, so a dark and a light
                // scheme with b true both get 80.0 here.
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 80.0d : 90.0d);
            case 8:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            case 9:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 90.0d : 30.0d);
            case 10:
                return ((DynamicScheme) dynamicScheme).tertiaryPalette;
            case 11:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 30.0d : 80.0d);
            case 12:
                return ((DynamicScheme) dynamicScheme).errorPalette;
            case 13:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 20.0d : 100.0d);
            case 14:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 15:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 10.0d : 90.0d);
            case 16:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            case 17:
                return ((DynamicScheme) dynamicScheme).secondaryPalette;
            case 18:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 70.0d : 80.0d);
            case 19:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 20:
                return ((DynamicScheme) dynamicScheme).neutralVariantPalette;
            case 21:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 30.0d : 90.0d);
            case 22:
                return ((DynamicScheme) dynamicScheme).neutralVariantPalette;
            case 23:
                // Unlike the constant cases, this tone follows the neutral-variant palette's key
                // color, so it changes with the scheme's source color.
                return Double.valueOf(((DynamicScheme) dynamicScheme).neutralVariantPalette.getKeyColor().getTone());
            case 24:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 25:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 10.0d : 90.0d);
            case 26:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 27:
                // Returns 0.0 without casting the input, so this is the only case that accepts any
                // object, including null.
                return Double.valueOf(0.0d);
            case 28:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            default:
                // The default inverts the pattern of cases 15 and 25: a dark scheme gets 90 and a
                // light one 10.
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 90.0d : 10.0d);
        }
    }
}

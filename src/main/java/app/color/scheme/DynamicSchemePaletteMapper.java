/*
 * Maps a DynamicScheme to a tonal palette or a tone (as a boxed Double), picked by an int selector
 * fixed at construction. Most tone cases choose one of two constants on isDark. Cases 16 and 22
 * choose on MaterialDynamicColors.b alone, and cases 19 and 25 nest an isDark test inside b. The
 * default reads the primary palette's key color tone. Callers cast the Object result to the type
 * their selector yields.
 */
package app.color.scheme;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Obfuscated.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemePaletteMapper implements Function {
    /**
     * Values 0 to 28 pick their own case, and any other value reaches the default branch.
     */
    public final int selector;

    public DynamicSchemePaletteMapper(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object dynamicScheme) {
        switch (this.selector) {
            case 0:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 1:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 10.0d : 90.0d);
            case 2:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 3:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 12.0d : 94.0d);
            case 4:
                return ((DynamicScheme) dynamicScheme).neutralVariantPalette;
            case 5:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 80.0d : 30.0d);
            case 6:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 7:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 90.0d : 20.0d);
            case 8:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 6.0d : 87.0d);
            case 9:
                return ((DynamicScheme) dynamicScheme).errorPalette;
            case 10:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 90.0d : 10.0d);
            case 11:
                return ((DynamicScheme) dynamicScheme).neutralVariantPalette;
            case 12:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 30.0d : 80.0d);
            case 13:
                return ((DynamicScheme) dynamicScheme).errorPalette;
            case 14:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 30.0d : 90.0d);
            case 15:
                return ((DynamicScheme) dynamicScheme).tertiaryPalette;
            case 16:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 40.0d : 90.0d);
            case 17:
                return ((DynamicScheme) dynamicScheme).neutralVariantPalette;
            case 18:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            case 19:
                // With b true the tone is 100 for dark or 0 for light; otherwise it is 80 or 40.
                // So a light scheme with b false yields 40.0.
                return MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 100.0d : 0.0d) : Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 80.0d : 40.0d);
            case 20:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 21:
                return ((DynamicScheme) dynamicScheme).secondaryPalette;
            case 22:
                // Ignores isDark: 25 when b is true, 30 otherwise.
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 25.0d : 30.0d);
            case 23:
                return ((DynamicScheme) dynamicScheme).tertiaryPalette;
            case 24:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 80.0d : 30.0d);
            case 25:
                // Same nesting as case 19 with other values: b true gives 90 or 25, and b false
                // gives 80 or 40.
                return MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 90.0d : 25.0d) : Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 80.0d : 40.0d);
            case 26:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            case 27:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 30.0d : 90.0d);
            case 28:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            default:
                // Not a constant: this follows the primary palette's key color, so it moves with
                // the scheme's source color. Every selector outside 0 to 28 lands here.
                return Double.valueOf(((DynamicScheme) dynamicScheme).primaryPalette.getKeyColor().getTone());
        }
    }
}

/*
 * Maps a DynamicScheme to a tonal palette or a boxed Double, chosen by an int selector fixed at
 * construction. Many tone cases pick between two constants on isDark, and some pick on
 * MaterialDynamicColors.b or a. Case 8 searches instead. When the secondary palette cannot reach
 * its own chroma at the starting tone, case 8 walks the tone one step at a time toward a better
 * match, then hands the palette color at that tone to c.
 */
package app.color.scheme;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.Obfuscated.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeToneMapper implements Function {
    public final int selector;

    public DynamicSchemeToneMapper(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object dynamicScheme) {
        // Selectors 0 to 28 pick their own case; any other value gets the neutral palette.
        switch (this.selector) {
            case 0:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 6.0d : 98.0d);
            case 1:
                return ((DynamicScheme) dynamicScheme).tertiaryPalette;
            case 2:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 90.0d : 30.0d);
            case 3:
                return ((DynamicScheme) dynamicScheme).secondaryPalette;
            case 4:
                return Double.valueOf(((DynamicScheme) dynamicScheme).secondaryPalette.getKeyColor().getTone());
            case 5:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 6:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 10.0d : 96.0d);
            case 7:
                return ((DynamicScheme) dynamicScheme).secondaryPalette;
            case 8: {
                DynamicScheme scheme = (DynamicScheme) dynamicScheme;
                // This constant is both the answer when a is false and the starting point of the
                // search below.
                double tone = scheme.isDark ? 30.0d : 90.0d;
                // b is checked before a, so when both hold, the fixed 30 or 85 wins and no search
                // runs.
                if (MaterialDynamicColors.b(scheme)) {
                    return Double.valueOf(scheme.isDark ? 30.0d : 85.0d);
                }
                if (!MaterialDynamicColors.a(scheme)) {
                    return Double.valueOf(tone);
                }
                double hue = scheme.secondaryPalette.getHue();
                double chroma = scheme.secondaryPalette.getChroma();
                boolean isDark = scheme.isDark;
                Hct closest = Hct.from(hue, chroma, tone);
                // The search runs only when the color built at the starting tone has less chroma
                // than the palette asks for. Otherwise the starting tone goes straight to c.
                if (closest.getChroma() < chroma) {
                    double maxChroma = closest.getChroma();
                    // Step the tone until the palette chroma is reached or stops rising
                    while (closest.getChroma() < chroma) {
                        // Dark schemes walk the tone up and light schemes walk it down, one unit
                        // per pass.
                        tone += isDark ? 1.0d : -1.0d;
                        Hct candidate = Hct.from(hue, chroma, tone);
                        // Stops once a candidate's chroma falls below the best seen so far or
                        // lands within 0.4 of the target. For example, a dark scheme with palette
                        // chroma 48 that gets 40 at tone 30, 44 at 31 and 47.8 at 32 stops at 32.
                        if (maxChroma > candidate.getChroma() || Math.abs(candidate.getChroma() - chroma) < 0.4d) {
                            break;
                        }
                        if (Math.abs(candidate.getChroma() - chroma) < Math.abs(closest.getChroma() - chroma)) {
                            closest = candidate;
                        }
                        maxChroma = Math.max(maxChroma, candidate.getChroma());
                    }
                }
                // tone holds the last tone tried, whether that candidate ended the loop by break
                // or by becoming closest. That tone, not a separately stored best, is what reaches
                // getHct and c.
                return Double.valueOf(MaterialDynamicColors.c(scheme.secondaryPalette.getHct(tone), scheme));
            }
            case 9:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 10:
                return ((DynamicScheme) dynamicScheme).tertiaryPalette;
            case 11:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) dynamicScheme) ? 100.0d : 10.0d);
            case 12:
                return ((DynamicScheme) dynamicScheme).tertiaryPalette;
            case 13:
                return Double.valueOf(((DynamicScheme) dynamicScheme).tertiaryPalette.getKeyColor().getTone());
            case 14:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 15:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 100.0d : 0.0d);
            case 16:
                // Returns 0.2 for dark and 0.12 for light, fractions unlike the whole-number
                // values of the other numeric cases.
                return ((DynamicScheme) dynamicScheme).isDark ? Double.valueOf(0.2d) : Double.valueOf(0.12d);
            case 17:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 10.0d : 90.0d);
            case 18:
                return ((DynamicScheme) dynamicScheme).primaryPalette;
            case 19: {
                DynamicScheme scheme = (DynamicScheme) dynamicScheme;
                // Here a is tested before b, the reverse of case 8. With a true the tone comes
                // from c applied to the source color; otherwise b gives 85 or 25, and failing both
                // the tone is 30 or 90.
                return MaterialDynamicColors.a(scheme) ? Double.valueOf(MaterialDynamicColors.c(scheme.sourceColorHct, scheme)) : MaterialDynamicColors.b(scheme) ? Double.valueOf(scheme.isDark ? 85.0d : 25.0d) : Double.valueOf(scheme.isDark ? 30.0d : 90.0d);
            }
            case 20:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 21:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 6.0d : 98.0d);
            case 22:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 23:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 17.0d : 92.0d);
            case 24:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
            case 25:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 90.0d : 10.0d);
            case 26:
                return ((DynamicScheme) dynamicScheme).tertiaryPalette;
            case 27:
                return ((DynamicScheme) dynamicScheme).neutralVariantPalette;
            case 28:
                return Double.valueOf(((DynamicScheme) dynamicScheme).isDark ? 30.0d : 80.0d);
            default:
                return ((DynamicScheme) dynamicScheme).neutralPalette;
        }
    }
}

/*
 * Groups unrelated one-argument conversions behind one Function, with the int selector fixed at
 * construction choosing the branch. Cases 0 to 6 read a DynamicScheme and return a palette or a
 * tone. The later cases unpack Pair and Map.Entry objects, list a class's declared methods, turn
 * objects into strings, and convert between Base64 and ISO-8859-1 text. Others read environment
 * variables and system properties or build objects from a DoubleFormat.Builder. If the input type
 * does not match the selector, the cast throws ClassCastException.
 */
package app.color.scheme;

import app.util.ComputedValue;

import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Obfuscated.MaterialDynamicColors;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.stream.Stream;

import org.apache.commons.lang3.tuple.Pair;
import org.apache.commons.text.lookup.StringLookup;
import org.apache.commons.text.numbers.DoubleFormat;

public final class DynamicSchemeAndUtilsDispatcher implements Function {
    public final int selector;

    public DynamicSchemeAndUtilsDispatcher(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.selector) {
            case 0:
                return Double.valueOf(((DynamicScheme) input).isDark ? 22.0d : 90.0d);
            case 1:
                return ((DynamicScheme) input).primaryPalette;
            case 2:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) input) ? 40.0d : 90.0d);
            case 3:
                return ((DynamicScheme) input).primaryPalette;
            case 4:
                return Double.valueOf(MaterialDynamicColors.b((DynamicScheme) input) ? 30.0d : 80.0d);
            case 5:
                return ((DynamicScheme) input).tertiaryPalette;
            case 6:
                DynamicScheme dynamicScheme = (DynamicScheme) input;
                // b is tested first, so its tones (60 for dark, 49 for light) win over the a
                // branch whenever both would apply.
                if (MaterialDynamicColors.b(dynamicScheme)) {
                    return Double.valueOf(dynamicScheme.isDark ? 60.0d : 49.0d);
                }
                if (!MaterialDynamicColors.a(dynamicScheme)) {
                    return Double.valueOf(dynamicScheme.isDark ? 30.0d : 90.0d);
                }
                // Takes the tertiary palette color at the source color's tone and lets c turn it
                // and the scheme into a new tone. It re-reads the tertiary palette at that tone,
                // passes the color through DislikeAnalyzer.fixIfDisliked, and returns the tone of
                // whatever comes back.
                return Double.valueOf(DislikeAnalyzer.fixIfDisliked(dynamicScheme.tertiaryPalette.getHct(MaterialDynamicColors.c(dynamicScheme.tertiaryPalette.getHct(dynamicScheme.sourceColorHct.getTone()), dynamicScheme))).getTone());
            case 7:
                return ((Pair) input).getValue();
            case 8:
                return (String) ((Pair) input).getKey();
            case 9:
                return new ArrayList();
            case 10:
                return ((Class) input).getDeclaredMethods();
            case 11:
                return Stream.of((Method[]) input);
            case 12:
                // String.valueOf returns the text "null" for a null class instead of throwing,
                // whereas case 13 throws on null.
                return String.valueOf((Class) input);
            case 13:
                return ((Method) input).toString();
            case 14:
                return ((StringBuilder) input).toString();
            case 15:
                return ((StringJoiner) input).toString();
            case 16:
                // Locale.ROOT keeps the result independent of the default locale, so a key such as
                // TITLE becomes title even under a Turkish default locale.
                return ((String) ((Map.Entry) input).getKey()).toLowerCase(Locale.ROOT);
            case 17:
                return (StringLookup) ((Map.Entry) input).getValue();
            case 18:
                // ISO-8859-1 maps every byte from 0 to 255 to exactly one char, so the decoded
                // bytes survive as a String and case 19 turns them back into the same bytes.
                // Malformed Base64 throws IllegalArgumentException.
                return new String(Base64.getDecoder().decode((String) input), StandardCharsets.ISO_8859_1);
            case 19:
                // Characters above 255 have no ISO-8859-1 byte and are replaced with '?' before
                // encoding.
                return Base64.getEncoder().encodeToString(((String) input).getBytes(StandardCharsets.ISO_8859_1));
            case 20:
                // Returns null when the variable is not set.
                return System.getenv((String) input);
            case 21:
                return null;
            case 22:
                return System.getProperty((String) input);
            case 23:
                return new org.apache.commons.text.numbers.d_2((DoubleFormat.Builder) input);
            case 24:
                return new org.apache.commons.text.numbers.e_2((DoubleFormat.Builder) input);
            case 25:
                return new org.apache.commons.text.numbers.b((DoubleFormat.Builder) input);
            case 26:
                return new org.apache.commons.text.numbers.c_2((DoubleFormat.Builder) input);
            case 27:
                return new ComputedValue();
            case 28:
                return (CharSequence) ((Map.Entry) input).getValue();
            default:
                return (CharSequence) ((Map.Entry) input).getKey();
        }
    }
}

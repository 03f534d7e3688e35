/*
 * Stand-in for commons-text's engineering double format, which the app names b (obfuscated; the served
 * one is private to DoubleFormat). It formats with the settings of the DoubleFormat.ENGINEERING builder it is made from.
 */
package org.apache.commons.text.numbers;

import java.util.function.DoubleFunction;

public final class b implements DoubleFunction<String> {
    private final DoubleFunction<String> format;

    public b(DoubleFormat.Builder builder) {
        format = builder.build();
    }

    @Override
    public String apply(double value) {
        return format.apply(value);
    }
}

/*
 * Stand-in for commons-text's plain double format, which the app names d_2 (obfuscated; the served
 * one is private to DoubleFormat). It formats with the settings of the DoubleFormat.PLAIN builder it is made from.
 */
package org.apache.commons.text.numbers;

import java.util.function.DoubleFunction;

public final class d_2 implements DoubleFunction<String> {
    private final DoubleFunction<String> format;

    public d_2(DoubleFormat.Builder builder) {
        format = builder.build();
    }

    @Override
    public String apply(double value) {
        return format.apply(value);
    }
}

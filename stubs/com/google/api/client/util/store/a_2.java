// Stand-in for an obfuscated outlined API helper `a_2.u` that CaseSwitchFunction calls and no served
// library has: it sets the colour space that BitmapFactory decodes into (API 26).
package com.google.api.client.util.store;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class a_2 {
    public static void u(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }
}

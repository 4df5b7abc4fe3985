/*
 * Chooses the typeface factory once, by platform API level, and keeps it in typefaces.
 */
package unnamed;

import android.os.Build;

public final class FontTypefaceSelector implements PlatformFontLoader {
    public FontTypefaceSelector() {
        TypefaceFactory currentOnly;
        // API 34 and newer get ModernTypefaceFactory; anything older gets LegacyTypefaceFactory.
        if (Build.VERSION.SDK_INT >= 34) {
            currentOnly = ModernTypefaceFactory.INSTANCE;
        } else {
            currentOnly = LegacyTypefaceFactory.INSTANCE;
        }
        this.typefaces = currentOnly;
        ListFactory.createList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }

    public final TypefaceFactory typefaces;
}

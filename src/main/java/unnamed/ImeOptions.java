/*
 * Immutable value holding keyboard settings for text input: line mode, capitalization,
 * auto-correct, keyboard type, IME action and hint locales. equals and hashCode cover all six
 * fields, and toString renders the integer codes through their nameOf helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImeOptions {
   /**
    * Default: multi-line, capitalization code 0, auto-correct on, keyboard type and IME action
    * code 1, empty locale list.
    */
   public static final ImeOptions DEFAULT = new ImeOptions(false, 0, true, 1, 1, LocaleList.Empty);
   public final boolean autoCorrect;
   public final int capitalization;
   public final int imeAction;
   public final boolean singleLine;
   public final int keyboardType;
   public final LocaleList hintLocales;

   public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, LocaleList hintLocales) {
      this.singleLine = singleLine;
      this.capitalization = capitalization;
      this.autoCorrect = autoCorrect;
      this.keyboardType = keyboardType;
      this.imeAction = imeAction;
      this.hintLocales = hintLocales;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof ImeOptions) {
            ImeOptions options = (ImeOptions)other;
            // Any single differing field makes the options unequal; hintLocales goes through
            // Intrinsics.areEqual, which also accepts two nulls.
            if (this.singleLine != options.singleLine || this.capitalization != options.capitalization || this.autoCorrect != options.autoCorrect || this.keyboardType != options.keyboardType || this.imeAction != options.imeAction || !Intrinsics.areEqual(this.hintLocales, options.hintLocales)) {
               result = false;
            }
            return result;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Fields are folded in the same order equals checks them, passing 31 to each helper except
      // 961 (31 squared) for imeAction; the locale hash is added last, so hintLocales must be
      // non-null or reading localeList throws.
      int result = Boolean.hashCode(this.singleLine) * 31;
      result = BooleanHashHelpers.combineBoolean(HashHelpers.combineInt(this.capitalization, result, 31), 31, this.autoCorrect);
      result = HashHelpers.combineInt(this.keyboardType, result, 31);
      result = HashHelpers.combineInt(this.imeAction, result, 961);
      return this.hintLocales.localeList.hashCode() + result;
   }

   @Override
   public String toString() {
      // Codes become names first, so a keyboardType code shows as its KeyboardType name rather
      // than a number.
      String capitalizationName = KeyboardCapitalization.nameOf(this.capitalization);
      String keyboardTypeName = KeyboardType.nameOf(this.keyboardType);
      String imeActionName = ImeAction.nameOf(this.imeAction);
      StringBuilder builder = new StringBuilder("ImeOptions(singleLine=");
      builder.append(this.singleLine);
      builder.append(", capitalization=");
      builder.append(capitalizationName);
      builder.append(", autoCorrect=");
      builder.append(this.autoCorrect);
      builder.append(", keyboardType=");
      builder.append(keyboardTypeName);
      builder.append(", imeAction=");
      builder.append(imeActionName);
      builder.append(", platformImeOptions=");
      // platformImeOptions is always printed as null.
      builder.append((Object)null);
      builder.append(", hintLocales=");
      builder.append(this.hintLocales);
      builder.append(')');
      return builder.toString();
   }
}

/*
 * Resolves a text key for a language by asking the view model first and, on a miss, looking it up
 * in a bundled table of four languages, then filling {name} placeholders from params. The table is
 * built once in the static initializer and only read afterwards.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class LocalizedStrings {
    /**
     * Language code mapped to a key-to-text map; lookups for codes other than en, de, ru and es
     * return null.
     */
    public static final Map translations;

    public static String localize(ProgressViewModel viewModel, String language, String key, Map params) {
        String localized = viewModel.localize(key, params);
        // The view model signals a miss by returning the key itself; any other answer is returned
        // as is, without placeholder substitution here.
        if (!localized.equals(key)) {
            return localized;
        } else {
            // Fall back to the bundled texts, then to English, then to the key itself
            Map languageMap = (Map)translations.get(language);
            // An unknown language and a key missing from its map both yield null and drop through
            // to the English table.
            String translation = languageMap != null ? (String)languageMap.get(key) : null;
            String result = translation;
            if (translation == null) {
                languageMap = (Map)translations.get("en");
                result = languageMap != null ? (String)languageMap.get(key) : null;
                // When English lacks the key too, the key comes back raw and params are not
                // applied.
                if (result == null) {
                    return key;
                }
            }

            String text = result;
            // Each param replaces every occurrence of its {name}, case-sensitively, in map
            // iteration order; for example "Hi {user}" with user=Ana becomes "Hi Ana". Because
            // replacements chain, a value holding a later param's placeholder is replaced again.
            Iterator entries = params.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                String name = (String)entry.getKey();
                String param = (String)entry.getValue();
                String replaced = StringsKt.replace(text, "{" + name + "}", param, false);
                text = replaced;
            }

            return text;
        }
    }

    static {
        // Each of the four languages carries the same eight keys; none of these texts contains a
        // brace, so the substitution loop leaves them unchanged.
        Pair[] locales = new Pair[]{new Pair("en", MapsKt.mapOf(new Pair[]{new Pair("lives.guestOut.title", "That was your three tries for today"), new Pair("lives.guestOut.body", "Without an account you get three tries a day. With one you get five, they refill on their own, and your progress is kept."), new Pair("lives.guestOut.cta", "Sign up free"), new Pair("lives.offlineOut.title", "Out of hearts — and offline"), new Pair("lives.offlineOut.body", "You have used the hearts that were last confirmed. New ones need a connection, and the progress from this session is sent as soon as you are back."), new Pair("lives.backToMap", "Back to the map"), new Pair("lesson.sortHint", "Tap a card, then a group"), new Pair("lesson.unavailable", "Lesson unavailable")})), new Pair("de", MapsKt.mapOf(new Pair[]{new Pair("lives.guestOut.title", "Das waren deine drei Versuche für heute"), new Pair("lives.guestOut.body", "Ohne Account bekommst du drei Versuche pro Tag. Mit Account werden es fünf, sie laden sich von selbst wieder auf, und dein Fortschritt bleibt erhalten."), new Pair("lives.guestOut.cta", "Kostenlos registrieren"), new Pair("lives.offlineOut.title", "Herzen leer — und gerade offline"), new Pair("lives.offlineOut.body", "Du hast die Herzen aufgebraucht, die zuletzt bestätigt waren. Neue gibt es erst wieder mit Verbindung — dein Fortschritt aus dieser Sitzung wird dann automatisch übertragen."), new Pair("lives.backToMap", "Zurück zur Karte"), new Pair("lesson.sortHint", "Karte antippen, dann eine Gruppe"), new Pair("lesson.unavailable", "Lektion nicht verfügbar")})), new Pair("ru", MapsKt.mapOf(new Pair[]{new Pair("lives.guestOut.title", "Это были три попытки на сегодня"), new Pair("lives.guestOut.body", "Без аккаунта доступны три попытки в день. С аккаунтом их пять, они восстанавливаются сами, а прогресс сохраняется."), new Pair("lives.guestOut.cta", "Зарегистрироваться бесплатно"), new Pair("lives.offlineOut.title", "Жизни закончились — и вы офлайн"), new Pair("lives.offlineOut.body", "Вы израсходовали жизни, подтверждённые в последний раз. Новые появятся со связью, а прогресс этой сессии отправится автоматически."), new Pair("lives.backToMap", "Вернуться к карте"), new Pair("lesson.sortHint", "Нажмите карточку, затем группу"), new Pair("lesson.unavailable", "Урок недоступен")})), new Pair("es", MapsKt.mapOf(new Pair[]{new Pair("lives.guestOut.title", "Esos eran tus tres intentos de hoy"), new Pair("lives.guestOut.body", "Sin cuenta tienes tres intentos al día. Con cuenta son cinco, se recargan solos y tu progreso se guarda."), new Pair("lives.guestOut.cta", "Regístrate gratis"), new Pair("lives.offlineOut.title", "Sin corazones — y sin conexión"), new Pair("lives.offlineOut.body", "Has usado los corazones confirmados por última vez. Los nuevos necesitan conexión, y el progreso de esta sesión se envía en cuanto vuelvas."), new Pair("lives.backToMap", "Volver al mapa"), new Pair("lesson.sortHint", "Toca una tarjeta y luego un grupo"), new Pair("lesson.unavailable", "Lección no disponible")}))};
        translations = MapsKt.mapOf(locales);
    }
}

package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class LocalizedStrings {
    public static final Map translations;

    public static String localize(ProgressViewModel viewModel, String language, String key, Map params) {
        String localized = viewModel.localize(key, params);
        // A result equal to the key counts as not found. A real translation identical to its key
        // also falls through to the bundled texts.
        if (!localized.equals(key)) {
            return localized;
        } else {
            // Fall back to the bundled texts, then to English, then to the key itself
            Map languageMap = (Map)translations.get(language);
            // A missing language and a missing key both give null, which leads to the English
            // lookup.
            String translation = languageMap != null ? (String)languageMap.get(key) : null;
            String result = translation;
            if (translation == null) {
                languageMap = (Map)translations.get("en");
                result = languageMap != null ? (String)languageMap.get(key) : null;
                // When neither table has the key, the key is returned without any placeholder
                // substitution.
                if (result == null) {
                    return key;
                }
            }

            String text = result;
            Iterator entries = params.entrySet().iterator();

            // Each "{name}" is replaced by its value, one entry at a time in map iteration order;
            // for example "Hi {n}" with n = "Ann" gives "Hi Ann". A value containing another
            // placeholder may be replaced by a later entry. Non-String values throw
            // ClassCastException. Texts from viewModel.localize are returned unchanged.
            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                String name = (String)entry.getKey();
                String param = (String)entry.getValue();
                String replaced = hr5.B0(text, "{" + name + "}", param);
                text = replaced;
            }

            return text;
        }
    }

    static {
        // All four languages carry the same eight keys. English is the fallback, so any new key
        // needs at least an "en" entry.
        ic4[] locales = new ic4[]{new ic4("en", nl3.k0(new ic4[]{new ic4("lives.guestOut.title", "That was your three tries for today"), new ic4("lives.guestOut.body", "Without an account you get three tries a day. With one you get five, they refill on their own, and your progress is kept."), new ic4("lives.guestOut.cta", "Sign up free"), new ic4("lives.offlineOut.title", "Out of hearts — and offline"), new ic4("lives.offlineOut.body", "You have used the hearts that were last confirmed. New ones need a connection, and the progress from this session is sent as soon as you are back."), new ic4("lives.backToMap", "Back to the map"), new ic4("lesson.sortHint", "Tap a card, then a group"), new ic4("lesson.unavailable", "Lesson unavailable")})), new ic4("de", nl3.k0(new ic4[]{new ic4("lives.guestOut.title", "Das waren deine drei Versuche für heute"), new ic4("lives.guestOut.body", "Ohne Account bekommst du drei Versuche pro Tag. Mit Account werden es fünf, sie laden sich von selbst wieder auf, und dein Fortschritt bleibt erhalten."), new ic4("lives.guestOut.cta", "Kostenlos registrieren"), new ic4("lives.offlineOut.title", "Herzen leer — und gerade offline"), new ic4("lives.offlineOut.body", "Du hast die Herzen aufgebraucht, die zuletzt bestätigt waren. Neue gibt es erst wieder mit Verbindung — dein Fortschritt aus dieser Sitzung wird dann automatisch übertragen."), new ic4("lives.backToMap", "Zurück zur Karte"), new ic4("lesson.sortHint", "Karte antippen, dann eine Gruppe"), new ic4("lesson.unavailable", "Lektion nicht verfügbar")})), new ic4("ru", nl3.k0(new ic4[]{new ic4("lives.guestOut.title", "Это были три попытки на сегодня"), new ic4("lives.guestOut.body", "Без аккаунта доступны три попытки в день. С аккаунтом их пять, они восстанавливаются сами, а прогресс сохраняется."), new ic4("lives.guestOut.cta", "Зарегистрироваться бесплатно"), new ic4("lives.offlineOut.title", "Жизни закончились — и вы офлайн"), new ic4("lives.offlineOut.body", "Вы израсходовали жизни, подтверждённые в последний раз. Новые появятся со связью, а прогресс этой сессии отправится автоматически."), new ic4("lives.backToMap", "Вернуться к карте"), new ic4("lesson.sortHint", "Нажмите карточку, затем группу"), new ic4("lesson.unavailable", "Урок недоступен")})), new ic4("es", nl3.k0(new ic4[]{new ic4("lives.guestOut.title", "Esos eran tus tres intentos de hoy"), new ic4("lives.guestOut.body", "Sin cuenta tienes tres intentos al día. Con cuenta son cinco, se recargan solos y tu progreso se guarda."), new ic4("lives.guestOut.cta", "Regístrate gratis"), new ic4("lives.offlineOut.title", "Sin corazones — y sin conexión"), new ic4("lives.offlineOut.body", "Has usado los corazones confirmados por última vez. Los nuevos necesitan conexión, y el progreso de esta sesión se envía en cuanto vuelvas."), new ic4("lives.backToMap", "Volver al mapa"), new ic4("lesson.sortHint", "Toca una tarjeta y luego un grupo"), new ic4("lesson.unavailable", "Lección no disponible")}))};
        translations = nl3.k0(locales);
    }
}

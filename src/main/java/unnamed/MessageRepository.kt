/*
 * Holds the app's interface strings for four locales and resolves them by key. Text comes from
 * maps built into the code plus one set of maps decoded from JSON text fetched through a
 * RemoteMessageSource. translate reads both sets, loadRemoteMessages fills the second set, and
 * localesFor picks which locale choices to offer for an email address. The only mutable state is
 * remoteMessages, which translate reads and loadRemoteMessages replaces. Until a load has stored
 * something, translate works from the built-in strings alone. Because everything sits in one
 * object, every caller shares the same loaded messages.
 */
package unnamed

import java.util.Locale
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

object MessageRepository {
    /**
     * Locale code to (message key to text), as decoded by loadRemoteMessages. The whole map is
     * swapped in one assignment, never merged, and it starts empty, so every lookup in it misses
     * until a load succeeds.
     */
    private var remoteMessages: Map<String, Map<String, String>> = emptyMap()
    /**
     * Each pair is a locale code (the key used by bundledMessages and translate) and the label
     * shown for it. List order is kept in what localesFor returns.
     */
    private val locales: List<Pair<String, String>> = listOf(
        "en" to "EN",
        "de" to "DE",
        "ru" to "RU",
        "es" to "ES",
    )
    /**
     * Codes listed here are dropped by localesFor for any address outside blockedDomains. The
     * check compares against the first element of each pair in locales, so entries must use the
     * lowercase code form.
     */
    private val rightToLeftLocales: Set<String> = setOf("ru", "es")
    /**
     * Compared against the part of an address after "@" once it is lowercased and trimmed, so
     * entries must be written in lowercase to ever match.
     */
    private val blockedDomains: Set<String> = setOf(
        "first.example",
        "second.example",
        "third.example",
        "fourth.example",
        "fifth.example",
        "sixth.example",
    )
    /**
     * Built-in texts, keyed the same way as remoteMessages. The "en" map is the fallback that
     * translate uses when the requested locale lacks a key. Braced names such as {word}, {done}
     * and {total} are placeholders that translate fills from its args.
     */
    private val bundledMessages: Map<String, Map<String, String>> = mapOf(
        "en" to
            mapOf(
                "account.delete" to "Delete account",
                "account.delete.body" to "Your progress, XP, streaks and purchases are deleted with it. This cannot be undone. You can keep learning as a guest afterwards.",
                "account.delete.confirm" to "Delete",
                "account.delete.failed" to "Could not delete the account",
                "account.delete.failedBody" to "Something went wrong on our side. Try again, or write to info@support.example and we will delete it for you.",
                "account.delete.title" to "Delete this account?",
                "account.delete.type" to "Type {word} to confirm.",
                "account.delete.typeHint" to "Confirmation",
                "common.done" to "Done",
                "common.language" to "Language",
                "common.signIn" to "Sign in",
                "common.signOut" to "Sign out",
                "conn.label" to "Connection",
                "conn.offline" to "Offline",
                "conn.offlineHint" to "Progress is kept on this device and sent when you are back.",
                "conn.online" to "Online",
                "conn.onlineHint" to "Progress is saved as you go.",
                "conn.pending" to "Waiting to sync:",
                "feedback.bug" to "Bug",
                "feedback.comment" to "Comment",
                "feedback.idea" to "Idea",
                "feedback.placeholder" to "Tell us what to improve…",
                "feedback.send" to "Send",
                "feedback.thanks" to "Thank you! We read everything.",
                "feedback.title" to "Message the devs",
                "profile.avatar" to "Avatar",
                "profile.editName" to "Display name",
                "settings.birthday" to "Birthday",
                "settings.dailyGoal" to "Daily goal",
                "settings.emails" to "Email reminders",
                "settings.haptics" to "Haptics",
                "settings.reminder" to "Daily reminder",
                "settings.sound" to "Sound effects",
                "settings.theme.dark" to "Dark",
                "settings.theme.light" to "Light",
                "settings.theme.system" to "System",
                "settings.title" to "Settings",
                "settings.updates" to "Product updates",
                "shop.buy" to "Buy",
                "shop.comingSoon" to "Coming soon",
                "shop.owned" to "Owned",
                "auth.google" to "Continue with Google",
                "auth.guest" to "Continue as guest",
                "auth.headline" to "Learn options, the fun way",
                "auth.sub" to "Sign in to save progress, keep your streak and climb the leagues.",
                "learn.lessonsDone" to "{done} / {total} completed",
                "learn.soon" to "Coming soon",
                "learn.subtitle" to "From market basics to options mastery — one island at a time.",
                "learn.title" to "Learning Path",
                "app.loading" to "Loading…",
                "app.offline" to "No connection — your progress is saved and will sync.",
                "app.retry" to "Try again",
            ),
        "de" to
            mapOf(
                "account.delete" to "Konto löschen",
                "account.delete.body" to "Fortschritt, XP, Serien und Käufe werden mitgelöscht. Das lässt sich nicht rückgängig machen. Als Gast kannst du danach weiterlernen.",
                "account.delete.confirm" to "Löschen",
                "account.delete.failed" to "Konto konnte nicht gelöscht werden",
                "account.delete.failedBody" to "Bei uns ist etwas schiefgegangen. Versuch es noch einmal oder schreib an info@support.example — dann löschen wir es für dich.",
                "account.delete.title" to "Dieses Konto löschen?",
                "account.delete.type" to "Tippe {word} zum Bestätigen.",
                "account.delete.typeHint" to "Bestätigung",
                "common.done" to "Fertig",
                "common.language" to "Sprache",
                "common.signIn" to "Anmelden",
                "common.signOut" to "Abmelden",
                "conn.label" to "Verbindung",
                "conn.offline" to "Offline",
                "conn.offlineHint" to "Dein Fortschritt bleibt auf diesem Gerät und wird übertragen, sobald du wieder online bist.",
                "conn.online" to "Online",
                "conn.onlineHint" to "Dein Fortschritt wird laufend gespeichert.",
                "conn.pending" to "Wartet auf Übertragung:",
                "feedback.bug" to "Bug",
                "feedback.comment" to "Kommentar",
                "feedback.idea" to "Idee",
                "feedback.placeholder" to "Was sollen wir verbessern?",
                "feedback.send" to "Senden",
                "feedback.thanks" to "Danke! Wir lesen alles.",
                "feedback.title" to "Schreib den Devs",
                "profile.avatar" to "Avatar",
                "profile.editName" to "Anzeigename",
                "settings.birthday" to "Geburtstag",
                "settings.dailyGoal" to "Tagesziel",
                "settings.emails" to "E-Mail-Erinnerungen",
                "settings.haptics" to "Haptik",
                "settings.reminder" to "Tägliche Erinnerung",
                "settings.sound" to "Soundeffekte",
                "settings.theme.dark" to "Dunkel",
                "settings.theme.light" to "Hell",
                "settings.theme.system" to "System",
                "settings.title" to "Einstellungen",
                "settings.updates" to "Produkt-Updates",
                "shop.buy" to "Kaufen",
                "shop.comingSoon" to "Demnächst",
                "shop.owned" to "Im Besitz",
                "auth.google" to "Mit Google fortfahren",
                "auth.guest" to "Als Gast fortfahren",
                "auth.headline" to "Optionen lernen — mit Spaß",
                "auth.sub" to "Melde dich an, um Fortschritt zu sichern und aufzusteigen.",
                "learn.lessonsDone" to "{done} / {total} abgeschlossen",
                "learn.soon" to "Demnächst",
                "learn.subtitle" to "Von den Marktgrundlagen zur Optionsmeisterschaft — Insel für Insel.",
                "learn.title" to "Lernpfad",
                "app.loading" to "Wird geladen…",
                "app.offline" to "Keine Verbindung — dein Fortschritt wird gespeichert und später synchronisiert.",
                "app.retry" to "Erneut versuchen",
            ),
        "ru" to
            mapOf(
                "account.delete" to "Удалить аккаунт",
                "account.delete.body" to "Прогресс, XP, серии и покупки будут удалены вместе с ним. Отменить это нельзя. Учиться дальше можно как гость.",
                "account.delete.confirm" to "Удалить",
                "account.delete.failed" to "Не удалось удалить аккаунт",
                "account.delete.failedBody" to "У нас что-то пошло не так. Попробуй ещё раз или напиши на info@support.example — удалим сами.",
                "account.delete.title" to "Удалить этот аккаунт?",
                "account.delete.type" to "Введите {word} для подтверждения.",
                "account.delete.typeHint" to "Подтверждение",
                "common.done" to "Готово",
                "common.language" to "Язык",
                "common.signIn" to "Войти",
                "common.signOut" to "Выйти",
                "conn.label" to "Соединение",
                "conn.offline" to "Нет сети",
                "conn.offlineHint" to "Прогресс хранится на устройстве и отправится, когда связь вернётся.",
                "conn.online" to "В сети",
                "conn.onlineHint" to "Прогресс сохраняется по ходу.",
                "conn.pending" to "Ждёт отправки:",
                "feedback.bug" to "Баг",
                "feedback.comment" to "Комментарий",
                "feedback.idea" to "Идея",
                "feedback.placeholder" to "Что нам улучшить?",
                "feedback.send" to "Отправить",
                "feedback.thanks" to "Спасибо! Мы читаем всё.",
                "feedback.title" to "Написать разработчикам",
                "profile.avatar" to "Аватар",
                "profile.editName" to "Отображаемое имя",
                "settings.birthday" to "День рождения",
                "settings.dailyGoal" to "Дневная цель",
                "settings.emails" to "Письма-напоминания",
                "settings.haptics" to "Вибрация",
                "settings.reminder" to "Ежедневное напоминание",
                "settings.sound" to "Звуковые эффекты",
                "settings.theme.dark" to "Тёмная",
                "settings.theme.light" to "Светлая",
                "settings.theme.system" to "Система",
                "settings.title" to "Настройки",
                "settings.updates" to "Новости продукта",
                "shop.buy" to "Купить",
                "shop.comingSoon" to "Скоро",
                "shop.owned" to "Куплено",
                "auth.google" to "Продолжить с Google",
                "auth.guest" to "Продолжить как гость",
                "auth.headline" to "Изучай опционы играючи",
                "auth.sub" to "Войдите, чтобы сохранять прогресс, серию и подниматься в лигах.",
                "learn.lessonsDone" to "{done} / {total} пройдено",
                "learn.soon" to "Скоро",
                "learn.subtitle" to "От основ рынка к мастерству опционов — остров за островом.",
                "learn.title" to "Путь обучения",
                "app.loading" to "Загрузка…",
                "app.offline" to "Нет соединения — прогресс сохранён и синхронизируется позже.",
                "app.retry" to "Повторить",
            ),
        "es" to
            mapOf(
                "account.delete" to "Eliminar cuenta",
                "account.delete.body" to "Tu progreso, XP, rachas y compras se eliminan con ella. No se puede deshacer. Después puedes seguir aprendiendo como invitado.",
                "account.delete.confirm" to "Eliminar",
                "account.delete.failed" to "No se pudo eliminar la cuenta",
                "account.delete.failedBody" to "Algo falló por nuestra parte. Inténtalo de nuevo o escribe a info@support.example y la eliminamos nosotros.",
                "account.delete.title" to "¿Eliminar esta cuenta?",
                "account.delete.type" to "Escribe {word} para confirmar.",
                "account.delete.typeHint" to "Confirmación",
                "common.done" to "Hecho",
                "common.language" to "Idioma",
                "common.signIn" to "Iniciar sesión",
                "common.signOut" to "Cerrar sesión",
                "conn.label" to "Conexión",
                "conn.offline" to "Sin conexión",
                "conn.offlineHint" to "Tu progreso se guarda en este dispositivo y se envía cuando vuelvas.",
                "conn.online" to "En línea",
                "conn.onlineHint" to "Tu progreso se guarda sobre la marcha.",
                "conn.pending" to "Esperando sincronizar:",
                "feedback.bug" to "Error",
                "feedback.comment" to "Comentario",
                "feedback.idea" to "Idea",
                "feedback.placeholder" to "¿Qué mejoramos?",
                "feedback.send" to "Enviar",
                "feedback.thanks" to "¡Gracias! Lo leemos todo.",
                "feedback.title" to "Escribe a los devs",
                "profile.avatar" to "Avatar",
                "profile.editName" to "Nombre visible",
                "settings.birthday" to "Cumpleaños",
                "settings.dailyGoal" to "Meta diaria",
                "settings.emails" to "Recordatorios por correo",
                "settings.haptics" to "Vibración",
                "settings.reminder" to "Recordatorio diario",
                "settings.sound" to "Efectos de sonido",
                "settings.theme.dark" to "Oscuro",
                "settings.theme.light" to "Claro",
                "settings.theme.system" to "Sistema",
                "settings.title" to "Ajustes",
                "settings.updates" to "Novedades del producto",
                "shop.buy" to "Comprar",
                "shop.comingSoon" to "Próximamente",
                "shop.owned" to "Adquirido",
                "auth.google" to "Continuar con Google",
                "auth.guest" to "Continuar como invitado",
                "auth.headline" to "Aprende opciones jugando",
                "auth.sub" to "Inicia sesión para guardar tu progreso y subir de liga.",
                "learn.lessonsDone" to "{done} / {total} completadas",
                "learn.soon" to "Próximamente",
                "learn.subtitle" to "De lo básico del mercado al dominio de las opciones — isla por isla.",
                "learn.title" to "Ruta de aprendizaje",
                "app.loading" to "Cargando…",
                "app.offline" to "Sin conexión: tu progreso se guarda y se sincronizará.",
                "app.retry" to "Reintentar",
            ),
    )

    // Addresses at one of the listed domains get every locale; all others do not get "ru" and "es".
    fun localesFor(email: String?): List<Pair<String, String>> {
        // A null address becomes an empty string, so the rest of the method never sees null.
        // Lowercasing with Locale.ROOT keeps the result independent of the device language.
        val normalized = (email ?: "").lowercase(Locale.ROOT)
        val parts = normalized.trim().split("@")
        val domain = if (parts.size == 2 && parts[0].length != 0) {
            parts[1]
        } else {
            null
        }
        // A null domain is never in the set, so malformed or missing addresses take the filtered
        // path.
        val blocked = blockedDomains.contains(domain)
        if (blocked) {
            return locales
        }
        // A new list is built rather than filtering locales in place, so the shared locales list
        // is never changed by callers.
        val result: ArrayList<Pair<String, String>> = arrayListOf()
        for (item in locales) {
            val option = item
            // Keeps only codes outside rightToLeftLocales. With the current data this returns
            // [("en","EN"), ("de","DE")], in that order.
            if (!rightToLeftLocales.contains(option.first)) {
                result.add(item)
            }
        }
        return result
    }

    // Looks the key up in the bundled, then the loaded messages for the locale, then the same for English;
    // the key itself is used when nothing matches.
    fun translate(key: String, locale: String?, args: Map<String, String>): String {
        // Starting from the key means an unknown key comes back as itself, for example "x.y"
        // returns "x.y", with placeholders still applied.
        var message = key
        // Built-in text for the requested locale wins over a loaded text for the same key, so a
        // loaded message can only add keys that are not built in. A null or unlisted locale such
        // as "fr" finds no map here or in remoteMessages and drops straight to the English
        // lookups.
        val bundled = bundledMessages.get(locale)?.get(key)
        if (bundled != null) {
            message = bundled
        } else {
            val remote = remoteMessages.get(locale)?.get(key)
            if (remote != null) {
                message = remote
            } else {
                // Falls back to English only after both sources miss for the requested locale. A
                // key present only in the loaded maps for "de" is therefore still found in German
                // before English is tried.
                val fallbackBundled = bundledMessages.get("en")?.get(key)
                if (fallbackBundled != null) {
                    message = fallbackBundled
                } else {
                    // This is the last source tried. If it also misses, message keeps the key
                    // itself.
                    val fallbackRemote = remoteMessages.get("en")?.get(key)
                    if (fallbackRemote != null) {
                        message = fallbackRemote
                    }
                }
            }
        }
        // Each arg replaces every occurrence of its braced name. For example, "learn.lessonsDone"
        // in "de" with done=3 and total=10 gives "3 / 10 abgeschlossen". A placeholder with no
        // matching arg stays in the text literally, and an arg with no placeholder has no effect.
        for ((argKey, argValue) in args) {
            message = message.replace("{" + argKey + "}", argValue)
        }
        return message
    }

    /**
     * Suspends while the source loads "messages.json". A call after a non-empty map has been
     * stored returns at once without touching the source.
     */
    suspend fun loadRemoteMessages(source: RemoteMessageSource) {
        // The guard looks only at whether the map has entries. If a load decoded an empty JSON
        // object, the next call fetches again.
        if (remoteMessages.isNotEmpty()) {
            return
        }
        // If load throws, the exception propagates to the caller and remoteMessages keeps its
        // previous value.
        val text = source.load("messages.json")
        // The text must be a JSON object whose values are objects of string to string, for example
        // {"de":{"k":"v"}}. kotlinx.serialization throws on anything else. Because the assignment
        // runs only after decoding succeeds, a failed decode leaves the earlier map in place.
        remoteMessages = Json.decodeFromString(
            MapSerializer(String.serializer(), MapSerializer(String.serializer(), String.serializer())),
            text,
        )
    }
}

// Stand-in for the app's Supabase backend (auth + the RPC functions the app calls); in memory, on this machine.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.*
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.util.Base64
import java.util.UUID

class BackendServer(private var bindPort: Int = 0) {
    private lateinit var http: HttpServer
    val port: Int get() = http.address.port
    val url: String get() = "http://localhost:$port"

    private class User(val id: String, val email: String, val password: String?, var meta: JsonElement, val provider: String, val created: String)
    private class Session(val access: String, val refresh: String, val uid: String)
    private class Done(val challenge: String, val day: LocalDate, val xp: Int)
    private class State {
        var lives = 5; var gems = 0; var xp = 0; var freezes = 0; var hints = 0; var premium = false
        val lessons = linkedMapOf<String, Int>()
        val refills = mutableSetOf<String>()
        val done = mutableListOf<Done>()
        val claimed = sortedSetOf<Int>()
        val practice = mutableListOf<Pair<String, Boolean>>()
        val earned = linkedSetOf<String>()
        val feedback = mutableListOf<Pair<String, String>>()
        val inbox = mutableListOf<JsonElement>()
    }

    private val users = mutableMapOf<String, User>() // by e-mail
    private val states = mutableMapOf<String, State>() // by user id
    private val sessions = mutableListOf<Session>()

    /** Binds the port (the same one again after a stop, with the state kept) and serves. */
    fun start() {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", bindPort), 0)
        bindPort = port
        http.createContext("/") { ex -> synchronized(this) { respond(ex) } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun respond(ex: HttpExchange) {
        val path = ex.requestURI.path
        val (status, body) = try { route(ex, path) } catch (e: Exception) {
            if (path.startsWith("/auth")) authErr(400, "bad_json", e.toString()) else pgErr(400, "PGRST102", e.toString())
        }
        ex.responseHeaders.add("Content-Type", "application/json")
        if (body == null) ex.sendResponseHeaders(status, -1)
        else body.toString().toByteArray().let { ex.sendResponseHeaders(status, it.size.toLong()); ex.responseBody.write(it) }
        ex.close()
    }

    private fun route(ex: HttpExchange, path: String): Pair<Int, JsonElement?> {
        val text = ex.requestBody.readBytes().decodeToString()
        val p = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        // Only the bearer token is read; a request needs no apikey header here, unlike Supabase,
        // whose API gateway rejects requests without one.
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val session = sessions.find { it.access == token }
        val query = ex.requestURI.rawQuery.orEmpty().split("&").associate {
            it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), Charsets.UTF_8)
        }
        return when {
            path == "/auth/v1/signup" -> {
                val email = p.s("email")?.lowercase()
                val password = p.s("password")
                when {
                    // Any non-empty password is accepted, unlike Supabase Auth, whose default
                    // minimum password length is six characters.
                    email.isNullOrBlank() || password.isNullOrEmpty() -> authErr(400, "validation_failed", "Email and password are required")
                    email in users -> authErr(422, "user_already_exists", "User already registered")
                    else -> newSession(newUser(email, password, p["data"] ?: JsonObject(emptyMap()), "email"))
                }
            }
            // For the id_token grant, the token's middle part is decoded and its claims are used
            // without checking the signature, issuer or audience, unlike Supabase Auth, which
            // verifies the token against the provider's keys.
            path == "/auth/v1/token" -> when (query["grant_type"]) {
                "password" -> users[p.s("email")?.lowercase()]?.takeIf { it.password != null && it.password == p.s("password") }
                    ?.let { newSession(it) } ?: authErr(400, "invalid_credentials", "Invalid login credentials")
                "id_token" -> {
                    val claims = p.s("id_token")?.split(".")?.getOrNull(1)?.let {
                        runCatching { Json.parseToJsonElement(Base64.getUrlDecoder().decode(it).decodeToString()).jsonObject }.getOrNull()
                    }
                    val email = claims?.s("email")?.lowercase()
                    if (email.isNullOrBlank() || claims.s("sub").isNullOrBlank()) authErr(400, "bad_oauth_callback", "Invalid id_token")
                    else newSession(users[email] ?: newUser(email, null, claims, p.s("provider") ?: "id_token"))
                }
                "refresh_token" -> sessions.find { it.refresh == p.s("refresh_token") }?.let { old ->
                    sessions.remove(old); newSession(users.values.first { it.id == old.uid })
                } ?: authErr(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                else -> authErr(400, "validation_failed", "unsupported grant_type")
            }
            path == "/auth/v1/user" -> session?.let { s ->
                // a PUT's "data" merges into the user's metadata
                val u = users.values.first { it.id == s.uid }
                (p["data"] as? JsonObject)?.let { u.meta = JsonObject(u.meta.jsonObject + it) }
                200 to userJson(u)
            }
                ?: authErr(401, "bad_jwt", "invalid JWT: unable to parse or verify signature")
            path == "/auth/v1/logout" -> if (session == null) authErr(401, "bad_jwt", "invalid JWT: unable to parse or verify signature")
                else { sessions.remove(session); 204 to null }
            path.startsWith("/rest/v1/rpc/") -> if (session == null) pgErr(401, "PGRST301", "No signed-in user")
                else rpc(path.removePrefix("/rest/v1/rpc/"), session.uid, p)
            path.startsWith("/auth") -> authErr(404, "not_found", "Not found: $path")
            else -> pgErr(404, "PGRST125", "Invalid path specified in request URL")
        }
    }

    private fun rpc(name: String, uid: String, p: JsonObject): Pair<Int, JsonElement?> {
        val st = states.getValue(uid)
        val today = LocalDate.now()
        val days = st.done.map { it.day }.toSortedSet()
        fun run(end: LocalDate): Int { var n = 0; var d = end; while (d in days) { n++; d = d.minusDays(1) }; return n }
        val streak = run(if (today in days) today else today.minusDays(1))
        val longest = days.maxOfOrNull { run(it) } ?: 0
        val monday = today.with(DayOfWeek.MONDAY)
        return 200 to when (name) {
            "aca_complete_lesson" -> {
                val lesson = p.s("p_lesson").orEmpty(); val stars = p.i("p_stars") ?: -1
                val prev = st.lessons[lesson]
                when {
                    st.lives == 0 -> reply("no_lives", "xp_awarded" to 0)
                    stars !in 0..3 -> reply("bad_stars", "xp_awarded" to 0)
                    lesson.isBlank() -> reply("bad_lesson", "xp_awarded" to 0)
                    else -> {
                        val xp = if (prev == null) 10 + 5 * stars else 5 * maxOf(0, stars - prev)
                        st.lessons[lesson] = maxOf(stars, prev ?: 0); st.xp += xp
                        reply(null, "xp_awarded" to xp)
                    }
                }
            }
            "aca_lose_life" -> { st.lives = maxOf(0, st.lives - 1); reply(null, "lives_current" to st.lives) }
            "aca_refill_life" -> {
                val key = p.s("key")
                when {
                    key.isNullOrBlank() -> reply("bad_key", "lives_current" to st.lives)
                    !st.refills.add("$today|$key") -> reply("claimed", "lives_current" to st.lives)
                    else -> { st.lives = minOf(LIVES_MAX, st.lives + 1); reply(null, "lives_current" to st.lives) }
                }
            }
            "aca_lives_mirror" -> {
                val u = users.values.first { it.id == uid }
                fun meta(k: String) = ((u.meta as? JsonObject)?.get(k) as? JsonPrimitive)?.contentOrNull
                val progress = obj("xp" to st.xp, "level" to 1 + st.xp / 100, "streak" to streak, "boosts_used" to st.freezes, "points" to st.gems)
                obj("lives" to obj("remaining" to st.lives, "max" to LIVES_MAX), "completed_lessons" to st.lessons.keys, "profile" to obj(
                    "name" to meta("name"), "avatar" to meta("avatar"), "progress" to progress, "premium" to st.premium,
                    "plan" to obj("name" to if (st.premium) "premium" else "free"),
                    "account" to obj("type" to if (u.provider == "email") 0 else 1, "confirmed" to true),
                ))
            }
            "aca_use_freeze" -> if (st.freezes >= 2 || st.gems < 100) reply("not_eligible") else {
                st.gems -= 100; st.freezes++; reply(null, "freezes" to st.freezes)
            }
            "aca_complete_challenge" -> {
                val id = p.s("p_challenge").orEmpty()
                val penalty = p.i("p_penalty"); val stars = p.i("p_stars") ?: 0
                val level = maxOf(1, listOf("easy", "medium", "hard").indexOf(p.s("p_difficulty")) + 1)
                val xp = if (p.containsKey("p_penalty")) maxOf(0, 20 - (penalty ?: 0)) else 10 * level + 5 * stars
                val gems = if (p.containsKey("p_penalty")) (if (penalty == 0) 2 else 1) else stars
                when {
                    id.isBlank() -> reply("bad_challenge", "xp_awarded" to 0, "gems_awarded" to 0)
                    (penalty ?: 0) < 0 || stars !in 0..3 -> reply("bad_input", "xp_awarded" to 0, "gems_awarded" to 0)
                    st.done.any { it.challenge == id && it.day == today } -> reply("already_done", "xp_awarded" to 0, "gems_awarded" to 0)
                    else -> { st.done += Done(id, today, xp); st.xp += xp; st.gems += gems; reply(null, "xp_awarded" to xp, "gems_awarded" to gems) }
                }
            }
            "aca_challenge_stats" -> obj(
                "streak" to streak, "longest" to longest, "done" to st.done.size, "xp" to st.done.sumOf { it.xp },
                "week_done" to st.done.count { it.day >= monday }, "week_days" to days.filter { it >= monday }.map { it.dayOfWeek.value },
                "claimed" to st.claimed, "solved" to st.done.map { it.challenge }.distinct(),
            )
            "aca_challenge_reward_claim" -> {
                val m = p.i("p_milestone") ?: 0
                when {
                    m < 1 -> reply("bad_milestone", "xp" to 0, "gems" to 0)
                    m in st.claimed -> reply("claimed", "xp" to 0, "gems" to 0)
                    streak < m -> reply("streak_too_short", "xp" to 0, "gems" to 0)
                    else -> { st.claimed += m; st.xp += 10 * m; st.gems += m; reply(null, "xp" to 10 * m, "gems" to m) }
                }
            }
            "aca_challenge_practice_record" -> {
                val id = p.s("p_challenge"); val correct = p["p_correct"]?.jsonPrimitive?.booleanOrNull
                if (id.isNullOrBlank() || correct == null) reply("bad_input") else { st.practice += id to correct; reply(null) }
            }
            "aca_achievement_metrics" -> obj(
                "lessons_completed" to st.lessons.size, "perfect_lessons" to st.lessons.values.count { it == 3 },
                "stars" to st.lessons.values.sum(), "challenges_done" to st.done.size,
                "challenges_solved" to st.done.map { it.challenge }.distinct().size, "streak" to streak,
                "longest_streak" to longest, "xp" to st.xp, "gems" to st.gems, "practice_done" to st.practice.size,
                "practice_correct" to st.practice.count { it.second }, "achievements_earned" to st.earned.size,
                "feedback_sent" to st.feedback.size,
            )
            "aca_achievements_sync" -> {
                val fresh = (p["p_earned"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }
                    .filter { e -> e.s("id").let { !it.isNullOrBlank() && it !in st.earned } }.distinctBy { it.s("id") }
                val xp = fresh.sumOf { it.i("xp") ?: 0 }
                fresh.forEach { st.earned += it.s("id")!! }; st.xp += xp
                reply(null, "newly_earned" to fresh.size, "xp_awarded" to xp, "earned" to st.earned.map { obj("id" to it) })
            }
            "aca_shop_state" -> obj(
                "gems" to st.gems, "lives_current" to st.lives, "lives_max" to LIVES_MAX, "freezes_available" to st.freezes,
                "owned" to emptyList<String>(), "equipped" to null, "hint_tokens" to st.hints, "xp_boost_until" to null,
                "current_streak" to streak, "longest_streak" to longest,
            )
            "aca_entitlement" -> obj("plan" to if (st.premium) "premium" else "free", "premium" to st.premium)
            "aca_delete_account" -> {
                users.values.removeIf { it.id == uid }; states.remove(uid); sessions.removeIf { it.uid == uid }
                reply(null)
            }
            "aca_topics" -> obj("topics" to TOPICS)
            "aca_inbox" -> obj("messages" to if ((p.s("p_account") ?: uid) == uid) st.inbox else emptyList())
            "aca_send_feedback" -> {
                val topic = p.s("p_topic"); val message = p.s("p_message")?.trim()
                when {
                    topic !in TOPICS -> reply("bad_topic")
                    message.isNullOrEmpty() -> reply("empty_message")
                    else -> {
                        st.feedback += topic!! to message
                        st.inbox += obj("id" to UUID.randomUUID().toString(), "title" to "Thank you for your feedback",
                            "body" to "We received your $topic message: \"$message\"")
                        reply(null)
                    }
                }
            }
            else -> return pgErr(404, "PGRST202", "Could not find the function public.$name in the schema cache")
        }
    }

    private fun newUser(email: String, password: String?, meta: JsonElement, provider: String) =
        User(UUID.randomUUID().toString(), email, password, meta, provider, Instant.now().toString())
            .also { users[email] = it; states[it.id] = State() }

    private fun newSession(u: User): Pair<Int, JsonElement> {
        // Access and refresh tokens are random UUIDs rather than the signed JWTs Supabase Auth
        // issues, and a session never expires here, even though the reply reports expires_in 3600.
        val s = Session(UUID.randomUUID().toString(), UUID.randomUUID().toString(), u.id).also { sessions += it }
        return 200 to obj("access_token" to s.access, "refresh_token" to s.refresh, "expires_in" to 3600,
            "token_type" to "bearer", "user" to userJson(u))
    }

    private fun userJson(u: User) = obj("id" to u.id, "aud" to "authenticated", "role" to "authenticated", "email" to u.email,
        "user_metadata" to u.meta, "app_metadata" to obj("provider" to u.provider), "created_at" to u.created)

    private fun authErr(code: Int, error: String, msg: String) = code to obj("code" to code, "error_code" to error, "msg" to msg)
    private fun pgErr(code: Int, pg: String, msg: String) = code to obj("code" to pg, "details" to null, "hint" to null, "message" to msg)
    private fun reply(reason: String?, vararg p: Pair<String, Any?>) =
        obj("ok" to (reason == null), *p, *listOfNotNull(reason?.let { "reason" to it }).toTypedArray())

    companion object {
        /** Runs the server on the port in system property backend.port (default 0 = a free one) until killed. */
        @JvmStatic fun main(args: Array<String>) {
            val server = BackendServer(System.getProperty("backend.port", "0").toInt())
            server.start()
            println("backend: ${server.url}")
            Thread.currentThread().join()
        }
    }
}

private const val LIVES_MAX = 5
private val TOPICS = listOf("bug", "idea", "comment")
private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.contentOrNull
private fun JsonObject.i(k: String) = (this[k] as? JsonPrimitive)?.intOrNull
private fun j(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray(v.map(::j))
    is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to j(it.value) })
    else -> JsonPrimitive(v.toString())
}
private fun obj(vararg p: Pair<String, Any?>) = j(p.toMap())

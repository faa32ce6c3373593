/*
 * Filters event data against rules read from a JSON settings string: events named in a deprecated
 * set are dropped from a list, and listed parameters are stripped from a matching event's
 * parameter map. enable sets the enabled flag and then loads the rules. Until enable runs, both
 * removal methods return without touching their input. loadRules fills two shared collections,
 * deprecatedEvents and deprecatedRules, and the removal methods read them. Each settings entry
 * either adds its key to deprecatedEvents when is_deprecated_event is true, or becomes a
 * DeprecatedParamRule built from its deprecated_param array.
 */
package app.analytics

import app.belvera.BelveRa
import com.facebook.a0_2
import com.facebook.appevents.d_2
import com.facebook.internal.l0_2
import com.facebook.internal.v_2
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * Holds one rule per JSON key that is not marked as a deprecated event, and is cleared at the
     * start of each successful parse.
     */
    private val deprecatedRules: MutableList<DeprecatedParamRule> = ArrayList<DeprecatedParamRule>()
    /**
     * loadRules only adds to this set, so a repeated load keeps names added earlier.
     */
    private val deprecatedEvents: MutableSet<String> = HashSet<String>()
    private var enabled = false

    // Contains an event "whose eventName" && a list of deprecated param
    class DeprecatedParamRule(
        val eventName: String,
        var deprecateParams: List<String>
    )

    /**
     * Enable deprecated event filter
     */
    @JvmStatic
    fun enable() {
        /**
         * Every public entry returns early when BelveRa reports this class. Any Throwable goes
         * to BelveRa.report instead of propagating.
         */
        if (BelveRa.isTracked(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            // The flag is set before the rules load, so it stays true even when loading returns
            // early or fails. The filters then work with whatever rules exist, possibly none.
            enabled = true
            loadRules()
        } catch (e: Throwable) {
            BelveRa.report(e, DeprecatedEventFilter::class.java)
        }
    }

    // Loads deprecated event and parameter rules from the app settings
    @Synchronized
    private fun loadRules() {
        if (BelveRa.isTracked(this)) {
            return
        }

        try {
            // When v_2.u returns null, loadRules returns before clearing deprecatedRules, so rules
            // from any earlier load stay in place.
            val appSettings = v_2.u(
                a0_2.m(), false
            )
                ?: // Rules only apply when app settings are available.
                return

            val eventSettingsJSON = appSettings.p()
            // A null or empty string likewise keeps the existing rules.
            if (eventSettingsJSON == null || eventSettingsJSON.length <= 0) {
                return
            }

            val deprecatedEventRuleJSON = JSONObject(eventSettingsJSON)
            // A malformed string, or a key whose value is not an object, throws a JSONException
            // that the silent Exception catch absorbs. Because this list was cleared first, only
            // rules added before the failing key remain.
            deprecatedRules.clear()
            val keys: MutableIterator<String> = deprecatedEventRuleJSON.keys()
            while (keys.hasNext()) {
                val currKey = keys.next()
                val rule = deprecatedEventRuleJSON.getJSONObject(currKey)
                if (rule != null) {
                    if (rule.optBoolean("is_deprecated_event")) {
                        deprecatedEvents.add(currKey)
                    } else {
                        val deprecatedParams = rule.optJSONArray("deprecated_param")
                        // A rule without deprecated_param still exists but removes nothing. For
                        // example,
                        // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} puts a
                        // in deprecatedEvents and adds a rule b with [x].
                        val deprecatedParamRule = DeprecatedParamRule(currKey, ArrayList())
                        if (deprecatedParams != null) {
                            deprecatedParamRule.deprecateParams = l0_2.n(
                                deprecatedParams
                            )
                        }
                        deprecatedRules.add(deprecatedParamRule)
                    }
                }
            }
        } catch (_: Exception) {
        } catch (e: Throwable) {
            BelveRa.report(e, this)
        }
    }

    @JvmStatic
    fun removeDeprecatedParams(parameters: MutableMap<String, Any?>, eventName: String) {
        if (BelveRa.isTracked(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Keys are copied first because removing from parameters while iterating its live key
            // set would throw ConcurrentModificationException. Rules are iterated from a copy of
            // the shared list. For example, with rule b→[x], event b with {x, y} is left with {y},
            // and other events are untouched.
            val paramList: List<String> = ArrayList<String>(parameters.keys)
            val rulesCopy: List<DeprecatedParamRule> =
                ArrayList<DeprecatedParamRule>(deprecatedRules)

            for (rule in rulesCopy) {
                // for matched rule, remove all specified deprecated param
                if (rule.eventName == eventName) {
                    for (param in paramList) {
                        if (rule.deprecateParams.contains(param)) {
                            parameters.remove(param)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            BelveRa.report(e, DeprecatedEventFilter::class.java)
        }
    }

    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<d_2>) {
        if (BelveRa.isTracked(DeprecatedEventFilter::class.java)) {
            return
        }

        try {
            if (!enabled) {
                return
            }

            // Events are removed in place through the iterator, so the caller's list shrinks. An
            // event is dropped when its f() value is in deprecatedEvents.
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                if (deprecatedEvents.contains(iterator.next().f())) {
                    iterator.remove()
                }
            }
        } catch (e: Throwable) {
            BelveRa.report(e, DeprecatedEventFilter::class.java)
        }
    }
}

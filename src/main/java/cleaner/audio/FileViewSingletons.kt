/*
 * Holds four ready-built renderers, each a singleton object wrapped once by y0.d_2.c with its own
 * integer and false. When called through d, each casts its four arguments and calls renderState.
 * renderState folds the scope check into the changed flags and may call only composer.N().
 * Otherwise it opens a node, writes the measure policy, local map, key hash and modifier through
 * g4_2.b, runs the shared a_2.a content and closes the node. The four bodies match line for line,
 * differing only in the integer, the trace string and whether the second argument is b_2.c_2.c_3
 * (Lambda1, Lambda3) or b_2.c_2.b_3 (Lambda2, Lambda4).
 */
package cleaner.audio

import a2.d0_2
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.c_2
import androidx.compose.ui.d_2
import d1.e_2
import il.j_2
import k1.o1_2
import ok.a_2
import q0.g4_2
import q0.h_2
import q0.y_2
import x5.b_2
import x5.m_2

// Composable slot lambdas for FileView's image states; each draws a box with a
// background around the shared placeholder content.
object FileViewSingletons {
    /**
     * Built once when the object initializes, from Lambda1.instance; -1583130966 is also the first
     * argument of the q0.o_2.P call in Lambda1.renderState, so the two values line up.
     */
    val lambda1: pm.o_2 = y0.d_2.c(-1583130966, false, Lambda1.instance)

    /**
     * Same construction as lambda1 but around Lambda2.instance, whose renderState expects
     * b_2.c_2.b_3 as its second argument.
     */
    val lambda2: pm.o_2 = y0.d_2.c(2129382368, false, Lambda2.instance)

    /**
     * Wraps Lambda3.instance; its argument types match lambda1, and only the integer and trace
     * string differ.
     */
    val lambda3: pm.o_2 = y0.d_2.c(1534104444, false, Lambda3.instance)

    /**
     * Wraps Lambda4.instance; its argument types match lambda2.
     */
    val lambda4: pm.o_2 = y0.d_2.c(951650482, false, Lambda4.instance)

    /**
     * Holds no fields; the private constructor leaves the companion's instance as the only object
     * of this class, and lambda1 wraps that one.
     */
    class Lambda1 private constructor() : pm.o_2 {
        companion object {
            val instance = Lambda1()
        }

        // The bits of changed under mask 6 are filled in from composer.W(scope) only when both are
        // clear. For example, changed 0 becomes 4 if W returns true and 2 if not, while a
        // caller-set 4 or 2 is kept and W is not called.
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
        fun renderState(scope: m_2, it: b_2.c_2.c_3, composer: q0.l_2, changed: Int) {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.W(scope)) 4 else 2
            }
            // The body is skipped only when masking with 0x83 gives 130 and composer.l() is true.
            // For example, changed 0x80 with W false gives dirty 0x82, which masks to 130, so l()
            // decides; changed 0x81 masks to 0x81 or 0x83 and always runs the body.
            if ((dirty and 0x83) == 130 && composer.l()) {
                composer.N()
            } else {
                // P is called only when q0.o_2.H() is true, and O is called at the end under the
                // same check, so with H() unchanged each P has a matching O.
                if (q0.o_2.H()) {
                    q0.o_2.P(
                        -1583130966, dirty, -1,
                        "com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type.view.ComposableSingletons\$FileViewKt.lambda-1.<anonymous> (FileView.kt:47)"
                    )
                }
                val modifier = scope.e(d_2.a_5)
                composer.X(41460113)
                val content = a_2.a as Function2<q0.l_2, Int, Unit>
                // The modifier from scope.e(d_2.a_5) goes through j_2.b first, and only then does
                // androidx.compose.foundation.b_2.d add o1_2.b.c(); the nesting fixes that order.
                val boxModifier = androidx.compose.foundation.b_2.d(j_2.b(modifier, null, 1, null), o1_2.b.c(), null, 2, null)
                val measurePolicy: d0_2 = androidx.compose.foundation.layout.d_2.g(e_2.a.e(), false)
                // The key hash is read here, before the node is opened, and compared later at the
                // updater step.
                val compositeKeyHash = h_2.a(composer, 0)
                val localMap: y_2 = composer.t()
                val materialized = c_2.e(composer, boxModifier)
                val nodeFactory: c2.g_2.a_2 = c2.g_2.i8
                val createNode = nodeFactory.a()
                // Before any node call, h_2.b() runs if composer.m() is not a q0.d_2.
                if (composer.m() !is q0.d_2<*>) {
                    h_2.b()
                }
                // K comes first. Then the node from createNode is passed to M only when
                // composer.h() is true; otherwise u() is called and createNode goes unused.
                composer.K()
                if (composer.h()) {
                    composer.M(createNode)
                } else {
                    composer.u()
                }
                // The updater writes in a fixed order: measure policy, local map, key hash, then
                // the materialized modifier, each paired with its own nodeFactory setter.
                val updater: q0.l_2 = g4_2.a(composer)
                g4_2.b(updater, measurePolicy, nodeFactory.c())
                g4_2.b(updater, localMap, nodeFactory.e())
                val setKeyHash = nodeFactory.b()
                // The hash is written only when h() is true or F() differs; with h() false and F()
                // equal to compositeKeyHash, both v and p are skipped.
                if (updater.h() || updater.F() != compositeKeyHash) {
                    updater.v(compositeKeyHash)
                    updater.p(compositeKeyHash, setKeyHash)
                }
                g4_2.b(updater, materialized, nodeFactory.d())
                val boxScope = f_2.a
                // The shared content runs after all node writes and before x(), with 0 as its
                // second argument.
                content(composer, 0)
                // x() then R() end the call, in the reverse order of the earlier X() and K()
                // calls.
                composer.x()
                composer.R()
                if (q0.o_2.H()) {
                    q0.o_2.O()
                }
            }
        }

        // Unpacks the untyped arguments by cast; the fourth may be any Number and is truncated to
        // Int. An argument of the wrong type throws ClassCastException before renderState runs,
        // and the result is always Unit.
        override fun d(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any{
            renderState(o as m_2, o2 as b_2.c_2.c_3, o3 as q0.l_2, (o4 as Number).toInt())
            return Unit
        }
    }

    /**
     * Same shape as Lambda1; its only instance is the one lambda2 wraps.
     */
    class Lambda2 private constructor() : pm.o_2 {
        companion object {
            val instance = Lambda2()
        }

        /**
         * Differs from Lambda1.renderState only in taking b_2.c_2.b_3 and in the integer and
         * string given to q0.o_2.P; the flag and skip logic are identical, so a change to one body
         * means checking all four.
         */
        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
        fun renderState(scope: m_2, it: b_2.c_2.b_3, composer: q0.l_2, changed: Int) {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.W(scope)) 4 else 2
            }
            if ((dirty and 0x83) == 130 && composer.l()) {
                composer.N()
            } else {
                if (q0.o_2.H()) {
                    q0.o_2.P(
                        2129382368, dirty, -1,
                        "com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type.view.ComposableSingletons\$FileViewKt.lambda-2.<anonymous> (FileView.kt:48)"
                    )
                }
                val modifier = scope.e(d_2.a_5)
                composer.X(41460113)
                val content = a_2.a as Function2<q0.l_2, Int, Unit>
                val boxModifier = androidx.compose.foundation.b_2.d(j_2.b(modifier, null, 1, null), o1_2.b.c(), null, 2, null)
                val measurePolicy: d0_2 = androidx.compose.foundation.layout.d_2.g(e_2.a.e(), false)
                val compositeKeyHash = h_2.a(composer, 0)
                val localMap: y_2 = composer.t()
                val materialized = c_2.e(composer, boxModifier)
                val nodeFactory: c2.g_2.a_2 = c2.g_2.i8
                val createNode = nodeFactory.a()
                if (composer.m() !is q0.d_2<*>) {
                    h_2.b()
                }
                composer.K()
                if (composer.h()) {
                    composer.M(createNode)
                } else {
                    composer.u()
                }
                val updater: q0.l_2 = g4_2.a(composer)
                g4_2.b(updater, measurePolicy, nodeFactory.c())
                g4_2.b(updater, localMap, nodeFactory.e())
                val setKeyHash = nodeFactory.b()
                // As in Lambda1, when updater.h() is true the hash is written whatever F()
                // returns.
                if (updater.h() || updater.F() != compositeKeyHash) {
                    updater.v(compositeKeyHash)
                    updater.p(compositeKeyHash, setKeyHash)
                }
                g4_2.b(updater, materialized, nodeFactory.d())
                val boxScope = f_2.a
                content(composer, 0)
                composer.x()
                composer.R()
                if (q0.o_2.H()) {
                    q0.o_2.O()
                }
            }
        }

        /**
         * Casts the second argument to b_2.c_2.b_3, so passing the c_3 value that Lambda1 accepts
         * throws here.
         */
        override fun d(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any{
            renderState(o as m_2, o2 as b_2.c_2.b_3, o3 as q0.l_2, (o4 as Number).toInt())
            return Unit
        }
    }

    /**
     * Matches Lambda1 in argument types, with only its integer and trace string differing; lambda3
     * wraps its instance.
     */
    class Lambda3 private constructor() : pm.o_2 {
        companion object {
            val instance = Lambda3()
        }

        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
        fun renderState(scope: m_2, it: b_2.c_2.c_3, composer: q0.l_2, changed: Int) {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.W(scope)) 4 else 2
            }
            // For example, changed 0x82 keeps its 2 bit, so W is not called and dirty masks to
            // 130; composer.l() alone then decides whether N() replaces the body.
            if ((dirty and 0x83) == 130 && composer.l()) {
                composer.N()
            } else {
                if (q0.o_2.H()) {
                    q0.o_2.P(
                        1534104444, dirty, -1,
                        "com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type.view.ComposableSingletons\$FileViewKt.lambda-3.<anonymous> (FileView.kt:81)"
                    )
                }
                val modifier = scope.e(d_2.a_5)
                composer.X(41460113)
                val content = a_2.a as Function2<q0.l_2, Int, Unit>
                val boxModifier = androidx.compose.foundation.b_2.d(j_2.b(modifier, null, 1, null), o1_2.b.c(), null, 2, null)
                val measurePolicy: d0_2 = androidx.compose.foundation.layout.d_2.g(e_2.a.e(), false)
                val compositeKeyHash = h_2.a(composer, 0)
                val localMap: y_2 = composer.t()
                val materialized = c_2.e(composer, boxModifier)
                val nodeFactory: c2.g_2.a_2 = c2.g_2.i8
                val createNode = nodeFactory.a()
                if (composer.m() !is q0.d_2<*>) {
                    h_2.b()
                }
                composer.K()
                if (composer.h()) {
                    composer.M(createNode)
                } else {
                    composer.u()
                }
                val updater: q0.l_2 = g4_2.a(composer)
                g4_2.b(updater, measurePolicy, nodeFactory.c())
                g4_2.b(updater, localMap, nodeFactory.e())
                val setKeyHash = nodeFactory.b()
                if (updater.h() || updater.F() != compositeKeyHash) {
                    updater.v(compositeKeyHash)
                    updater.p(compositeKeyHash, setKeyHash)
                }
                g4_2.b(updater, materialized, nodeFactory.d())
                val boxScope = f_2.a
                content(composer, 0)
                composer.x()
                composer.R()
                if (q0.o_2.H()) {
                    q0.o_2.O()
                }
            }
        }

        /**
         * Same casts as Lambda1.d, including the c_3 second argument.
         */
        override fun d(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any{
            renderState(o as m_2, o2 as b_2.c_2.c_3, o3 as q0.l_2, (o4 as Number).toInt())
            return Unit
        }
    }

    /**
     * Mirrors Lambda2 and takes b_2.c_2.b_3; lambda4 wraps its only instance.
     */
    class Lambda4 private constructor() : pm.o_2 {
        companion object {
            val instance = Lambda4()
        }

        @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UNUSED_VARIABLE")
        fun renderState(scope: m_2, it: b_2.c_2.b_3, composer: q0.l_2, changed: Int) {
            var dirty = changed
            if ((dirty and 6) == 0) {
                dirty = dirty or if (composer.W(scope)) 4 else 2
            }
            // Both parts must hold: changed 0x82 masks to 130, but with l() false the whole body
            // still runs.
            if ((dirty and 0x83) == 130 && composer.l()) {
                composer.N()
            } else {
                if (q0.o_2.H()) {
                    q0.o_2.P(
                        951650482, dirty, -1,
                        "com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type.view.ComposableSingletons\$FileViewKt.lambda-4.<anonymous> (FileView.kt:82)"
                    )
                }
                val modifier = scope.e(d_2.a_5)
                composer.X(41460113)
                val content = a_2.a as Function2<q0.l_2, Int, Unit>
                val boxModifier = androidx.compose.foundation.b_2.d(j_2.b(modifier, null, 1, null), o1_2.b.c(), null, 2, null)
                val measurePolicy: d0_2 = androidx.compose.foundation.layout.d_2.g(e_2.a.e(), false)
                val compositeKeyHash = h_2.a(composer, 0)
                val localMap: y_2 = composer.t()
                val materialized = c_2.e(composer, boxModifier)
                val nodeFactory: c2.g_2.a_2 = c2.g_2.i8
                val createNode = nodeFactory.a()
                if (composer.m() !is q0.d_2<*>) {
                    h_2.b()
                }
                composer.K()
                if (composer.h()) {
                    composer.M(createNode)
                } else {
                    composer.u()
                }
                val updater: q0.l_2 = g4_2.a(composer)
                g4_2.b(updater, measurePolicy, nodeFactory.c())
                g4_2.b(updater, localMap, nodeFactory.e())
                val setKeyHash = nodeFactory.b()
                if (updater.h() || updater.F() != compositeKeyHash) {
                    updater.v(compositeKeyHash)
                    updater.p(compositeKeyHash, setKeyHash)
                }
                g4_2.b(updater, materialized, nodeFactory.d())
                val boxScope = f_2.a
                // The content runs only after the node writes above, just as in the other three
                // bodies.
                content(composer, 0)
                composer.x()
                composer.R()
                if (q0.o_2.H()) {
                    q0.o_2.O()
                }
            }
        }

        /**
         * Returns Unit on every call; a null for any argument throws on its cast before
         * renderState is reached.
         */
        override fun d(o: Any?, o2: Any?, o3: Any?, o4: Any?): Any{
            renderState(o as m_2, o2 as b_2.c_2.b_3, o3 as q0.l_2, (o4 as Number).toInt())
            return Unit
        }
    }
}

/*
 * Single coroutine context element whose p() always returns 1.0f. fold, get, minusKey and plus all
 * delegate to the default implementations in d1.k_2.a_2.
 */
package androidx.compose.foundation;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

final class i_2 implements d1.k_2 {
    /**
     * The one shared instance; the private constructor stops any other from being made.
     */
    public static final i_2 a = new i_2();

    private i_2() {
    }

    @Override
    public float p() {
        return 1.0f;
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return d1.k_2.a_2.a(this, initial, operation);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.b_2 key) {
        return d1.k_2.a_2.b(this, key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.b_2 key) {
        return d1.k_2.a_2.c(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return d1.k_2.a_2.d(this, context);
    }
}

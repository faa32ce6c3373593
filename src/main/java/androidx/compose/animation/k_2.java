/*
 * Adapts a two-argument function to s_2. b() reports the stored flag, and a() passes both long
 * values through r_2.b, invokes the function on them and casts its result to f0_2.
 */
package androidx.compose.animation;

import kotlin.jvm.functions.Function2;

import u.s_2;

import v.f0_2;

import x2.r_2;

final class k_2 implements s_2 {
    private final boolean a;
    private final Function2 b;

    public k_2(boolean enabled, Function2 specFactory) {
        this.a = enabled;
        this.b = specFactory;
    }

    @Override
    public f0_2 a(long initial, long target) {
        return (f0_2) this.b.invoke(r_2.b(initial), r_2.b(target));
    }

    @Override
    public boolean b() {
        return this.a;
    }
}

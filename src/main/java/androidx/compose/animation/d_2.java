/*
 * Declares no members of its own; everything comes from the extended k1_2.b_2 interface.
 */
package androidx.compose.animation;

import v.k1_2;

public interface d_2 extends k1_2.b_2 {
}

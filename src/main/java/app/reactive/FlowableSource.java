/*
 * Extends d_2 and stores the given f_2 in a package-visible field, adding no behavior.
 */
package app.reactive;

import wl.d_2;
import wl.f_2;

@SuppressWarnings("rawtypes")
public final class FlowableSource extends d_2 {

    final f_2 source;

    public FlowableSource(f_2 source) {
        this.source = source;
    }
}

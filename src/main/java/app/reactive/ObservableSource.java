/*
 * Extends b_2 and stores the given f_2 in a package-visible field, adding no behavior.
 */
package app.reactive;

import wl.b_2;
import wl.f_2;

@SuppressWarnings("rawtypes")
public final class ObservableSource extends b_2 {

    final f_2 source;

    public ObservableSource(f_2 source) {
        this.source = source;
    }
}

/*
 * Extends h_2 and keeps a given f_2 source and an accompanying value in package-visible fields.
 */
package app.reactive;

import wl.f_2;
import wl.h_2;

public final class SourceWithValue extends h_2 {

    final f_2 source;
    final Object value;

    public SourceWithValue(f_2 source, Object value) {
        this.source = source;
        this.value = value;
    }
}

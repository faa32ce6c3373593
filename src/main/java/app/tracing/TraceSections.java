/*
 * Static pass-throughs to android.os.Trace; each begin must be ended on the same thread.
 */
package app.tracing;

import android.os.Trace;

public abstract class TraceSections {
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }

    public static void endSection() {
        Trace.endSection();
    }
}

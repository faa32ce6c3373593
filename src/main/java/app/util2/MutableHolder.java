/*
 * Mutable single-slot box: getValue returns whatever the constructor or setValue last stored, null
 * included.
 */
package app.util2;

public final class MutableHolder {
    private Object value;

    public MutableHolder(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }
}

/*
 * Pairs a value with the v.k_2 object passed in with it; getAnimationSpec and getSpec both return
 * that same field.
 */
package ui.layout.snap;

final class SnapState {
    private final Object value;
    private final v.k_2 animationSpec;

    public SnapState(Object value, v.k_2 animationSpec) {
        this.value = value;
        this.animationSpec = animationSpec;
    }

    public final Object getValue() {
        return value;
    }

    public final v.k_2 getAnimationSpec() {
        return animationSpec;
    }

    public final v.k_2 getSpec() {
        return animationSpec;
    }
}

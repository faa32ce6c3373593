package ui.layout.snap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import x.c0_2;

/**
 * Velocities arrive as Object. The implementations unbox them as Number, so any other type throws
 * ClassCastException.
 */
interface SnapAnimator {
    /**
     * Runs the snap animation in [scrollState]; [onAnimationStep] is passed on to the animation.
     */
    Object animate(c0_2 scrollState, Object initialVelocity, Object snapVelocityThreshold, Function1 onAnimationStep, Continuation continuation);

}

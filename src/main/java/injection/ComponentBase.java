package injection;

/**
 * View-model component contract, supplying the provider map keyed by view-model key.
 */
public abstract class ComponentBase
        implements ml.d_2,
        ql.c_2.c_3,
        tl.a_2 {
}

package injection;

/**
 * Service-level component; also hands out the retained component and activity builders.
 */
public abstract class ServiceComponent implements ml.b_2,
        rl.a_2.a_3,
        rl.b_2.d_2,
        tl.a_2 {
}

package injection;

/**
 * Application-level component contract, also exposing the service builder.
 */
public abstract class ViewModelComponent implements AppInjector, nl.a_2.a_3, rl.b_2.b_3,
        tl.a_2 {

}

/*
 * Abstract application-level component type that AppComponentImpl extends. It combines App
 * injection with Hilt entry points for the retained-component builder and the fragment getContext
 * fix.
 */
package injection;

public abstract class ViewModelComponent implements AppInjector,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}

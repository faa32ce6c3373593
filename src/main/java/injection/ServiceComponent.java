/*
 * Abstract activity-retained component type that ServiceComponentImpl extends. Its entry points
 * let Hilt obtain the activity component builder and the retained lifecycle.
 */
package injection;

public abstract class ServiceComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

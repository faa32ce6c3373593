/*
 * Abstract view-model-scope component type that ViewModelComponentImpl extends; it exposes Hilt's
 * view-model factory map entry point.
 */
package injection;

public abstract class ComponentBase
        implements dagger.hilt.android.components.ViewModelComponent,
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}

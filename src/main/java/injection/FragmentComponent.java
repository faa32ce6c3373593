package injection;

import cleanfiletype.CleanFileTypeInjector;

import app.norsania.NorsaNiaInjector;

import deleteui.DeleteFragmentInjector;

import app.injection.LoadingFileFragmentInjector;

import fentario.GalraVelInjector;

import app.injection2.FragmentInjector;

import selectfile.SelectFileInjector;

/**
 * Fragment-scoped component; each inject method here has a matching no-op or setter in its
 * implementation.
 */
public abstract class FragmentComponent implements CleanFileTypeInjector,
        NorsaNiaInjector,
        DeleteFragmentInjector,
        LoadingFileFragmentInjector,
        SelectFileInjector,
        GalraVelInjector,
        FragmentInjector,dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}

/*
 * Abstract fragment-level component type. It combines the per-fragment injector interfaces with
 * Hilt's FragmentComponent, the fragment entry point for default view-model factories and the
 * GeneratedComponent marker. ComponentFactory.FragmentComponentImpl extends it and must implement
 * every inject method these interfaces declare.
 */
package injection;

import cleanfiletype.CleanFileTypeInjector;

import app.norsania.ConsumeDataInjector;

import deleteui.DeleteFragmentInjector;

import app.injection.LoadingFileFragmentInjector;

import fentario.ProtectFileInjector;

import app.injection2.FragmentInjector;

import selectfile.SelectFileInjector;

public abstract class FragmentComponent implements CleanFileTypeInjector,
        ConsumeDataInjector,
        DeleteFragmentInjector,
        LoadingFileFragmentInjector,
        SelectFileInjector,
        ProtectFileInjector,
        FragmentInjector,dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}

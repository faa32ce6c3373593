/*
 * Builds and wires the dependency graph as a chain of components: application, activity-retained
 * (ServiceComponentImpl), per activity, per fragment and per view model.
 * create().applicationModule(...).build2() yields AppComponentImpl, which holds the singleton
 * providers. Each nested component keeps references to its ancestors and reads their providers
 * instead of building its own. Hilt walks the chain through retainedComponentBuilder, then
 * activityComponentBuilder, then fragmentComponentBuilder or a ViewModelBuilder, and each builder
 * checks that its required inputs are set. Object construction goes through switching providers
 * that map an integer id to a single constructor call.
 */
package injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import cleaner.CleanerKey;
import cleaner.CleanerKeys;
import app.cleaner.CleanerViewModel;
import cleaner.CleanerViewModelKey;

import com.welrozo.melbenex.App;
import com.welrozo.melbenex.ui.activity.ImageViewerActivity;
import com.welrozo.melbenex.ui.activity.InappActivity;
import com.welrozo.melbenex.ui.activity.LanguageActivity;
import com.welrozo.melbenex.ui.activity.LanguageActivityFieldSetters;
import com.welrozo.melbenex.ui.activity.MainActivity;
import com.welrozo.melbenex.ui.activity.MenuRestoredFileActivity;
import com.welrozo.melbenex.ui.activity.MyPremiumActivity;
import com.welrozo.melbenex.ui.activity.NoFileActiviy;
import com.welrozo.melbenex.ui.activity.OnBoardingActivity;
import com.welrozo.melbenex.ui.activity.OnBoardingActivityInjection;
import com.welrozo.melbenex.ui.activity.RestoreResultActivity;
import com.welrozo.melbenex.ui.activity.RestoredFileActivity;
import com.welrozo.melbenex.ui.activity.ScanActivity;
import com.welrozo.melbenex.ui.activity.ScanFileActivity;
import com.welrozo.melbenex.ui.activity.SettingActivity;
import com.welrozo.melbenex.ui.activity.SplashActivity;
import com.welrozo.melbenex.ui.activity.SplashActivityFieldSetters;
import com.welrozo.melbenex.ui.activity.SplashActivityLib;
import com.welrozo.melbenex.ui.activity.SplashActivityLibSetters;
import com.welrozo.melbenex.ui.activity.VideoViewerActivity;
import com.welrozo.melbenex.ui.activity.cleaner.CleanerActivity;
import com.welrozo.melbenex.ui.activity.cleaner.screen.clean_file_type.CleanFileTypeFragment;
import com.welrozo.melbenex.ui.activity.cleaner.screen.consume_file.ConsumeDataFragment;
import com.welrozo.melbenex.ui.activity.cleaner.screen.delete.DeleteFragment;
import com.welrozo.melbenex.ui.activity.cleaner.screen.loading_file.LoadingFileFragment;
import com.welrozo.melbenex.ui.activity.cleaner.screen.select_file.SelectFileFragment;
import com.welrozo.melbenex.ui.activity.permission.PermissionActivity;
import com.welrozo.melbenex.ui.activity.permission.PermissionActivityFieldSetters;
import com.welrozo.melbenex.ui.activity.protect_file.ProtectFileActivity;
import com.welrozo.melbenex.ui.activity.protect_file.protect_box.ProtectBoxTypeFragment;
import com.welrozo.melbenex.ui.activity.protect_file.protect_files.ProtectFileListFragment;
import com.welrozo.melbenex.ui.activity.recover.recoveryaudio.AlbumAudioActivity;
import com.welrozo.melbenex.ui.activity.recover.recoveryaudio.AudioActivity;
import com.welrozo.melbenex.ui.activity.recover.recoverydocument.AlbumDocumentActivity;
import com.welrozo.melbenex.ui.activity.recover.recoverydocument.DocumentActivity;
import com.welrozo.melbenex.ui.activity.recover.recoveryphoto.AlbumPhotoActivity;
import com.welrozo.melbenex.ui.activity.recover.recoveryphoto.PhotosActivity;
import com.welrozo.melbenex.ui.activity.recover.recoveryvideo.AlbumVideoActivity;
import com.welrozo.melbenex.ui.activity.recover.recoveryvideo.VideoActivity;
import com.welrozo.melbenex.ui.fragment.clearcache.CleanCacheResultActivity;
import com.welrozo.melbenex.ui.fragment.clearcache.CleanUpActivity;
import com.welrozo.melbenex.ui.fragment.clearcache.CleaningActivity;

import context.ContextProviders;

import filescan.FileScanKeys;
import filescan.ScanResultViewModelKey;
import app.filescan.StorageScanViewModel;
import filescan.StorageScanViewModelKey;

import java.util.Map;
import java.util.Set;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import app.config2.RemoteConfigRepository;
import app.config2.SettingsRepository;

import app.config.RemoteConfigStore;
import app.config.SettingsStore;

public abstract class ComponentFactory {
  /**
   * Each call starts a fresh builder, and each resulting build2 produces an independent
   * AppComponentImpl with its own singleton instances.
   */
  public static Builder3 create() {
    return new Builder3();
  }

  /**
   * Builder for the application component. applicationModule must be given a non-null module
   * before build2; otherwise build2 throws IllegalStateException from checkBuilderRequirement.
   */
  public static final class Builder3 {
    private ApplicationContextModule applicationModule;

    private Builder3() {}

    public Builder3 applicationModule(ApplicationContextModule applicationModule) {
      // A null argument fails here with NullPointerException, at the caller, instead of later in
      // build2.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * The declared return type is this package's ViewModelComponent class, which AppComponentImpl
     * extends. BaseApplication's supplier is the caller.
     */
    public ViewModelComponent build2() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationContextModule.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  /**
   * Per-view-model component that exposes providers for the two view models, keyed by class key.
   * These providers are not wrapped in DoubleCheck, so each get builds a new view model.
   */
  private static final class ViewModelComponentImpl extends ComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    /**
     * This self reference is passed to the switching providers so that each one can reach the
     * component that created it.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    Provider<StorageScanViewModel> storageScanViewModelProvider;

    Provider<CleanerViewModel> cleanerViewModelProvider;

    ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 and 1 select the branches in ViewModelSwitchingProvider.get. These numbers must stay
      // in step with that switch, or get throws AssertionError.
      this.storageScanViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, serviceComponentImpl, viewModelComponentImpl, 0);
      this.cleanerViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, serviceComponentImpl, viewModelComponentImpl, 1);


    }

    @Override
    public Map getHiltViewModelMap() {
      // Hilt finds a view model's provider here through StorageScanViewModelKey or
      // CleanerViewModelKey. The raw Provider casts let both typed providers share one map value
      // type.
      return LazyClassKeyMap.of(ImmutableMap.of(StorageScanViewModelKey.KEY, ((Provider) storageScanViewModelProvider), CleanerViewModelKey.KEY, ((Provider) cleanerViewModelProvider)));
    }


    @Override
    public Map getHiltViewModelAssistedMap() {
      // No assisted-injection view models are bound, so the assisted map is empty.
      return ImmutableMap.of();
    }

    /**
     * One provider class builds several bindings by switching on id, so no separate class is
     * needed per binding. Both branches read the application-wide App singleton.
     */
    private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ServiceComponentImpl serviceComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelSwitchingProvider(AppComponentImpl appComponentImpl,
          ServiceComponentImpl serviceComponentImpl, ViewModelComponentImpl viewModelComponentImpl,
          int id) {
        this.appComponentImpl = appComponentImpl;
        this.serviceComponentImpl = serviceComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  // app.filescan.StorageScanViewModel
          // appProvider is DoubleCheck-wrapped, so every view model created here receives the same
          // App instance.
          return (T) new StorageScanViewModel(appComponentImpl.appProvider.get());

          case 1:  // app.cleaner.CleanerViewModel
          return (T) new CleanerViewModel(appComponentImpl.appProvider.get());

          // Reached only when a provider was created with an id that no case handles.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-fragment component. Each inject method returns without touching the fragment, so this
   * graph sets no fragment fields. The methods exist to satisfy the injector interfaces that
   * FragmentComponent implements.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    FragmentComponentImpl(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl, ActivityComponentImpl activityComponentImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public void injectProtectBoxTypeFragment(ProtectBoxTypeFragment fragment) {
    }

    @Override
    public void injectCleanFileTypeFragment(CleanFileTypeFragment fragment) {
    }

    @Override
    public void inject(ConsumeDataFragment fragment) {
    }

    @Override
    public void injectDeleteFragment(DeleteFragment fragment) {
    }

    @Override
    public void injectSelectFileFragment(SelectFileFragment fragment) {
    }

    @Override
    public void injectLoadingFileFragment(LoadingFileFragment fragment) {
    }

    @Override
    public void inject(ProtectFileListFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the owning activity component, so a fragment gets a factory built from the
      // same view-model keys and the same application and retained components as its activity.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Per-activity component and the concrete subclass of AppComponent. Only LanguageActivity,
   * OnBoardingActivity, SplashActivity, SplashActivityLib and PermissionActivity have fields set;
   * every other inject method leaves the activity untouched. Every value set comes from an
   * application-wide singleton provider.
   */
  private static final class ActivityComponentImpl extends AppComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    ActivityComponentImpl(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;


    }

    @Override
    public void injectActivity(CleanUpActivity activity) {
    }

    @Override
    public void injectCleanerActivity(CleanerActivity activity) {
    }

    @Override
    public void injectActivity(CleaningActivity activity) {
    }

    @Override
    public void injectActivity(CleanCacheResultActivity activity) {
    }

    @Override
    public void injectProtectFileActivity(ProtectFileActivity activity) {
    }

    @Override
    public void injectRestoredFileActivity(RestoredFileActivity activity) {
    }

    @Override
    public void inject(AlbumAudioActivity activity) {
    }

    @Override
    public void inject(AlbumDocumentActivity activity) {
    }

    @Override
    public void inject(AlbumPhotoActivity activity) {
    }

    @Override
    public void injectActivity(AlbumVideoActivity activity) {
    }

    @Override
    public void inject(AudioActivity activity) {
    }

    @Override
    public void inject(DocumentActivity activity) {
    }

    @Override
    public void inject(PhotosActivity activity) {
    }

    @Override
    public void injectActivity(VideoActivity activity) {
    }

    @Override
    public void injectImageViewerActivity(ImageViewerActivity activity) {
    }

    @Override
    public void injectInappActivity(InappActivity activity) {
    }

    @Override
    public void inject(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      // setViewModel receives the application-wide SettingsRepository, so every LanguageActivity
      // shares that one instance.
      LanguageActivityFieldSetters.setViewModel(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectMenuRestoredFileActivity(MenuRestoredFileActivity activity) {
    }

    @Override
    public void injectMyPremiumActivity(MyPremiumActivity activity) {
    }

    @Override
    public void inject(NoFileActiviy activiy) {
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      // OnBoardingActivity gets the same SettingsRepository singleton that the other activities
      // receive.
      OnBoardingActivityInjection.injectOnBoardingField(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(RestoreResultActivity activity) {
    }

    @Override
    public void injectScanActivity(ScanActivity activity) {
    }

    @Override
    public void inject(ScanFileActivity activity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // SplashActivity is the only activity given both repositories. Each get returns the
      // application-wide instance and builds it on first request; for example, the first
      // RemoteConfigRepository request also builds RemoteConfigStore and App.
      SplashActivityFieldSetters.setDataRepository(instance, appComponentImpl.remoteConfigRepositoryProvider.get());
      SplashActivityFieldSetters.setSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectSplashActivityLib(SplashActivityLib lib) {
      injectSplashActivityLib2(lib);
    }

    private SplashActivityLib injectSplashActivityLib2(SplashActivityLib instance) {
      // SplashActivityLib receives only the shared SettingsRepository, not the remote-config
      // repository.
      SplashActivityLibSetters.setSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(VideoViewerActivity activity) {
    }

    @Override
    public void inject(PermissionActivity activity) {
      injectPermissionActivity(activity);
    }

    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
      // PermissionActivity likewise receives only the shared SettingsRepository.
      PermissionActivityFieldSetters.setSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Returns a new builder on each call. The builder carries this activity component so that
      // fragment components can delegate view-model factory lookups back to it.
      return new FragmentBuilder(appComponentImpl, serviceComponentImpl, activityComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the key map and a new ViewModelBuilder. Hilt then
      // fills in and builds that builder to get a ViewModelComponentImpl, whose map supplies the
      // actual providers.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelBuilder(appComponentImpl, serviceComponentImpl));
    }

    public Map getViewModelKeys() {
      // Reports the view-model keys this activity can resolve. The values come from
      // FileScanKeys.provide and CleanerKeys.provide, under ScanResultViewModelKey and CleanerKey.
      return LazyClassKeyMap.of(ImmutableMap.of(ScanResultViewModelKey.KEY, FileScanKeys.provide(), CleanerKey.KEY, CleanerKeys.provide()));
    }
  }

  /**
   * Builder that Hilt fills with a saved-state handle and a lifecycle. build throws
   * IllegalStateException if either one was never set.
   */
  private static final class ViewModelBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelBuilder(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;
    }

    @Override
    public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
      // A null argument fails here with NullPointerException; a field that was never set is caught
      // separately in build.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponentImpl, serviceComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Activity-retained component; it implements Hilt's ActivityRetainedComponent through
   * ServiceComponent. It owns one retained lifecycle and creates per-activity components that
   * share that lifecycle and the application singletons.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    Provider<ActivityRetainedLifecycle> activityRetainedComponentProvider;

    ServiceComponentImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder packageNameParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(packageNameParam);

    }

    private void initialize(final SavedStateHandleHolder packageNameParam) {
      // Wrapped in the caching provider, so ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() runs at most once per service component.
      this.activityRetainedComponentProvider = DoubleCheck.provider(new ServiceSwitchingProvider(appComponentImpl, serviceComponentImpl, 0));

    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedComponentProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityBuilder, but every activity component built from it points
      // back to this retained component and its application component.
      return new ActivityBuilder(appComponentImpl, serviceComponentImpl);
    }

    /**
     * Handles only id 0, the retained lifecycle; any other id throws AssertionError.
     */
    private static final class ServiceSwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final ServiceComponentImpl serviceComponentImpl;

      private final int id;

      ServiceSwitchingProvider(AppComponentImpl appComponentImpl,
          ServiceComponentImpl serviceComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.serviceComponentImpl = serviceComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  // ActivityRetainedLifecycle
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Application-scope component and the object BaseApplication injects from. It extends this
   * package's ViewModelComponent class, which carries the AppInjector contract and the
   * retained-builder entry point. Its five providers are the singletons that every lower component
   * reads.
   */
  private static final class AppComponentImpl extends ViewModelComponent {
    private final ApplicationContextModule applicationModule;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each of these providers is wrapped in DoubleCheck in initialize, so each one keeps a single
     * instance for the life of this component.
     */
    Provider<App> appProvider;

    Provider<RemoteConfigStore> remoteConfigStoreProvider;

    Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

    Provider<SettingsStore> settingsStoreProvider;

    Provider<SettingsRepository> settingsRepositoryProvider;

    AppComponentImpl(ApplicationContextModule applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);

    }

    /**
     * The switching providers read sibling fields only when get runs, not at creation, so the
     * assignment order below does not matter as long as all five are set before first use. Ids: 0
     * RemoteConfigRepository, 1 RemoteConfigStore, 2 App, 3 SettingsRepository, 4 SettingsStore.
     */
    private void initialize(final ApplicationContextModule applicationModuleParam) {
      this.appProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 2));
      this.remoteConfigStoreProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 1));
      this.remoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 0));
      this.settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 4));
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 3));

    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    private App injectApp(App instance) {
      // Worked chain: remoteConfigRepositoryProvider.get runs id 0, which asks
      // remoteConfigStoreProvider (id 1), which asks appProvider (id 2). All three are cached, so
      // a later SplashActivity injection reuses the same instances.
      AppFieldInjector.injectFileManager(instance, remoteConfigRepositoryProvider.get());
      return instance;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call; savedStateHandleHolder must be set on it before build.
      return new ServiceBuilder(appComponentImpl);
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Contributes no value, so Hilt applies its own default for the fragment getContext fix.
      return ImmutableSet.of();
    }

    /**
     * Builds one of the five application bindings depending on id. Each construction reads other
     * providers of the same component, so dependencies are resolved on first use and not up front.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:  // app.config2.RemoteConfigRepository
          return (T) new RemoteConfigRepository(appComponentImpl.remoteConfigStoreProvider.get());

          case 1:  // app.config.RemoteConfigStore
          return (T) new RemoteConfigStore(appComponentImpl.appProvider.get());

          case 2:  // com.welrozo.melbenex.App
          // App is derived from the Application held by ApplicationContextModule and passed
          // through ContextProviders.provideApp.
          return (T) ContextProviders.provideApp(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponentImpl.applicationModule));

          case 3:  // app.config2.SettingsRepository
          return (T) new SettingsRepository(appComponentImpl.settingsStoreProvider.get());

          case 4:  // app.config.SettingsStore
          return (T) new SettingsStore(appComponentImpl.appProvider.get());

          // Ids must match those passed in initialize; anything else ends here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the activity-retained component. Call savedStateHandleHolder with a non-null
   * holder before build, or build throws IllegalStateException.
   */
  private static final class ServiceBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private SavedStateHandleHolder componentManagerHandle;

    private ServiceBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder savedStateHandleHolder(SavedStateHandleHolder serviceModule) {
      this.componentManagerHandle = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(componentManagerHandle, SavedStateHandleHolder.class);
      // Each build yields a new ServiceComponentImpl with its own retained lifecycle, while the
      // application singletons stay shared.
      return new ServiceComponentImpl(appComponentImpl, componentManagerHandle);
    }
  }

  /**
   * Builder for per-activity components. build throws IllegalStateException if activity was never
   * set, and activity itself rejects null.
   */
  private static final class ActivityBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    private Activity activity;

    private ActivityBuilder(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;
    }

    @Override
    public ActivityBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, serviceComponentImpl, activity);
    }
  }

  /**
   * Builder for per-fragment components. It carries the parent activity component so the fragment
   * component can delegate view-model factory calls to it. fragment must be set before build.
   */
  private static final class FragmentBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentBuilder(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl, ActivityComponentImpl activityComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, serviceComponentImpl, activityComponentImpl, fragment);
    }
  }
}

package injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.q0_2;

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
import com.welrozo.melbenex.ui.activity.cleaner.screen.consume_file.NorsaNiaFragment;
import com.welrozo.melbenex.ui.activity.cleaner.screen.delete.DeleteFragment;
import com.welrozo.melbenex.ui.activity.cleaner.screen.loading_file.LoadingFileFragment;
import com.welrozo.melbenex.ui.activity.cleaner.screen.select_file.SelectFileFragment;
import com.welrozo.melbenex.ui.activity.permission.PermissionActivity;
import com.welrozo.melbenex.ui.activity.permission.PermissionActivityFieldSetters;
import com.welrozo.melbenex.ui.activity.protect_file.GalraVelActivity;
import com.welrozo.melbenex.ui.activity.protect_file.protect_box.FentaRioTypeFragment;
import com.welrozo.melbenex.ui.activity.protect_file.protect_files.GalraVelListFragment;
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

import app.config2.RemoteConfigRepository;
import app.config2.SettingsRepository;

import app.config.RemoteConfigStore;
import app.config.SettingsStore;

public abstract class ComponentFactory {
  public static Builder3 create() {
    return new Builder3();
  }

  /**
   * Requires applicationModule to be set before build2, which rejects a missing module.
   */
  public static final class Builder3 {
    private sl.a_2 applicationModule;

    private Builder3() {}

    public Builder3 applicationModule(sl.a_2 applicationModule) {
      // Rejects null at set time, so build2 sees either a module or the unset field.
      this.applicationModule = ul.c_2.b(applicationModule);
      return this;
    }

    public ViewModelComponent build2() {
      // Fails fast when applicationModule was never called.
      ul.c_2.a(applicationModule, sl.a_2.class);
      return new AppComponentImpl(applicationModule);
    }
  }

  /**
   * Holds the view-model providers for one saved-state handle and lifecycle pair; a new instance
   * is built per view-model request.
   */
  private static final class ViewModelComponentImpl extends ComponentBase {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    /**
     * Self reference passed to providers so they can reach sibling bindings.
     */
    private final ViewModelComponentImpl viewModelComponentImpl = this;

    ul.d_2<StorageScanViewModel> storageScanViewModelProvider;

    ul.d_2<CleanerViewModel> cleanerViewModelProvider;

    ViewModelComponentImpl(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl, q0_2 savedStateHandleParam,
        ll.c_2 viewModelLifecycleParam) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    private void initialize(final q0_2 savedStateHandleParam,
        final ll.c_2 viewModelLifecycleParam) {
      // Ids here must match the cases in ViewModelSwitchingProvider.get: 0 is the storage scan
      // model, 1 the cleaner model.
      this.storageScanViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, serviceComponentImpl, viewModelComponentImpl, 0);
      this.cleanerViewModelProvider = new ViewModelSwitchingProvider(appComponentImpl, serviceComponentImpl, viewModelComponentImpl, 1);


    }

    /**
     * Providers are not cached, so each get creates a fresh view model; the caller is expected to
     * hold on to it.
     */
    @Override
    public Map a() {
      return ul.b_2.b(com.google.common.collect.i_2.i(StorageScanViewModelKey.KEY, ((ul.d_2) storageScanViewModelProvider), CleanerViewModelKey.KEY, ((ul.d_2) cleanerViewModelProvider)));
    }


    /**
     * No assisted view models are bound, so this map is always empty.
     */
    @Override
    public Map b() {
      return com.google.common.collect.i_2.h();
    }

    /**
     * One class serves several bindings by switching on id, which avoids one class per binding.
     */
    private static final class ViewModelSwitchingProvider<T> implements ul.d_2<T> {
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
          return (T) new StorageScanViewModel(appComponentImpl.appProvider.get());

          case 1:  // app.cleaner.CleanerViewModel
          return (T) new CleanerViewModel(appComponentImpl.appProvider.get());

          // An id with no case is a wiring mismatch and fails loudly instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment injects are empty because these fragments declare no injected fields; the view-model
   * factory is borrowed from the owning activity.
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
    public void injectFentaRioTypeFragment(FentaRioTypeFragment fragment) {
    }

    @Override
    public void injectCleanFileTypeFragment(CleanFileTypeFragment fragment) {
    }

    @Override
    public void injectNorsaNiaFragment(NorsaNiaFragment fragment) {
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
    public void inject(GalraVelListFragment fragment) {
    }

    /**
     * Delegates so fragments share the activity's view-model key set and builder.
     */
    @Override
    public ql.a_2.c_2 a() {
      return activityComponentImpl.a();
    }
  }

  /**
   * Created per activity; most inject methods are no-ops, and only a few activities receive
   * repository setters.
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
    public void injectCleanUpActivity(CleanUpActivity activity) {
    }

    @Override
    public void injectCleanerActivity(CleanerActivity activity) {
    }

    @Override
    public void injectCleaningActivity(CleaningActivity activity) {
    }

    @Override
    public void injectCleanCacheResultActivity(CleanCacheResultActivity activity) {
    }

    @Override
    public void injectGalraVelActivity(GalraVelActivity activity) {
    }

    @Override
    public void injectRestoredFileActivity(RestoredFileActivity activity) {
    }

    @Override
    public void injectAlbumAudioActivity(AlbumAudioActivity activity) {
    }

    @Override
    public void injectAlbumDocumentActivity(AlbumDocumentActivity activity) {
    }

    @Override
    public void injectAlbumPhotoActivity(AlbumPhotoActivity activity) {
    }

    @Override
    public void injectAlbumVideoActivity(AlbumVideoActivity activity) {
    }

    @Override
    public void injectAudioActivity(AudioActivity activity) {
    }

    @Override
    public void injectDocumentActivity(DocumentActivity activity) {
    }

    @Override
    public void injectPhotosActivity(PhotosActivity activity) {
    }

    @Override
    public void injectVideoActivity(VideoActivity activity) {
    }

    @Override
    public void injectImageViewerActivity(ImageViewerActivity activity) {
    }

    @Override
    public void injectInappActivity(InappActivity activity) {
    }

    /**
     * Public entry routes to the private helper that performs the field writes.
     */
    @Override
    public void inject(LanguageActivity activity) {
      injectLanguageActivity(activity);
    }

    private LanguageActivity injectLanguageActivity(LanguageActivity instance) {
      // Settings repository is a singleton from the app component, so every activity shares one
      // instance.
      LanguageActivityFieldSetters.setSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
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
    public void injectNoFileActiviy(NoFileActiviy activiy) {
    }

    @Override
    public void inject(OnBoardingActivity activity) {
      injectOnBoardingActivity(activity);
    }

    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity instance) {
      OnBoardingActivityInjection.injectOnBoardingField(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectRestoreResultActivity(RestoreResultActivity activity) {
    }

    @Override
    public void injectScanActivity(ScanActivity activity) {
    }

    @Override
    public void injectScanFileActivity(ScanFileActivity activity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * Remote config is set before settings; neither setter depends on the other, so the order is
     * free.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityFieldSetters.setRemoteConfigRepository(instance, appComponentImpl.remoteConfigRepositoryProvider.get());
      SplashActivityFieldSetters.setSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectSplashActivityLib(SplashActivityLib lib) {
      injectSplashActivityLib2(lib);
    }

    private SplashActivityLib injectSplashActivityLib2(SplashActivityLib instance) {
      SplashActivityLibSetters.setSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    @Override
    public void injectVideoViewerActivity(VideoViewerActivity activity) {
    }

    @Override
    public void inject(PermissionActivity activity) {
      injectPermissionActivity(activity);
    }

    private PermissionActivity injectPermissionActivity(PermissionActivity instance) {
      PermissionActivityFieldSetters.setSettingsRepository(instance, appComponentImpl.settingsRepositoryProvider.get());
      return instance;
    }

    /**
     * Each call returns a new builder tied to this activity component.
     */
    @Override
    public pl.c_2 F() {
      return new FragmentBuilder(appComponentImpl, serviceComponentImpl, activityComponentImpl);
    }

    /**
     * Combines the allowed view-model keys with a builder that makes a view-model component per
     * request.
     */
    @Override
    public ql.a_2.c_2 a() {
      return ql.b_2.a(getViewModelKeys(), new ViewModelBuilder(appComponentImpl, serviceComponentImpl));
    }

    /**
     * Keys here must cover every view model the activity may request; a key missing from this map
     * cannot be created through the factory.
     */
    public Map getViewModelKeys() {
      return ul.b_2.b(com.google.common.collect.i_2.i(ScanResultViewModelKey.KEY, FileScanKeys.provide(), CleanerKey.KEY, CleanerKeys.provide()));
    }
  }

  /**
   * Both the handle and the lifecycle must be set before build, or build throws.
   */
  private static final class ViewModelBuilder implements pl.d_2 {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    private q0_2 savedStateHandle;

    private ll.c_2 viewModelLifecycle;

    private ViewModelBuilder(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;
    }

    @Override
    public ViewModelBuilder a(q0_2 handle) {
      this.savedStateHandle = ul.c_2.b(handle);
      return this;
    }

    @Override
    public ViewModelBuilder b(ll.c_2 viewModelLifecycle) {
      this.viewModelLifecycle = ul.c_2.b(viewModelLifecycle);
      return this;
    }

    @Override
    public ComponentBase build() {
      ul.c_2.a(savedStateHandle, q0_2.class);
      ul.c_2.a(viewModelLifecycle, ll.c_2.class);
      return new ViewModelComponentImpl(appComponentImpl, serviceComponentImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Holds one cached retained component for the whole service scope.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl = this;

    ul.d_2<ll.a_2> activityRetainedComponentProvider;

    ServiceComponentImpl(AppComponentImpl appComponentImpl, rl.g_2 packageNameParam) {
      this.appComponentImpl = appComponentImpl;

      initialize(packageNameParam);

    }

    private void initialize(final rl.g_2 packageNameParam) {
      // Wrapped in the caching provider, so rl.c_2.a() runs at most once per service component.
      this.activityRetainedComponentProvider = ul.a_2.c(new ServiceSwitchingProvider(appComponentImpl, serviceComponentImpl, 0));

    }

    @Override
    public ll.a_2 b() {
      return activityRetainedComponentProvider.get();
    }

    @Override
    public pl.a_2 a() {
      return new ActivityBuilder(appComponentImpl, serviceComponentImpl);
    }

    private static final class ServiceSwitchingProvider<T> implements ul.d_2<T> {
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
          case 0:  // ll.a_2
          return (T) rl.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root of the graph: owns the singleton providers every child component reads.
   */
  private static final class AppComponentImpl extends ViewModelComponent {
    private final sl.a_2 applicationModule;

    private final AppComponentImpl appComponentImpl = this;

    ul.d_2<App> appProvider;

    ul.d_2<RemoteConfigStore> remoteConfigStoreProvider;

    ul.d_2<RemoteConfigRepository> remoteConfigRepositoryProvider;

    ul.d_2<SettingsStore> settingsStoreProvider;

    ul.d_2<SettingsRepository> settingsRepositoryProvider;

    AppComponentImpl(sl.a_2 applicationModuleParam) {
      this.applicationModule = applicationModuleParam;
      initialize(applicationModuleParam);

    }

    /**
     * Each provider is cached, making its value a singleton. Creation is lazy, so the assignment
     * order need not follow dependencies; a repository only needs its store provider assigned
     * before the first get.
     */
    private void initialize(final sl.a_2 applicationModuleParam) {
      this.appProvider = ul.a_2.c(new SwitchingProvider(appComponentImpl, 2));
      this.remoteConfigStoreProvider = ul.a_2.c(new SwitchingProvider(appComponentImpl, 1));
      this.remoteConfigRepositoryProvider = ul.a_2.c(new SwitchingProvider(appComponentImpl, 0));
      this.settingsStoreProvider = ul.a_2.c(new SwitchingProvider(appComponentImpl, 4));
      // Id 3 builds the repository from id 4, the store, which in turn needs id 2, the app.
      this.settingsRepositoryProvider = ul.a_2.c(new SwitchingProvider(appComponentImpl, 3));

    }

    @Override
    public void inject(App app) {
      injectApp(app);
    }

    /**
     * Called once at startup from BaseApplication, which injects only on the first call.
     */
    private App injectApp(App instance) {
      AppFieldInjector.injectFileManager(instance, remoteConfigRepositoryProvider.get());
      return instance;
    }

    @Override
    public pl.b_2 c() {
      return new ServiceBuilder(appComponentImpl);
    }

    /**
     * No extra entries are bound in this set, so it is always empty.
     */
    @Override
    public Set b() {
      return com.google.common.collect.j_2.n();
    }

    /**
     * Ids 0 to 4 map to the cases below; renumbering one without the other hands out the wrong
     * type through an unchecked cast.
     */
    private static final class SwitchingProvider<T> implements ul.d_2<T> {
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
          // The App comes from the module built around the running application, so every store
          // shares that context.
          return (T) ContextProviders.provideApp(sl.b_2.a(appComponentImpl.applicationModule));

          case 3:  // app.config2.SettingsRepository
          return (T) new SettingsRepository(appComponentImpl.settingsStoreProvider.get());

          case 4:  // app.config.SettingsStore
          return (T) new SettingsStore(appComponentImpl.appProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Requires a handle before build; null is rejected when set.
   */
  private static final class ServiceBuilder implements pl.b_2 {
    private final AppComponentImpl appComponentImpl;

    private rl.g_2 componentManagerHandle;

    private ServiceBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ServiceBuilder a(rl.g_2 serviceModule) {
      this.componentManagerHandle = ul.c_2.b(serviceModule);
      return this;
    }

    @Override
    public ServiceComponent build() {
      ul.c_2.a(componentManagerHandle, rl.g_2.class);
      return new ServiceComponentImpl(appComponentImpl, componentManagerHandle);
    }
  }

  /**
   * Requires a non-null activity before build.
   */
  private static final class ActivityBuilder implements pl.a_2 {
    private final AppComponentImpl appComponentImpl;

    private final ServiceComponentImpl serviceComponentImpl;

    private Activity activity;

    private ActivityBuilder(AppComponentImpl appComponentImpl,
        ServiceComponentImpl serviceComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.serviceComponentImpl = serviceComponentImpl;
    }

    @Override
    public ActivityBuilder a(Activity activity) {
      this.activity = ul.c_2.b(activity);
      return this;
    }

    @Override
    public AppComponent build() {
      ul.c_2.a(activity, Activity.class);
      return new ActivityComponentImpl(appComponentImpl, serviceComponentImpl, activity);
    }
  }

  /**
   * Bound to the activity component that created it, so fragments use that activity's view-model
   * keys.
   */
  private static final class FragmentBuilder implements pl.c_2 {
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
    public FragmentBuilder a(Fragment fragment) {
      this.fragment = ul.c_2.b(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      ul.c_2.a(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponentImpl, serviceComponentImpl, activityComponentImpl, fragment);
    }
  }
}

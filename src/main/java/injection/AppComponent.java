/*
 * Declares the abstract activity-level component type, which bundles every per-screen injector
 * interface with Hilt's ActivityComponent, the activity entry point for default view-model
 * factories, the fragment-component builder entry point and the GeneratedComponent marker.
 * ComponentFactory.ActivityComponentImpl is its concrete subclass. ActivityBuilder creates one of
 * those for each activity, and it must supply every inject method these interfaces declare, along
 * with fragmentComponentBuilder and getHiltInternalFactoryFactory.
 */
package injection;

import cleaner.CleanerInjector;

import com.welrozo.melbenex.ui.activity.ImageViewerActivityInjector;
import com.welrozo.melbenex.ui.activity.InappActivityInjector;
import com.welrozo.melbenex.ui.activity.LanguageActivityInjector;
import com.welrozo.melbenex.ui.activity.MainActivityInjector;
import com.welrozo.melbenex.ui.activity.MenuRestoredFileActivityInjector;
import com.welrozo.melbenex.ui.activity.MyPremiumActivityInjector;
import com.welrozo.melbenex.ui.activity.NoFileActiviyInjector;
import com.welrozo.melbenex.ui.activity.OnBoardingActivityInjector;
import com.welrozo.melbenex.ui.activity.RestoreResultActivityInjector;
import com.welrozo.melbenex.ui.activity.RestoredFileActivityInjector;
import com.welrozo.melbenex.ui.activity.ScanActivityInjector;
import com.welrozo.melbenex.ui.activity.ScanFileActivityInjector;
import com.welrozo.melbenex.ui.activity.SettingActivityInjector;
import com.welrozo.melbenex.ui.activity.SplashActivityInjector;
import com.welrozo.melbenex.ui.activity.SplashActivityLibInjector;
import com.welrozo.melbenex.ui.activity.VideoViewerActivityInjector;
import com.welrozo.melbenex.ui.activity.permission.PermissionActivityInjector;
import com.welrozo.melbenex.ui.activity.recover.recoveryaudio.AlbumAudioActivityInjector;
import com.welrozo.melbenex.ui.activity.recover.recoveryaudio.AudioActivityInjector;
import com.welrozo.melbenex.ui.activity.recover.recoveryphoto.AlbumPhotoActivityInjector;
import com.welrozo.melbenex.ui.activity.recover.recoveryphoto.PhotosActivityInjector;
import com.welrozo.melbenex.ui.activity.recover.recoveryvideo.AlbumVideoActivityInjector;
import com.welrozo.melbenex.ui.activity.recover.recoveryvideo.VideoActivityInjector;

import filescan.StorageScanInjector;

/**
 * To add a screen, list its injector interface here and add a matching override in
 * ActivityComponentImpl. That class is not abstract, so a missing override stops it from
 * compiling. AlbumDocumentActivityComponent, DocumentActivityComponent, CleanCacheResultInjector,
 * CleanUpInjector and CleaningInjector are not imported, so Java resolves them in this injection
 * package.
 */
public abstract class AppComponent implements
        ImageViewerActivityInjector,
        InappActivityInjector,
        LanguageActivityInjector,
        MainActivityInjector,
        MenuRestoredFileActivityInjector,
        MyPremiumActivityInjector,
        NoFileActiviyInjector,
        OnBoardingActivityInjector,
        RestoreResultActivityInjector,
        RestoredFileActivityInjector,
        ScanActivityInjector,
        ScanFileActivityInjector,
        SettingActivityInjector,
        SplashActivityInjector,
        SplashActivityLibInjector,
        VideoViewerActivityInjector,
        StorageScanInjector,
        PermissionActivityInjector,
        CleanerInjector,
        AlbumAudioActivityInjector,
        AudioActivityInjector,
        AlbumDocumentActivityComponent,
        DocumentActivityComponent,
        AlbumPhotoActivityInjector,
        PhotosActivityInjector,
        AlbumVideoActivityInjector,
        VideoActivityInjector,
        CleanCacheResultInjector,
        CleanUpInjector,
        CleaningInjector
        ,dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent
{
}

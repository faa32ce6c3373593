/*
 * Home screen that lets the user pick a media category (photo, video, audio or document) and opens
 * the scan screen for it. It also opens restored files, settings, the purchase screen and a web
 * game page. initView picks the old or new layout variant from remote config, wires the clicks and
 * starts ad loads. Loaded ads go into the shared StorageCommon, whose LiveData this and other
 * screens observe. Permission checks start when a StorageCommon flag turns true: notification
 * permission on Android 13+, then storage access, then the restore folders are created. Back
 * presses go through an exit dialog, a rate dialog or a double press, and onBack updates usage
 * counters before closing the task.
 */
package com.welrozo.melbenex.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.ads.control.admob.AppOpenManager;
import com.ads.control.ads.AperoAd;
import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.billing.AppPurchase;
import com.elrino.inappupdate.AppUpdateManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyrilix.control.OnCallback;
import com.cyrilix.control.funtion.RateUtils;
import com.welrozo.melbenex.App;
import com.welrozo.melbenex.R;
import com.welrozo.melbenex.StorageCommon;
import com.welrozo.melbenex.asynctask.ScanAsyncTask;
import com.welrozo.melbenex.base.BaseActivity;
import com.welrozo.melbenex.databinding.ActivityMainV1Binding;
import com.welrozo.melbenex.ui.dialog.ExitAppDialogView;
import com.welrozo.melbenex.utilts.AdsBannerUtils;
import com.welrozo.melbenex.utilts.AdsUtil;
import com.welrozo.melbenex.utilts.CommonUtils;
import com.welrozo.melbenex.utilts.FirebaseAnalyticsUtils;
import com.welrozo.melbenex.utilts.PreloadInterAdsUtil;
import com.welrozo.melbenex.utilts.RemoteUtil;
import com.welrozo.melbenex.utilts.SharePreferenceUtils;
import com.welrozo.melbenex.utilts.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

public class MainV1Activity extends BaseActivity<ActivityMainV1Binding> implements View.OnClickListener {
    /**
     * Request code passed to requestPermissions in checkPermission and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    private final String TAG = MainV1Activity.class.getSimpleName();
    /**
     * Set by the first back press in excuteBack and cleared 2000 ms later; a second press while it
     * is still true exits.
     */
    private boolean isBack;
    /**
     * Runtime permissions that isReadAndWritePermissionsGranted checks one by one on Android 6 to
     * 10.
     */
    private final String[] readAndWritePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Only read in onBackPressed; while its status is RUNNING, back press shows a wait message
     * instead of exiting.
     */
    ScanAsyncTask mScanAsyncTask;
    /**
     * Set by disableResume so the next onResume re-enables app-open ads exactly once and then
     * clears the flag.
     */
    private boolean disableAdResumeByHomeButton = false;

    /**
     * Whatever the user answers to the notification prompt, the storage permission flow in
     * checkPermission runs next.
     */
    private ActivityResultLauncher<String> requestPermissionNotificationLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                checkPermission();
            });
    private final ActivityResultLauncher<Intent> requestExternalPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only API 30+ has all-files access, so the denied branch is limited to that case.
                // The restore folders are created on either outcome; on older versions this
                // launcher result is treated as granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    Toast.makeText(this, R.string.denied_permission, Toast.LENGTH_LONG).show();
                    createRestoreDirectory();
                } else {
                    Toast.makeText(this, R.string.granted_permission, Toast.LENGTH_LONG).show();
                    createRestoreDirectory();
                }
                // App-open ads on resume were disabled when the settings screen was launched, so
                // they are switched back on once the user returns.
                AppOpenManager.getInstance().enableAppResume();
            });

    /**
     * Stores a loaded native ad in StorageCommon and posts FINISH or FAILED; it handles results
     * the same way as the inline callback in loadNativeScanOld.
     */
    private final AperoAdCallback nativeHighFloorCallback = new AperoAdCallback() {
        @Override
        public void onAdFailedToLoad(ApAdError adError) {
            super.onAdFailedToLoad(adError);
            // Clearing the stored ad matters because loadNativeFileScan skips any request while an
            // ad is stored.
            App.getInstance().getStorageCommon().setNativeLoadingFile(null);
            App.getInstance().getStorageCommon().getLoadingAdNativeScanStatus().postValue(StorageCommon.LoadingAdNativeStatus.FAILED);
        }

        @Override
        public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
            super.onNativeAdLoaded(nativeAd);
            // The ad is stored before the status is posted, so an observer reacting to FINISH
            // already finds it in StorageCommon.
            App.getInstance().getStorageCommon().setNativeLoadingFile(nativeAd);
            App.getInstance().getStorageCommon().getLoadingAdNativeScanStatus().postValue(StorageCommon.LoadingAdNativeStatus.FINISH);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            // The click is recorded in ScanFileV1Activity's companion so that screen can read it
            // later.
            ScanFileV1Activity.Companion.setClickAdNative(true);
        }
    };

    public MainV1Activity() {
        // The layout resource is handed to BaseActivity, which supplies the binding returned by
        // getBinding.
        super(R.layout.activity_main_v1);
    }

    public void intDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, getBinding().drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The drawer icon is hidden; the menu button's listener in intEvent is used instead, and
        // syncState aligns the toggle with the drawer's current state.
        toggle.setDrawerIndicatorEnabled(false);
        getBinding().drawerLayout.setBackground(ContextCompat.getDrawable(this, R.drawable.background_bottom_sheet));
        toggle.syncState();
        loadAds();
    }

    private void loadAds() {
        // The home native ad needs all three conditions: no purchase, the remote flag on and ad
        // consent given. Otherwise only the old-layout container is hidden.
        if (!AppPurchase.getInstance().isPurchased(this) && AdsUtil.INSTANCE.isShowNativeHome() && AperoAd.getInstance().getConsentResult(this)) {
            showAdsNative();
        } else {
            getBinding().frAds.setVisibility(View.GONE);
        }
    }

    private void loadAdInter() {
        PreloadInterAdsUtil.Companion.loadInterSelectFile(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the scan native ad is retried on
        // every return, limited by the guards in loadNativeFileScan.
        loadNativeFileScan();
    }

    private void loadNativeFileScan() {
        // Returns early when the user has purchased, the remote flag is off, an ad is already
        // stored or consent is missing. The stored-ad check keeps one ad waiting at a time.
        if (AppPurchase.getInstance().isPurchased(this) || !AdsUtil.INSTANCE.isShowNativeScan() ||
                App.getInstance().getStorageCommon().getNativeLoadingFile() != null || !AperoAd.getInstance().getConsentResult(this)) {
            return;
        }
        int layoutRes = R.layout.native_admod_ad;
        // The new-scanning remote flag switches the layout the native ad will be rendered into.
        if (RemoteUtil.INSTANCE.isUsingNewScanning()) {
            layoutRes = R.layout.layout_native_ad_home_new;
        }
        // LOADING is posted before the request starts, so observers show a loading state until
        // FINISH or FAILED replaces it.
        App.getInstance().getStorageCommon().getLoadingAdNativeScanStatus().postValue(StorageCommon.LoadingAdNativeStatus.LOADING);
        loadNativeScanOld(layoutRes);
    }

    private void loadNativeScanOld(int layoutRes) {
        // The ad unit id comes from remote config, so it can change without an app update.
        AperoAd.getInstance().loadNativeAdResultCallback(this,
                RemoteUtil.INSTANCE.getChangeIdNativeScan(),
                layoutRes,
                new AperoAdCallback() {
                    @Override
                    public void onAdFailedToLoad(ApAdError adError) {
                        super.onAdFailedToLoad(adError);
                        App.getInstance().getStorageCommon().setNativeLoadingFile(null);
                        App.getInstance().getStorageCommon().getLoadingAdNativeScanStatus().postValue(StorageCommon.LoadingAdNativeStatus.FAILED);
                    }

                    @Override
                    public void onNativeAdLoaded(@NonNull ApNativeAd nativeAd) {
                        super.onNativeAdLoaded(nativeAd);
                        App.getInstance().getStorageCommon().setNativeLoadingFile(nativeAd);
                        App.getInstance().getStorageCommon().getLoadingAdNativeScanStatus().postValue(StorageCommon.LoadingAdNativeStatus.FINISH);
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        ScanFileV1Activity.Companion.setClickAdNative(true);
                    }
                });
    }

    private void showAdsNative() {
        FrameLayout frAds;
        ShimmerFrameLayout shimmerFrameLayout;
        // The container follows the home variant, and the shimmer placeholder is looked up inside
        // whichever container was chosen.
        if (RemoteUtil.INSTANCE.isUsingNewHome()) {
            frAds = getBinding().frAdsNew;
            shimmerFrameLayout = getBinding().frAdsNew.findViewById(R.id.shimmer_container_native);
        } else {
            frAds = getBinding().frAds;
            shimmerFrameLayout = getBinding().frAds.findViewById(R.id.shimmer_container_native);
        }
        // The container is shown at once so the shimmer stays visible until the LiveData delivers
        // an ad.
        frAds.setVisibility(View.VISIBLE);

        // The observer is tied to this activity's lifecycle; each non-null value re-renders the ad
        // into the container, and null hides it.
        App.getInstance().getStorageCommon().getNativeHome().observe(this, nativeAd -> {
            if (nativeAd != null) {
                frAds.setVisibility(View.VISIBLE);
                AperoAd.getInstance().populateNativeAdView(this, nativeAd, frAds, shimmerFrameLayout);
            } else {
                frAds.setVisibility(View.GONE);
            }

        });
    }

    public void intEvent() {
        // The menu icon is always wired, but the category buttons depend on the home variant,
        // matching the container initView makes visible.
        getBinding().imgMenuAlt.setOnClickListener(this);
        if (RemoteUtil.INSTANCE.isUsingNewHome()) {
            getBinding().txtImage.setOnClickListener(this);
            getBinding().txtAudio.setOnClickListener(this);
            getBinding().txtVideo.setOnClickListener(this);
            getBinding().txtDocument.setOnClickListener(this);
            getBinding().btnRestoredFile.setOnClickListener(this);
        } else {
            getBinding().llImage.setOnClickListener(this);
            getBinding().llAudio.setOnClickListener(this);
            getBinding().llVideo.setOnClickListener(this);
            getBinding().llDocument.setOnClickListener(this);
        }
        getBinding().imgGame.setOnClickListener(view -> {
            // Without a network connection only a toast is shown and the game page is not opened.
            if (!Utils.isNetworkConnected(MainV1Activity.this)) {
                Toast.makeText(MainV1Activity.this, R.string.message_disconnect_network_game, Toast.LENGTH_SHORT).show();
            } else {
                navigateToGame();
            }
        });
    }

    private void navigateToGame() {
        // Leaving for a browser would otherwise show an app-open ad when the user comes back.
        AppOpenManager.getInstance().disableAdResumeByClickAction();
        FirebaseAnalyticsUtils.INSTANCE.eventClickGameIcon();
        String urlWebPage = "https://play4000.atmegame.com/start";
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlWebPage));
        // The default handler for a plain VIEW intent is resolved first, and the custom tab is
        // pinned to that package. If nothing resolves, only a toast is shown.
        ResolveInfo resolveInfo = getPackageManager().resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
            customTabsIntent.intent.setPackage(resolveInfo.activityInfo.packageName);
            customTabsIntent.launchUrl(MainV1Activity.this, Uri.parse(urlWebPage));
        } else {
            Toast.makeText(this, R.string.no_browser_support, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same permission gate as showAdInter, but it opens the scan screen without showing an
     * interstitial.
     */
    private void openScan(int type) {
        boolean isPermission = isReadAndWritePermissionsGranted();
        if (isPermission) {
            actionOpenScan(type);
        } else {
            Toast.makeText(this, R.string.error_permission_denided,
                    Toast.LENGTH_LONG).show();
        }
    }

    private void actionOpenScan(int type) {
        // The category travels through a static companion field rather than intent extras. From
        // onClick the values are 0 photo, 1 video, 2 audio and 3 document.
        ScanFileV1Activity.Companion.setType(type);
        Intent intent = new Intent(this, ScanFileV1Activity.class);
        startActivity(intent);
    }

    /**
     * Returns true if storage access is granted: all-files access on Android 11+,
     * otherwise both read and write external storage permissions.
     *
     * @return true if the permission has been granted, otherwise false.
     */
    private boolean isReadAndWritePermissionsGranted() {
        // Above Q means API 30+, where all-files access replaces the two runtime permissions.
        // Below M, permissions are granted at install, so the final branch returns true.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : readAndWritePermissions) {
                // Returns false at the first missing permission, so both must be granted.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
            return true;
        }
        return true;
    }

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds, used by onClick to drop
     * rapid repeats.
     */
    private Long lastTimeClick = 0L;

    @Override
    public void onClick(View v) {
        // Clicks within 1000 ms of the last accepted one are ignored. For example, with the last
        // accepted click at 5000 ms, a click at 5600 ms is dropped and one at 6000 ms is accepted.
        // Only accepted clicks update the timestamp.
        if (SystemClock.elapsedRealtime() - lastTimeClick < 1000) {
            return;
        }
        lastTimeClick = SystemClock.elapsedRealtime();

        switch (v.getId()) {
            case R.id.btnRestoredFile:
                // If a select-file interstitial is preloaded, the banner request and navigation
                // wait for onNextAction after the ad. If none is preloaded, both run immediately.
                if (App.getInstance().getStorageCommon().interSelectFile != null) {
                    AperoAd.getInstance().forceShowInterstitial(this, App.getInstance().getStorageCommon().interSelectFile, new AperoAdCallback() {
                        @Override
                        public void onNextAction() {
                            super.onNextAction();
                            requestBannerAds();
                            openRestoredFile();
                        }
                    }, true);
                } else {
                    requestBannerAds();
                    openRestoredFile();
                }
                break;
            case R.id.imgMenuAlt:
                openSetting();
                break;
            case R.id.llImage:
            // Old-layout and new-layout ids share each case, so both home variants behave the
            // same; openType keeps the last chosen category.
            case R.id.txtImage:
                FirebaseAnalyticsUtils.INSTANCE.eventHomeClickPhoto();
                openType = 0;
                showAdInter(openType);
                break;
            case R.id.llAudio:
            case R.id.txtAudio:
                FirebaseAnalyticsUtils.INSTANCE.eventHomeClickAudio();
                openType = 2;
                showAdInter(openType);
                break;
            case R.id.llVideo:
            case R.id.txtVideo:
                FirebaseAnalyticsUtils.INSTANCE.eventHomeClickVideo();
                openType = 1;
                showAdInter(openType);
                break;
            case R.id.llDocument:
            case R.id.txtDocument:
                FirebaseAnalyticsUtils.INSTANCE.eventHomeClickFile();
                openType = 3;
                showAdInter(openType);
                break;
        }
    }

    private void requestBannerAds() {
        AdsBannerUtils.INSTANCE.requestLoadBannerAds(this);
    }

    private void openRestoredFile() {
        Intent intent = new Intent(this, MenuRestoredFileActivity.class);
        startActivity(intent);
    }

    private void openSetting() {
        Intent intent = new Intent(MainV1Activity.this, SettingV1Activity.class);
        startActivity(intent);
    }

    private void showAdInter(int type) {
        // Permission is checked before any ad, so a user without storage access sees only the
        // toast. The Kotlin callback must return Unit, hence return null.
        boolean isPermission = isReadAndWritePermissionsGranted();
        if (isPermission) {
            PreloadInterAdsUtil.Companion.showInterSelectFile(this, () -> {
                actionOpenScan(type);
                return null;
            });
        } else {
            Toast.makeText(this, R.string.error_permission_denided,
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The update state is rechecked on every resume, including returns from the update flow.
        AppUpdateManager.Companion.getInstance(this).checkNewAppVersionState(this);
        if (disableAdResumeByHomeButton) {
            AppOpenManager.getInstance().enableAppResume();
            disableAdResumeByHomeButton = false;
        }
        // A purchase can complete on another screen, so the ad container and buy button are hidden
        // again here.
        if (AppPurchase.getInstance().isPurchased()) {
            getBinding().frAds.setVisibility(View.GONE);
            getBinding().buyProApp.setVisibility(View.GONE);
        }
    }

    private void disableResume() {
        // Only acts when resume ads are enabled remotely; the flag it sets makes onResume turn
        // them back on.
        if (AdsUtil.INSTANCE.isShowAdsResume()) {
            disableAdResumeByHomeButton = true;
            AppOpenManager.getInstance().disableAppResume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grant result is handled on its own: a granted one creates the restore folders,
        // while a denied one shows a toast and finishes the activity.
        if (requestCode == REQUEST_PERMISSIONS) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    createRestoreDirectory();
                } else {
                    Toast.makeText(this, getString(R.string.this_permission), Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    }

    /**
     * Makes the four restore folders (audio, video, photo, document), whose paths come from
     * Utils.getPathSave with the string resources. mkdirs also creates missing parents, and its
     * result is not checked.
     */
    private void createRestoreDirectory() {
        File fileAudio = new File(Utils.getPathSave(
                getString(R.string.restore_folder_path_audio)));
        if (!fileAudio.exists()) {
            fileAudio.mkdirs();
        }
        File fileVideo = new File(Utils.getPathSave(
                getString(R.string.restore_folder_path_video)));
        if (!fileVideo.exists()) {
            fileVideo.mkdirs();
        }
        File filePhoto = new File(Utils.getPathSave(
                getString(R.string.restore_folder_path_photo)));
        if (!filePhoto.exists()) {
            filePhoto.mkdirs();
        }
        File filePdf = new File(Utils.getPathSave(
                getString(R.string.restore_folder_path_document)));
        if (!filePdf.exists()) {
            filePdf.mkdirs();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The lvAds item is consumed without any action; other items fall through to the default
        // handling.
        if (item.getItemId() == R.id.lvAds) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //Check result update
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the update flow. On success, resume ads are disabled. On failure
        // they are disabled only for the force_update style and enabled otherwise. The result is
        // then passed on to AppUpdateManager.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                AppOpenManager.getInstance().disableAppResume();
            } else {
                if (AppUpdateManager.Companion.getInstance(this).getStyleUpdate().equals("force_update")) {
                    AppOpenManager.getInstance().disableAppResume();
                } else {
                    AppOpenManager.getInstance().enableAppResume();
                }
            }

            AppUpdateManager.Companion.getInstance(this).onCheckResultUpdate(requestCode, resultCode, () -> {
                AppOpenManager.getInstance().disableAppResume();
                return null;
            });

        }
    }

    /**
     * Requests the storage permissions that are not granted yet.
     */
    private void checkPermission() {
        // On API 30+ the all-files settings flow is used. On 6 to 10 the missing runtime
        // permissions are requested together under REQUEST_PERMISSIONS, with no request when none
        // are missing. Below 6 nothing happens.
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkAndRequestExternalPermissionAndroid11();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Utils.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!Utils.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[0]), REQUEST_PERMISSIONS);
            }
        }
    }

    public void checkAndRequestExternalPermissionAndroid11() {
        // The dialog appears only when all-files access is still missing. OK opens this package's
        // all-files access settings page through the launcher, and Cancel only shows a toast.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !Environment.isExternalStorageManager()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.permission_title);
            builder.setMessage(R.string.request_permission_cause);
            builder.setPositiveButton(
                    "OK",
                    (dialog, which) -> {
                        final Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        final Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        requestExternalPermissionLauncher.launch(intent);
                        // Resume ads are paused while the user is in settings; the launcher
                        // callback re-enables them.
                        AppOpenManager.getInstance().disableAppResume();
                    });
            builder.setNegativeButton(
                    R.string.cancel_dialog,
                    (dialog, which) ->
                            Toast.makeText(this, R.string.denied_permission, Toast.LENGTH_LONG)
                                    .show());
            Dialog dialog = builder.create();
            // The navigation bar is hidden on the dialog's window before it is shown.
            Utils.hideNavigationDevice(dialog.getWindow());
            dialog.show();
        }
    }

    @Override
    public void onBackPressed() {
        if (mScanAsyncTask != null && mScanAsyncTask.getStatus() == AsyncTask.Status.RUNNING) {
            Toast.makeText(this, getString(R.string.scan_wait), Toast.LENGTH_LONG).show();
        } else {
            excuteBack();
        }
    }

    private void excuteBack() {
        // The remote value new sends the user to the exit dialog. Otherwise the rate dialog
        // appears when shouldShowRate allows it, and the double-press rule applies last.
        if (RemoteUtil.INSTANCE.getShowPopupExitApp().equals("new")) {
            showConfirmationDialog();
        } else {
            if (shouldShowRate()) {
                showRateDialog();
            } else {
                if (isBack) {
                    onBack();
                } else {
                    isBack = true;
                    Toast.makeText(MainV1Activity.this, getString(R.string.back), Toast.LENGTH_SHORT).show();

                    // A Handler made on the main thread clears the flag after 2000 ms. Presses at
                    // 0 and 1500 ms exit; presses at 0 and 2500 ms show the toast twice.
                    new Handler().postDelayed(() -> isBack = false, 2000);
                }
            }
        }
    }

    private ExitAppDialogView dialogExitApp = null;

    private void showConfirmationDialog() {
        // The callbacks are method references returning Unit for the Kotlin function types. The
        // positive one finishes only this activity, without the counter updates done in onBack.
        dialogExitApp = new ExitAppDialogView(this, this::onPositiveButtonClick, this::onNegativeButtonClick);
        dialogExitApp.show();
    }

    private Unit onPositiveButtonClick() {
        finish();
        return null;
    }

    private Unit onNegativeButtonClick() {
        return null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The exit dialog is dismissed whenever the activity pauses, so it is not left attached
        // while the screen is away.
        if (dialogExitApp != null) {
            dialogExitApp.dismiss();
        }
    }

    /**
     * Last category chosen in onClick, using the same 0 to 3 codes passed to actionOpenScan; -1
     * until a category is clicked.
     */
    private int openType = -1;

    private boolean shouldShowRate() {
        // Once the user has rated or submitted feedback, the rate dialog is never shown again.
        if (SharePreferenceUtils.isForceRated(this)) return false;

        // The remote value is a comma-separated list of usage counts. With "3,7" and a count of 7
        // the dialog shows. Matching is by exact string, so "3, 7" would not match 7, and an empty
        // value matches no count.
        String stringListRate = FirebaseRemoteConfig.getInstance().getString("rate_exit_app");
        List<String> listRate = Arrays.asList(stringListRate.split(","));
        int usingAppCounts = SharePreferenceUtils.getUsingAppCounts(this);

        return listRate.contains(String.valueOf(usingAppCounts));
    }

    public void showRateDialog() {
        // Every choice ends in onBack; Submit and Rate also set the rated flag, so shouldShowRate
        // returns false afterwards.
        RateUtils.showRateDialog(this, new OnCallback() {
            @Override
            public void onMaybeLater() {
                MainV1Activity.this.onBack();
            }

            @Override
            public void onSubmit(@NonNull String feedback) {
                SharePreferenceUtils.forceRated(MainV1Activity.this);
                Toast.makeText(MainV1Activity.this, getString(R.string.thanks), Toast.LENGTH_SHORT).show();
                MainV1Activity.this.onBack();
            }

            @Override
            public void onRate() {
                CommonUtils.getInstance().onRate(MainV1Activity.this, () -> {
                    SharePreferenceUtils.forceRated(MainV1Activity.this);
                    MainV1Activity.this.onBack();
                });
            }
        });
    }

    private void onBack() {
        // The usage count that shouldShowRate compares is raised before finishAffinity closes
        // every activity in the task; the second counter is raised only once restore has been
        // used.
        SharePreferenceUtils.increaseUsingApp(this);
        finishAffinity();
        if (SharePreferenceUtils.isRestoreUsed(MainV1Activity.this)) {
            SharePreferenceUtils.increaseCount(MainV1Activity.this);
        }
    }

    @Override
    public void initView() {
        // The locale is applied first, onboarding is marked done and the ad click-count limits are
        // set, all before the views are configured.
        Utils.setLocale(this);
        SharePreferenceUtils.setFirstRunOnBoarding(this, false);
        AperoAd.getInstance().setCountClickToShowAds(3, 3);

        if (AppPurchase.getInstance().isPurchased(this)) {
            getBinding().buyProApp.setVisibility(View.GONE);
        }
        AppUpdateManager.Companion.getInstance(this).setStartSessionFromOtherApp(false);
        // Starts the update check; its callback disables resume ads while the update flow is in
        // front.
        AppUpdateManager.Companion.getInstance(this).checkUpdateApp(this, () -> {
            AppOpenManager.getInstance().disableAppResume();
            return null;
        });
        getBinding().buyProApp.setOnClickListener(view -> {
            Intent intent = new Intent(this, InappActivity.class);
            startActivity(intent);
        });
        getBinding().tvtFileDoc.setSelected(true);
        intDrawer();
        intEvent();

        // When the flag turns true, the permission flow runs and the flag is reset to false, so
        // the observer's next call does nothing until it is set again.
        App.getInstance().getStorageCommon().toShowPermissionWhenCloseAd.observe(this, show -> {
            if (show) {
                checkPermissionNotificationAndroid13();
                App.getInstance().getStorageCommon().toShowPermissionWhenCloseAd.postValue(false);
            }
        });

        // The scan interstitial is requested only when none is stored yet, no purchase has been
        // made, the remote flag is on and consent is given.
        if (!AppPurchase.getInstance().isPurchased(this) && AdsUtil.INSTANCE.isShowInterstitialScan() && App.getInstance().getStorageCommon().interScanNow == null && AperoAd.getInstance().getConsentResult(this)) {
            loadInterScanNow();
        }
        // The new and old function containers are shown exclusively, following the same flag that
        // intEvent and showAdsNative use.
        if (RemoteUtil.INSTANCE.isUsingNewHome()) {
            getBinding().llFunctionNew.setVisibility(View.VISIBLE);
            getBinding().llFunctionOld.setVisibility(View.GONE);
        } else {
            getBinding().llFunctionNew.setVisibility(View.GONE);
            getBinding().llFunctionOld.setVisibility(View.VISIBLE);
        }
        if (RemoteUtil.INSTANCE.isShowGameIcon()) {
            getBinding().imgGame.setVisibility(View.VISIBLE);
        }else {
            getBinding().imgGame.setVisibility(View.GONE);
        }
        // Preloads the select-file interstitial that onClick and showAdInter later show.
        loadAdInter();
    }

    private void checkPermissionNotificationAndroid13() {
        // On Android 13+ the notification permission comes first, and checkPermission runs either
        // directly or from the launcher callback. Earlier versions go straight to checkPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                checkPermission();
            } else {
                requestPermissionNotificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }else {
            checkPermission();
        }
    }

    private void loadInterScanNow() {
        // The interstitial is kept in the shared StorageCommon field, the same field the guard in
        // initView checks before loading.
        App.getInstance().getStorageCommon().interScanNow = AperoAd.getInstance().getInterstitialAds(this, "ca-app-pub-0000000000000000/0000000000");
    }
}

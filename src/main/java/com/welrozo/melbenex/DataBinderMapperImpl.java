/*
 * Turns a layout id and the root view inflated from it into that layout's generated binding
 * object. The static block maps each of 55 R.layout ids to a local number from 1 to 55.
 * getDataBinder looks the number up, requires a tag on the root view, and passes the work to
 * createBindingGroupOne or createBindingGroupTwo according to the number's range. Each of those
 * methods checks the exact tag string before it constructs the binding. getLayoutId works in the
 * other direction, from a tag string back to a layout id, and gives a non-zero id only for layouts
 * in knownLayouts. No shown method writes to knownLayouts after class initialization, so that
 * table is the only state shared across calls.
 */
package com.welrozo.melbenex;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.trustedapp.photo.video.recovery.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SlideBinding;
import app.databinding.ShimmerBinding;
import app.databinding.PremiumBinding;
import app.databinding.ScanFragmentBinding;
import app.databinding.FileItemBinding;
import app.databinding.AdUnitBinding;
import app.databinding.NativeAdBinding;
import app.databinding.OnboardingBinding;
import app.databinding.FileItemViewBinding;
import app.databinding.RecoveryProgressViewBinding;
import app.databinding.NavHostViewBinding;
import app.databinding.NativeAdUnitBinding;
import app.databinding.CleanBinding;
import app.databinding.CleanHomeBinding;
import app.databinding.FileItemBinding3;
import app.databinding.ResultRecoveryBinding;
import app.databinding.NativeAdMediaBinding;
import app.databinding.CleanProgressBinding;
import app.databinding.FileListBinding;
import app.databinding.DiscardDialogBinding;
import app.databinding.FileManagerToolbarBinding;
import app.databinding.NativeAdBinding2;
import app.databinding.NavHostBinding2;
import app.databinding.CountryItemBinding;
import app.databinding.SortPopupBinding;
import app.databinding.ScanBinding;
import app.databinding.NativeAdSmallBinding;
import app.databinding.ActivityListFilesBinding;
import app.databinding.FileItemBinding4;
import app.databinding.ScanResultBinding2;
import app.databinding.ActivityScanBinding;
import app.databinding.NativeAdLayoutBinding;
import app.databinding.ActivityInappBinding;
import app.databinding.FileListItemBinding;
import app.databinding.ShimmerNativeAdBinding;
import app.databinding.ScanResultBinding3;
import app.databinding.NativeAdContentBinding2;
import app.databinding.LanguageScreenBinding;
import app.databinding.SortFileBottomSheetBinding;
import app.databinding.SettingsBinding;
import app.databinding.ShimmerAdBinding;
import app.databinding.FileListBinding2;
import app.databinding.NativeAdsContainerBinding;
import app.databinding.LinearContainerBinding;
import app.databinding.FileSelectionBinding;
import app.databinding.FileListHeaderBinding;
import app.databinding.RefundDialogBinding;
import app.databinding.HomeBinding;
import app.databinding.ShimmerAdContentBinding;
import app.databinding.NativeAdBinding3;
import app.databinding.HomeFragmentBinding;
import app.databinding.ToolbarBindingImpl;
import app.databinding.NativeAdsFsnShimmerBindingImpl;
import app.databinding.FolderListBindingImpl;
import app.databinding.FileTypeBindingImpl;

/**
 * Maps this app's R.layout ids to binding classes. The class names do not follow the layout names
 * (for example, activity_album builds ScanFragmentBinding), so the switch cases, not the names,
 * are the reference. The layouts of the com.cyrilix.control rate module, which is not in this
 * build, are not mapped.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers run from 1 to 55 in the order of the static block. They must stay positive and
     * distinct, because knownLayouts.get returns 0 for an unmapped id. getDataBinder also chooses
     * the factory method from the number's range, so renumbering a layout can move it to the other
     * group.
     */
    private static final int LAYOUT_ACTIVITYALBUM = 1;

    private static final int LAYOUT_ACTIVITYCLEANCACHE = 2;

    private static final int LAYOUT_ACTIVITYCLEANCACHERESULT = 3;

    private static final int LAYOUT_ACTIVITYCLEANING = 4;

    private static final int LAYOUT_ACTIVITYCLEARFILE = 5;

    private static final int LAYOUT_ACTIVITYFILEFOLDER = 6;

    private static final int LAYOUT_ACTIVITYINAPP = 7;

    private static final int LAYOUT_ACTIVITYLANGUAGE = 8;

    private static final int LAYOUT_ACTIVITYLISTFILE = 9;

    private static final int LAYOUT_ACTIVITYLISTFILERESTORED = 10;

    private static final int LAYOUT_ACTIVITYMAINV1 = 11;

    private static final int LAYOUT_ACTIVITYMAINV2 = 12;

    private static final int LAYOUT_ACTIVITYMENURESTOREDFILES = 13;

    private static final int LAYOUT_ACTIVITYMYPREMIUM = 14;

    private static final int LAYOUT_ACTIVITYONBOARDING = 15;

    private static final int LAYOUT_ACTIVITYPROTECTFILE = 16;

    private static final int LAYOUT_ACTIVITYRESTORERESULT = 17;

    private static final int LAYOUT_ACTIVITYRESTOREDFILE = 18;

    private static final int LAYOUT_ACTIVITYSCAN = 19;

    private static final int LAYOUT_ACTIVITYSCANFILEV1 = 20;

    private static final int LAYOUT_ACTIVITYSCANRESULTV2 = 21;

    private static final int LAYOUT_ACTIVITYSETTINGV1 = 22;

    private static final int LAYOUT_CARDALBUMSNEW = 23;

    private static final int LAYOUT_CUSTOMNATIVESHIMMERALLFLIES = 24;

    private static final int LAYOUT_FRAGMENTRESTORED = 25;

    private static final int LAYOUT_ITEMDOCUMENT = 26;

    private static final int LAYOUT_ITEMFILEFOLDER = 27;

    private static final int LAYOUT_ITEMFILESCANNEDV1 = 28;

    private static final int LAYOUT_ITEMFOLDERSCANNED = 29;

    private static final int LAYOUT_ITEMLANGUAGE = 30;

    private static final int LAYOUT_ITEMRESTOREDFILE = 31;

    private static final int LAYOUT_ITEMSORTBYTIME = 32;

    private static final int LAYOUT_LAYOUTBOTTOMSHEETSORTFILE = 33;

    private static final int LAYOUT_LAYOUTCONTAINERNATIVEONBOARDING = 34;

    private static final int LAYOUT_LAYOUTDIALOGREFUND = 35;

    private static final int LAYOUT_LAYOUTHEADERCLEAN = 36;

    private static final int LAYOUT_LAYOUTINDICATORONBOARDING = 37;

    private static final int LAYOUT_LAYOUTLOADCUSTOMITEMNATIVE = 38;

    private static final int LAYOUT_LAYOUTLOADINGDIALOGV2 = 39;

    private static final int LAYOUT_LAYOUTPOPUPDISCARD = 40;

    private static final int LAYOUT_LAYOUTPOPUPWINDOW = 41;

    private static final int LAYOUT_LAYOUTSCANRESULTEMPTY = 42;

    private static final int LAYOUT_LOADFBADSNATIVE = 43;

    private static final int LAYOUT_NATIVEADSWITHMEDIAFACEBOOK = 44;

    private static final int LAYOUT_NATIVEADSWITHMEDIAFSNSHIMMER = 45;

    private static final int LAYOUT_NATIVEADSWITHMEDIASHIMMER = 46;

    private static final int LAYOUT_NATIVEHOMEWITHMEDIA = 47;

    private static final int LAYOUT_SHIMMERNATIVE = 48;

    private static final int LAYOUT_SHIMMERNATIVEHOME = 49;

    /**
     * This is number 50, the last one that (50 - 1) / 50 = 0 sends to createBindingGroupOne. Its
     * case therefore has to live in that method.
     */
    private static final int LAYOUT_SHIMMERNATIVEHOMENEW = 50;

    /**
     * This is number 51, the first one for which (51 - 1) / 50 = 1. This constant and every one
     * after it must have its case in createBindingGroupTwo.
     */
    private static final int LAYOUT_SHIMMERNATIVELANGUAGE = 51;

    private static final int LAYOUT_SHIMMERNATIVERECOVERING = 52;

    private static final int LAYOUT_SHIMMERNATIVERESULTCLEANCACHE = 53;

    private static final int LAYOUT_SHIMMERNATIVERESULTRECOVERY = 54;

    /**
     * This is the highest number, 55. A layout numbered 101 or above would give bindingId (101 -
     * 1) / 50 = 2, which getDataBinder has no case for, so that layout would silently bind to
     * null.
     */
    private static final int LAYOUT_VIEWEMPTYFILE = 55;

    /**
     * The keys are layout ids and the values are local numbers. The capacity of 55 matches the
     * number of puts below, and only the static block writes to the table, which happens before
     * any method can read it.
     */
    private static final SparseIntArray knownLayouts = new SparseIntArray(55);

    static {
        // SparseIntArray.put replaces an existing key. If two of these ids were ever equal, the
        // later put would win and the earlier layout would be dispatched under the later layout's
        // number.
        knownLayouts.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
        knownLayouts.put(R.layout.activity_clean_cache, LAYOUT_ACTIVITYCLEANCACHE);
        knownLayouts.put(R.layout.activity_clean_cache_result, LAYOUT_ACTIVITYCLEANCACHERESULT);
        knownLayouts.put(R.layout.activity_cleaning, LAYOUT_ACTIVITYCLEANING);
        knownLayouts.put(R.layout.activity_clear_file, LAYOUT_ACTIVITYCLEARFILE);
        knownLayouts.put(R.layout.activity_file_folder, LAYOUT_ACTIVITYFILEFOLDER);
        knownLayouts.put(R.layout.activity_inapp, LAYOUT_ACTIVITYINAPP);
        knownLayouts.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
        knownLayouts.put(R.layout.activity_list_file, LAYOUT_ACTIVITYLISTFILE);
        knownLayouts.put(R.layout.activity_list_file_restored, LAYOUT_ACTIVITYLISTFILERESTORED);
        knownLayouts.put(R.layout.activity_main_v1, LAYOUT_ACTIVITYMAINV1);
        knownLayouts.put(R.layout.activity_main_v2, LAYOUT_ACTIVITYMAINV2);
        knownLayouts.put(R.layout.activity_menu_restored_files, LAYOUT_ACTIVITYMENURESTOREDFILES);
        knownLayouts.put(R.layout.activity_my_premium, LAYOUT_ACTIVITYMYPREMIUM);
        knownLayouts.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
        knownLayouts.put(R.layout.activity_protect_file, LAYOUT_ACTIVITYPROTECTFILE);
        knownLayouts.put(R.layout.activity_restore_result, LAYOUT_ACTIVITYRESTORERESULT);
        knownLayouts.put(R.layout.activity_restored_file, LAYOUT_ACTIVITYRESTOREDFILE);
        knownLayouts.put(R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        knownLayouts.put(R.layout.activity_scan_file_v1, LAYOUT_ACTIVITYSCANFILEV1);
        knownLayouts.put(R.layout.activity_scan_result_v2, LAYOUT_ACTIVITYSCANRESULTV2);
        knownLayouts.put(R.layout.activity_setting_v1, LAYOUT_ACTIVITYSETTINGV1);
        knownLayouts.put(R.layout.card_albums_new, LAYOUT_CARDALBUMSNEW);
        knownLayouts.put(R.layout.custom_native_shimmer_all_flies, LAYOUT_CUSTOMNATIVESHIMMERALLFLIES);
        knownLayouts.put(R.layout.fragment_restored, LAYOUT_FRAGMENTRESTORED);
        knownLayouts.put(R.layout.item_document, LAYOUT_ITEMDOCUMENT);
        knownLayouts.put(R.layout.item_file_folder, LAYOUT_ITEMFILEFOLDER);
        knownLayouts.put(R.layout.item_file_scanned_v1, LAYOUT_ITEMFILESCANNEDV1);
        knownLayouts.put(R.layout.item_folder_scanned, LAYOUT_ITEMFOLDERSCANNED);
        knownLayouts.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
        knownLayouts.put(R.layout.item_restored_file, LAYOUT_ITEMRESTOREDFILE);
        knownLayouts.put(R.layout.item_sort_by_time, LAYOUT_ITEMSORTBYTIME);
        knownLayouts.put(R.layout.layout_bottom_sheet_sort_file, LAYOUT_LAYOUTBOTTOMSHEETSORTFILE);
        knownLayouts.put(R.layout.layout_container_native_on_boarding, LAYOUT_LAYOUTCONTAINERNATIVEONBOARDING);
        knownLayouts.put(R.layout.layout_dialog_refund, LAYOUT_LAYOUTDIALOGREFUND);
        knownLayouts.put(R.layout.layout_header_clean, LAYOUT_LAYOUTHEADERCLEAN);
        knownLayouts.put(R.layout.layout_indicator_onboarding, LAYOUT_LAYOUTINDICATORONBOARDING);
        knownLayouts.put(R.layout.layout_load_custom_item_native, LAYOUT_LAYOUTLOADCUSTOMITEMNATIVE);
        knownLayouts.put(R.layout.layout_loading_dialog_v2, LAYOUT_LAYOUTLOADINGDIALOGV2);
        knownLayouts.put(R.layout.layout_popup_discard, LAYOUT_LAYOUTPOPUPDISCARD);
        knownLayouts.put(R.layout.layout_popup_window, LAYOUT_LAYOUTPOPUPWINDOW);
        knownLayouts.put(R.layout.layout_scan_result_empty, LAYOUT_LAYOUTSCANRESULTEMPTY);
        knownLayouts.put(R.layout.load_fb_ads_native, LAYOUT_LOADFBADSNATIVE);
        knownLayouts.put(R.layout.native_ads_with_media_facebook, LAYOUT_NATIVEADSWITHMEDIAFACEBOOK);
        knownLayouts.put(R.layout.native_ads_with_media_fsn_shimmer, LAYOUT_NATIVEADSWITHMEDIAFSNSHIMMER);
        knownLayouts.put(R.layout.native_ads_with_media_shimmer, LAYOUT_NATIVEADSWITHMEDIASHIMMER);
        knownLayouts.put(R.layout.native_home_with_media, LAYOUT_NATIVEHOMEWITHMEDIA);
        knownLayouts.put(R.layout.shimmer_native, LAYOUT_SHIMMERNATIVE);
        knownLayouts.put(R.layout.shimmer_native_home, LAYOUT_SHIMMERNATIVEHOME);
        knownLayouts.put(R.layout.shimmer_native_home_new, LAYOUT_SHIMMERNATIVEHOMENEW);
        knownLayouts.put(R.layout.shimmer_native_language, LAYOUT_SHIMMERNATIVELANGUAGE);
        knownLayouts.put(R.layout.shimmer_native_recovering, LAYOUT_SHIMMERNATIVERECOVERING);
        knownLayouts.put(R.layout.shimmer_native_result_clean_cache, LAYOUT_SHIMMERNATIVERESULTCLEANCACHE);
        knownLayouts.put(R.layout.shimmer_native_result_recovery, LAYOUT_SHIMMERNATIVERESULTRECOVERY);
        knownLayouts.put(R.layout.view_empty_file, LAYOUT_VIEWEMPTYFILE);
    }

    /**
     * Handles local numbers 1 to 50. Each case compares the tag with the single string its layout
     * carries, builds that layout's binding class on a match, and otherwise throws
     * IllegalArgumentException. So a known layout with the wrong tag fails loudly here instead of
     * quietly giving null.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
            int localId, Object tag) {
        switch(localId) {
            // Example: a view tagged "layout/activity_album_0" and passed with number 1 gets a
            // ScanFragmentBinding. The same view passed with number 2 throws, because case 2
            // accepts only "layout/activity_clean_cache_0".
            case  LAYOUT_ACTIVITYALBUM: {
                // The literal is on the left of equals, so a tag that is not a String, or a tag
                // for another configuration such as "layout-land/activity_album_0", compares false
                // and leads to the exception below.
                if ("layout/activity_album_0".equals(tag)) {
                    return new ScanFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCLEANCACHE: {
                if ("layout/activity_clean_cache_0".equals(tag)) {
                    return new CleanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clean_cache is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCLEANCACHERESULT: {
                if ("layout/activity_clean_cache_result_0".equals(tag)) {
                    return new CleanHomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clean_cache_result is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCLEANING: {
                if ("layout/activity_cleaning_0".equals(tag)) {
                    return new CleanProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_cleaning is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYCLEARFILE: {
                if ("layout/activity_clear_file_0".equals(tag)) {
                    return new NavHostBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_clear_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYFILEFOLDER: {
                if ("layout/activity_file_folder_0".equals(tag)) {
                    return new ActivityListFilesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_file_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYINAPP: {
                if ("layout/activity_inapp_0".equals(tag)) {
                    return new ActivityInappBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_inapp is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLANGUAGE: {
                if ("layout/activity_language_0".equals(tag)) {
                    return new LanguageScreenBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLISTFILE: {
                if ("layout/activity_list_file_0".equals(tag)) {
                    return new FileListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYLISTFILERESTORED: {
                if ("layout/activity_list_file_restored_0".equals(tag)) {
                    return new FileSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_list_file_restored is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAINV1: {
                if ("layout/activity_main_v1_0".equals(tag)) {
                    return new HomeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_v1 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMAINV2: {
                if ("layout/activity_main_v2_0".equals(tag)) {
                    return new HomeFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_main_v2 is invalid. Received: " + tag);
            }
            // Cases 13, 25, 36 and 45 construct a class whose name ends in Impl, and the other
            // cases do not. This switch is the only place that ties each layout to its class, so a
            // changed binding class must be updated here.
            case  LAYOUT_ACTIVITYMENURESTOREDFILES: {
                if ("layout/activity_menu_restored_files_0".equals(tag)) {
                    return new FileTypeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_menu_restored_files is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYMYPREMIUM: {
                if ("layout/activity_my_premium_0".equals(tag)) {
                    return new PremiumBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_my_premium is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYONBOARDING: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new OnboardingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYPROTECTFILE: {
                if ("layout/activity_protect_file_0".equals(tag)) {
                    return new NavHostViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_protect_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESTORERESULT: {
                if ("layout/activity_restore_result_0".equals(tag)) {
                    return new ResultRecoveryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_restore_result is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYRESTOREDFILE: {
                if ("layout/activity_restored_file_0".equals(tag)) {
                    return new FileManagerToolbarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_restored_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCAN: {
                if ("layout/activity_scan_0".equals(tag)) {
                    return new ScanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSCANFILEV1: {
                if ("layout/activity_scan_file_v1_0".equals(tag)) {
                    return new ActivityScanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_file_v1 is invalid. Received: " + tag);
            }
            // The numbered suffixes do not follow the local numbers. Case 21 builds
            // ScanResultBinding3, while case 42 (layout_scan_result_empty) builds
            // ScanResultBinding2.
            case  LAYOUT_ACTIVITYSCANRESULTV2: {
                if ("layout/activity_scan_result_v2_0".equals(tag)) {
                    return new ScanResultBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_scan_result_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYSETTINGV1: {
                if ("layout/activity_setting_v1_0".equals(tag)) {
                    return new SettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_setting_v1 is invalid. Received: " + tag);
            }
            case  LAYOUT_CARDALBUMSNEW: {
                if ("layout/card_albums_new_0".equals(tag)) {
                    return new FileListHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_albums_new is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMNATIVESHIMMERALLFLIES: {
                if ("layout/custom_native_shimmer_all_flies_0".equals(tag)) {
                    return new ShimmerAdContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for custom_native_shimmer_all_flies is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTRESTORED: {
                if ("layout/fragment_restored_0".equals(tag)) {
                    return new FolderListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_restored is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDOCUMENT: {
                if ("layout/item_document_0".equals(tag)) {
                    return new FileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFILEFOLDER: {
                if ("layout/item_file_folder_0".equals(tag)) {
                    return new FileItemViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_file_folder is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFILESCANNEDV1: {
                if ("layout/item_file_scanned_v1_0".equals(tag)) {
                    return new FileItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for item_file_scanned_v1 is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMFOLDERSCANNED: {
                if ("layout/item_folder_scanned_0".equals(tag)) {
                    return new FileListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_folder_scanned is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLANGUAGE: {
                if ("layout/item_language_0".equals(tag)) {
                    return new CountryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMRESTOREDFILE: {
                if ("layout/item_restored_file_0".equals(tag)) {
                    return new FileItemBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for item_restored_file is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMSORTBYTIME: {
                if ("layout/item_sort_by_time_0".equals(tag)) {
                    return new FileListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sort_by_time is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTBOTTOMSHEETSORTFILE: {
                if ("layout/layout_bottom_sheet_sort_file_0".equals(tag)) {
                    return new SortFileBottomSheetBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_bottom_sheet_sort_file is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTCONTAINERNATIVEONBOARDING: {
                if ("layout/layout_container_native_on_boarding_0".equals(tag)) {
                    return new NativeAdsContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_container_native_on_boarding is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDIALOGREFUND: {
                if ("layout/layout_dialog_refund_0".equals(tag)) {
                    return new RefundDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_dialog_refund is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHEADERCLEAN: {
                if ("layout/layout_header_clean_0".equals(tag)) {
                    return new ToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_header_clean is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTINDICATORONBOARDING: {
                if ("layout/layout_indicator_onboarding_0".equals(tag)) {
                    return new SlideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_indicator_onboarding is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOADCUSTOMITEMNATIVE: {
                if ("layout/layout_load_custom_item_native_0".equals(tag)) {
                    return new AdUnitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_load_custom_item_native is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTLOADINGDIALOGV2: {
                if ("layout/layout_loading_dialog_v2_0".equals(tag)) {
                    return new RecoveryProgressViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_loading_dialog_v2 is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOPUPDISCARD: {
                if ("layout/layout_popup_discard_0".equals(tag)) {
                    return new DiscardDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_popup_discard is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPOPUPWINDOW: {
                if ("layout/layout_popup_window_0".equals(tag)) {
                    return new SortPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_popup_window is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSCANRESULTEMPTY: {
                if ("layout/layout_scan_result_empty_0".equals(tag)) {
                    return new ScanResultBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_scan_result_empty is invalid. Received: " + tag);
            }
            case  LAYOUT_LOADFBADSNATIVE: {
                if ("layout/load_fb_ads_native_0".equals(tag)) {
                    return new ShimmerNativeAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for load_fb_ads_native is invalid. Received: " + tag);
            }
            case  LAYOUT_NATIVEADSWITHMEDIAFACEBOOK: {
                if ("layout/native_ads_with_media_facebook_0".equals(tag)) {
                    return new NativeAdBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for native_ads_with_media_facebook is invalid. Received: " + tag);
            }
            case  LAYOUT_NATIVEADSWITHMEDIAFSNSHIMMER: {
                if ("layout/native_ads_with_media_fsn_shimmer_0".equals(tag)) {
                    return new NativeAdsFsnShimmerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for native_ads_with_media_fsn_shimmer is invalid. Received: " + tag);
            }
            case  LAYOUT_NATIVEADSWITHMEDIASHIMMER: {
                if ("layout/native_ads_with_media_shimmer_0".equals(tag)) {
                    return new ShimmerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for native_ads_with_media_shimmer is invalid. Received: " + tag);
            }
            case  LAYOUT_NATIVEHOMEWITHMEDIA: {
                if ("layout/native_home_with_media_0".equals(tag)) {
                    return new NativeAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for native_home_with_media is invalid. Received: " + tag);
            }
            case  LAYOUT_SHIMMERNATIVE: {
                if ("layout/shimmer_native_0".equals(tag)) {
                    return new NativeAdUnitBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native is invalid. Received: " + tag);
            }
            case  LAYOUT_SHIMMERNATIVEHOME: {
                if ("layout/shimmer_native_home_0".equals(tag)) {
                    return new NativeAdMediaBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native_home is invalid. Received: " + tag);
            }
            // This is the last case reachable through bindingId 0. A new layout numbered 51 or
            // higher needs its case in createBindingGroupTwo, not here.
            case  LAYOUT_SHIMMERNATIVEHOMENEW: {
                if ("layout/shimmer_native_home_new_0".equals(tag)) {
                    return new NativeAdBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native_home_new is invalid. Received: " + tag);
            }
        }
        // Returned only for numbers that have no case above, such as 51 to 55. getDataBinder never
        // sends those numbers here, so this line is reached only by a direct call.
        return null;
    }

    /**
     * Follows the same tag-checking contract as createBindingGroupOne, but for numbers 51 to 55,
     * which are the ones (n - 1) / 50 maps to 1.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
            int localId, Object tag) {
        switch(localId) {
            // Example: number 51 with the tag "layout/shimmer_native_language_0" gives a
            // NativeAdSmallBinding. Any other tag throws.
            case  LAYOUT_SHIMMERNATIVELANGUAGE: {
                if ("layout/shimmer_native_language_0".equals(tag)) {
                    return new NativeAdSmallBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native_language is invalid. Received: " + tag);
            }
            case  LAYOUT_SHIMMERNATIVERECOVERING: {
                if ("layout/shimmer_native_recovering_0".equals(tag)) {
                    return new NativeAdLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native_recovering is invalid. Received: " + tag);
            }
            case  LAYOUT_SHIMMERNATIVERESULTCLEANCACHE: {
                if ("layout/shimmer_native_result_clean_cache_0".equals(tag)) {
                    return new NativeAdContentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native_result_clean_cache is invalid. Received: " + tag);
            }
            case  LAYOUT_SHIMMERNATIVERESULTRECOVERY: {
                if ("layout/shimmer_native_result_recovery_0".equals(tag)) {
                    return new ShimmerAdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for shimmer_native_result_recovery is invalid. Received: " + tag);
            }
            case  LAYOUT_VIEWEMPTYFILE: {
                if ("layout/view_empty_file_0".equals(tag)) {
                    return new LinearContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_empty_file is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers outside 51 to 55, which getDataBinder never routes to this
        // method.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The base adapters mapper is consulted for layouts that knownLayouts does not hold.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new list and a new base adapters mapper are created on every call, and nothing here is
        // cached.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no variables; BR holds only _all (0).
        return localId == 0 ? "_all" : null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A root tag reads "layout/<name>_0"; only layouts this mapper binds give a non-zero id.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            // Examples of tags rejected here: null; "view/item_language_0", which has the wrong
            // prefix; and "layout/main", which has no underscore, so lastIndexOf gives -1, which
            // is less than 7.
            return 0;
        }
        try {
            // Example: "layout/activity_main_v1_0" has its last '_' at index 23, so substring(7,
            // 23) is "activity_main_v1". Only the final underscore is cut off, so underscores
            // inside the name are kept. getInt(null) then reads the value of that static field on
            // R.layout.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            // A field that exists but whose id is not in knownLayouts still returns 0. This way
            // the method reports only layouts that getDataBinder can actually bind.
            return knownLayouts.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // getField throws NoSuchFieldException, a ReflectiveOperationException, for a name
            // with no matching field. That case returns 0 instead of propagating.
            return 0;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: the id for item_language maps to 30, and (30 - 1) / 50 = 0 selects
        // createBindingGroupOne. The id for shimmer_native_language maps to 51, and (51 - 1) / 50
        // = 1 selects createBindingGroupTwo. An unmapped id gives 0 and falls through to null.
        int localizedLayoutId = knownLayouts.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is checked before dispatch, so a missing tag raises a RuntimeException with
            // its own message. It never reaches a group method as a null tag.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50 per factory method
            int bindingId = (localizedLayoutId - 1) / 50;
            // Only bindingId 0 and 1 have cases, which together cover numbers 1 to 100. Every
            // current constant from 1 to 55 lands in one of them.
            switch(bindingId) {
                case 0: {
                    return createBindingGroupOne(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createBindingGroupTwo(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached only for a layout id with no entry in knownLayouts, because both group methods
        // either return a binding or throw for their numbers.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before the lookup, so views[0] below is always
        // present.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = knownLayouts.get(layoutId);
        // For a known layout, only the first view's tag is required, and it throws if the tag is
        // missing. Known or not, the overload then returns null, because no binding is built from
        // an array here.
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null)
                throw new RuntimeException("view must have a tag");
        }
        return null;
    }

}

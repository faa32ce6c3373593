/*
 * Holds one immutable set of ad placement switches, strings and numbers, plus derived banner
 * timing and colour getters. The first fifteen booleans default to false and the rest to true,
 * while defaults is a fixed instance with nearly every flag off. intersect merges two configs: it
 * copies the first fifteen flags, the three strings, fastReloadBanner and the numbers from its
 * argument, and ANDs every other flag, so such a placement stays on only when both sides allow it.
 * equals, hashCode and toString walk all sixty constructor properties by hand in declaration
 * order, and intersect passes them by position, so a new parameter must be added to all four at
 * the same position.
 */
package ads3

/**
 * Every parameter has a default, so callers can name only the values that differ. As a plain class
 * rather than a data class, its equality and hashing come only from the hand-written equals and
 * hashCode below.
 */
class AdsConfig(
    val metaNativeHome: Boolean = false,
    val metaNativeLanguage: Boolean = false,
    val metaNativeLanguageAlt: Boolean = false,
    val metaNativeOnboard: Boolean = false,
    val metaNativeRestored: Boolean = false,
    val nativePermission: Boolean = false,
    val interRescan: Boolean = false,
    val metaNativeRecovering: Boolean = false,
    val metaNativeRecoverScan: Boolean = false,
    val metaNativeRecoverScanAlt: Boolean = false,
    val metaNativeRecoverResult: Boolean = false,
    val metaNativeCleanScan: Boolean = false,
    val metaNativeCleanDeleting: Boolean = false,
    val metaNativeCleanResult: Boolean = false,
    val metaNativeFolder: Boolean = false,


    val metaFsn: Boolean = true,
    //app open resume
    val appopenResume: Boolean = true,
    // INTER SPLASH HIGH
    val interSplashHigh: Boolean = true,

    // INTER SPLASH
    val interSplash: Boolean = true,
    // BANNER SPLASH
    val bannerSplash: Boolean = true,
    // NATIVE LANGUAGE HIGH
    val nativeLanguageHigh: Boolean = true,

    // NATIVE LANGUAGE
    val nativeLanguage: Boolean = true,

    // NATIVE LANGUAGE ALT HIGH
    val nativeLanguageAltHigh: Boolean = true,
    // NATIVE LANGUAGE ALT
    val nativeLanguageAlt: Boolean = true,
    val nativeOnboaring12floor: String ="2floor",
    // native or collap
    val homeNativeOrCollap: String ="native",

    val uiPermissionResistMeta: String = "all_platform",
    // NATIVE ONBOARD
    val nativeOnboard: Boolean = true,
    // NATIVE ONBOARD HIGH
    val nativeOnboardHigh: Boolean = true,
    // NATIVE ONBOARD FULLSCR
    val nativeOnboardFullscr: Boolean = true,
    // NATIVE FULL SCR 1
    val nativeFullScr1: Boolean = true,
    // NATIVE FULL SCR 12floor
    val nativeFullScr12floor: Boolean = true,
    // NATIVE HOME HIGH
    val nativeHomeHigh: Boolean = true,
    // NATIVE HOME
    val nativeHome: Boolean = true,
    // NATIVE FOLDER
    val nativeFolder: Boolean = true,
    // INTERSTITIAL HOME SELECT
    val interHomeSelect: Boolean = true,
    // NATIVE RECOVER SCAN
    val nativeRecoverScan: Boolean = true,
    // NATIVE RECOVER SCAN alt
    val nativeRecoverScanAlt: Boolean = true,
    // Collap recover result high
    val collapRecoverResultHigh: Boolean = true,
    // Collap recover result
    val collapRecoverResult: Boolean = true,
    // Collap recover select high
    val collapRecoverSelectHigh: Boolean = true,
    // Collap recover select
    val collapRecoverSelect: Boolean = true,
    // INTERSTITIAL RECOVER
    val interRecoverRecover: Boolean = true,

    // NATIVE RECOVERING
    val nativeRecovering: Boolean = true,
    // NATIVE RECOVER RESULT
    val nativeRecoverResult: Boolean = true,
    // NATIVE RESTORED
    val nativeRestored: Boolean = true,
    // collap RESTORED LIST
    val collapRestoredList: Boolean = true,

    // NATIVE CLEAN SCAN
    val nativeCleanScan: Boolean = true,
    // Collap clean
    val collapClean: Boolean = true,
    // Collap clean select
    val collapCleanSelect: Boolean = true,
    // INTERSTITIAL CLEAN DELETE
    val interCleanDelete: Boolean = true,
    // NATIVE CLEAN DELETING
    val nativeCleanDeleting: Boolean = true,
    // NATIVE CLEAN RESULT
    val nativeCleanResult: Boolean = true,

    // BANNER
    val banner: Boolean = true,
    // ENABLE UMP
    val enableUmp: Boolean = true,

    val unitFullScr1: String = "same",
    val interstitialInterval: Int = 1,
    // fast reload banner
    val fastReloadBanner: Boolean = true,

    //fast_reload_banner_period
    val fastReloadBannerPeriod: Int = 15,

    val interScanStep: Int = 1,

    ) {
    /** The consent form is asked for only when the remote config enables UMP. */
    fun isConsentNeeded(): Boolean = enableUmp

    /** "native" or "collap": which ad the home screen carries. */
    val adsType: String get() = homeNativeOrCollap

    /** Banner refresh period, when fast reload is on; 0 means no refresh. */
    val reloadMillis: Long get() = if (fastReloadBanner) fastReloadBannerPeriod * 1000L else 0L

    /** How long before the refresh period ends the next banner is requested. */
    val delayAfterMillis: Long get() = 1000L

    /** Banner slot colours (ARGB): background and ad text. Java callers pass the style/option getters in the same slots. */
    val backgroundColor: Int get() = 0xFFFFFFFF.toInt()
    // The literal 0xFF000000 is a Long because it is larger than Int.MAX_VALUE, so toInt() keeps
    // the same 32 bits and gives a negative Int; the backgroundColor literal behaves the same way.
    val textColor: Int get() = 0xFF000000.toInt()
    // Each alias below reads backgroundColor or textColor again on every call rather than storing
    // its own value, so changing those two getters changes all eight aliases together.
    val adBackground: Int get() = backgroundColor
    val adTextColor: Int get() = textColor
    val bannerStyle: Int get() = backgroundColor
    val bannerSize: Int get() = textColor
    val bannerPrimaryOption: Int get() = backgroundColor
    val bannerSecondaryOption: Int get() = textColor
    // primaryStyle and secondaryStyle repeat the same background/text pair as the banner style and
    // option getters, so the three pairs always return identical values.
    val primaryStyle: Int get() = backgroundColor
    val secondaryStyle: Int get() = textColor

    // The companion holds defaults as one shared instance that no caller can change, because every
    // property is val. Flags it does not name keep their constructor value. fastReloadBanner
    // therefore stays true and defaults.reloadMillis is 15 * 1000 = 15000, while
    // defaults.isConsentNeeded() returns false because enableUmp is set off. Calling
    // x.intersect(defaults) switches off every ANDed flag of x except the two full-screen natives,
    // and takes the meta flags, strings and numbers from defaults.
    companion object {
        // All flags off except the two full-screen natives; strings and numbers keep their defaults.
        val defaults: AdsConfig = AdsConfig(
            metaNativeHome = false,
            metaNativeLanguage = false,
            metaNativeLanguageAlt = false,
            metaNativeOnboard = false,
            metaNativeRestored = false,
            nativePermission = false,
            interRescan = false,
            metaNativeRecovering = false,
            metaNativeRecoverScan = false,
            metaNativeRecoverScanAlt = false,
            metaNativeRecoverResult = false,
            metaNativeCleanScan = false,
            metaNativeCleanDeleting = false,
            metaNativeCleanResult = false,
            metaNativeFolder = false,
            metaFsn = false,
            appopenResume = false,
            interSplashHigh = false,
            interSplash = false,
            bannerSplash = false,
            nativeLanguageHigh = false,
            nativeLanguage = false,
            nativeLanguageAltHigh = false,
            nativeLanguageAlt = false,
            nativeOnboaring12floor = "2floor",
            homeNativeOrCollap = "native",
            uiPermissionResistMeta = "all_platform",
            nativeOnboard = false,
            nativeOnboardHigh = false,
            nativeOnboardFullscr = false,
            nativeHomeHigh = false,
            nativeHome = false,
            nativeFolder = false,
            interHomeSelect = false,
            nativeRecoverScan = false,
            nativeRecoverScanAlt = false,
            collapRecoverResultHigh = false,
            collapRecoverResult = false,
            collapRecoverSelectHigh = false,
            collapRecoverSelect = false,
            interRecoverRecover = false,
            nativeRecovering = false,
            nativeRecoverResult = false,
            nativeRestored = false,
            collapRestoredList = false,
            nativeCleanScan = false,
            collapClean = false,
            collapCleanSelect = false,
            interCleanDelete = false,
            nativeCleanDeleting = false,
            nativeCleanResult = false,
            banner = false,
            enableUmp = false)
    }

    // Takes the meta_* flags, strings and numbers from [other], ANDs the other flags.
    fun intersect(other: AdsConfig): AdsConfig = AdsConfig( other.metaNativeHome,
        other.metaNativeLanguage,
        other.metaNativeLanguageAlt,
        other.metaNativeOnboard,
        other.metaNativeRestored,
        other.nativePermission,
        other.interRescan,
        other.metaNativeRecovering,
        other.metaNativeRecoverScan,
        other.metaNativeRecoverScanAlt,
        other.metaNativeRecoverResult,
        other.metaNativeCleanScan,
        other.metaNativeCleanDeleting,
        other.metaNativeCleanResult,
        other.metaNativeFolder,

        metaFsn && other.metaFsn,
        appopenResume && other.appopenResume,
        interSplashHigh && other.interSplashHigh,

        interSplash && other.interSplash,
        bannerSplash && other.bannerSplash,
        nativeLanguageHigh && other.nativeLanguageHigh,

        nativeLanguage && other.nativeLanguage,
        nativeLanguageAltHigh && other.nativeLanguageAltHigh,
        nativeLanguageAlt && other.nativeLanguageAlt,
        other.nativeOnboaring12floor,
        other.homeNativeOrCollap,
        other.uiPermissionResistMeta,
        nativeOnboard && other.nativeOnboard,
        nativeOnboardHigh && other.nativeOnboardHigh,
        nativeOnboardFullscr && other.nativeOnboardFullscr,
        nativeFullScr1 && other.nativeFullScr1,
        nativeFullScr12floor && other.nativeFullScr12floor,
        nativeHomeHigh && other.nativeHomeHigh,
        nativeHome && other.nativeHome,
        nativeFolder && other.nativeFolder,
        interHomeSelect && other.interHomeSelect,
        nativeRecoverScan && other.nativeRecoverScan,
        nativeRecoverScanAlt && other.nativeRecoverScanAlt,
        collapRecoverResultHigh && other.collapRecoverResultHigh,
        collapRecoverResult && other.collapRecoverResult,
        collapRecoverSelectHigh && other.collapRecoverSelectHigh,
        collapRecoverSelect && other.collapRecoverSelect,
        interRecoverRecover && other.interRecoverRecover,
        nativeRecovering && other.nativeRecovering,
        nativeRecoverResult && other.nativeRecoverResult,
        nativeRestored && other.nativeRestored,
        collapRestoredList && other.collapRestoredList,
        nativeCleanScan && other.nativeCleanScan,
        collapClean && other.collapClean,
        collapCleanSelect && other.collapCleanSelect,
        interCleanDelete && other.interCleanDelete,
        nativeCleanDeleting && other.nativeCleanDeleting,
        nativeCleanResult && other.nativeCleanResult,
        banner && other.banner,
        enableUmp && other.enableUmp,
        other.unitFullScr1,
        other.interstitialInterval,
        other.fastReloadBanner,
        other.fastReloadBannerPeriod,
        other.interScanStep)


    // Compares every constructor property one by one in declaration order and returns false at the
    // first difference. Derived getters such as reloadMillis or adsType are not compared, because
    // they follow from the stored values.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without reading any field.
        if (this === other) return true
        // Also returns false for null. After this check, other is smart-cast to AdsConfig, which
        // lets the lines below read its properties.
        if (other !is AdsConfig) return false

        // These first fifteen flags are the ones intersect copies straight from its argument, so
        // a.intersect(b) always matches b on them.
        if (metaNativeHome != other.metaNativeHome) return false
        if (metaNativeLanguage != other.metaNativeLanguage) return false
        if (metaNativeLanguageAlt != other.metaNativeLanguageAlt) return false
        if (metaNativeOnboard != other.metaNativeOnboard) return false
        if (metaNativeRestored != other.metaNativeRestored) return false
        if (nativePermission != other.nativePermission) return false
        if (interRescan != other.interRescan) return false
        if (metaNativeRecovering != other.metaNativeRecovering) return false
        if (metaNativeRecoverScan != other.metaNativeRecoverScan) return false
        if (metaNativeRecoverScanAlt != other.metaNativeRecoverScanAlt) return false
        if (metaNativeRecoverResult != other.metaNativeRecoverResult) return false
        if (metaNativeCleanScan != other.metaNativeCleanScan) return false
        if (metaNativeCleanDeleting != other.metaNativeCleanDeleting) return false
        if (metaNativeCleanResult != other.metaNativeCleanResult) return false
        if (metaNativeFolder != other.metaNativeFolder) return false


        // From here on, the booleans are the ones intersect ANDs, apart from fastReloadBanner near
        // the end. So a.intersect(b) holds true on one of these only where both a and b hold true.
        if (metaFsn != other.metaFsn) return false
        if (appopenResume != other.appopenResume) return false
        if (interSplashHigh != other.interSplashHigh) return false

        if (interSplash != other.interSplash) return false
        if (bannerSplash != other.bannerSplash) return false
        if (nativeLanguageHigh != other.nativeLanguageHigh) return false

        if (nativeLanguage != other.nativeLanguage) return false
        if (nativeLanguageAltHigh != other.nativeLanguageAltHigh) return false
        if (nativeLanguageAlt != other.nativeLanguageAlt) return false

        // These three strings are compared with !=, which in Kotlin calls equals. Two configs
        // built from different String instances with the same text are therefore still equal.
        if (nativeOnboaring12floor != other.nativeOnboaring12floor) return false
        if (homeNativeOrCollap != other.homeNativeOrCollap) return false
        if (uiPermissionResistMeta != other.uiPermissionResistMeta) return false
        if (nativeOnboard != other.nativeOnboard) return false
        if (nativeOnboardHigh != other.nativeOnboardHigh) return false
        if (nativeOnboardFullscr != other.nativeOnboardFullscr) return false
        // Together with fastReloadBanner, these two are the booleans defaults leaves at true, so a
        // config can equal defaults only if all three are true.
        if (nativeFullScr1 != other.nativeFullScr1) return false
        if (nativeFullScr12floor != other.nativeFullScr12floor) return false
        // intersect ANDs nativeHomeHigh like the other flags, so results of intersect can
        // differ on this field.
        if (nativeHomeHigh != other.nativeHomeHigh) return false
        if (nativeHome != other.nativeHome) return false
        if (nativeFolder != other.nativeFolder) return false
        if (interHomeSelect != other.interHomeSelect) return false
        if (nativeRecoverScan != other.nativeRecoverScan) return false
        if (nativeRecoverScanAlt != other.nativeRecoverScanAlt) return false

        if (collapRecoverResultHigh != other.collapRecoverResultHigh) return false
        if (collapRecoverResult != other.collapRecoverResult) return false
        if (collapRecoverSelectHigh != other.collapRecoverSelectHigh) return false
        if (collapRecoverSelect != other.collapRecoverSelect) return false

        if (interRecoverRecover != other.interRecoverRecover) return false
        if (nativeRecovering != other.nativeRecovering) return false
        if (nativeRecoverResult != other.nativeRecoverResult) return false
        if (nativeRestored != other.nativeRestored) return false
        if (collapRestoredList != other.collapRestoredList) return false

        if (nativeCleanScan != other.nativeCleanScan) return false
        if (collapClean != other.collapClean) return false
        if (collapCleanSelect != other.collapCleanSelect) return false
        if (interCleanDelete != other.interCleanDelete) return false
        if (nativeCleanDeleting != other.nativeCleanDeleting) return false
        if (nativeCleanResult != other.nativeCleanResult) return false

        // enableUmp is what isConsentNeeded() returns, so two equal configs always agree on
        // whether the consent form is asked for.
        if (banner != other.banner) return false
        if (enableUmp != other.enableUmp) return false

        // unitFullScr1, the numbers and fastReloadBanner are copied from the argument by intersect
        // rather than combined, so a merged config matches the argument of its intersect call on
        // these five.
        if (unitFullScr1 != other.unitFullScr1) return false
        if (interstitialInterval != other.interstitialInterval) return false
        if (fastReloadBanner != other.fastReloadBanner) return false
        // fastReloadBannerPeriod feeds reloadMillis. Configs with periods 15 and 20 are unequal
        // here even when fastReloadBanner is false and both give reloadMillis 0.
        if (fastReloadBannerPeriod != other.fastReloadBannerPeriod) return false
        if (interScanStep != other.interScanStep) return false

        // Reached only when all sixty stored values match.
        return true
    }

    // Folds all sixty properties in the same order as equals with the usual multiply-by-31 step,
    // so configs that are equal always get the same hash. A field hashed here but not compared in
    // equals would let equal configs hash differently and break hash-based collections.
    override fun hashCode(): Int {
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false. With the first two
        // flags false, result is 1237 and then 31 * 1237 + 1237 = 39584 before the third flag is
        // added.
        var result = metaNativeHome.hashCode()
        // Repeated multiplication by 31 soon goes past the Int range. The wrap-around is silent,
        // and only agreement with equals matters for the final value.
        result = 31 * result + metaNativeLanguage.hashCode()
        result = 31 * result + metaNativeLanguageAlt.hashCode()
        result = 31 * result + metaNativeOnboard.hashCode()
        result = 31 * result + metaNativeRestored.hashCode()
        result = 31 * result + nativePermission.hashCode()
        result = 31 * result + interRescan.hashCode()
        result = 31 * result + metaNativeRecovering.hashCode()
        result = 31 * result + metaNativeRecoverScan.hashCode()
        result = 31 * result + metaNativeRecoverScanAlt.hashCode()
        result = 31 * result + metaNativeRecoverResult.hashCode()
        result = 31 * result + metaNativeCleanScan.hashCode()
        result = 31 * result + metaNativeCleanDeleting.hashCode()
        result = 31 * result + metaNativeCleanResult.hashCode()
        result = 31 * result + metaNativeFolder.hashCode()

        result = 31 * result + metaFsn.hashCode()
        result = 31 * result + appopenResume.hashCode()
        result = 31 * result + interSplashHigh.hashCode()

        result = 31 * result + interSplash.hashCode()
        result = 31 * result + bannerSplash.hashCode()
        result = 31 * result + nativeLanguageHigh.hashCode()

        result = 31 * result + nativeLanguage.hashCode()
        result = 31 * result + nativeLanguageAltHigh.hashCode()
        result = 31 * result + nativeLanguageAlt.hashCode()

        // A String hash depends only on its characters, so equal strings from different sources
        // hash the same, in step with the != comparison in equals.
        result = 31 * result + nativeOnboaring12floor.hashCode()
        result = 31 * result + homeNativeOrCollap.hashCode()
        result = 31 * result + uiPermissionResistMeta.hashCode()
        result = 31 * result + nativeOnboard.hashCode()
        result = 31 * result + nativeOnboardHigh.hashCode()
        result = 31 * result + nativeOnboardFullscr.hashCode()
        result = 31 * result + nativeFullScr1.hashCode()
        result = 31 * result + nativeFullScr12floor.hashCode()
        // After intersect this contributes the hash of the AND of both sides.
        result = 31 * result + nativeHomeHigh.hashCode()
        result = 31 * result + nativeHome.hashCode()
        result = 31 * result + nativeFolder.hashCode()
        result = 31 * result + interHomeSelect.hashCode()
        result = 31 * result + nativeRecoverScan.hashCode()
        result = 31 * result + nativeRecoverScanAlt.hashCode()

        result = 31 * result + collapRecoverResultHigh.hashCode()
        result = 31 * result + collapRecoverResult.hashCode()
        result = 31 * result + collapRecoverSelectHigh.hashCode()
        result = 31 * result + collapRecoverSelect.hashCode()

        result = 31 * result + interRecoverRecover.hashCode()
        result = 31 * result + nativeRecovering.hashCode()
        result = 31 * result + nativeRecoverResult.hashCode()
        result = 31 * result + nativeRestored.hashCode()
        result = 31 * result + collapRestoredList.hashCode()
        result = 31 * result + nativeCleanScan.hashCode()
        result = 31 * result + collapClean.hashCode()
        result = 31 * result + collapCleanSelect.hashCode()
        result = 31 * result + interCleanDelete.hashCode()
        result = 31 * result + nativeCleanDeleting.hashCode()
        result = 31 * result + nativeCleanResult.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + enableUmp.hashCode()
        result = 31 * result + unitFullScr1.hashCode()
        // An Int hashes to its own value, so the default interstitialInterval of 1 adds exactly 1
        // after the multiply.
        result = 31 * result + interstitialInterval.hashCode()
        result = 31 * result + fastReloadBanner.hashCode()
        result = 31 * result + fastReloadBannerPeriod.hashCode()
        result = 31 * result + interScanStep.hashCode()
        return result
    }

    // Labels each value with a snake_case name instead of the Kotlin property name, in constructor
    // order. Two labels also differ in their digits: native_onboaring_1_2floor for
    // nativeOnboaring12floor and native_full_scr1_2floor for nativeFullScr12floor. Searching logs
    // therefore needs these exact labels.
    override fun toString(): String {
        // Only the sixty stored values appear. Derived getters such as reloadMillis, adsType and
        // the colour aliases are not printed.
        return "AdsConfig(meta_native_home=$metaNativeHome, meta_native_language=$metaNativeLanguage, meta_native_language_alt=$metaNativeLanguageAlt, meta_native_onboard=$metaNativeOnboard, meta_native_restored=$metaNativeRestored, native_permission=$nativePermission, inter_rescan=$interRescan, meta_native_recovering=$metaNativeRecovering, meta_native_recover_scan=$metaNativeRecoverScan, meta_native_recover_scan_alt=$metaNativeRecoverScanAlt, meta_native_recover_result=$metaNativeRecoverResult, meta_native_clean_scan=$metaNativeCleanScan, meta_native_clean_deleting=$metaNativeCleanDeleting, meta_native_clean_result=$metaNativeCleanResult, meta_native_folder=$metaNativeFolder, meta_fsn=$metaFsn, appopen_resume=$appopenResume, inter_splash_high=$interSplashHigh, inter_splash=$interSplash, banner_splash=$bannerSplash, native_language_high=$nativeLanguageHigh, native_language=$nativeLanguage, native_language_alt_high=$nativeLanguageAltHigh, native_language_alt=$nativeLanguageAlt, native_onboaring_1_2floor=$nativeOnboaring12floor, home_native_or_collap=$homeNativeOrCollap, ui_permission_resist_meta=$uiPermissionResistMeta, native_onboard=$nativeOnboard, native_onboard_high=$nativeOnboardHigh, native_onboard_fullscr=$nativeOnboardFullscr, native_full_scr1=$nativeFullScr1, native_full_scr1_2floor=$nativeFullScr12floor, native_home_high=$nativeHomeHigh, native_home=$nativeHome, native_folder=$nativeFolder, inter_home_select=$interHomeSelect, native_recover_scan=$nativeRecoverScan, native_recover_scan_alt=$nativeRecoverScanAlt, collap_recover_result_high=$collapRecoverResultHigh, collap_recover_result=$collapRecoverResult, collap_recover_select_high=$collapRecoverSelectHigh, collap_recover_select=$collapRecoverSelect, inter_recover_recover=$interRecoverRecover, native_recovering=$nativeRecovering, native_recover_result=$nativeRecoverResult, native_restored=$nativeRestored, collap_restored_list=$collapRestoredList, native_clean_scan=$nativeCleanScan, collap_clean=$collapClean, collap_clean_select=$collapCleanSelect, inter_clean_delete=$interCleanDelete, native_clean_deleting=$nativeCleanDeleting, native_clean_result=$nativeCleanResult, banner=$banner, enable_ump=$enableUmp, unit_full_scr1=$unitFullScr1, interstitial_interval=$interstitialInterval, fast_reload_banner=$fastReloadBanner, fast_reload_banner_period=$fastReloadBannerPeriod, inter_scan_step=$interScanStep)"
    }


}

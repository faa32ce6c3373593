/*
 * Holds the root directory and switches for one cache-cleaning run. A CleanCacheConfig can only be
 * made through its nested Builder. The Builder starts from a root directory plus defaults. Its
 * setters change one flag at a time and return the same Builder for chaining. build copies the
 * current values into a new read-only config, so changing the Builder afterwards does not alter
 * configs already built.
 */
package com.welrozo.melbenex.ui.fragment.clearcache

import java.io.File

/**
 * The constructor is private, so Builder is the only way to create an instance, and all properties
 * are read-only.
 */
class CleanCacheConfig private constructor(
    val rootDir: File,
    val emptyDir: Boolean,
    val autoWhite: Boolean,
    val invalidMedia: Boolean,
    val corpse: Boolean,
    val generic: Boolean,
    val aggressive: Boolean,
    val apk: Boolean,
    val archive: Boolean,
    val doubleChecker: Boolean,
) {

    /**
     * Only path is required. autoWhite and generic default to true and the other seven flags to
     * false, so a bare Builder(dir).build() turns on just those two.
     */
    data class Builder(
        private var path: File,
        private var emptyDir: Boolean = false,
        private var autoWhite: Boolean = true,
        private var invalidMedia: Boolean = false,
        private var corpse: Boolean = false,
        private var generic: Boolean = true,
        private var aggressive: Boolean = false,
        private var apk: Boolean = false,
        private var archive: Boolean = false,
        private var doubleChecker: Boolean = false,
    ) {
        /**
         * The setters write into this Builder and return it, so a later call for the same flag
         * overrides an earlier one.
         */
        fun setAggressive(aggressive: Boolean): Builder {
            this.aggressive = aggressive
            return this
        }

        fun setApk(apk: Boolean): Builder {
            this.apk = apk
            return this
        }

        fun setArchive(archive: Boolean): Builder {
            this.archive = archive
            return this
        }

        fun setAutoWhite(autoWhite: Boolean): Builder {
            this.autoWhite = autoWhite
            return this
        }

        /**
         * Passes the values in constructor order; the config shares the Builder's File reference.
         */
        fun build(): CleanCacheConfig {
            return CleanCacheConfig(
                path,
                emptyDir,
                autoWhite,
                invalidMedia,
                corpse,
                generic,
                aggressive,
                apk,
                archive,
                doubleChecker
            )
        }

        fun setCorpse(corpse: Boolean): Builder {
            this.corpse = corpse
            return this
        }

        fun setDoubleChecker(doubleChecker: Boolean): Builder {
            this.doubleChecker = doubleChecker
            return this
        }

        fun setEmptyDir(emptyDir: Boolean): Builder {
            this.emptyDir = emptyDir
            return this
        }

        fun setGeneric(generic: Boolean): Builder {
            this.generic = generic
            return this
        }

        fun setInvalidMedia(invalidMedia: Boolean): Builder {
            this.invalidMedia = invalidMedia
            return this
        }
    }
}

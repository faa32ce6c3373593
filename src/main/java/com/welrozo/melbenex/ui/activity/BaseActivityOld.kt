package com.welrozo.melbenex.ui.activity

/** RestoredFileActivity's name for its Hilt base (Hilt_RestoredFileActivity, on BaseActivity). */
typealias BaseActivityOld<DB> = Hilt_RestoredFileActivity<DB>

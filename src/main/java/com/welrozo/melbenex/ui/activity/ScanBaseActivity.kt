package com.welrozo.melbenex.ui.activity

/** ScanActivity's name for its Hilt base (Hilt_ScanActivity, on BaseActivity). */
typealias ScanBaseActivity<DB> = Hilt_ScanActivity<DB>

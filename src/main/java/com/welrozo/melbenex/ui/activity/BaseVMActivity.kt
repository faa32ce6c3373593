package com.welrozo.melbenex.ui.activity

/** MainActivity's name for its Hilt base (Hilt_MainActivity, on BaseActivity). */
typealias BaseVMActivity<DB> = Hilt_MainActivity<DB>

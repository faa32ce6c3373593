// TEMPORARY scratch stand-ins to check the cleaner's files compile; deleted before commit.
package com.welrozo.melbenex.ui.activity
class MainActivity : android.app.Activity()
class SplashActivity : android.app.Activity()
class ScanActivity : android.app.Activity()

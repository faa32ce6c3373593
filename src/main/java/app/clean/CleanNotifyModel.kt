package app.clean

import androidx.annotation.DrawableRes

/** Text of a clean-up reminder notification; iconRes (optional) ends the title. */
data class CleanNotifyModel(val title: String, val description: String, @DrawableRes val iconRes: Int?)

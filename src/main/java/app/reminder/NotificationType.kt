package app.reminder

/** Kind of a one-shot reminder, sent as the alarm's ARG_TYPE_NOTIFICATION; every caller passes null. */
enum class NotificationType

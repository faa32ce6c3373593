package firstopen.core

/** The splash ad order read from remote config ("fo_logic_ad_launcher"). */
typealias RemoteAdOrder = app.adtype.LaunchAdType

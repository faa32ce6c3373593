/*
 * Type aliases only: each name here refers to an existing type and adds no behaviour.
 */
package xi

/** Same role as configvalue.DefaultValue: a remote-config option stored as its string value. */
typealias ConfigEnum = configvalue.DefaultValue

typealias AdMode = app.ads.config.AdFillMode
typealias MediaSize = app.ads.config.ImageQuality
typealias TextStyle = app.ads.config.FontWeight
typealias UiAdsMode = app.ads.config.VideoQuality

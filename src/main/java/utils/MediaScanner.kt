package utils

// ProtectFileViewModel's name for the media-store scanner.
typealias MediaScanner = app.ads4.MediaScanner

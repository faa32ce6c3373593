package navigation

/** The screen a splash names to open after itself (FOCoreSplashActivity.getNextScreen). */
interface NextScreen

/** A splash template's own default layout (FOSplashActivity.getDefaultLayout). */
interface DefaultLayout

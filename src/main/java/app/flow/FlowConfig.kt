package app.flow

/** The first-open flow's optional configuration, as FirstOpenSdk.flowConfig hands it on (none is set). */
interface FlowConfig

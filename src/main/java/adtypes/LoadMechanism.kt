package adtypes

/** How an ad group loads its units: one after another (first fill wins) or all at once. */
enum class LoadMechanism { Alternative, SameTime }

package adstate

/** Life of one ad slot: nothing asked yet, a request in flight, an ad held, the ad shown, or no ad. */
enum class AdState { None, Loading, Ready, Shown, Failure }

package b9

/** The kinds of row in the saved-translations list: a translation, or the ad placed among them. */
enum class ItemType { Translation, Ads }

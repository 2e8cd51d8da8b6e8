package ads

/** How a native ad is laid out in its slot. */
enum class AdLayoutType { Grid }

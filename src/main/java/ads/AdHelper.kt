package ads

/**
 * Lets this package use d9's AdHelper under the same name.
 */
typealias AdHelper = d9.AdHelper

/*
 * Lets this package use d9's AdPlacement under the same name.
 */
package ads

typealias AdPlacement = d9.AdPlacement

/*
 * Lets this package use d9's AdPlacement under the same name.
 */
package admanager

typealias AdPlacement = d9.AdPlacement

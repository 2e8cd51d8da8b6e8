/*
 * Makes prefs.LaunchCounter reachable under the tracking package name.
 */
package tracking

typealias LaunchCounter = prefs.LaunchCounter

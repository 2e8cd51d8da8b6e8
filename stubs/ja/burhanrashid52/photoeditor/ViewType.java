/*
 * Stand-in for the photo editor library ja.burhanrashid52:photoeditor (not served by the
 * registries): the kinds of edits the editor reports to its listener.
 */
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    EMOJI
}

/*
 * Callback through which a chosen PhotoFilter is handed to a listener.
 */
package com.example.speechtotextconverternazmain.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}

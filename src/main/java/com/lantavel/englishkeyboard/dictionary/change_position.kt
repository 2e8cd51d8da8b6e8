package com.Lantavel.englishkeyboard.dictionary

/** Told the page of the meanings pager whose dot was tapped. */
interface change_position {
    fun selected_position(pos: Int)
}

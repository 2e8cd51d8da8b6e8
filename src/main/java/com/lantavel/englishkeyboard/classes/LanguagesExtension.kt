/*
 * Adds extensions on List<Languages> through the companion. They return the language names either
 * in list order or sorted by name in natural String order.
 */
package com.Lantavel.englishkeyboard.classes

import com.Lantavel.englishkeyboard.Pojo.Languages

class LanguagesExtension {
  companion object {
    fun List<Languages>.getStringsArray(): List<String> {
      return map { it.name }
    }

    fun List<Languages>.getSortedList(): List<String> {
      return sortedBy { it.name }.map { it.name }
    }
  }
}

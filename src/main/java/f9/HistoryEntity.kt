package f9

/** The speak & translate screen's history row: one class with the other version's (database). */
typealias HistoryEntity = com.lantavel.englishkeyboard.database.HistoryEntity

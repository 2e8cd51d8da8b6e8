/*
 * Defines the HistoryModel Room table, which has the same columns as ChatModel: input and output
 * strings, codes, names, output position and favourite flag.
 */
package com.example.speechtotextconverternazmain.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "HistoryModel")
data class HistoryModel(
    @PrimaryKey(autoGenerate = true) val  id: Int=0,
    val inputString: String="",
    val outputString: String="",
    val inputCode: String="",
    val outputCode: String="",
    val inputName: String="",
    val outputName: String="",
    val outputPosition: Int=0,
    val favorite_item: Boolean =false
)

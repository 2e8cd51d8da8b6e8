/*
 * Defines the ChatModel Room table, with one row per stored input and output string pair, their
 * codes and names, the output position and a favourite flag.
 */
package com.example.speechtotextconverternazmain.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ChatModel")
data class ChatModel(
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

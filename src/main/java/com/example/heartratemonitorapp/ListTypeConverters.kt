/*
 * Room type converters that store string lists as one comma-joined string, Date as epoch
 * milliseconds and LocalDate as a day count.
 */
package com.example.heartratemonitorapp

import androidx.room.TypeConverter
import java.time.LocalDate
import java.util.Date

class ListTypeConverters {

    @TypeConverter
    fun toStringArrayList(value: String?): ArrayList<String?>? {
        if (value == null) {
            return null
        }
        // Items are trimmed after splitting, so "a, b" gives ["a", "b"]; an empty string gives a
        // list with one empty item.
        val strings = value.split(",").map { it.trim() }
        return ArrayList<String?>(strings)
    }

    @TypeConverter
    fun fromStringArrayList(value: ArrayList<String?>?): String? {
        // Joins without spaces, so ["a", "b"] becomes "a,b"; a null list stays null.
        return value?.joinToString(",")
    }


    @TypeConverter
    fun dateToLong(date: Date): Long {
        return date.time
    }

    @TypeConverter
    fun longToDate(longValue: Long): Date {
        return Date(longValue)
    }

    @TypeConverter
    fun timestampToLocalDate(timestamp: Long): LocalDate {
        // The number is days since 1970-01-01, not milliseconds: 1 maps to 1970-01-02.
        return LocalDate.ofEpochDay(timestamp)
    }

    @TypeConverter
    fun localDateToTimestamp(date: LocalDate): Long {
        return date.toEpochDay()
    }
}

/*
 * Declares the app's one Room database over six entity tables and exposes a DAO for each.
 * getDatabase lazily builds a single shared instance with double-checked locking and returns it on
 * every later call. When the stored schema version differs, tables are dropped and rebuilt rather
 * than migrated, and the creation callback inserts the default notes whenever a new database file
 * is made.
 */
package com.example.heartratemonitorapp.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import com.example.heartratemonitorapp.ListTypeConverters as Converters
import com.example.heartratemonitorapp.dao.BpDao
import com.example.heartratemonitorapp.dao.BsDao
import com.example.heartratemonitorapp.dao.CsDao
import com.example.heartratemonitorapp.dao.HrDao
import com.example.heartratemonitorapp.dao.NoteDao
import com.example.heartratemonitorapp.dataclasses.BpDataClass
import com.example.heartratemonitorapp.dataclasses.BsDataClass
import com.example.heartratemonitorapp.dataclasses.CounterDataClass
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import com.example.heartratemonitorapp.dataclasses.NoteDataClass
import com.example.heartratemonitorapp.stepcounter.source.Day
import com.example.heartratemonitorapp.stepcounter.source.DayDao

/**
 * Changing version without adding a migration makes fallbackToDestructiveMigration erase all
 * stored rows on the next open.
 */
@Database(
    entities = [HrDataClass::class, NoteDataClass::class, BsDataClass::class,
                BpDataClass::class, CounterDataClass::class, Day::class], version = 6,
    exportSchema = false
)

/**
 * Registering the converters here applies them to fields of every listed entity.
 */
@TypeConverters(Converters::class)
abstract class HrDatabase : RoomDatabase() {

    abstract fun hrDao(): HrDao
    abstract fun noteDao(): NoteDao
    abstract fun bsDao(): BsDao
    abstract fun csDao(): CsDao
    abstract fun bpDao(): BpDao
    /**
     * Declared as an abstract property rather than a function; Room generates an implementation
     * for either form.
     */
    abstract val dayDao: DayDao

    companion object {
        /**
         * Volatile makes the instance assigned inside the lock visible to threads that take the
         * unlocked fast path in getDatabase.
         */
        @Volatile
        private var INSTANCE: HrDatabase? = null

        fun getDatabase(context: Context): HrDatabase {
            if (INSTANCE == null) {
                // Locking on the companion serialises concurrent first calls, and the check
                // inside lets only the first of them build the database.
                synchronized(this) {
                    // The second null check stops a thread that waited on the lock from building a
                    // second database after the first thread finished.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(
                        context, HrDatabase::class.java, "HrDatabase"
                    ).fallbackToDestructiveMigration()
                        .addCallback(databaseCallback)
                        .build()
                }
            }
            // Safe to assert here because the field was either already set or has just been set
            // inside the lock.
            return INSTANCE!!
        }

        // Seeds the default notes when the database is first created
        private val databaseCallback = object : RoomDatabase.Callback() {
            // Only calls super, so nothing extra happens on ordinary opens.
            override fun onOpen(db: SupportSQLiteDatabase) {
                super.onOpen(db)
            }

            // Runs only when Room creates the database file, so the seven notes are inserted once
            // per fresh database, not on each launch.
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                db.execSQL("INSERT INTO notes (id, note) VALUES ('1', 'Wake up')")
                db.execSQL("INSERT INTO notes (id, note) VALUES ('2', 'Sitting')")
                db.execSQL("INSERT INTO notes (id, note) VALUES ('3', 'Lying')")
                db.execSQL("INSERT INTO notes (id, note) VALUES ('4', 'Before Sleep')")
                db.execSQL("INSERT INTO notes (id, note) VALUES ('5', 'After deep breath')")
                db.execSQL("INSERT INTO notes (id, note) VALUES ('6', 'Before exercise')")
                db.execSQL("INSERT INTO notes (id, note) VALUES ('7', 'After exercise')")
            }
        }
    }
}

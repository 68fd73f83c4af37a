/*
 * init must run before updateIgnoreDao is read, or the lateinit database throws; each init call
 * builds a fresh database over the file gosudoku.db.
 */
package cn.briletec.gosudoku.logic.data.db

import android.content.Context
import androidx.room.Room
import app.update.ignore.UpdateIgnoreDao

/** Opens the app's database at start and hands out its DAOs. */
object Db {
    private lateinit var database: AppDatabase

    fun init(context: Context) {
        database = Room.databaseBuilder(context, AppDatabase::class.java, "gosudoku.db").allowMainThreadQueries().build()
    }

    val updateIgnoreDao: UpdateIgnoreDao get() = database.updateIgnoreDao()
}

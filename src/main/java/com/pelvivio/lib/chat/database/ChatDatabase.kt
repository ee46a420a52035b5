/*
 * Room database of the chat's messages, recent conversations, groups, members and contacts, kept
 * as one lazily opened instance. configureDbNameId picks the file for a user and drops the open
 * instance when the name changes. getInstance opens the current file on demand, and clear empties
 * and closes it. All three lock the companion, so switching users and opening a database cannot
 * interleave.
 */
package com.pelvivio.lib.chat.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.pelvivio.lib.chat.database.daos.ContactEntityDao
import com.pelvivio.lib.chat.database.daos.GroupEntityDao
import com.pelvivio.lib.chat.database.daos.GroupMemberEntityDao
import com.pelvivio.lib.chat.database.daos.MessageEntityDao
import com.pelvivio.lib.chat.database.daos.RecentMessageEntityDao
import com.pelvivio.lib.chat.database.entities.ContactEntity
import com.pelvivio.lib.chat.database.entities.GroupEntity
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity
import com.pelvivio.lib.chat.database.entities.MessageEntity
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity

/**
 * The chat database, one file per signed-in user (see configureDbNameId). Its implementation is
 * ChatDatabase_Impl.
 */
@Database(
    entities = [MessageEntity::class, RecentMessageEntity::class, GroupEntity::class,
        GroupMemberEntity::class, ContactEntity::class],
    version = 1
)
abstract class ChatDatabase : RoomDatabase() {
    abstract fun messageEntityDao(): MessageEntityDao
    abstract fun recentMessageDao(): RecentMessageEntityDao
    abstract fun groupEntityDao(): GroupEntityDao
    abstract fun groupMemberEntityDao(): GroupMemberEntityDao
    abstract fun contactEntityDao(): ContactEntityDao

    companion object {
        /**
         * File name used until configureDbNameId is first called.
         */
        private var dbName = "chat.db"

        @Volatile
        private var instance: ChatDatabase? = null

        /** Names the database file after the user; takes effect for the next getInstance. */
        @JvmStatic
        fun configureDbNameId(userId: String) {
            // User "17" gives chat_17.db. Calling again with the same id leaves the open instance
            // alone.
            val name = "chat_$userId.db"
            synchronized(this) {
                if (name != dbName) {
                    // The previous user's database is closed and forgotten, so the next
                    // getInstance opens the new file rather than returning the old one.
                    instance?.close()
                    instance = null
                    dbName = name
                }
            }
        }

        @JvmStatic
        fun getInstance(context: Context): ChatDatabase = synchronized(this) {
            // Built only when no instance is open; the application context keeps an activity from
            // being held by the singleton.
            instance ?: Room.databaseBuilder(context.applicationContext, ChatDatabase::class.java, dbName)
                .build().also { instance = it }
        }

        /** Empties every table of the open database and closes it. Not on the main thread. */
        @JvmStatic
        fun clear() {
            // The instance is read under the lock, but tables are cleared outside it, so other
            // lock holders do not wait on the database work.
            val db = synchronized(this) { instance } ?: return
            db.clearAllTables()
            db.close()
            // Nulls the field only if it still holds the database just closed, for example when
            // configureDbNameId has not switched to another user's file meanwhile.
            synchronized(this) { if (instance === db) instance = null }
        }
    }
}

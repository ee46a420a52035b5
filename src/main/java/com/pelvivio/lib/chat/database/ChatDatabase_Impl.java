/*
 * Implements ChatDatabase for Room. The open delegate creates the five entity tables and the
 * master table that records the schema's identity hash. The invalidation tracker and
 * clearAllTables work from the same TABLES list. Each DAO getter builds its implementation once
 * and passes it this database instance.
 */
package com.pelvivio.lib.chat.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.pelvivio.lib.chat.database.daos.ContactEntityDao;
import com.pelvivio.lib.chat.database.daos.ContactEntityDao_Impl;
import com.pelvivio.lib.chat.database.daos.GroupEntityDao;
import com.pelvivio.lib.chat.database.daos.GroupEntityDao_Impl;
import com.pelvivio.lib.chat.database.daos.GroupMemberEntityDao;
import com.pelvivio.lib.chat.database.daos.GroupMemberEntityDao_Impl;
import com.pelvivio.lib.chat.database.daos.MessageEntityDao;
import com.pelvivio.lib.chat.database.daos.MessageEntityDao_Impl;
import com.pelvivio.lib.chat.database.daos.RecentMessageEntityDao;
import com.pelvivio.lib.chat.database.daos.RecentMessageEntityDao_Impl;

import java.util.HashMap;

/**
 * Room implementation of ChatDatabase (the form Room's compiler generates): the schema of the five
 * tables, the invalidation tracker and one DAO implementation each.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
   // The one list of table names shared by dropAllTables, the invalidation tracker and
   // clearAllTables. A new table needs a name here as well as a statement in createAllTables.
   private static final String[] TABLES = {"MessageEntity", "RecentMessageEntity", "GroupEntity", "GroupMemberEntity", "ContactEntity"};
   // Volatile, so the unlocked null check in each getter sees an instance fully published by
   // another thread.
   private volatile MessageEntityDao _messageEntityDao;
   private volatile RecentMessageEntityDao _recentMessageEntityDao;
   private volatile GroupEntityDao _groupEntityDao;
   private volatile GroupMemberEntityDao _groupMemberEntityDao;
   private volatile ContactEntityDao _contactEntityDao;

   @Override
   protected RoomOpenDelegate createOpenDelegate() {
      // Version 1, the same as the @Database annotation. The hash given here is the one written
      // into room_master_table below.
      return new RoomOpenDelegate(1, "c4b23fb8c3368a43a8e3d1db8396ed8a", "c4b23fb8c3368a43a8e3d1db8396ed8a") {
         @Override
         public void createAllTables(SQLiteConnection connection) {
            // Keyed by messageId alone, so a second row with the same id conflicts with the first.
            // Booleans such as isGroupChat are stored as INTEGER 0 or 1.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `MessageEntity` (`messageId` TEXT NOT NULL, `threadId` TEXT NOT NULL, `messageBody` TEXT NOT NULL, `message` TEXT NOT NULL, `bareJidStr` TEXT NOT NULL, `streamBareJidStr` TEXT NOT NULL, `authorJidStr` TEXT NOT NULL, `messageExtensionJsonString` TEXT NOT NULL, `sentDate` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isGroupChat` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
            // Keyed by bareJidStr, so each conversation has at most one recent-message row.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `RecentMessageEntity` (`bareJidStr` TEXT NOT NULL, `authorJidStr` TEXT NOT NULL, `threadId` TEXT NOT NULL, `messageId` TEXT NOT NULL, `recentMessageBody` TEXT NOT NULL, `recentMessageTimestamp` INTEGER NOT NULL, `unreadMessageCount` INTEGER NOT NULL, `headshotUrl` TEXT NOT NULL, `isGroupChat` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `mentionMe` INTEGER NOT NULL, PRIMARY KEY(`bareJidStr`))");
            // bizJsonObjString and subject are the only nullable columns, matching the String?
            // fields of GroupEntity.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GroupEntity` (`groupJid` TEXT NOT NULL, `bizJsonObjString` TEXT, `createdDate` INTEGER NOT NULL, `subject` TEXT, `visible` INTEGER NOT NULL, PRIMARY KEY(`groupJid`))");
            // Composite key: a member can have one row in each group, but not two rows in the same
            // group.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `GroupMemberEntity` (`memberJid` TEXT NOT NULL, `groupJid` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `nickName` TEXT, `firstName` TEXT, `lastName` TEXT, `bizJsonObjString` TEXT, PRIMARY KEY(`memberJid`, `groupJid`))");
            // Keyed by userId. jabberId has no uniqueness constraint and may be null.
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ContactEntity` (`userId` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `jabberId` TEXT, `streamBareJidStr` TEXT, `bizJsonObjString` TEXT, PRIMARY KEY(`userId`))");
            SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // INSERT OR REPLACE keeps a single row however often the tables are created.
            SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c4b23fb8c3368a43a8e3d1db8396ed8a')");
         }

         @Override
         public void dropAllTables(SQLiteConnection connection) {
            // Drops only the entity tables in TABLES; room_master_table is left in place.
            for (String table : TABLES) {
               SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
            }
         }

         @Override
         public void onCreate(SQLiteConnection connection) {
         }

         @Override
         public void onOpen(SQLiteConnection connection) {
            // Starts change tracking on each open, so observers of the listed tables hear about
            // writes.
            internalInitInvalidationTracker(connection);
         }

         @Override
         public void onPreMigrate(SQLiteConnection connection) {
            DBUtil.dropFtsSyncTriggers(connection);
         }

         @Override
         public void onPostMigrate(SQLiteConnection connection) {
         }

         @Override
         public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
            return new RoomOpenDelegate.ValidationResult(true, null);
         }
      };
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // The two empty maps mean there are no shadow tables or views to map; changes are tracked
      // for the tables in TABLES.
      return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
   }

   @Override
   public void clearAllTables() {
      // false: no foreign-key constraints have to be handled while the tables are emptied.
      performClear(false, TABLES);
   }

   @Override
   public MessageEntityDao messageEntityDao() {
      // Double-checked creation. The first test skips the lock once the DAO is built, and the
      // second test, under the lock, keeps two threads from building two instances. The other
      // getters follow the same pattern.
      if (_messageEntityDao != null) {
         return _messageEntityDao;
      }
      synchronized (this) {
         if (_messageEntityDao == null) {
            _messageEntityDao = new MessageEntityDao_Impl(this);
         }
         return _messageEntityDao;
      }
   }

   @Override
   public RecentMessageEntityDao recentMessageDao() {
      if (_recentMessageEntityDao != null) {
         return _recentMessageEntityDao;
      }
      synchronized (this) {
         if (_recentMessageEntityDao == null) {
            _recentMessageEntityDao = new RecentMessageEntityDao_Impl(this);
         }
         return _recentMessageEntityDao;
      }
   }

   @Override
   public GroupEntityDao groupEntityDao() {
      if (_groupEntityDao != null) {
         return _groupEntityDao;
      }
      synchronized (this) {
         if (_groupEntityDao == null) {
            _groupEntityDao = new GroupEntityDao_Impl(this);
         }
         return _groupEntityDao;
      }
   }

   @Override
   public GroupMemberEntityDao groupMemberEntityDao() {
      if (_groupMemberEntityDao != null) {
         return _groupMemberEntityDao;
      }
      synchronized (this) {
         if (_groupMemberEntityDao == null) {
            _groupMemberEntityDao = new GroupMemberEntityDao_Impl(this);
         }
         return _groupMemberEntityDao;
      }
   }

   @Override
   public ContactEntityDao contactEntityDao() {
      // Built once per database instance. After configureDbNameId switches files, the new instance
      // builds its own DAO.
      if (_contactEntityDao != null) {
         return _contactEntityDao;
      }
      synchronized (this) {
         if (_contactEntityDao == null) {
            _contactEntityDao = new ContactEntityDao_Impl(this);
         }
         return _contactEntityDao;
      }
   }
}

/*
 * Stores and reads group chat member rows in the GroupMemberEntity table through Room's connection
 * API. The constructor builds three adapters that hold the insert, delete and update SQL and bind
 * an entity's fields in column order. Hand-written statements cover the selects and the key-based
 * or bulk deletes. Most public methods wrap a private do* worker in a lambda and pass it to
 * DBUtil.performSuspending, which supplies the SQLiteConnection; static call* methods forward to
 * the same workers. The hand-written workers prepare, bind, step and close their statement in a
 * finally block, and send any failure out through rethrow.
 */
package com.pelvivio.lib.chat.database.daos;

import app.lambda.LambdaDispatcher;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.pelvivio.lib.chat.database.entities.GroupMemberEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Every public method hands a connection lambda to DBUtil.performSuspending. Reads
 * pass true, false and writes pass false, true; keep that pairing when adding a method.
 */
public final class GroupMemberEntityDao_Impl implements GroupMemberEntityDao {
   /**
    * Supplied by the constructor and used by every public method as the target of
    * performSuspending; the DAO never opens a connection of its own.
    */
   private final RoomDatabase __db;
   /**
    * Built once and reused for every insert. Because of INSERT OR REPLACE, an entity whose row
    * would break a uniqueness constraint replaces the existing row instead of failing.
    */
   private final EntityInsertAdapter<GroupMemberEntity> __insertAdapterOfGroupMemberEntity;
   /**
    * Both the delete and the update adapter find the row by memberJid and groupJid only, so the
    * other six fields play no part in matching.
    */
   private final EntityDeleteOrUpdateAdapter<GroupMemberEntity> __deleteAdapterOfGroupMemberEntity;
   private final EntityDeleteOrUpdateAdapter<GroupMemberEntity> __updateAdapterOfGroupMemberEntity;

   /**
    * Only stores the database and builds the three adapters; no statement is prepared or run until
    * a DAO method is called.
    */
   public GroupMemberEntityDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfGroupMemberEntity = new EntityInsertAdapter<GroupMemberEntity>() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `GroupMemberEntity` (`memberJid`,`groupJid`,`groupId`,`userId`,`nickName`,`firstName`,`lastName`,`bizJsonObjString`) VALUES (?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, GroupMemberEntity entity) {
            // Parameters 1 to 8 follow the column list of the INSERT in order, so reordering
            // either one breaks the mapping. Text fields bind NULL when absent, while groupId and
            // userId are always bound as plain longs.
            if (entity.getMemberJid() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getMemberJid());
            }

            if (entity.getGroupJid() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getGroupJid());
            }

            statement.bindLong(3, entity.getGroupId());
            statement.bindLong(4, entity.getUserId());
            if (entity.getNickName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getNickName());
            }

            if (entity.getFirstName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getLastName());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getBizJsonObjString());
            }
         }
      };
      this.__deleteAdapterOfGroupMemberEntity = new EntityDeleteOrUpdateAdapter<GroupMemberEntity>() {
         @Override
         public String createQuery() {
            return "DELETE FROM `GroupMemberEntity` WHERE `memberJid` = ? AND `groupJid` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, GroupMemberEntity entity) {
            // A null memberJid or groupJid binds NULL, and `= NULL` is never true in SQL, so such
            // an entity deletes no row.
            if (entity.getMemberJid() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getMemberJid());
            }

            if (entity.getGroupJid() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getGroupJid());
            }
         }
      };
      this.__updateAdapterOfGroupMemberEntity = new EntityDeleteOrUpdateAdapter<GroupMemberEntity>() {
         @Override
         public String createQuery() {
            return "UPDATE OR ABORT `GroupMemberEntity` SET `memberJid` = ?,`groupJid` = ?,`groupId` = ?,`userId` = ?,`nickName` = ?,`firstName` = ?,`lastName` = ?,`bizJsonObjString` = ? WHERE `memberJid` = ? AND `groupJid` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, GroupMemberEntity entity) {
            if (entity.getMemberJid() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getMemberJid());
            }

            if (entity.getGroupJid() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getGroupJid());
            }

            statement.bindLong(3, entity.getGroupId());
            statement.bindLong(4, entity.getUserId());
            if (entity.getNickName() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getNickName());
            }

            if (entity.getFirstName() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, entity.getLastName());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, entity.getBizJsonObjString());
            }

            // Parameters 9 and 10 come from the same entity's memberJid and groupJid as parameters
            // 1 and 2, so the key columns are written back unchanged. An entity whose keys match
            // no row updates nothing, and giving a member new keys takes a delete plus an insert.
            if (entity.getMemberJid() == null) {
               statement.bindNull(9);
            } else {
               statement.bindText(9, entity.getMemberJid());
            }

            if (entity.getGroupJid() == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, entity.getGroupJid());
            }
         }
      };
   }

   // Entry points used by the shared query lambda classes.
   public static Unit callDeleteAllGroupMembersOf(String groupJid, SQLiteConnection connection) {
      return doDeleteAllGroupMembersOf(groupJid, connection);
   }

   public static GroupMemberEntity callFindGroupMemberBy(String memberJid, String groupJid, SQLiteConnection connection) {
      return doFindGroupMemberBy(memberJid, groupJid, connection);
   }

   public static List callFindAllGroupMemberFor(String groupJid, SQLiteConnection connection) {
      return doFindAllGroupMemberFor(groupJid, connection);
   }

   /**
    * Empty because every column is bound as TEXT or INTEGER straight from the entity's getters, so
    * no type converter is involved.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   /**
    * Takes impl explicitly because the insert and delete workers use instance adapters, while the
    * other static forwarders need no instance.
    */
   public static Unit callInsertGroupMembers(GroupMemberEntityDao_Impl impl, List members, SQLiteConnection connection) {
      return impl.doInsertGroupMembers(members, connection);
   }

   public static Unit callDelete(GroupMemberEntityDao_Impl impl, GroupMemberEntity groupMember, SQLiteConnection connection) {
      return impl.doDelete(groupMember, connection);
   }

   public static Unit callDeleteAllGroupMembers(SQLiteConnection connection) {
      return doDeleteAllGroupMembers(connection);
   }

   public static List callAllGroupMembers(SQLiteConnection connection) {
      return doAllGroupMembers(connection);
   }

   private static List doAllGroupMembers(SQLiteConnection connection) {
      try {
         // ORDER BY follows SQLite's rules, where NULL sorts below any text and the default BINARY
         // collation compares character codes. For example, nicknames null, "bo" and "Al" come
         // back as null, "Al", "bo".
         SQLiteStatement statement = connection.prepare("SELECT * FROM GroupMemberEntity ORDER BY nickName ASC");
         ArrayList result;
         try {
            // Column positions are looked up by name once, before stepping, so every row read
            // reuses the same indexes whatever order SELECT * yields.
            int memberJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "memberJid");
            int groupJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupJid");
            int groupIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupId");
            int userIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "userId");
            int nickNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "nickName");
            int firstNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "firstName");
            int lastNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "lastName");
            int bizJsonIndex = SQLiteStatementUtil.getColumnIndex(statement, "bizJsonObjString");
            result = new ArrayList<>();
            // step returns true while a row is available, so an empty table yields an empty list,
            // never null.
            while (statement.step()) {
               String memberJid = statement.isNull(memberJidIndex) ? null : statement.getText(memberJidIndex);
               String groupJid = statement.isNull(groupJidIndex) ? null : statement.getText(groupJidIndex);
               // groupId and userId are read with getLong and no isNull check; the adapters here
               // never bind NULL to those two columns.
               long groupId = statement.getLong(groupIdIndex);
               long userId = statement.getLong(userIdIndex);
               String nickName = statement.isNull(nickNameIndex) ? null : statement.getText(nickNameIndex);
               String firstName = statement.isNull(firstNameIndex) ? null : statement.getText(firstNameIndex);
               String lastName = statement.isNull(lastNameIndex) ? null : statement.getText(lastNameIndex);
               String bizJson = statement.isNull(bizJsonIndex) ? null : statement.getText(bizJsonIndex);
               result.add(new GroupMemberEntity(memberJid, groupJid, groupId, userId, nickName, firstName, lastName, bizJson));
            }
         } finally {
            // Closing in finally releases the prepared statement even when a step or a read
            // throws. The list is returned only after the statement is closed.
            statement.close();
         }
         return result;
      } catch (Throwable thrown) {
         // Any failure, checked or not, leaves unchanged through rethrow; writing `throw` lets
         // this branch end without a return value.
         throw rethrow(thrown);
      }
   }

   private Unit doDelete(GroupMemberEntity groupMember, SQLiteConnection connection) {
      // The adapter binds memberJid and groupJid into the DELETE and runs it. Any count it reports
      // is not used, and Unit is returned to fit Function1.
      this.__deleteAdapterOfGroupMemberEntity.handle(connection, groupMember);
      return Unit.INSTANCE;
   }

   private static Unit doDeleteAllGroupMembers(SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare("DELETE FROM GroupMemberEntity");
         try {
            // A DELETE yields no rows, so one step runs it and its boolean result is ignored. With
            // no WHERE clause, this empties the table for every group.
            statement.step();
            return Unit.INSTANCE;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Unit doDeleteAllGroupMembersOf(String groupJid, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare("DELETE FROM GroupMemberEntity WHERE groupJid = ?");
         try {
            // A null groupJid binds NULL, and `groupJid = NULL` matches nothing, so the call then
            // deletes no rows.
            if (groupJid == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, groupJid);
            }
            statement.step();
            return Unit.INSTANCE;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Unit doDeleteGroupMemberBy(long userId, SQLiteConnection connection) {
      try {
         // userId is not part of the adapters' key, so every row carrying this user is removed, in
         // any group. For example, a user present in three groups loses all three rows.
         SQLiteStatement statement = connection.prepare("DELETE FROM GroupMemberEntity WHERE userId = ?");
         try {
            statement.bindLong(1, userId);
            statement.step();
            return Unit.INSTANCE;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static Unit doDeleteGroupMembers(String query, List members, SQLiteConnection connection) {
      try {
         SQLiteStatement statement = connection.prepare(query);
         try {
            Iterator iterator = members.iterator();
            // SQLite parameters are 1-based, so binding starts at 1 and advances once per list
            // item, in iteration order, to fill the placeholders that deleteGroupMembers built.
            int argIndex = 1;
            while (iterator.hasNext()) {
               Long item = (Long) iterator.next();
               // A null element binds NULL. `userId IN (..., NULL)` is never true for it, so that
               // element removes nothing while still taking its slot.
               if (item == null) {
                  statement.bindNull(argIndex);
               } else {
                  statement.bindLong(argIndex, item);
               }
               argIndex++;
            }
            statement.step();
            return Unit.INSTANCE;
         } finally {
            statement.close();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static List doFindAllGroupMemberFor(String groupJid, SQLiteConnection connection) {
      try {
         // The argument is compared with the groupJid text column, not the numeric groupId column.
         // Without an ORDER BY, the order of the returned rows is not fixed.
         SQLiteStatement statement = connection.prepare("SELECT * FROM GroupMemberEntity WHERE groupJid = ?");
         ArrayList result;
         try {
            if (groupJid == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, groupJid);
            }
            int memberJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "memberJid");
            int groupJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupJid");
            int groupIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupId");
            int userIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "userId");
            int nickNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "nickName");
            int firstNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "firstName");
            int lastNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "lastName");
            int bizJsonIndex = SQLiteStatementUtil.getColumnIndex(statement, "bizJsonObjString");
            result = new ArrayList<>();
            while (statement.step()) {
               String memberJid = statement.isNull(memberJidIndex) ? null : statement.getText(memberJidIndex);
               String rowGroupJid = statement.isNull(groupJidIndex) ? null : statement.getText(groupJidIndex);
               long groupId = statement.getLong(groupIdIndex);
               long userId = statement.getLong(userIdIndex);
               String nickName = statement.isNull(nickNameIndex) ? null : statement.getText(nickNameIndex);
               String firstName = statement.isNull(firstNameIndex) ? null : statement.getText(firstNameIndex);
               String lastName = statement.isNull(lastNameIndex) ? null : statement.getText(lastNameIndex);
               String bizJson = statement.isNull(bizJsonIndex) ? null : statement.getText(bizJsonIndex);
               result.add(new GroupMemberEntity(memberJid, rowGroupJid, groupId, userId, nickName, firstName, lastName, bizJson));
            }
         } finally {
            statement.close();
         }
         return result;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static GroupMemberEntity doFindGroupMemberBy(String memberJid, String groupJid, SQLiteConnection connection) {
      try {
         // memberJid is compared for exact equality, so only the requested member in the group
         // matches. A null memberJid binds NULL, and `memberJid = NULL` matches no row.
         SQLiteStatement statement = connection.prepare("SELECT * FROM GroupMemberEntity WHERE memberJid = ? AND groupJid = ? LIMIT 1");
         GroupMemberEntity entity;
         try {
            if (memberJid == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, memberJid);
            }
            if (groupJid == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, groupJid);
            }
            int memberJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "memberJid");
            int groupJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupJid");
            int groupIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupId");
            int userIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "userId");
            int nickNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "nickName");
            int firstNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "firstName");
            int lastNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "lastName");
            int bizJsonIndex = SQLiteStatementUtil.getColumnIndex(statement, "bizJsonObjString");
            // entity starts as null and is set only when step finds a row, so a missing member
            // yields null rather than an exception.
            entity = null;
            if (statement.step()) {
               String rowMemberJid = statement.isNull(memberJidIndex) ? null : statement.getText(memberJidIndex);
               String rowGroupJid = statement.isNull(groupJidIndex) ? null : statement.getText(groupJidIndex);
               long groupId = statement.getLong(groupIdIndex);
               long userId = statement.getLong(userIdIndex);
               String nickName = statement.isNull(nickNameIndex) ? null : statement.getText(nickNameIndex);
               String firstName = statement.isNull(firstNameIndex) ? null : statement.getText(firstNameIndex);
               String lastName = statement.isNull(lastNameIndex) ? null : statement.getText(lastNameIndex);
               String bizJson = statement.isNull(bizJsonIndex) ? null : statement.getText(bizJsonIndex);
               entity = new GroupMemberEntity(rowMemberJid, rowGroupJid, groupId, userId, nickName, firstName, lastName, bizJson);
            }
         } finally {
            statement.close();
         }
         return entity;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static GroupMemberEntity doFindGroupMemberByMemberId(long memberId, SQLiteConnection connection) {
      try {
         // The memberId argument is matched against the userId column. If several rows share that
         // userId, LIMIT 1 keeps whichever row SQLite yields first; with no ORDER BY, the group it
         // belongs to is not fixed.
         SQLiteStatement statement = connection.prepare("SELECT * FROM GroupMemberEntity WHERE userId = ? LIMIT 1");
         GroupMemberEntity entity;
         try {
            statement.bindLong(1, memberId);
            int memberJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "memberJid");
            int groupJidIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupJid");
            int groupIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "groupId");
            int userIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "userId");
            int nickNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "nickName");
            int firstNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "firstName");
            int lastNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "lastName");
            int bizJsonIndex = SQLiteStatementUtil.getColumnIndex(statement, "bizJsonObjString");
            entity = null;
            if (statement.step()) {
               String memberJid = statement.isNull(memberJidIndex) ? null : statement.getText(memberJidIndex);
               String groupJid = statement.isNull(groupJidIndex) ? null : statement.getText(groupJidIndex);
               long groupId = statement.getLong(groupIdIndex);
               long userId = statement.getLong(userIdIndex);
               String nickName = statement.isNull(nickNameIndex) ? null : statement.getText(nickNameIndex);
               String firstName = statement.isNull(firstNameIndex) ? null : statement.getText(firstNameIndex);
               String lastName = statement.isNull(lastNameIndex) ? null : statement.getText(lastNameIndex);
               String bizJson = statement.isNull(bizJsonIndex) ? null : statement.getText(bizJsonIndex);
               entity = new GroupMemberEntity(memberJid, groupJid, groupId, userId, nickName, firstName, lastName, bizJson);
            }
         } finally {
            statement.close();
         }
         return entity;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Runs the single-entity INSERT OR REPLACE on the connection that insert's lambda receives,
    * returning Unit so the lambda fits Function1<SQLiteConnection, Unit>.
    */
   Unit doInsert(GroupMemberEntity groupMember, SQLiteConnection connection) {
      this.__insertAdapterOfGroupMemberEntity.insert(connection, groupMember);
      return Unit.INSTANCE;
   }

   /**
    * The whole list goes through one adapter call. insertGroupMembers runs it inside one
    * performSuspending write.
    */
   private Unit doInsertGroupMembers(List members, SQLiteConnection connection) {
      // Every row goes through INSERT OR REPLACE, so an item whose row already exists overwrites
      // that row instead of failing the batch.
      this.__insertAdapterOfGroupMemberEntity.insert(connection, members);
      return Unit.INSTANCE;
   }

   private Unit doUpdate(GroupMemberEntity groupMember, SQLiteConnection connection) {
      // UPDATE OR ABORT makes a statement that breaks a constraint fail with an error, instead of
      // replacing rows as the insert path does.
      this.__updateAdapterOfGroupMemberEntity.handle(connection, groupMember);
      return Unit.INSTANCE;
   }

   @Override
   public Object allGroupMembers(Continuation<? super List<GroupMemberEntity>> $completion) {
      RoomDatabase db = this.__db;
      // The worker takes only the connection, so a method reference is enough and no instance
      // state is captured.
      return DBUtil.performSuspending(db, true, false, (Function1<SQLiteConnection, List<GroupMemberEntity>>) GroupMemberEntityDao_Impl::callAllGroupMembers, $completion);
   }

   @Override
   public Object delete(GroupMemberEntity groupMember, Continuation<? super Unit> $completion) {
      RoomDatabase db = this.__db;
      // The lambda captures this because the delete adapter is an instance field; callDelete then
      // forwards to doDelete.
      return DBUtil.performSuspending(db, false, true, (Function1<SQLiteConnection, Unit>) connection -> callDelete(this, groupMember, connection), $completion);
   }

   @Override
   public Object deleteAllGroupMembers(Continuation<? super Unit> $completion) {
      RoomDatabase db = this.__db;
      // This overload clears rows for all groups; the String overload at the end takes a group
      // key.
      return DBUtil.performSuspending(db, false, true, (Function1<SQLiteConnection, Unit>) GroupMemberEntityDao_Impl::callDeleteAllGroupMembers, $completion);
   }

   @Override
   public Object deleteGroupMemberBy(long userId, Continuation<? super Unit> $completion) {
      RoomDatabase db = this.__db;
      return DBUtil.performSuspending(db, false, true, (Function1<SQLiteConnection, Unit>) connection -> doDeleteGroupMemberBy(userId, connection), $completion);
   }

   @Override
   public Object deleteGroupMembers(List<Long> members, Continuation<? super Unit> $completion) {
      // The IN list needs one placeholder per id. For example, ids [5, 7] build `DELETE FROM
      // GroupMemberEntity WHERE userId IN (?,?)`, and doDeleteGroupMembers binds 5 and then 7. The
      // placeholder count is fixed here, so the list must keep its size until the lambda runs.
      StringBuilder stringBuilder = new StringBuilder("DELETE FROM GroupMemberEntity WHERE userId IN (");
      StringUtil.appendPlaceholders(stringBuilder, members.size());
      String query = stringBuilder.append(")").toString();
      RoomDatabase db = this.__db;
      return DBUtil.performSuspending(db, false, true, (Function1<SQLiteConnection, Unit>) connection -> doDeleteGroupMembers(query, members, connection), $completion);
   }

   @Override
   public Object findAllGroupMemberFor(String groupId, Continuation<? super List<GroupMemberEntity>> $completion) {
      RoomDatabase db = this.__db;
      // The groupId parameter travels on as the text value compared with the groupJid column.
      return DBUtil.performSuspending(db, true, false, (Function1<SQLiteConnection, List<GroupMemberEntity>>) connection -> callFindAllGroupMemberFor(groupId, connection), $completion);
   }

   @Override
   public Object findGroupMemberBy(String memberJid, String groupJid, Continuation<? super GroupMemberEntity> $completion) {
      RoomDatabase db = this.__db;
      return DBUtil.performSuspending(db, true, false, (Function1<SQLiteConnection, GroupMemberEntity>) new SwitchingLambda(0, memberJid, groupJid), $completion);
   }

   @Override
   public Object findGroupMemberByMemberId(long memberId, Continuation<? super GroupMemberEntity> $completion) {
      RoomDatabase db = this.__db;
      // Resolves to null when no row carries this userId, as doFindGroupMemberByMemberId returns.
      return DBUtil.performSuspending(db, true, false, (Function1<SQLiteConnection, GroupMemberEntity>) connection -> doFindGroupMemberByMemberId(memberId, connection), $completion);
   }

   @Override
   public Object insert(GroupMemberEntity groupMember, Continuation<? super Unit> $completion) {
      RoomDatabase db = this.__db;
      // impl is a local alias of this, captured by the lambda so that doInsert can reach the
      // instance insert adapter.
      GroupMemberEntityDao_Impl impl = this;
      return DBUtil.performSuspending(db, false, true, (Function1<SQLiteConnection, Unit>) connection -> impl.doInsert(groupMember, connection), $completion);
   }

   @Override
   public Object insertGroupMembers(List<GroupMemberEntity> members, Continuation<? super Unit> $completion) {
      RoomDatabase db = this.__db;
      // The static forwarder receives this explicitly and reaches the instance insert adapter
      // through doInsertGroupMembers.
      return DBUtil.performSuspending(db, false, true, (Function1<SQLiteConnection, Unit>) connection -> callInsertGroupMembers(this, members, connection), $completion);
   }

   @Override
   public Object update(GroupMemberEntity groupMember, Continuation<? super Unit> $completion) {
      RoomDatabase db = this.__db;
      GroupMemberEntityDao_Impl impl = this;
      return DBUtil.performSuspending(db, false, true, (Function1<SQLiteConnection, Unit>) connection -> impl.doUpdate(groupMember, connection), $completion);
   }

   @Override
   public Object deleteAllGroupMembers(String groupJid, Continuation<? super Unit> $completion) {
      RoomDatabase db = this.__db;
      // Unlike the no-argument overload, which empties the whole table, this one hands groupJid
      // along inside the lambda object it builds.
      return DBUtil.performSuspending(db, false, true, (Function1) new LambdaDispatcher(9, groupJid), $completion);
   }

   // Rethrows any throwable unchanged without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable is thrown as it is. The
      // RuntimeException return type exists only so callers can write `throw rethrow(x)`; the
      // method never returns normally.
      throw (T) thrown;
   }
}

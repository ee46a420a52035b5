/*
 * Maps MessageEntity objects to and from rows of the MessageEntity table through Room's
 * SQLiteConnection API. Every overriding DAO method returns the result of DBUtil.performSuspending
 * and hands it a block to run with a connection; the blocks written out here run one statement
 * each. Writes go either through three adapters built once in the constructor or through
 * hand-written DELETE statements, while reads prepare a SELECT, bind arguments and rebuild
 * entities one row at a time. One Converters instance, shared by the adapters and the readers,
 * turns a Date into the long bound to sentDate and turns the stored long back into a Date.
 */
package com.pelvivio.lib.chat.database.daos;

import androidx.room.util.SQLiteStatementUtil;

import androidx.room.util.DBUtil;

import app.notification.viewmodel.ChatEventLambda;
import app.notification.viewmodel.ChatFlowLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.pelvivio.lib.chat.database.Converters;
import com.pelvivio.lib.chat.database.entities.MessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Room DAO for MessageEntity. Each public method hands one private worker to
 * DBUtil.performSuspending and returns whatever that call returns. Each worker prepares its own
 * statement and closes it before returning.
 */
public final class MessageEntityDao_Impl implements MessageEntityDao {
   /**
    * Created with the DAO and used by all three adapters and by every reader, so sentDate is
    * written and read through the same dateToTimestamp and timestampToDate pair.
    */
   private final Converters __converters = new Converters();
   /**
    * The database handed to every DBUtil.performSuspending call; the DAO holds no connection of
    * its own and only gets one inside the block it passes.
    */
   private final RoomDatabase __db;
   /**
    * Built once and reused for every insert; its bind fills the eleven placeholders in the same
    * order as the column list in its query.
    */
   private final EntityInsertAdapter<MessageEntity> __insertAdapterOfMessageEntity;
   /**
    * Built once; binds only messageId, so deleting an entity depends on its messageId alone and
    * ignores its other fields.
    */
   private final EntityDeleteOrUpdateAdapter<MessageEntity> __deleteAdapterOfMessageEntity;
   /**
    * Built once; binds all eleven columns for SET and then messageId again for the WHERE clause,
    * twelve placeholders in all.
    */
   private final EntityDeleteOrUpdateAdapter<MessageEntity> __updateAdapterOfMessageEntity;

   /**
    * The three anonymous adapters are inner classes that reach back into this instance for
    * __converters, so the converter field must be set before any adapter binds, which field
    * initialisation before the constructor body guarantees.
    */
   public MessageEntityDao_Impl(final RoomDatabase __db) {
      super();
      this.__db = __db;
      // createQuery supplies the SQL and bind fills one row's values; the adapter's insert call
      // combines them when performInsert runs.
      this.__insertAdapterOfMessageEntity = new EntityInsertAdapter<MessageEntity>() {
         @Override
         public String createQuery() {
            // OR REPLACE makes a row that collides on a uniqueness constraint get deleted and
            // replaced instead of failing the insert, so inserting an entity whose key is already
            // stored overwrites the old row.
            return "INSERT OR REPLACE INTO `MessageEntity` (`messageId`,`threadId`,`messageBody`,`message`,`bareJidStr`,`streamBareJidStr`,`authorJidStr`,`messageExtensionJsonString`,`sentDate`,`status`,`isGroupChat`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void bind(final SQLiteStatement statement, final MessageEntity value) {
            // Text columns one to eight follow a fixed pattern: a null getter result is bound as
            // SQL NULL and anything else as text, so a null field is stored as NULL rather than as
            // an empty string.
            if (value.getMessageId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, value.getMessageId());
            }

            if (value.getThreadId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, value.getThreadId());
            }

            if (value.getMessageBody() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, value.getMessageBody());
            }

            if (value.getMessage() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, value.getMessage());
            }

            if (value.getBareJidStr() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, value.getBareJidStr());
            }

            if (value.getStreamBareJidStr() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, value.getStreamBareJidStr());
            }

            if (value.getAuthorJidStr() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, value.getAuthorJidStr());
            }

            if (value.getMessageExtensionJsonString() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, value.getMessageExtensionJsonString());
            }

            // sentDate has no null check here; whatever dateToTimestamp returns is bound as a long
            // in position nine.
            statement.bindLong(9, MessageEntityDao_Impl.this.__converters.dateToTimestamp(value.getSentDate()));
            // status is stored as a plain integer column with no mapping in between.
            statement.bindLong(10, value.getStatus());
            // The boolean is stored as 1 or 0, and the readers below turn any non-zero value back
            // into true.
            int _tmp = value.isGroupChat() ? 1 : 0;
            statement.bindLong(11, (long) _tmp);
         }
      };
      // Used by performDelete; the adapter's handle call prepares this query, binds messageId and
      // runs it.
      this.__deleteAdapterOfMessageEntity = new EntityDeleteOrUpdateAdapter<MessageEntity>() {
         @Override
         public String createQuery() {
            // In SQL, comparing with NULL never holds, so an entity with a null messageId binds
            // NULL here and deletes no rows.
            return "DELETE FROM `MessageEntity` WHERE `messageId` = ?";
         }

         @Override
         public void bind(final SQLiteStatement statement, final MessageEntity value) {
            if (value.getMessageId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, value.getMessageId());
            }
         }
      };
      // Used by performUpdate; binding mirrors the insert adapter for positions one to eleven and
      // adds the key in position twelve.
      this.__updateAdapterOfMessageEntity = new EntityDeleteOrUpdateAdapter<MessageEntity>() {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation abort this one statement and roll back its
            // changes, rather than replacing or ignoring the clashing row.
            return "UPDATE OR ABORT `MessageEntity` SET `messageId` = ?,`threadId` = ?,`messageBody` = ?,`message` = ?,`bareJidStr` = ?,`streamBareJidStr` = ?,`authorJidStr` = ?,`messageExtensionJsonString` = ?,`sentDate` = ?,`status` = ?,`isGroupChat` = ? WHERE `messageId` = ?";
         }

         @Override
         public void bind(final SQLiteStatement statement, final MessageEntity value) {
            if (value.getMessageId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, value.getMessageId());
            }

            if (value.getThreadId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, value.getThreadId());
            }

            if (value.getMessageBody() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, value.getMessageBody());
            }

            if (value.getMessage() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, value.getMessage());
            }

            if (value.getBareJidStr() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, value.getBareJidStr());
            }

            if (value.getStreamBareJidStr() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, value.getStreamBareJidStr());
            }

            if (value.getAuthorJidStr() == null) {
               statement.bindNull(7);
            } else {
               statement.bindText(7, value.getAuthorJidStr());
            }

            if (value.getMessageExtensionJsonString() == null) {
               statement.bindNull(8);
            } else {
               statement.bindText(8, value.getMessageExtensionJsonString());
            }

            // Same conversions as the insert adapter: sentDate through the shared converter,
            // status as an integer, isGroupChat as 1 or 0.
            statement.bindLong(9, MessageEntityDao_Impl.this.__converters.dateToTimestamp(value.getSentDate()));
            statement.bindLong(10, value.getStatus());
            int _tmp = value.isGroupChat() ? 1 : 0;
            statement.bindLong(11, (long) _tmp);
            // Position twelve is the WHERE key and takes the same messageId as position one, so
            // the update can never rename a row: an entity with messageId "a" sets messageId to
            // "a" where messageId is "a". A null messageId matches no row, and nothing is changed.
            if (value.getMessageId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, value.getMessageId());
            }
         }
      };
   }

   @Override
   public Object delete(final MessageEntity message, final Continuation<? super Unit> $completion) {
      // Write flags: the block runs on a writable connection inside a transaction, the same pair
      // that every other write method here passes.
      return DBUtil.performSuspending(this.__db, false, true, new ReservationUpdateHandler(0, this, message), $completion);
   }

   @Override
   public Object insert(final MessageEntity message, final Continuation<? super Unit> $completion) {
      // performInsert gives the entity to the insert adapter; with INSERT OR REPLACE, a second
      // insert with the same key replaces the first row.
      return DBUtil.performSuspending(this.__db, false, true, _connection -> performInsert(message, _connection), $completion);
   }

   @Override
   public Object update(final MessageEntity message, final Continuation<? super Unit> $completion) {
      // performUpdate runs the update adapter; an entity with no stored row under its messageId
      // updates nothing, and no error is raised here.
      return DBUtil.performSuspending(this.__db, false, true, _connection -> performUpdate(message, _connection), $completion);
   }

   @Override
   public Object deleteAll(final Continuation<? super Unit> $completion) {
      // performDeleteAll runs a DELETE with no WHERE clause, so every row in the table is removed
      // within one transaction.
      return DBUtil.performSuspending(this.__db, false, true, _connection -> performDeleteAll(_connection), $completion);
   }

   @Override
   public Object findMessageByToBareJabberId(final String toBareJabberId, final Continuation<? super List<MessageEntity>> $completion) {
      // Read flags: a read-only connection and no transaction, as every find and count method here
      // passes.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryByToBareJabberId(toBareJabberId, _connection), $completion);
   }

   @Override
   public Object findMessageByThreadId(final String threadId, final Continuation<? super List<MessageEntity>> $completion) {
      // Delegates to queryByThreadId, which returns an empty list rather than null when nothing
      // matches.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryByThreadId(threadId, _connection), $completion);
   }

   @Override
   public Object findMessageByCriteria(
      final String sentToBareJabberId, final Date sentAt, final String messageTxt, final Continuation<? super List<MessageEntity>> $completion
   ) {
      // All three criteria must match for a row to be returned; see queryByCriteria for how sentAt
      // is compared.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryByCriteria(sentToBareJabberId, sentAt, messageTxt, _connection), $completion);
   }

   @Override
   public Object findMessageById(final String messageId, final Continuation<? super MessageEntity> $completion) {
      // queryById yields null when no row has the given messageId, and the continuation receives
      // that null.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryById(messageId, _connection), $completion);
   }

   @Override
   public Object deleteMessagesByBareJid(final String bareJid, final Continuation<? super Unit> $completion) {
      // Write flags as for the other deletes; the block is cast to a raw Function1 so it can be
      // passed where performSuspending expects a connection-taking function.
      return DBUtil.performSuspending(this.__db, false, true, (Function1) new ChatEventLambda(3, bareJid), $completion);
   }

   @Override
   public Object deleteMessagesByThreadId(final String threadId, final Continuation<? super Unit> $completion) {
      // performDeleteByThreadId removes every row whose threadId equals the argument; a null
      // threadId matches none.
      return DBUtil.performSuspending(this.__db, false, true, _connection -> performDeleteByThreadId(threadId, _connection), $completion);
   }

   @Override
   public Object deleteByKey(final String messageId, final Continuation<? super Unit> $completion) {
      // Write flags as for the other deletes; the block object is passed through the same raw
      // Function1 cast.
      return DBUtil.performSuspending(this.__db, false, true, (Function1) new ChatFlowLambda(3, messageId), $completion);
   }

   @Override
   public Object findPageMessagesByBareJid(
      final String bareJid, final Date currentSentDate, final int pageNumber, final int pageSize, final Continuation<? super List<MessageEntity>> $completion
   ) {
      // The public signature takes pageNumber before pageSize, while the worker takes pageSize
      // before pageNumber; the lambda swaps them, so pageSize still lands on LIMIT.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryPageByBareJid(bareJid, currentSentDate, pageSize, pageNumber, _connection), $completion);
   }

   @Override
   public Object findPageMessagesByRoomId(
      final String bareJid,
      final String threadId,
      final Date currentSentDate,
      final int pageNumber,
      final int pageSize,
      final Continuation<? super List<MessageEntity>> $completion
   ) {
      // Same argument swap as findPageMessagesByBareJid: the worker's fourth parameter is pageSize
      // and its fifth is pageNumber.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryPageByRoomId(bareJid, threadId, currentSentDate, pageSize, pageNumber, _connection), $completion);
   }

   @Override
   public Object countOfMessagesSinceBareJidStr(final String bareJid, final Date date, final Continuation<? super Long> $completion) {
      // countSinceBareJidStr counts rows for one bare JID that are strictly newer than the given
      // date.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> countSinceBareJidStr(bareJid, date, _connection), $completion);
   }

   @Override
   public Object countOfMessagesSinceRoomId(
      final String bareJid, final String threadId, final Date date, final Continuation<? super Long> $completion
   ) {
      // Read flags as for the other counts; the block object here is built from this DAO and all
      // three filter arguments.
      return DBUtil.performSuspending(this.__db, true, false, new LifecycleJobLauncher(this, bareJid, threadId, date, 0), $completion);
   }

   @Override
   public Object findMessagesByKeyword(final String searchKeyword, final Continuation<? super List<MessageEntity>> $completion) {
      // queryByKeyword wraps the keyword in wildcards, so it finds messages whose body contains it
      // anywhere.
      return DBUtil.performSuspending(this.__db, true, false, _connection -> queryByKeyword(searchKeyword, _connection), $completion);
   }

   /**
    * Returns an empty list: the Converters this DAO needs is created in its own field rather than
    * supplied from outside.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   /**
    * The adapter's insert prepares, binds and runs the INSERT OR REPLACE; Unit.INSTANCE is
    * returned because the suspending DAO method yields Unit.
    */
   private Unit performInsert(final MessageEntity message, final SQLiteConnection _connection) {
      this.__insertAdapterOfMessageEntity.insert(_connection, message);
      return Unit.INSTANCE;
   }

   /**
    * Package-private rather than private, so other classes in this package can also run it with
    * their own connection.
    */
   List<MessageEntity> queryByKeyword(final String searchKeyword, final SQLiteConnection _connection) {
      // The pattern is built inside SQL: for the keyword "hi" it becomes '%hi%' and matches "oh hi
      // there". A % or _ inside the keyword also acts as a wildcard, and SQLite's default LIKE
      // ignores ASCII case.
      final String _sql = "SELECT * FROM MessageEntity WHERE messageBody LIKE '%' || ? || '%'";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         // A null keyword makes the concatenated pattern NULL, and LIKE NULL matches no row, so
         // the result is an empty list.
         if (searchKeyword == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, searchKeyword);
         }

         // Column positions are looked up by name once before the loop, so the row mapping does
         // not depend on the order in which SELECT * returns the columns.
         int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
         int _cursorIndexOfThreadId = SQLiteStatementUtil.getColumnIndex(_stmt, "threadId");
         int _cursorIndexOfMessageBody = SQLiteStatementUtil.getColumnIndex(_stmt, "messageBody");
         int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
         int _cursorIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "bareJidStr");
         int _cursorIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "streamBareJidStr");
         int _cursorIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "authorJidStr");
         int _cursorIndexOfMessageExtensionJsonString = SQLiteStatementUtil.getColumnIndex(_stmt, "messageExtensionJsonString");
         int _cursorIndexOfSentDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sentDate");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
         int _cursorIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndex(_stmt, "isGroupChat");
         List<MessageEntity> _result = new ArrayList<MessageEntity>();

         // Each step moves to the next matching row; the loop ends when step returns false, which
         // leaves the list empty if no row matched.
         while (_stmt.step()) {
            String _tmpMessageId;
            if (_stmt.isNull(_cursorIndexOfMessageId)) {
               _tmpMessageId = null;
            } else {
               _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
            }

            String _tmpThreadId;
            if (_stmt.isNull(_cursorIndexOfThreadId)) {
               _tmpThreadId = null;
            } else {
               _tmpThreadId = _stmt.getText(_cursorIndexOfThreadId);
            }

            String _tmpMessageBody;
            if (_stmt.isNull(_cursorIndexOfMessageBody)) {
               _tmpMessageBody = null;
            } else {
               _tmpMessageBody = _stmt.getText(_cursorIndexOfMessageBody);
            }

            String _tmpMessage;
            if (_stmt.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
            }

            String _tmpBareJidStr;
            if (_stmt.isNull(_cursorIndexOfBareJidStr)) {
               _tmpBareJidStr = null;
            } else {
               _tmpBareJidStr = _stmt.getText(_cursorIndexOfBareJidStr);
            }

            String _tmpStreamBareJidStr;
            if (_stmt.isNull(_cursorIndexOfStreamBareJidStr)) {
               _tmpStreamBareJidStr = null;
            } else {
               _tmpStreamBareJidStr = _stmt.getText(_cursorIndexOfStreamBareJidStr);
            }

            String _tmpAuthorJidStr;
            if (_stmt.isNull(_cursorIndexOfAuthorJidStr)) {
               _tmpAuthorJidStr = null;
            } else {
               _tmpAuthorJidStr = _stmt.getText(_cursorIndexOfAuthorJidStr);
            }

            String _tmpMessageExtensionJsonString;
            if (_stmt.isNull(_cursorIndexOfMessageExtensionJsonString)) {
               _tmpMessageExtensionJsonString = null;
            } else {
               _tmpMessageExtensionJsonString = _stmt.getText(_cursorIndexOfMessageExtensionJsonString);
            }

            // The stored long is handed to the shared converter, the inverse of the
            // dateToTimestamp call used when binding sentDate.
            long _tmp = _stmt.getLong(_cursorIndexOfSentDate);
            Date _tmpSentDate = this.__converters.timestampToDate(_tmp);
            // status is read as a long and narrowed to int, matching the int field on
            // MessageEntity.
            int _tmpStatus = (int)_stmt.getLong(_cursorIndexOfStatus);
            // Any non-zero stored value becomes true: a stored 1 reads as true and a stored 0 as
            // false.
            boolean _tmpIsGroupChat = (int)_stmt.getLong(_cursorIndexOfIsGroupChat) != 0;
            MessageEntity _item = new MessageEntity(
               _tmpMessageId,
               _tmpThreadId,
               _tmpMessageBody,
               _tmpMessage,
               _tmpBareJidStr,
               _tmpStreamBareJidStr,
               _tmpAuthorJidStr,
               _tmpMessageExtensionJsonString,
               _tmpSentDate,
               _tmpStatus,
               _tmpIsGroupChat
            );
            _result.add(_item);
         }

         // The list returned is built fresh on each call and is not connected to the statement,
         // which is closed below.
         return _result;
      } finally {
         // Closing in finally releases the prepared statement even when binding, stepping or
         // building an entity throws.
         _stmt.close();
      }
   }

   /**
    * Package-private count helper that opens no connection of its own; the caller supplies one.
    */
   Long countSinceRoomId(final String bareJid, final String threadId, final Date date, final SQLiteConnection _connection) {
      // Matches rows for either the bare JID or the thread, and counts only those strictly after
      // the date: a row whose sentDate equals the bound value is not counted.
      final String _sql = "SELECT COUNT(*) FROM MessageEntity WHERE (bareJidStr = ? OR threadId = ?) AND sentDate > ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         if (bareJid == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, bareJid);
         }

         // A null threadId makes threadId = NULL never true, so only the bareJidStr half of the OR
         // can match; the same holds the other way for a null bareJid.
         if (threadId == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindText(2, threadId);
         }

         // The date is converted with the same converter used on insert, so the comparison is
         // between two values of the same long encoding.
         long _tmp = this.__converters.dateToTimestamp(date);
         _stmt.bindLong(3, _tmp);
         Long _result;
         // COUNT(*) with no GROUP BY yields exactly one row, so zero matching messages produce 0L
         // rather than null.
         if (_stmt.step() && !_stmt.isNull(0)) {
            _result = _stmt.getLong(0);
         } else {
            _result = null;
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   private List<MessageEntity> queryByCriteria(
      final String sentToBareJabberId,
      final Date sentAt,
      final String messageTxt,
      final SQLiteConnection _connection
   ) {
      // Every condition is an exact equality, so a row is returned only if bareJidStr, the
      // converted sentDate and messageBody all equal the arguments; a null in any argument matches
      // no row.
      final String _sql = "SELECT * FROM MessageEntity WHERE bareJidStr = ? AND sentDate = ? AND messageBody = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         if (sentToBareJabberId == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, sentToBareJabberId);
         }

         // sentAt is converted and compared for equality, so the stored value must equal the
         // converted argument exactly; any difference in the long makes the row miss.
         long _tmp = this.__converters.dateToTimestamp(sentAt);
         _stmt.bindLong(2, _tmp);
         if (messageTxt == null) {
            _stmt.bindNull(3);
         } else {
            _stmt.bindText(3, messageTxt);
         }

         int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
         int _cursorIndexOfThreadId = SQLiteStatementUtil.getColumnIndex(_stmt, "threadId");
         int _cursorIndexOfMessageBody = SQLiteStatementUtil.getColumnIndex(_stmt, "messageBody");
         int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
         int _cursorIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "bareJidStr");
         int _cursorIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "streamBareJidStr");
         int _cursorIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "authorJidStr");
         int _cursorIndexOfMessageExtensionJsonString = SQLiteStatementUtil.getColumnIndex(_stmt, "messageExtensionJsonString");
         int _cursorIndexOfSentDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sentDate");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
         int _cursorIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndex(_stmt, "isGroupChat");
         List<MessageEntity> _result = new ArrayList<MessageEntity>();

         while (_stmt.step()) {
            String _tmpMessageId;
            if (_stmt.isNull(_cursorIndexOfMessageId)) {
               _tmpMessageId = null;
            } else {
               _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
            }

            String _tmpThreadId;
            if (_stmt.isNull(_cursorIndexOfThreadId)) {
               _tmpThreadId = null;
            } else {
               _tmpThreadId = _stmt.getText(_cursorIndexOfThreadId);
            }

            String _tmpMessageBody;
            if (_stmt.isNull(_cursorIndexOfMessageBody)) {
               _tmpMessageBody = null;
            } else {
               _tmpMessageBody = _stmt.getText(_cursorIndexOfMessageBody);
            }

            String _tmpMessage;
            if (_stmt.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
            }

            String _tmpBareJidStr;
            if (_stmt.isNull(_cursorIndexOfBareJidStr)) {
               _tmpBareJidStr = null;
            } else {
               _tmpBareJidStr = _stmt.getText(_cursorIndexOfBareJidStr);
            }

            String _tmpStreamBareJidStr;
            if (_stmt.isNull(_cursorIndexOfStreamBareJidStr)) {
               _tmpStreamBareJidStr = null;
            } else {
               _tmpStreamBareJidStr = _stmt.getText(_cursorIndexOfStreamBareJidStr);
            }

            String _tmpAuthorJidStr;
            if (_stmt.isNull(_cursorIndexOfAuthorJidStr)) {
               _tmpAuthorJidStr = null;
            } else {
               _tmpAuthorJidStr = _stmt.getText(_cursorIndexOfAuthorJidStr);
            }

            String _tmpMessageExtensionJsonString;
            if (_stmt.isNull(_cursorIndexOfMessageExtensionJsonString)) {
               _tmpMessageExtensionJsonString = null;
            } else {
               _tmpMessageExtensionJsonString = _stmt.getText(_cursorIndexOfMessageExtensionJsonString);
            }

            // Row mapping is the same as in queryByKeyword: nulls preserved for text columns,
            // sentDate through the converter, status narrowed to int, isGroupChat from non-zero.
            long _tmpSentDateValue = _stmt.getLong(_cursorIndexOfSentDate);
            Date _tmpSentDate = this.__converters.timestampToDate(_tmpSentDateValue);
            int _tmpStatus = (int)_stmt.getLong(_cursorIndexOfStatus);
            boolean _tmpIsGroupChat = (int)_stmt.getLong(_cursorIndexOfIsGroupChat) != 0;
            MessageEntity _item = new MessageEntity(
               _tmpMessageId,
               _tmpThreadId,
               _tmpMessageBody,
               _tmpMessage,
               _tmpBareJidStr,
               _tmpStreamBareJidStr,
               _tmpAuthorJidStr,
               _tmpMessageExtensionJsonString,
               _tmpSentDate,
               _tmpStatus,
               _tmpIsGroupChat
            );
            _result.add(_item);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Static because it touches no DAO state: the statement needs neither the converter nor an
    * adapter.
    */
   private static Unit performDeleteAll(final SQLiteConnection _connection) {
      // With no WHERE clause this removes every row; SQLite deletes them all in one statement, and
      // the caller's transaction wraps it.
      final String _sql = "DELETE FROM MessageEntity";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         // step is called once only to execute the DELETE; a DELETE returns no rows, so its result
         // is not read.
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Runs the delete adapter, which binds messageId and deletes at most the rows sharing that id.
    */
   Unit performDelete(final MessageEntity message, final SQLiteConnection _connection) {
      this.__deleteAdapterOfMessageEntity.handle(_connection, message);
      return Unit.INSTANCE;
   }

   // pageSize is bound to LIMIT, pageNumber to OFFSET
   private List<MessageEntity> queryPageByBareJid(final String bareJid, final Date sentDate, final int pageSize, final int pageNumber, final SQLiteConnection _connection) {
      // Newest first: rows are ordered by sentDate descending and must be strictly older than the
      // given date, so passing the oldest date already shown fetches older messages without
      // repeating the row at that exact time.
      final String _sql = "SELECT * FROM MessageEntity WHERE bareJidStr = ? AND sentDate < ? ORDER BY sentDate DESC LIMIT ? OFFSET ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         if (bareJid == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, bareJid);
         }

         // The cursor date goes through the same converter as stored dates so the < comparison
         // works on matching encodings.
         long _tmp = this.__converters.dateToTimestamp(sentDate);
         _stmt.bindLong(2, _tmp);
         // The offset counts rows, not pages: pageSize 20 with pageNumber 2 skips the first 2
         // matching rows and returns up to the next 20.
         _stmt.bindLong(3, (long)pageSize);
         _stmt.bindLong(4, (long)pageNumber);
         int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
         int _cursorIndexOfThreadId = SQLiteStatementUtil.getColumnIndex(_stmt, "threadId");
         int _cursorIndexOfMessageBody = SQLiteStatementUtil.getColumnIndex(_stmt, "messageBody");
         int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
         int _cursorIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "bareJidStr");
         int _cursorIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "streamBareJidStr");
         int _cursorIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "authorJidStr");
         int _cursorIndexOfMessageExtensionJsonString = SQLiteStatementUtil.getColumnIndex(_stmt, "messageExtensionJsonString");
         int _cursorIndexOfSentDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sentDate");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
         int _cursorIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndex(_stmt, "isGroupChat");
         List<MessageEntity> _result = new ArrayList<MessageEntity>();

         while (_stmt.step()) {
            String _tmpMessageId;
            if (_stmt.isNull(_cursorIndexOfMessageId)) {
               _tmpMessageId = null;
            } else {
               _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
            }

            String _tmpThreadId;
            if (_stmt.isNull(_cursorIndexOfThreadId)) {
               _tmpThreadId = null;
            } else {
               _tmpThreadId = _stmt.getText(_cursorIndexOfThreadId);
            }

            String _tmpMessageBody;
            if (_stmt.isNull(_cursorIndexOfMessageBody)) {
               _tmpMessageBody = null;
            } else {
               _tmpMessageBody = _stmt.getText(_cursorIndexOfMessageBody);
            }

            String _tmpMessage;
            if (_stmt.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
            }

            String _tmpBareJidStr;
            if (_stmt.isNull(_cursorIndexOfBareJidStr)) {
               _tmpBareJidStr = null;
            } else {
               _tmpBareJidStr = _stmt.getText(_cursorIndexOfBareJidStr);
            }

            String _tmpStreamBareJidStr;
            if (_stmt.isNull(_cursorIndexOfStreamBareJidStr)) {
               _tmpStreamBareJidStr = null;
            } else {
               _tmpStreamBareJidStr = _stmt.getText(_cursorIndexOfStreamBareJidStr);
            }

            String _tmpAuthorJidStr;
            if (_stmt.isNull(_cursorIndexOfAuthorJidStr)) {
               _tmpAuthorJidStr = null;
            } else {
               _tmpAuthorJidStr = _stmt.getText(_cursorIndexOfAuthorJidStr);
            }

            String _tmpMessageExtensionJsonString;
            if (_stmt.isNull(_cursorIndexOfMessageExtensionJsonString)) {
               _tmpMessageExtensionJsonString = null;
            } else {
               _tmpMessageExtensionJsonString = _stmt.getText(_cursorIndexOfMessageExtensionJsonString);
            }

            long _tmpSentDateValue = _stmt.getLong(_cursorIndexOfSentDate);
            Date _tmpSentDate = this.__converters.timestampToDate(_tmpSentDateValue);
            int _tmpStatus = (int)_stmt.getLong(_cursorIndexOfStatus);
            boolean _tmpIsGroupChat = (int)_stmt.getLong(_cursorIndexOfIsGroupChat) != 0;
            MessageEntity _item = new MessageEntity(
               _tmpMessageId,
               _tmpThreadId,
               _tmpMessageBody,
               _tmpMessage,
               _tmpBareJidStr,
               _tmpStreamBareJidStr,
               _tmpAuthorJidStr,
               _tmpMessageExtensionJsonString,
               _tmpSentDate,
               _tmpStatus,
               _tmpIsGroupChat
            );
            _result.add(_item);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   // pageSize is bound to LIMIT, pageNumber to OFFSET
   private List<MessageEntity> queryPageByRoomId(
      final String bareJid,
      final String threadId,
      final Date sentDate,
      final int pageSize,
      final int pageNumber,
      final SQLiteConnection _connection
   ) {
      // Differs from queryPageByBareJid in two ways: a row matches on either bareJidStr or
      // threadId, and the date test is <=, so a row sent exactly at the given date is included
      // here.
      final String _sql = "SELECT * FROM MessageEntity WHERE (bareJidStr = ? OR threadId = ?) AND sentDate <= ? ORDER BY sentDate DESC LIMIT ? OFFSET ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         if (bareJid == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, bareJid);
         }

         // As in the count query, a null threadId never equals anything, which narrows the OR to
         // the bareJidStr test alone.
         if (threadId == null) {
            _stmt.bindNull(2);
         } else {
            _stmt.bindText(2, threadId);
         }

         // Bound as a long, like every other sentDate comparison in this class, so ordering and
         // filtering follow the numeric order of the converted values.
         long _tmp = this.__converters.dateToTimestamp(sentDate);
         _stmt.bindLong(3, _tmp);
         // pageSize fills LIMIT and pageNumber fills OFFSET as raw row counts; a negative LIMIT in
         // SQLite means no limit.
         _stmt.bindLong(4, (long)pageSize);
         _stmt.bindLong(5, (long)pageNumber);
         int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
         int _cursorIndexOfThreadId = SQLiteStatementUtil.getColumnIndex(_stmt, "threadId");
         int _cursorIndexOfMessageBody = SQLiteStatementUtil.getColumnIndex(_stmt, "messageBody");
         int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
         int _cursorIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "bareJidStr");
         int _cursorIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "streamBareJidStr");
         int _cursorIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "authorJidStr");
         int _cursorIndexOfMessageExtensionJsonString = SQLiteStatementUtil.getColumnIndex(_stmt, "messageExtensionJsonString");
         int _cursorIndexOfSentDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sentDate");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
         int _cursorIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndex(_stmt, "isGroupChat");
         List<MessageEntity> _result = new ArrayList<MessageEntity>();

         while (_stmt.step()) {
            String _tmpMessageId;
            if (_stmt.isNull(_cursorIndexOfMessageId)) {
               _tmpMessageId = null;
            } else {
               _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
            }

            String _tmpThreadId;
            if (_stmt.isNull(_cursorIndexOfThreadId)) {
               _tmpThreadId = null;
            } else {
               _tmpThreadId = _stmt.getText(_cursorIndexOfThreadId);
            }

            String _tmpMessageBody;
            if (_stmt.isNull(_cursorIndexOfMessageBody)) {
               _tmpMessageBody = null;
            } else {
               _tmpMessageBody = _stmt.getText(_cursorIndexOfMessageBody);
            }

            String _tmpMessage;
            if (_stmt.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
            }

            String _tmpBareJidStr;
            if (_stmt.isNull(_cursorIndexOfBareJidStr)) {
               _tmpBareJidStr = null;
            } else {
               _tmpBareJidStr = _stmt.getText(_cursorIndexOfBareJidStr);
            }

            String _tmpStreamBareJidStr;
            if (_stmt.isNull(_cursorIndexOfStreamBareJidStr)) {
               _tmpStreamBareJidStr = null;
            } else {
               _tmpStreamBareJidStr = _stmt.getText(_cursorIndexOfStreamBareJidStr);
            }

            String _tmpAuthorJidStr;
            if (_stmt.isNull(_cursorIndexOfAuthorJidStr)) {
               _tmpAuthorJidStr = null;
            } else {
               _tmpAuthorJidStr = _stmt.getText(_cursorIndexOfAuthorJidStr);
            }

            String _tmpMessageExtensionJsonString;
            if (_stmt.isNull(_cursorIndexOfMessageExtensionJsonString)) {
               _tmpMessageExtensionJsonString = null;
            } else {
               _tmpMessageExtensionJsonString = _stmt.getText(_cursorIndexOfMessageExtensionJsonString);
            }

            long _tmpSentDateValue = _stmt.getLong(_cursorIndexOfSentDate);
            Date _tmpSentDate = this.__converters.timestampToDate(_tmpSentDateValue);
            int _tmpStatus = (int)_stmt.getLong(_cursorIndexOfStatus);
            boolean _tmpIsGroupChat = (int)_stmt.getLong(_cursorIndexOfIsGroupChat) != 0;
            MessageEntity _item = new MessageEntity(
               _tmpMessageId,
               _tmpThreadId,
               _tmpMessageBody,
               _tmpMessage,
               _tmpBareJidStr,
               _tmpStreamBareJidStr,
               _tmpAuthorJidStr,
               _tmpMessageExtensionJsonString,
               _tmpSentDate,
               _tmpStatus,
               _tmpIsGroupChat
            );
            _result.add(_item);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Returns one entity or null; the LIMIT 1 stops the query after the first match even if several
    * rows share the id.
    */
   private MessageEntity queryById(final String messageId, final SQLiteConnection _connection) {
      final String _sql = "SELECT * FROM MessageEntity WHERE messageId = ? LIMIT 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         // A null messageId binds NULL, which no row equals, so the method returns null.
         if (messageId == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, messageId);
         }

         int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
         int _cursorIndexOfThreadId = SQLiteStatementUtil.getColumnIndex(_stmt, "threadId");
         int _cursorIndexOfMessageBody = SQLiteStatementUtil.getColumnIndex(_stmt, "messageBody");
         int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
         int _cursorIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "bareJidStr");
         int _cursorIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "streamBareJidStr");
         int _cursorIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "authorJidStr");
         int _cursorIndexOfMessageExtensionJsonString = SQLiteStatementUtil.getColumnIndex(_stmt, "messageExtensionJsonString");
         int _cursorIndexOfSentDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sentDate");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
         int _cursorIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndex(_stmt, "isGroupChat");
         MessageEntity _result;
         // step is called once instead of looping: true means one row was found and is mapped
         // below, false means no match.
         if (_stmt.step()) {
            String _tmpMessageId;
            if (_stmt.isNull(_cursorIndexOfMessageId)) {
               _tmpMessageId = null;
            } else {
               _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
            }

            String _tmpThreadId;
            if (_stmt.isNull(_cursorIndexOfThreadId)) {
               _tmpThreadId = null;
            } else {
               _tmpThreadId = _stmt.getText(_cursorIndexOfThreadId);
            }

            String _tmpMessageBody;
            if (_stmt.isNull(_cursorIndexOfMessageBody)) {
               _tmpMessageBody = null;
            } else {
               _tmpMessageBody = _stmt.getText(_cursorIndexOfMessageBody);
            }

            String _tmpMessage;
            if (_stmt.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
            }

            String _tmpBareJidStr;
            if (_stmt.isNull(_cursorIndexOfBareJidStr)) {
               _tmpBareJidStr = null;
            } else {
               _tmpBareJidStr = _stmt.getText(_cursorIndexOfBareJidStr);
            }

            String _tmpStreamBareJidStr;
            if (_stmt.isNull(_cursorIndexOfStreamBareJidStr)) {
               _tmpStreamBareJidStr = null;
            } else {
               _tmpStreamBareJidStr = _stmt.getText(_cursorIndexOfStreamBareJidStr);
            }

            String _tmpAuthorJidStr;
            if (_stmt.isNull(_cursorIndexOfAuthorJidStr)) {
               _tmpAuthorJidStr = null;
            } else {
               _tmpAuthorJidStr = _stmt.getText(_cursorIndexOfAuthorJidStr);
            }

            String _tmpMessageExtensionJsonString;
            if (_stmt.isNull(_cursorIndexOfMessageExtensionJsonString)) {
               _tmpMessageExtensionJsonString = null;
            } else {
               _tmpMessageExtensionJsonString = _stmt.getText(_cursorIndexOfMessageExtensionJsonString);
            }

            long _tmpSentDateValue = _stmt.getLong(_cursorIndexOfSentDate);
            Date _tmpSentDate = this.__converters.timestampToDate(_tmpSentDateValue);
            int _tmpStatus = (int)_stmt.getLong(_cursorIndexOfStatus);
            boolean _tmpIsGroupChat = (int)_stmt.getLong(_cursorIndexOfIsGroupChat) != 0;
            _result = new MessageEntity(
               _tmpMessageId,
               _tmpThreadId,
               _tmpMessageBody,
               _tmpMessage,
               _tmpBareJidStr,
               _tmpStreamBareJidStr,
               _tmpAuthorJidStr,
               _tmpMessageExtensionJsonString,
               _tmpSentDate,
               _tmpStatus,
               _tmpIsGroupChat
            );
         } else {
            // No row matched, so null goes back through performSuspending to the continuation of
            // findMessageById.
            _result = null;
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * The update adapter's handle binds twelve values and runs UPDATE OR ABORT; zero matching rows
    * is not treated as an error here.
    */
   Unit performUpdate(final MessageEntity message, final SQLiteConnection _connection) {
      this.__updateAdapterOfMessageEntity.handle(_connection, message);
      return Unit.INSTANCE;
   }

   /**
    * Single-key version of countSinceRoomId: only bareJidStr is tested, with the same strict >
    * date comparison.
    */
   private Long countSinceBareJidStr(final String bareJid, final Date date, final SQLiteConnection _connection) {
      // Strictly newer than the date: with a stored sentDate equal to the bound value, that row is
      // left out of the count.
      final String _sql = "SELECT COUNT(*) FROM MessageEntity WHERE bareJidStr = ? AND sentDate > ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         if (bareJid == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, bareJid);
         }

         long _tmp = this.__converters.dateToTimestamp(date);
         _stmt.bindLong(2, _tmp);
         Long _result;
         // COUNT(*) returns one non-null row here as well, so the caller gets 0L when nothing is
         // newer than the date.
         if (_stmt.step() && !_stmt.isNull(0)) {
            _result = _stmt.getLong(0);
         } else {
            _result = null;
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   /** deleteByKey's statement (app/notification/viewmodel ChatFlowLambda kind 3 runs it). */
   public static Unit runKeyStatement(final String messageId, final SQLiteConnection _connection) {
      // Removes every row with this messageId, which can be more than one if ids are not unique; a
      // null id binds NULL and removes nothing.
      final String _sql = "DELETE FROM MessageEntity WHERE messageId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         if (messageId == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, messageId);
         }

         // The single step executes the DELETE; no row data is read back, so only Unit is
         // returned.
         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Static and free of DAO state, so deleteMessagesByThreadId can call it from its lambda without
    * touching converters or adapters.
    */
   private static Unit performDeleteByThreadId(final String threadId, final SQLiteConnection _connection) {
      // Removes the whole thread in one statement inside the write transaction opened by
      // DBUtil.performSuspending.
      final String _sql = "DELETE FROM MessageEntity WHERE threadId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         // A null threadId binds NULL, and threadId = NULL matches no row, so nothing is deleted.
         if (threadId == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, threadId);
         }

         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   /** deleteMessagesByBareJid's statement (app/notification/viewmodel ChatEventLambda kind 3 runs it). */
   public static Unit runKeyQuery(final String bareJid, final SQLiteConnection _connection) {
      // Removes every message stored under this bare JID, whatever its threadId or date.
      final String _sql = "DELETE FROM MessageEntity WHERE bareJidStr = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         // A null bareJid deletes nothing, because the equality with NULL is never true.
         if (bareJid == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, bareJid);
         }

         _stmt.step();
         return Unit.INSTANCE;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Returns all messages of one thread in whatever order SQLite yields them, since the query has
    * no ORDER BY.
    */
   private List<MessageEntity> queryByThreadId(final String threadId, final SQLiteConnection _connection) {
      // No LIMIT and no ORDER BY: the whole thread is loaded into memory, and callers that need an
      // order must sort the list themselves.
      final String _sql = "SELECT * FROM MessageEntity WHERE threadId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         if (threadId == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, threadId);
         }

         int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
         int _cursorIndexOfThreadId = SQLiteStatementUtil.getColumnIndex(_stmt, "threadId");
         int _cursorIndexOfMessageBody = SQLiteStatementUtil.getColumnIndex(_stmt, "messageBody");
         int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
         int _cursorIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "bareJidStr");
         int _cursorIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "streamBareJidStr");
         int _cursorIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "authorJidStr");
         int _cursorIndexOfMessageExtensionJsonString = SQLiteStatementUtil.getColumnIndex(_stmt, "messageExtensionJsonString");
         int _cursorIndexOfSentDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sentDate");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
         int _cursorIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndex(_stmt, "isGroupChat");
         List<MessageEntity> _result = new ArrayList<MessageEntity>();

         while (_stmt.step()) {
            String _tmpMessageId;
            if (_stmt.isNull(_cursorIndexOfMessageId)) {
               _tmpMessageId = null;
            } else {
               _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
            }

            String _tmpThreadId;
            if (_stmt.isNull(_cursorIndexOfThreadId)) {
               _tmpThreadId = null;
            } else {
               _tmpThreadId = _stmt.getText(_cursorIndexOfThreadId);
            }

            String _tmpMessageBody;
            if (_stmt.isNull(_cursorIndexOfMessageBody)) {
               _tmpMessageBody = null;
            } else {
               _tmpMessageBody = _stmt.getText(_cursorIndexOfMessageBody);
            }

            String _tmpMessage;
            if (_stmt.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
            }

            String _tmpBareJidStr;
            if (_stmt.isNull(_cursorIndexOfBareJidStr)) {
               _tmpBareJidStr = null;
            } else {
               _tmpBareJidStr = _stmt.getText(_cursorIndexOfBareJidStr);
            }

            String _tmpStreamBareJidStr;
            if (_stmt.isNull(_cursorIndexOfStreamBareJidStr)) {
               _tmpStreamBareJidStr = null;
            } else {
               _tmpStreamBareJidStr = _stmt.getText(_cursorIndexOfStreamBareJidStr);
            }

            String _tmpAuthorJidStr;
            if (_stmt.isNull(_cursorIndexOfAuthorJidStr)) {
               _tmpAuthorJidStr = null;
            } else {
               _tmpAuthorJidStr = _stmt.getText(_cursorIndexOfAuthorJidStr);
            }

            String _tmpMessageExtensionJsonString;
            if (_stmt.isNull(_cursorIndexOfMessageExtensionJsonString)) {
               _tmpMessageExtensionJsonString = null;
            } else {
               _tmpMessageExtensionJsonString = _stmt.getText(_cursorIndexOfMessageExtensionJsonString);
            }

            // Row mapping as elsewhere: sentDate through the shared converter, status narrowed to
            // int, isGroupChat true for any non-zero value.
            long _tmpSentDateValue = _stmt.getLong(_cursorIndexOfSentDate);
            Date _tmpSentDate = this.__converters.timestampToDate(_tmpSentDateValue);
            int _tmpStatus = (int)_stmt.getLong(_cursorIndexOfStatus);
            boolean _tmpIsGroupChat = (int)_stmt.getLong(_cursorIndexOfIsGroupChat) != 0;
            MessageEntity _item = new MessageEntity(
               _tmpMessageId,
               _tmpThreadId,
               _tmpMessageBody,
               _tmpMessage,
               _tmpBareJidStr,
               _tmpStreamBareJidStr,
               _tmpAuthorJidStr,
               _tmpMessageExtensionJsonString,
               _tmpSentDate,
               _tmpStatus,
               _tmpIsGroupChat
            );
            _result.add(_item);
         }

         return _result;
      } finally {
         _stmt.close();
      }
   }

   /**
    * Loads every message whose bareJidStr equals the argument, with no paging and no ordering.
    */
   private List<MessageEntity> queryByToBareJabberId(final String toBareJabberId, final SQLiteConnection _connection) {
      // Unlike the paged query, no date bound is applied, so every row for the JID is returned in
      // a single list.
      final String _sql = "SELECT * FROM MessageEntity WHERE bareJidStr = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);

      try {
         // A null toBareJabberId matches no row and yields an empty list, not null.
         if (toBareJabberId == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, toBareJabberId);
         }

         int _cursorIndexOfMessageId = SQLiteStatementUtil.getColumnIndex(_stmt, "messageId");
         int _cursorIndexOfThreadId = SQLiteStatementUtil.getColumnIndex(_stmt, "threadId");
         int _cursorIndexOfMessageBody = SQLiteStatementUtil.getColumnIndex(_stmt, "messageBody");
         int _cursorIndexOfMessage = SQLiteStatementUtil.getColumnIndex(_stmt, "message");
         int _cursorIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "bareJidStr");
         int _cursorIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "streamBareJidStr");
         int _cursorIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndex(_stmt, "authorJidStr");
         int _cursorIndexOfMessageExtensionJsonString = SQLiteStatementUtil.getColumnIndex(_stmt, "messageExtensionJsonString");
         int _cursorIndexOfSentDate = SQLiteStatementUtil.getColumnIndex(_stmt, "sentDate");
         int _cursorIndexOfStatus = SQLiteStatementUtil.getColumnIndex(_stmt, "status");
         int _cursorIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndex(_stmt, "isGroupChat");
         List<MessageEntity> _result = new ArrayList<MessageEntity>();

         while (_stmt.step()) {
            String _tmpMessageId;
            if (_stmt.isNull(_cursorIndexOfMessageId)) {
               _tmpMessageId = null;
            } else {
               _tmpMessageId = _stmt.getText(_cursorIndexOfMessageId);
            }

            String _tmpThreadId;
            if (_stmt.isNull(_cursorIndexOfThreadId)) {
               _tmpThreadId = null;
            } else {
               _tmpThreadId = _stmt.getText(_cursorIndexOfThreadId);
            }

            String _tmpMessageBody;
            if (_stmt.isNull(_cursorIndexOfMessageBody)) {
               _tmpMessageBody = null;
            } else {
               _tmpMessageBody = _stmt.getText(_cursorIndexOfMessageBody);
            }

            String _tmpMessage;
            if (_stmt.isNull(_cursorIndexOfMessage)) {
               _tmpMessage = null;
            } else {
               _tmpMessage = _stmt.getText(_cursorIndexOfMessage);
            }

            String _tmpBareJidStr;
            if (_stmt.isNull(_cursorIndexOfBareJidStr)) {
               _tmpBareJidStr = null;
            } else {
               _tmpBareJidStr = _stmt.getText(_cursorIndexOfBareJidStr);
            }

            String _tmpStreamBareJidStr;
            if (_stmt.isNull(_cursorIndexOfStreamBareJidStr)) {
               _tmpStreamBareJidStr = null;
            } else {
               _tmpStreamBareJidStr = _stmt.getText(_cursorIndexOfStreamBareJidStr);
            }

            String _tmpAuthorJidStr;
            if (_stmt.isNull(_cursorIndexOfAuthorJidStr)) {
               _tmpAuthorJidStr = null;
            } else {
               _tmpAuthorJidStr = _stmt.getText(_cursorIndexOfAuthorJidStr);
            }

            String _tmpMessageExtensionJsonString;
            if (_stmt.isNull(_cursorIndexOfMessageExtensionJsonString)) {
               _tmpMessageExtensionJsonString = null;
            } else {
               _tmpMessageExtensionJsonString = _stmt.getText(_cursorIndexOfMessageExtensionJsonString);
            }

            // Same sentDate, status and isGroupChat conversions as the other readers, so every
            // reader rebuilds an entity from a stored row in the same way.
            long _tmpSentDateValue = _stmt.getLong(_cursorIndexOfSentDate);
            Date _tmpSentDate = this.__converters.timestampToDate(_tmpSentDateValue);
            int _tmpStatus = (int)_stmt.getLong(_cursorIndexOfStatus);
            boolean _tmpIsGroupChat = (int)_stmt.getLong(_cursorIndexOfIsGroupChat) != 0;
            MessageEntity _item = new MessageEntity(
               _tmpMessageId,
               _tmpThreadId,
               _tmpMessageBody,
               _tmpMessage,
               _tmpBareJidStr,
               _tmpStreamBareJidStr,
               _tmpAuthorJidStr,
               _tmpMessageExtensionJsonString,
               _tmpSentDate,
               _tmpStatus,
               _tmpIsGroupChat
            );
            _result.add(_item);
         }

         return _result;
      } finally {
         // Closed in finally as in every other reader, so an exception thrown while mapping a row
         // still releases the statement.
         _stmt.close();
      }
   }
}

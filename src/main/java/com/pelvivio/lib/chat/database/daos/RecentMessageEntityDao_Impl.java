/*
 * Stores, finds and deletes conversation summary rows in the RecentMessageEntity table through
 * Room's connection-based API, and returns each result to the caller's coroutine through the
 * Continuation argument. Rows go in through the insert adapter built once in the constructor. They
 * come out through the same eleven-column decoding, which is repeated in each SELECT. The shared
 * __converters instance turns Date into a long on the way in and back again on the way out. Three
 * of the writes pass their values to a helper object and keep their statement in a static method
 * here. Every other method passes an inline lambda instead.
 */
package com.pelvivio.lib.chat.database.daos;

import androidx.room.util.SQLiteStatementUtil;
import app.callback.ActionDispatcher;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import com.pelvivio.lib.chat.database.Converters;
import com.pelvivio.lib.chat.database.entities.RecentMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * DAO for the RecentMessageEntity table. Every method runs its SQL inside a lambda passed to
 * DBUtil.performSuspending with __db. Writes pass the flag pair false, true and reads pass true, false, so a new
 * method should use the pair that matches its kind.
 */
public final class RecentMessageEntityDao_Impl implements RecentMessageEntityDao {
  /**
   * The database that every performSuspending call runs against. It is supplied by the
   * constructor's caller and never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertOrUpdate call, so the INSERT text and
   * its bindings are defined in exactly one place.
   */
  private final EntityInsertAdapter<RecentMessageEntity> __insertAdapterOfRecentMessageEntity;

  /**
   * One instance serves both bind, which writes timestamps, and every read lambda, which turns the
   * stored long back into a Date. The two conversions must stay inverse, or a row reads back with
   * a different date than the one written.
   */
  private final Converters __converters = new Converters();

  public RecentMessageEntityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter pairs the SQL from createQuery with bind, which fills that SQL's
    // eleven placeholders from one entity.
    this.__insertAdapterOfRecentMessageEntity = new EntityInsertAdapter<RecentMessageEntity>() {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that collides with an existing row on a primary-key or unique
        // constraint makes SQLite delete the old row and insert this one, so repeating an insert
        // for the same key overwrites the row instead of failing. The column list fixes the
        // placeholder numbers that bind uses, so a new column needs an entry here and a matching
        // bind index.
        return "INSERT OR REPLACE INTO `RecentMessageEntity` (`bareJidStr`,`authorJidStr`,`threadId`,`messageId`,`recentMessageBody`,`recentMessageTimestamp`,`unreadMessageCount`,`headshotUrl`,`isGroupChat`,`isHidden`,`mentionMe`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SQLiteStatement statement,
          final RecentMessageEntity value) {
        // Placeholder indices are 1-based and follow the column list above. Each nullable string
        // column binds SQL NULL when its getter returns null and binds text otherwise.
        if (value.getBareJidStr() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, value.getBareJidStr());
        }
        if (value.getAuthorJidStr() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, value.getAuthorJidStr());
        }
        if (value.getThreadId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, value.getThreadId());
        }
        if (value.getMessageId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, value.getMessageId());
        }
        if (value.getRecentMessageBody() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, value.getRecentMessageBody());
        }
        // The Date is stored as the integer that the shared converter produces. Unlike the string
        // columns, it has no null branch here.
        statement.bindLong(6, __converters.dateToTimestamp(value.getRecentMessageTimestamp()));
        // The int count is widened to long for binding. Reads narrow it back with an int cast.
        statement.bindLong(7, value.getUnreadMessageCount());
        if (value.getHeadshotUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, value.getHeadshotUrl());
        }
        // Booleans are stored as 1 or 0. Reads treat any nonzero value as true, so true is stored
        // as 1 and reads back as true, and 0 reads back as false.
        final int _tmp_1 = value.isGroupChat() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        final int _tmp_2 = value.isHidden() ? 1 : 0;
        statement.bindLong(10, _tmp_2);
        final int _tmp_3 = value.getMentionMe() ? 1 : 0;
        statement.bindLong(11, _tmp_3);
      }
    };
  }

  /**
   * Returns an empty list because this DAO constructs its own Converters instance instead of
   * asking the database to supply one.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object insertOrUpdate(final RecentMessageEntity recentMessage,
      final Continuation<? super Unit> $completion) {
    // The block is an object carrying this DAO and the entity rather than a lambda. The write
    // itself lives in the static insertOrUpdateEntity below.
    return DBUtil.performSuspending(__db, false, true, new app.callback.ListUpdateCallback(1, this, recentMessage), $completion);
  }

  /** insertOrUpdate's write (ListUpdateCallback kind 1). */
  public static Unit insertOrUpdateEntity(final RecentMessageEntityDao_Impl dao,
      final RecentMessageEntity recentMessage, final SQLiteConnection _connection) {
    // Runs the adapter's INSERT OR REPLACE on the connection handed in by the caller. The method
    // is static, so it takes the DAO explicitly to reach the private adapter field.
    dao.__insertAdapterOfRecentMessageEntity.insert(_connection, recentMessage);
    // The suspending insert completes with Unit, that is, with no value.
    return Unit.INSTANCE;
  }

  @Override
  public Object restoreAllHiddenGroups(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (Function1<SQLiteConnection, Unit>) (_connection) -> {
      // Clears the flag on every hidden row, whether or not isGroupChat is set. The WHERE clause
      // limits the write to rows that actually change, so running it when nothing is hidden leaves
      // the table untouched.
      final String _sql = "UPDATE RecentMessageEntity SET isHidden = 0 WHERE isHidden = 1";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // An UPDATE produces no result rows, so a single step executes it in full.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        // Closing in finally releases the prepared statement even when step throws, so the
        // connection is not left holding it.
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentMessage(final String bareJid,
      final Continuation<? super Unit> $completion) {
    // Only bareJid is captured. The connection reaches the delete as the block's input when
    // performSuspending runs it.
    return DBUtil.performSuspending(__db, false, true, new ActionDispatcher(3, bareJid), $completion);
  }

  /** The statement of deleteRecentMessage on a connection (ActionDispatcher kind 3 runs it). */
  public static Unit deleteByBareJid(final String bareJid, final SQLiteConnection _connection) {
      // An equality test against a bound NULL is never true in SQL, so a null bareJid deletes
      // nothing. If several rows share the same bareJidStr, all of them are removed.
      final String _sql = "DELETE FROM RecentMessageEntity WHERE bareJidStr = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // SQLite numbers statement parameters from 1, not 0.
        int _argIndex = 1;
        if (bareJid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bareJid);
        }
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
  }

  @Override
  public Object deleteGroupRecentMessages(final List<String> bareJids,
      final Continuation<? super Unit> $completion) {
    // The SQL depends on the list's size, so it is built on each call, before performSuspending
    // runs. For example, ["a","b","c"] gives "DELETE FROM RecentMessageEntity WHERE bareJidStr IN
    // (?,?,?)".
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("DELETE FROM RecentMessageEntity WHERE bareJidStr IN (");
    // One "?" is written per element, separated by commas. An empty list yields "IN ()", which
    // SQLite accepts and which matches no row, so nothing is deleted.
    StringUtil.appendPlaceholders(stringBuilder, bareJids.size());
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    // The list is passed along with the SQL, and it must keep the same size until it is bound. Its
    // length fixed the placeholder count, so a changed size leaves placeholders unbound or binds
    // past the statement's last parameter.
    return DBUtil.performSuspending(__db, false, true, new DaoBlockInvoker(0, _sql, bareJids), $completion);
  }

  /** The statement of deleteGroupRecentMessages on a connection (DaoBlockInvoker kind 0 runs it). */
  static Unit deleteByBareJids(final String _sql, final List<String> bareJids, final SQLiteConnection _connection) {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Elements are bound to indices 1 through n in iteration order. A null element binds NULL,
        // still uses up its slot, and matches no row.
        for (String _item : bareJids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        // One step runs the delete for all listed jids at once, in a single statement.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
  }

  @Override
  public Object findRecentMessageBy(final String bareJid,
      final Continuation<? super RecentMessageEntity> $completion) {
    // LIMIT 1 returns at most one row even when several share the bareJidStr. Without an ORDER BY,
    // which of them comes back is not specified.
    final String _sql = "SELECT * FROM RecentMessageEntity WHERE bareJidStr = ? LIMIT 1";
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, RecentMessageEntity>) (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bareJid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bareJid);
        }
        // Column positions are looked up by name, so decoding does not depend on the column order
        // of SELECT *. A missing column throws here instead of reading the wrong one. Every read
        // below uses the same lookup.
        final int _columnIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bareJidStr");
        final int _columnIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorJidStr");
        final int _columnIndexOfThreadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "threadId");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfRecentMessageBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageBody");
        final int _columnIndexOfRecentMessageTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageTimestamp");
        final int _columnIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
        final int _columnIndexOfHeadshotUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headshotUrl");
        final int _columnIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGroupChat");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _columnIndexOfMentionMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionMe");
        final RecentMessageEntity _result;
        // A false step means no row matched. The result is then null, which is what the caller
        // receives for an unknown jid.
        if (_stmt.step()) {
          final String _tmpBareJidStr;
          // Each text column is checked with isNull before getText, so SQL NULL becomes Java null
          // rather than a string.
          if (_stmt.isNull(_columnIndexOfBareJidStr)) {
            _tmpBareJidStr = null;
          } else {
            _tmpBareJidStr = _stmt.getText(_columnIndexOfBareJidStr);
          }
          final String _tmpAuthorJidStr;
          if (_stmt.isNull(_columnIndexOfAuthorJidStr)) {
            _tmpAuthorJidStr = null;
          } else {
            _tmpAuthorJidStr = _stmt.getText(_columnIndexOfAuthorJidStr);
          }
          final String _tmpThreadId;
          if (_stmt.isNull(_columnIndexOfThreadId)) {
            _tmpThreadId = null;
          } else {
            _tmpThreadId = _stmt.getText(_columnIndexOfThreadId);
          }
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpRecentMessageBody;
          if (_stmt.isNull(_columnIndexOfRecentMessageBody)) {
            _tmpRecentMessageBody = null;
          } else {
            _tmpRecentMessageBody = _stmt.getText(_columnIndexOfRecentMessageBody);
          }
          final Date _tmpRecentMessageTimestamp;
          final long _tmp;
          // The timestamp is read with getLong and no null check, then turned back into a Date by
          // the same converter instance that bind uses.
          _tmp = _stmt.getLong(_columnIndexOfRecentMessageTimestamp);
          _tmpRecentMessageTimestamp = __converters.timestampToDate(_tmp);
          final int _tmpUnreadMessageCount;
          // The stored 64-bit value is narrowed to int by the cast.
          _tmpUnreadMessageCount = (int) (_stmt.getLong(_columnIndexOfUnreadMessageCount));
          final String _tmpHeadshotUrl;
          if (_stmt.isNull(_columnIndexOfHeadshotUrl)) {
            _tmpHeadshotUrl = null;
          } else {
            _tmpHeadshotUrl = _stmt.getText(_columnIndexOfHeadshotUrl);
          }
          final boolean _tmpIsGroupChat;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsGroupChat));
          // Any nonzero stored value reads as true, not only 1.
          _tmpIsGroupChat = _tmp_2 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpMentionMe;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMentionMe));
          _tmpMentionMe = _tmp_4 != 0;
          // The constructor arguments follow the insert's column order. A change to either order
          // must be mirrored in every read method.
          _result = new RecentMessageEntity(_tmpBareJidStr,_tmpAuthorJidStr,_tmpThreadId,_tmpMessageId,_tmpRecentMessageBody,_tmpRecentMessageTimestamp,_tmpUnreadMessageCount,_tmpHeadshotUrl,_tmpIsGroupChat,_tmpIsHidden,_tmpMentionMe);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findRecentMessagesBy(final String bareJid,
      final Continuation<? super List<RecentMessageEntity>> $completion) {
    // The argument is matched as a substring of recentMessageBody, not against bareJidStr. For
    // example, "lo" becomes the pattern '%lo%' and matches "hello". A % or _ inside the argument
    // also acts as a wildcard, and SQLite's default LIKE ignores ASCII case. A null argument makes
    // the whole pattern NULL, so no row matches. Rows with a NULL body and hidden rows are never
    // returned.
    final String _sql = "SELECT * FROM RecentMessageEntity WHERE recentMessageBody LIKE '%' || ? || '%' AND isHidden = 0";
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<RecentMessageEntity>>) (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (bareJid == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, bareJid);
        }
        final int _columnIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bareJidStr");
        final int _columnIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorJidStr");
        final int _columnIndexOfThreadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "threadId");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfRecentMessageBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageBody");
        final int _columnIndexOfRecentMessageTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageTimestamp");
        final int _columnIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
        final int _columnIndexOfHeadshotUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headshotUrl");
        final int _columnIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGroupChat");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _columnIndexOfMentionMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionMe");
        // When nothing matches, the caller gets an empty list, never null.
        final List<RecentMessageEntity> _result = new ArrayList<RecentMessageEntity>();
        // Each step advances to the next row and yields one entity. The loop ends when step
        // returns false.
        while (_stmt.step()) {
          final RecentMessageEntity _item;
          final String _tmpBareJidStr;
          if (_stmt.isNull(_columnIndexOfBareJidStr)) {
            _tmpBareJidStr = null;
          } else {
            _tmpBareJidStr = _stmt.getText(_columnIndexOfBareJidStr);
          }
          final String _tmpAuthorJidStr;
          if (_stmt.isNull(_columnIndexOfAuthorJidStr)) {
            _tmpAuthorJidStr = null;
          } else {
            _tmpAuthorJidStr = _stmt.getText(_columnIndexOfAuthorJidStr);
          }
          final String _tmpThreadId;
          if (_stmt.isNull(_columnIndexOfThreadId)) {
            _tmpThreadId = null;
          } else {
            _tmpThreadId = _stmt.getText(_columnIndexOfThreadId);
          }
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpRecentMessageBody;
          if (_stmt.isNull(_columnIndexOfRecentMessageBody)) {
            _tmpRecentMessageBody = null;
          } else {
            _tmpRecentMessageBody = _stmt.getText(_columnIndexOfRecentMessageBody);
          }
          final Date _tmpRecentMessageTimestamp;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfRecentMessageTimestamp);
          _tmpRecentMessageTimestamp = __converters.timestampToDate(_tmp);
          final int _tmpUnreadMessageCount;
          _tmpUnreadMessageCount = (int) (_stmt.getLong(_columnIndexOfUnreadMessageCount));
          final String _tmpHeadshotUrl;
          if (_stmt.isNull(_columnIndexOfHeadshotUrl)) {
            _tmpHeadshotUrl = null;
          } else {
            _tmpHeadshotUrl = _stmt.getText(_columnIndexOfHeadshotUrl);
          }
          final boolean _tmpIsGroupChat;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsGroupChat));
          _tmpIsGroupChat = _tmp_2 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpMentionMe;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMentionMe));
          _tmpMentionMe = _tmp_4 != 0;
          _item = new RecentMessageEntity(_tmpBareJidStr,_tmpAuthorJidStr,_tmpThreadId,_tmpMessageId,_tmpRecentMessageBody,_tmpRecentMessageTimestamp,_tmpUnreadMessageCount,_tmpHeadshotUrl,_tmpIsGroupChat,_tmpIsHidden,_tmpMentionMe);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object allRecentMessagesList(final Continuation<? super List<RecentMessageEntity>> $completion) {
    // Returns every row, hidden ones included. With no ORDER BY, the order is whatever SQLite
    // produces.
    final String _sql = "SELECT * FROM RecentMessageEntity";
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<RecentMessageEntity>>) (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bareJidStr");
        final int _columnIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorJidStr");
        final int _columnIndexOfThreadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "threadId");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfRecentMessageBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageBody");
        final int _columnIndexOfRecentMessageTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageTimestamp");
        final int _columnIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
        final int _columnIndexOfHeadshotUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headshotUrl");
        final int _columnIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGroupChat");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _columnIndexOfMentionMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionMe");
        final List<RecentMessageEntity> _result = new ArrayList<RecentMessageEntity>();
        while (_stmt.step()) {
          final RecentMessageEntity _item;
          final String _tmpBareJidStr;
          if (_stmt.isNull(_columnIndexOfBareJidStr)) {
            _tmpBareJidStr = null;
          } else {
            _tmpBareJidStr = _stmt.getText(_columnIndexOfBareJidStr);
          }
          final String _tmpAuthorJidStr;
          if (_stmt.isNull(_columnIndexOfAuthorJidStr)) {
            _tmpAuthorJidStr = null;
          } else {
            _tmpAuthorJidStr = _stmt.getText(_columnIndexOfAuthorJidStr);
          }
          final String _tmpThreadId;
          if (_stmt.isNull(_columnIndexOfThreadId)) {
            _tmpThreadId = null;
          } else {
            _tmpThreadId = _stmt.getText(_columnIndexOfThreadId);
          }
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpRecentMessageBody;
          if (_stmt.isNull(_columnIndexOfRecentMessageBody)) {
            _tmpRecentMessageBody = null;
          } else {
            _tmpRecentMessageBody = _stmt.getText(_columnIndexOfRecentMessageBody);
          }
          final Date _tmpRecentMessageTimestamp;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfRecentMessageTimestamp);
          _tmpRecentMessageTimestamp = __converters.timestampToDate(_tmp);
          final int _tmpUnreadMessageCount;
          _tmpUnreadMessageCount = (int) (_stmt.getLong(_columnIndexOfUnreadMessageCount));
          final String _tmpHeadshotUrl;
          if (_stmt.isNull(_columnIndexOfHeadshotUrl)) {
            _tmpHeadshotUrl = null;
          } else {
            _tmpHeadshotUrl = _stmt.getText(_columnIndexOfHeadshotUrl);
          }
          final boolean _tmpIsGroupChat;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsGroupChat));
          _tmpIsGroupChat = _tmp_2 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpMentionMe;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMentionMe));
          _tmpMentionMe = _tmp_4 != 0;
          _item = new RecentMessageEntity(_tmpBareJidStr,_tmpAuthorJidStr,_tmpThreadId,_tmpMessageId,_tmpRecentMessageBody,_tmpRecentMessageTimestamp,_tmpUnreadMessageCount,_tmpHeadshotUrl,_tmpIsGroupChat,_tmpIsHidden,_tmpMentionMe);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object getPagedRecentMessagesList(final int offset, final int limit,
      final Continuation<? super List<RecentMessageEntity>> $completion) {
    // Returns a page of visible rows, newest first.
    final String _sql = "SELECT * FROM RecentMessageEntity WHERE isHidden = 0 ORDER BY recentMessageTimestamp DESC LIMIT ? OFFSET ?";
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<RecentMessageEntity>>) (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Limit is bound first because LIMIT ? comes before OFFSET ? in the SQL, even though the
        // method takes offset first. For example, offset 20 and limit 10 return the 21st through
        // 30th newest visible rows. A negative limit means no upper bound in SQLite. Rows with
        // equal timestamps have no fixed order, so they can move between pages.
        _stmt.bindLong(_argIndex, limit);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, offset);
        final int _columnIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bareJidStr");
        final int _columnIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorJidStr");
        final int _columnIndexOfThreadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "threadId");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfRecentMessageBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageBody");
        final int _columnIndexOfRecentMessageTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageTimestamp");
        final int _columnIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
        final int _columnIndexOfHeadshotUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headshotUrl");
        final int _columnIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGroupChat");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _columnIndexOfMentionMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionMe");
        final List<RecentMessageEntity> _result = new ArrayList<RecentMessageEntity>();
        while (_stmt.step()) {
          final RecentMessageEntity _item;
          final String _tmpBareJidStr;
          if (_stmt.isNull(_columnIndexOfBareJidStr)) {
            _tmpBareJidStr = null;
          } else {
            _tmpBareJidStr = _stmt.getText(_columnIndexOfBareJidStr);
          }
          final String _tmpAuthorJidStr;
          if (_stmt.isNull(_columnIndexOfAuthorJidStr)) {
            _tmpAuthorJidStr = null;
          } else {
            _tmpAuthorJidStr = _stmt.getText(_columnIndexOfAuthorJidStr);
          }
          final String _tmpThreadId;
          if (_stmt.isNull(_columnIndexOfThreadId)) {
            _tmpThreadId = null;
          } else {
            _tmpThreadId = _stmt.getText(_columnIndexOfThreadId);
          }
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpRecentMessageBody;
          if (_stmt.isNull(_columnIndexOfRecentMessageBody)) {
            _tmpRecentMessageBody = null;
          } else {
            _tmpRecentMessageBody = _stmt.getText(_columnIndexOfRecentMessageBody);
          }
          final Date _tmpRecentMessageTimestamp;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfRecentMessageTimestamp);
          _tmpRecentMessageTimestamp = __converters.timestampToDate(_tmp);
          final int _tmpUnreadMessageCount;
          _tmpUnreadMessageCount = (int) (_stmt.getLong(_columnIndexOfUnreadMessageCount));
          final String _tmpHeadshotUrl;
          if (_stmt.isNull(_columnIndexOfHeadshotUrl)) {
            _tmpHeadshotUrl = null;
          } else {
            _tmpHeadshotUrl = _stmt.getText(_columnIndexOfHeadshotUrl);
          }
          final boolean _tmpIsGroupChat;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsGroupChat));
          _tmpIsGroupChat = _tmp_2 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpMentionMe;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMentionMe));
          _tmpMentionMe = _tmp_4 != 0;
          _item = new RecentMessageEntity(_tmpBareJidStr,_tmpAuthorJidStr,_tmpThreadId,_tmpMessageId,_tmpRecentMessageBody,_tmpRecentMessageTimestamp,_tmpUnreadMessageCount,_tmpHeadshotUrl,_tmpIsGroupChat,_tmpIsHidden,_tmpMentionMe);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object calculateTheCountOfAllUnreadMessages(final Continuation<? super Integer> $completion) {
    // The sum counts hidden rows too. Over an empty table, SUM yields NULL rather than 0.
    final String _sql = "SELECT SUM(unreadMessageCount) FROM RecentMessageEntity";
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, Integer>) (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final Integer _result;
        // An aggregate without GROUP BY produces one row. Column 0 is its only column.
        if (_stmt.step()) {
          final Integer _tmp;
          // SQL NULL becomes Java null, so an empty table gives the caller null, not 0.
          if (_stmt.isNull(0)) {
            _tmp = null;
          } else {
            // The 64-bit sum is narrowed to int by the cast.
            _tmp = (int) (_stmt.getLong(0));
          }
          _result = _tmp;
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object findGroupRecentMessages(final List<String> bareJids,
      final Continuation<? super List<RecentMessageEntity>> $completion) {
    StringBuilder stringBuilder = new StringBuilder();
    // The placeholders are built the same way as in deleteGroupRecentMessages, so an empty list
    // returns no rows. Unlike the paged and search queries, hidden rows are included.
    stringBuilder.append("SELECT * FROM RecentMessageEntity WHERE bareJidStr IN (");
    StringUtil.appendPlaceholders(stringBuilder, bareJids.size());
    stringBuilder.append(")");
    final String _sql = stringBuilder.toString();
    return DBUtil.performSuspending(__db, true, false, (Function1<SQLiteConnection, List<RecentMessageEntity>>) (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binding happens before the column lookups. The order of the results is not tied to the
        // order of the list.
        for (String _item : bareJids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        final int _columnIndexOfBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bareJidStr");
        final int _columnIndexOfAuthorJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "authorJidStr");
        final int _columnIndexOfThreadId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "threadId");
        final int _columnIndexOfMessageId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "messageId");
        final int _columnIndexOfRecentMessageBody = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageBody");
        final int _columnIndexOfRecentMessageTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recentMessageTimestamp");
        final int _columnIndexOfUnreadMessageCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "unreadMessageCount");
        final int _columnIndexOfHeadshotUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "headshotUrl");
        final int _columnIndexOfIsGroupChat = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isGroupChat");
        final int _columnIndexOfIsHidden = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "isHidden");
        final int _columnIndexOfMentionMe = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mentionMe");
        final List<RecentMessageEntity> _result = new ArrayList<RecentMessageEntity>();
        while (_stmt.step()) {
          final RecentMessageEntity _item_1;
          final String _tmpBareJidStr;
          if (_stmt.isNull(_columnIndexOfBareJidStr)) {
            _tmpBareJidStr = null;
          } else {
            _tmpBareJidStr = _stmt.getText(_columnIndexOfBareJidStr);
          }
          final String _tmpAuthorJidStr;
          if (_stmt.isNull(_columnIndexOfAuthorJidStr)) {
            _tmpAuthorJidStr = null;
          } else {
            _tmpAuthorJidStr = _stmt.getText(_columnIndexOfAuthorJidStr);
          }
          final String _tmpThreadId;
          if (_stmt.isNull(_columnIndexOfThreadId)) {
            _tmpThreadId = null;
          } else {
            _tmpThreadId = _stmt.getText(_columnIndexOfThreadId);
          }
          final String _tmpMessageId;
          if (_stmt.isNull(_columnIndexOfMessageId)) {
            _tmpMessageId = null;
          } else {
            _tmpMessageId = _stmt.getText(_columnIndexOfMessageId);
          }
          final String _tmpRecentMessageBody;
          if (_stmt.isNull(_columnIndexOfRecentMessageBody)) {
            _tmpRecentMessageBody = null;
          } else {
            _tmpRecentMessageBody = _stmt.getText(_columnIndexOfRecentMessageBody);
          }
          final Date _tmpRecentMessageTimestamp;
          final long _tmp;
          _tmp = _stmt.getLong(_columnIndexOfRecentMessageTimestamp);
          _tmpRecentMessageTimestamp = __converters.timestampToDate(_tmp);
          final int _tmpUnreadMessageCount;
          _tmpUnreadMessageCount = (int) (_stmt.getLong(_columnIndexOfUnreadMessageCount));
          final String _tmpHeadshotUrl;
          if (_stmt.isNull(_columnIndexOfHeadshotUrl)) {
            _tmpHeadshotUrl = null;
          } else {
            _tmpHeadshotUrl = _stmt.getText(_columnIndexOfHeadshotUrl);
          }
          final boolean _tmpIsGroupChat;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsGroupChat));
          _tmpIsGroupChat = _tmp_2 != 0;
          final boolean _tmpIsHidden;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
          _tmpIsHidden = _tmp_3 != 0;
          final boolean _tmpMentionMe;
          final int _tmp_4;
          _tmp_4 = (int) (_stmt.getLong(_columnIndexOfMentionMe));
          _tmpMentionMe = _tmp_4 != 0;
          _item_1 = new RecentMessageEntity(_tmpBareJidStr,_tmpAuthorJidStr,_tmpThreadId,_tmpMessageId,_tmpRecentMessageBody,_tmpRecentMessageTimestamp,_tmpUnreadMessageCount,_tmpHeadshotUrl,_tmpIsGroupChat,_tmpIsHidden,_tmpMentionMe);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }
}

/*
 * Reads and writes chat groups and their member rows in a Room database through SQLiteConnection
 * statements. Each DAO method wraps its SQL work in a Function1 block and hands it to
 * DBUtil.performSuspending, passing read-only true for queries and false for writes. The six
 * adapters built in the constructor hold the insert, update and delete SQL along with the code
 * that binds an entity to it. The three group queries share one two-pass read: they step through
 * the group rows to collect distinct groupJid keys, reset the statement, and load all matching
 * members in one IN query (split into chunks above 999 keys). They then step through the group
 * rows again and pair each group with its member list.
 */
package com.pelvivio.lib.chat.database.daos;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.collection.ArrayMap;

import com.pelvivio.lib.chat.database.entities.GroupEntity;
import com.pelvivio.lib.chat.database.entities.GroupEntityWithGroupMembers;
import com.pelvivio.lib.chat.database.entities.GroupMemberEntity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Database access for GroupEntity and its GroupMemberEntity rows. Each public method wraps its
 * work in a block run by DBUtil.performSuspending with the caller's callback, and
 * returns whatever that call returns. Statements are closed in finally blocks, so they are
 * released even when reading throws.
 */
public final class GroupEntityDao_Impl implements GroupEntityDao {
   /**
    * Database passed to every performSuspending call; the adapters never hold it and receive a
    * connection on each call instead.
    */
   private final RoomDatabase __db;
   /**
    * INSERT OR REPLACE adapter for groups: a row whose key clashes is replaced rather than
    * rejected, so inserting the same groupJid twice leaves one row holding the latest values.
    */
   private final EntityInsertAdapter<GroupEntity> __insertAdapterOfGroupEntity;
   /**
    * Same replace-on-conflict insert for members, used by insertGroupAndMembers for the whole
    * member list.
    */
   private final EntityInsertAdapter<GroupMemberEntity> __insertAdapterOfGroupMemberEntity;
   /**
    * Deletes one group row per entity by its groupJid; it serves both the single delete and the
    * batch delete.
    */
   private final EntityDeleteOrUpdateAdapter<GroupEntity> __deleteAdapterOfGroupEntity;
   /**
    * Rewrites all five group columns of the row whose groupJid matches; a group that is not yet
    * stored stays absent, because UPDATE never inserts.
    */
   private final EntityDeleteOrUpdateAdapter<GroupEntity> __updateAdapterOfGroupEntity;
   /**
    * Member update keyed on the pair memberJid and groupJid, so a member row matches only within
    * its own group.
    */
   private final EntityDeleteOrUpdateAdapter<GroupMemberEntity> __updateAdapterOfGroupMemberEntity;

   /**
    * Builds the adapters once. Each pairs a fixed SQL string from createQuery with a bind method
    * that fills its ? placeholders from an entity, counting positions from 1.
    */
   public GroupEntityDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfGroupEntity = new EntityInsertAdapter<GroupEntity>() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `GroupEntity` (`groupJid`,`bizJsonObjString`,`createdDate`,`subject`,`visible`) VALUES (?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, GroupEntity entity) {
            // A text column binds NULL when its getter returns null, instead of passing null to
            // bindText; the same pattern repeats for every nullable string below.
            if (entity.getGroupJid() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getGroupJid());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getBizJsonObjString());
            }

            // createdDate is stored as a plain long with no conversion.
            statement.bindLong(3, entity.getCreatedDate());
            if (entity.getSubject() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getSubject());
            }

            // visible is stored as 1 or 0; the readers below map any nonzero value back to true.
            statement.bindLong(5, entity.getVisible() ? 1L : 0L);
         }
      };
      this.__insertAdapterOfGroupMemberEntity = new EntityInsertAdapter<GroupMemberEntity>() {
         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `GroupMemberEntity` (`memberJid`,`groupJid`,`groupId`,`userId`,`nickName`,`firstName`,`lastName`,`bizJsonObjString`) VALUES (?,?,?,?,?,?,?,?)";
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

            // groupId and userId are primitive longs, so they have no null branch.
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
      this.__deleteAdapterOfGroupEntity = new EntityDeleteOrUpdateAdapter<GroupEntity>() {
         @Override
         public String createQuery() {
            return "DELETE FROM `GroupEntity` WHERE `groupJid` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, GroupEntity entity) {
            // A null groupJid binds NULL, and groupJid = NULL matches no row, so such an entity
            // deletes nothing.
            if (entity.getGroupJid() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getGroupJid());
            }

         }
      };
      this.__updateAdapterOfGroupEntity = new EntityDeleteOrUpdateAdapter<GroupEntity>() {
         @Override
         public String createQuery() {
            // With UPDATE OR ABORT, new values that break a constraint make the statement roll
            // back its change and raise an error.
            return "UPDATE OR ABORT `GroupEntity` SET `groupJid` = ?,`bizJsonObjString` = ?,`createdDate` = ?,`subject` = ?,`visible` = ? WHERE `groupJid` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, GroupEntity entity) {
            if (entity.getGroupJid() == null) {
               statement.bindNull(1);
            } else {
               statement.bindText(1, entity.getGroupJid());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getBizJsonObjString());
            }

            statement.bindLong(3, entity.getCreatedDate());
            if (entity.getSubject() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getSubject());
            }

            statement.bindLong(5, entity.getVisible() ? 1L : 0L);
            // Position 6 is the WHERE key and gets the same groupJid as position 1, so the key
            // column is written back unchanged and only the other four columns change.
            if (entity.getGroupJid() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getGroupJid());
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

            // Positions 9 and 10 repeat memberJid and groupJid for the WHERE clause. This update
            // therefore cannot move a member to another group: it matches only the row that
            // already holds that pair.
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

   /**
    * Clears the group table through deleteAllGroupsBody inside a write transaction; its statement
    * names only GroupEntity.
    */
   @Override
   public Object deleteAllGroups(Continuation<? super Unit> p) {
      RoomDatabase _db = this.__db;
      Function1<SQLiteConnection, Unit> _block = new Function1<SQLiteConnection, Unit>() {
         public final Unit invoke(SQLiteConnection _connection) {
            return deleteAllGroupsBody(_connection);
         }
      };
      // The flags are read-only false and in-transaction true. performSuspending returns either
      // the result or a suspension marker, and this method passes that value back unchanged.
      return DBUtil.performSuspending(_db, false, true, _block, p);
   }

   @Override
   public Object deleteGroup(final GroupEntity group, Continuation<? super Unit> p) {
      RoomDatabase _db = this.__db;
      // The block is an app.callback.MediaDetailCallback built from the value 2, this DAO and the
      // group. deleteGroupInTx below is the static entry that runs deleteGroupBody with these same
      // arguments.
      Function1<SQLiteConnection, Unit> _block = new app.callback.MediaDetailCallback(2, this, group);
      return DBUtil.performSuspending(_db, false, true, _block, p);
   }

   @Override
   public Object deleteGroups(final List<GroupEntity> groups, Continuation<? super Unit> p) {
      RoomDatabase _db = this.__db;
      // Deletes each listed group by groupJid in a single transaction, using one reused statement;
      // an empty list deletes nothing.
      Function1<SQLiteConnection, Unit> _block = new Function1<SQLiteConnection, Unit>() {
         public final Unit invoke(SQLiteConnection _connection) {
            return deleteGroupsBody(groups, _connection);
         }
      };
      return DBUtil.performSuspending(_db, false, true, _block, p);
   }

   @Override
   public Object getAllGroups(Continuation<? super List<GroupEntityWithGroupMembers>> p) {
      RoomDatabase _db = this.__db;
      Function1<SQLiteConnection, List<GroupEntityWithGroupMembers>> _block = new Function1<SQLiteConnection, List<GroupEntityWithGroupMembers>>() {
         public final List<GroupEntityWithGroupMembers> invoke(SQLiteConnection _connection) {
            return getAllGroupsBody(_connection);
         }
      };
      // Reads also ask for a transaction, so the group query and the member query that follows it
      // see the same database state.
      return DBUtil.performSuspending(_db, true, true, _block, p);
   }

   /**
    * Returns the group whose groupJid equals roomId, with its members, or null when no row
    * matches; a null roomId binds NULL and so always yields null.
    */
   @Override
   public Object getGroupByRoomId(final String roomId, Continuation<? super GroupEntityWithGroupMembers> p) {
      RoomDatabase _db = this.__db;
      Function1<SQLiteConnection, GroupEntityWithGroupMembers> _block = new Function1<SQLiteConnection, GroupEntityWithGroupMembers>() {
         public final GroupEntityWithGroupMembers invoke(SQLiteConnection _connection) {
            return getGroupByRoomIdBody(roomId, _connection);
         }
      };
      return DBUtil.performSuspending(_db, true, true, _block, p);
   }

   @Override
   public Object getGroupsByRoomIds(final List<String> roomIds, Continuation<? super List<GroupEntityWithGroupMembers>> p) {
      // The SQL is built here, outside the block, with one ? per id: three ids give groupJid in
      // (?,?,?). An empty list gives in (), which SQLite accepts and matches no row, so the result
      // is an empty list.
      StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM GroupEntity WHERE groupJid in (");
      int _inputSize = roomIds.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      RoomDatabase _db = this.__db;
      Function1<SQLiteConnection, List<GroupEntityWithGroupMembers>> _block = new Function1<SQLiteConnection, List<GroupEntityWithGroupMembers>>() {
         public final List<GroupEntityWithGroupMembers> invoke(SQLiteConnection _connection) {
            // Runs the same two-pass read as getAllGroupsBody, after first binding the ids.
            final SQLiteStatement _stmt = _connection.prepare(_sql);

            List _returnValue;
            try {
               // Ids bind in list order from position 1, and a null id binds NULL, which matches
               // no group. Duplicate ids each take a placeholder, but a matching group row still
               // comes back only once.
               int _argIndex = 1;
               Iterator _iterator = roomIds.iterator();

               while(_iterator.hasNext()) {
                  String _item = (String)_iterator.next();
                  if (_item == null) {
                     _stmt.bindNull(_argIndex);
                  } else {
                     _stmt.bindText(_argIndex, _item);
                  }

                  ++_argIndex;
               }

               // Column positions are looked up by name because SELECT * leaves the column order
               // to the table; a missing column throws before any row is read.
               int _cursorIndexOfGroupJid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupJid");
               int _cursorIndexOfBizJsonObjString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizJsonObjString");
               int _cursorIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
               int _cursorIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
               int _cursorIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
               ArrayMap _collectionGroupJid = new ArrayMap();

               // Collect the distinct group jids so their members can be loaded in one pass.
               while(_stmt.step()) {
                  String _key;
                  if (_stmt.isNull(_cursorIndexOfGroupJid)) {
                     _key = null;
                  } else {
                     _key = _stmt.getText(_cursorIndexOfGroupJid);
                  }

                  // Null keys are skipped and a repeated key keeps its first list, so each
                  // distinct groupJid maps to one empty list awaiting members.
                  if (_key != null && !_collectionGroupJid.containsKey(_key)) {
                     _collectionGroupJid.put(_key, new ArrayList());
                  }
               }

               // reset rewinds the statement so the second loop reads the same rows again; the
               // member lookup in between uses its own statement on the same connection.
               _stmt.reset();
               // Fills each list in the map in place; these same list objects are attached to the
               // results built below.
               GroupEntityDao_Impl.this.__fetchRelationshipGroupMemberEntityAscomActiveLibChatDatabaseEntitiesGroupMemberEntity(_connection, _collectionGroupJid);
               ArrayList _result = new ArrayList();

               while(_stmt.step()) {
                  ArrayList _tmpGroupMembersCollection;
                  String _tmpGroupJid;
                  if (_stmt.isNull(_cursorIndexOfGroupJid)) {
                     _tmpGroupJid = null;
                  } else {
                     _tmpGroupJid = _stmt.getText(_cursorIndexOfGroupJid);
                  }

                  String _tmpBizJsonObjString;
                  if (_stmt.isNull(_cursorIndexOfBizJsonObjString)) {
                     _tmpBizJsonObjString = null;
                  } else {
                     _tmpBizJsonObjString = _stmt.getText(_cursorIndexOfBizJsonObjString);
                  }

                  long _tmpCreatedDate = _stmt.getLong(_cursorIndexOfCreatedDate);
                  String _tmpSubject;
                  if (_stmt.isNull(_cursorIndexOfSubject)) {
                     _tmpSubject = null;
                  } else {
                     _tmpSubject = _stmt.getText(_cursorIndexOfSubject);
                  }

                  boolean _tmpVisible;
                  if ((int)_stmt.getLong(_cursorIndexOfVisible) != 0) {
                     _tmpVisible = true;
                  } else {
                     _tmpVisible = false;
                  }

                  GroupEntity _item = new GroupEntity(_tmpGroupJid, _tmpBizJsonObjString, _tmpCreatedDate, _tmpSubject, _tmpVisible);
                  String _tmpKey_1;
                  // The key is read again from the row. A null groupJid gets a fresh empty list,
                  // because null keys were never put in the map.
                  if (_stmt.isNull(_cursorIndexOfGroupJid)) {
                     _tmpKey_1 = null;
                  } else {
                     _tmpKey_1 = _stmt.getText(_cursorIndexOfGroupJid);
                  }

                  if (_tmpKey_1 != null) {
                     // A group with no member rows still gets the empty list made in the first
                     // pass, never null.
                     _tmpGroupMembersCollection = (ArrayList)_collectionGroupJid.get(_tmpKey_1);
                  } else {
                     _tmpGroupMembersCollection = new ArrayList();
                  }

                  _result.add(new GroupEntityWithGroupMembers(_item, _tmpGroupMembersCollection));
               }

               _returnValue = _result;
            } finally {
               _stmt.close();
            }

            return _returnValue;
         }
      };
      return DBUtil.performSuspending(_db, true, true, _block, p);
   }

   @Override
   public Object insertGroupAndMembers(final GroupEntity group, final List<GroupMemberEntity> groupMembers, Continuation<? super Unit> p) {
      RoomDatabase _db = this.__db;
      Function1<SQLiteConnection, Unit> _block = new Function1<SQLiteConnection, Unit>() {
         public final Unit invoke(SQLiteConnection _connection) {
            // The group row is written before its members, and both writes run inside the same
            // block passed to performSuspending.
            __insertAdapterOfGroupEntity.insert(_connection, group);
            // Inserting the list writes each member with the same statement; an empty list writes
            // none, which leaves the group stored without members.
            __insertAdapterOfGroupMemberEntity.insert(_connection, groupMembers);
            return Unit.INSTANCE;
         }
      };
      return DBUtil.performSuspending(_db, false, true, _block, p);
   }

   @Override
   public Object updateGroup(final GroupEntity groupEntity, final List<GroupMemberEntity> groupMembers, Continuation<? super Unit> p) {
      RoomDatabase _db = this.__db;
      Function1<SQLiteConnection, Unit> _block = new Function1<SQLiteConnection, Unit>() {
         public final Unit invoke(SQLiteConnection _connection) {
            // The group update runs before the member updates in the same transaction. Members
            // whose key pair is not stored are not written, since these are updates and not
            // inserts; affected-row counts are discarded.
            __updateAdapterOfGroupEntity.handle(_connection, groupEntity);
            __updateAdapterOfGroupMemberEntity.handleMultiple(_connection, groupMembers);
            return Unit.INSTANCE;
         }
      };
      return DBUtil.performSuspending(_db, false, true, _block, p);
   }

   private final void __fetchRelationshipGroupMemberEntityAscomActiveLibChatDatabaseEntitiesGroupMemberEntity(final SQLiteConnection _connection, ArrayMap<String, ArrayList<GroupMemberEntity>> _map) {
      // With no keys there is no member query at all, so an IN () statement is never prepared
      // here.
      if (_map.isEmpty()) {
         return;
      }

      Set<String> _itemCollection = _map.keySet();
      int _mapSize = _map.size();
      // 999 is SQLite's classic default cap on bound parameters per statement, so keeping each IN
      // list at that size or below keeps it bindable.
      if (_mapSize > 999) {
         // Load the members in chunks of at most 999 keys.
         ArrayMap _tmpInnerMap = new ArrayMap(999);
         _mapSize = _map.size();
         int _tmpChildCount = 0;

         for(int _tmpIndex = 0; _tmpIndex < _mapSize; ++_tmpIndex) {
            _tmpInnerMap.put(_map.keyAt(_tmpIndex), _map.valueAt(_tmpIndex));
            ++_tmpChildCount;
            if (_tmpChildCount == 999) {
               // The chunk holds exactly 999 keys, so the recursive call takes the direct query
               // path below instead of chunking again.
               this.fetchRelationshipGroupMemberEntityChunk(_connection, _tmpInnerMap);
               _tmpInnerMap.clear();
               _tmpChildCount = 0;
            }
         }

         // Sends the remainder, fewer than 999 keys, in the same way.
         if (_tmpChildCount > 0) {
            this.fetchRelationshipGroupMemberEntityChunk(_connection, _tmpInnerMap);
         }

         return;
      }

      // Columns are named explicitly, so the fixed positions 0 to 7 read below follow this order
      // however the table is laid out.
      StringBuilder _stringBuilder = new StringBuilder("SELECT `memberJid`,`groupJid`,`groupId`,`userId`,`nickName`,`firstName`,`lastName`,`bizJsonObjString` FROM `GroupMemberEntity` WHERE `groupJid` IN (");
      int _inputSize = _map.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      SQLiteStatement _stmt = _connection.prepare(_sql);
      int _argIndex = 1;
      // Keys bind in the map's key order; the callers shown never put a null key in the map.
      Iterator _iterator = _itemCollection.iterator();

      while(_iterator.hasNext()) {
         String _item = (String)_iterator.next();
         if (_item == null) {
            _stmt.bindNull(_argIndex);
         } else {
            _stmt.bindText(_argIndex, _item);
         }

         ++_argIndex;
      }

      try {
         // If groupJid is not among the result columns, the index is -1, no member is attached and
         // every list stays empty.
         int _itemKeyIndex = SQLiteStatementUtil.getColumnIndex(_stmt, "groupJid");
         if (_itemKeyIndex != -1) {
            while(_stmt.step()) {
               String _itemKey;
               if (_stmt.isNull(_itemKeyIndex)) {
                  _itemKey = null;
               } else {
                  _itemKey = _stmt.getText(_itemKeyIndex);
               }

               if (_itemKey != null) {
                  // A member row is added only to a list already in the map; a row for any other
                  // key is dropped.
                  ArrayList _dataCollection = (ArrayList)_map.get(_itemKey);
                  if (_dataCollection != null) {
                     String _tmpMemberJid;
                     if (_stmt.isNull(0)) {
                        _tmpMemberJid = null;
                     } else {
                        _tmpMemberJid = _stmt.getText(0);
                     }

                     String _tmpGroupJid;
                     if (_stmt.isNull(1)) {
                        _tmpGroupJid = null;
                     } else {
                        _tmpGroupJid = _stmt.getText(1);
                     }

                     long _tmpGroupId = _stmt.getLong(2);
                     long _tmpUserId = _stmt.getLong(3);
                     String _tmpNickName;
                     if (_stmt.isNull(4)) {
                        _tmpNickName = null;
                     } else {
                        _tmpNickName = _stmt.getText(4);
                     }

                     String _tmpFirstName;
                     if (_stmt.isNull(5)) {
                        _tmpFirstName = null;
                     } else {
                        _tmpFirstName = _stmt.getText(5);
                     }

                     String _tmpLastName;
                     if (_stmt.isNull(6)) {
                        _tmpLastName = null;
                     } else {
                        _tmpLastName = _stmt.getText(6);
                     }

                     String _tmpBizJsonObjString;
                     if (_stmt.isNull(7)) {
                        _tmpBizJsonObjString = null;
                     } else {
                        _tmpBizJsonObjString = _stmt.getText(7);
                     }

                     // Each member is built from the fixed positions and appended, so a list keeps
                     // the order in which SQLite returns its member rows.
                     GroupMemberEntity _item_1 = new GroupMemberEntity(_tmpMemberJid, _tmpGroupJid, _tmpGroupId, _tmpUserId, _tmpNickName, _tmpFirstName, _tmpLastName, _tmpBizJsonObjString);
                     _dataCollection.add(_item_1);
                  }
               }
            }
         }
      } finally {
         _stmt.close();
      }

   }

   /**
    * No type converters are needed: every column maps to text, a long, or the 0/1 visible flag.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.EMPTY_LIST;
   }

   /**
    * Runs one DELETE with a single step; the finally block closes the statement even if step
    * throws.
    */
   private static final Unit deleteAllGroupsBody(SQLiteConnection _connection) {
      SQLiteStatement _stmt = _connection.prepare("DELETE FROM GroupEntity");

      Unit _returnValue;
      try {
         _stmt.step();
         _returnValue = Unit.INSTANCE;
      } finally {
         _stmt.close();
      }

      return _returnValue;
   }

   /** deleteGroup's write (MediaDetailCallback's last kind). */
   public static Unit deleteGroupInTx(GroupEntityDao_Impl dao, GroupEntity group, SQLiteConnection _connection) {
      // Static entry that lets callers outside this class run the private deleteGroupBody on a
      // given DAO and connection.
      return dao.deleteGroupBody(group, _connection);
   }

   /**
    * Deletes the one row whose groupJid matches; a group that is not stored deletes nothing and
    * raises no error.
    */
   private final Unit deleteGroupBody(GroupEntity group, SQLiteConnection _connection) {
      this.__deleteAdapterOfGroupEntity.handle(_connection, group);
      return Unit.INSTANCE;
   }

   /**
    * One prepared delete is reused for every group in the list.
    */
   private final Unit deleteGroupsBody(List<GroupEntity> groups, SQLiteConnection _connection) {
      this.__deleteAdapterOfGroupEntity.handleMultiple(_connection, groups);
      return Unit.INSTANCE;
   }

   /**
    * Builds the full list of groups, each with its members; an empty table gives an empty list and
    * skips the member query.
    */
   private final List<GroupEntityWithGroupMembers> getAllGroupsBody(SQLiteConnection _connection) {
      String _sql = "SELECT * FROM GroupEntity";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      List _returnValue;
      try {
         int _cursorIndexOfGroupJid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupJid");
         int _cursorIndexOfBizJsonObjString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizJsonObjString");
         int _cursorIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
         int _cursorIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
         int _cursorIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
         ArrayMap _collectionGroupJid = new ArrayMap();

         // Collect the distinct group jids so their members can be loaded in one pass.
         while(_stmt.step()) {
            String _key;
            if (_stmt.isNull(_cursorIndexOfGroupJid)) {
               _key = null;
            } else {
               _key = _stmt.getText(_cursorIndexOfGroupJid);
            }

            if (_key != null && !_collectionGroupJid.containsKey(_key)) {
               _collectionGroupJid.put(_key, new ArrayList());
            }
         }

         // The first pass only gathered keys, so the statement must be rewound before the rows can
         // be read as groups.
         _stmt.reset();
         this.__fetchRelationshipGroupMemberEntityAscomActiveLibChatDatabaseEntitiesGroupMemberEntity(_connection, _collectionGroupJid);
         ArrayList _result = new ArrayList();

         while(_stmt.step()) {
            ArrayList _tmpGroupMembersCollection;
            String _tmpGroupJid;
            if (_stmt.isNull(_cursorIndexOfGroupJid)) {
               _tmpGroupJid = null;
            } else {
               _tmpGroupJid = _stmt.getText(_cursorIndexOfGroupJid);
            }

            String _tmpBizJsonObjString;
            if (_stmt.isNull(_cursorIndexOfBizJsonObjString)) {
               _tmpBizJsonObjString = null;
            } else {
               _tmpBizJsonObjString = _stmt.getText(_cursorIndexOfBizJsonObjString);
            }

            long _tmpCreatedDate = _stmt.getLong(_cursorIndexOfCreatedDate);
            String _tmpSubject;
            if (_stmt.isNull(_cursorIndexOfSubject)) {
               _tmpSubject = null;
            } else {
               _tmpSubject = _stmt.getText(_cursorIndexOfSubject);
            }

            boolean _tmpVisible;
            if ((int)_stmt.getLong(_cursorIndexOfVisible) != 0) {
               _tmpVisible = true;
            } else {
               _tmpVisible = false;
            }

            GroupEntity _item = new GroupEntity(_tmpGroupJid, _tmpBizJsonObjString, _tmpCreatedDate, _tmpSubject, _tmpVisible);
            String _tmpKey_1;
            if (_stmt.isNull(_cursorIndexOfGroupJid)) {
               _tmpKey_1 = null;
            } else {
               _tmpKey_1 = _stmt.getText(_cursorIndexOfGroupJid);
            }

            // Looks up the list the member query filled for this group; a non-null key always has
            // an entry, added during the first pass.
            if (_tmpKey_1 != null) {
               _tmpGroupMembersCollection = (ArrayList)_collectionGroupJid.get(_tmpKey_1);
            } else {
               _tmpGroupMembersCollection = new ArrayList();
            }

            _result.add(new GroupEntityWithGroupMembers(_item, _tmpGroupMembersCollection));
         }

         _returnValue = _result;
      } finally {
         _stmt.close();
      }

      return _returnValue;
   }

   /**
    * Because of LIMIT 1, the first pass collects at most one key and the second pass reads with a
    * single step instead of a loop.
    */
   private final GroupEntityWithGroupMembers getGroupByRoomIdBody(String roomId, SQLiteConnection _connection) {
      String _sql = "SELECT * FROM GroupEntity WHERE groupJid = ? LIMIT 1";
      SQLiteStatement _stmt = _connection.prepare(_sql);

      GroupEntityWithGroupMembers _returnValue;
      try {
         if (roomId == null) {
            _stmt.bindNull(1);
         } else {
            _stmt.bindText(1, roomId);
         }

         int _cursorIndexOfGroupJid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "groupJid");
         int _cursorIndexOfBizJsonObjString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizJsonObjString");
         int _cursorIndexOfCreatedDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdDate");
         int _cursorIndexOfSubject = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subject");
         int _cursorIndexOfVisible = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "visible");
         ArrayMap _collectionGroupJid = new ArrayMap();

         // Collect the distinct group jids so their members can be loaded in one pass.
         while(_stmt.step()) {
            String _key;
            if (_stmt.isNull(_cursorIndexOfGroupJid)) {
               _key = null;
            } else {
               _key = _stmt.getText(_cursorIndexOfGroupJid);
            }

            if (_key != null && !_collectionGroupJid.containsKey(_key)) {
               _collectionGroupJid.put(_key, new ArrayList());
            }
         }

         _stmt.reset();
         this.__fetchRelationshipGroupMemberEntityAscomActiveLibChatDatabaseEntitiesGroupMemberEntity(_connection, _collectionGroupJid);
         // Stays null when no group matches, and that null is what the method returns.
         GroupEntityWithGroupMembers _cursorResult2 = null;
         if (_stmt.step()) {
            String _tmpGroupJid;
            if (_stmt.isNull(_cursorIndexOfGroupJid)) {
               _tmpGroupJid = null;
            } else {
               _tmpGroupJid = _stmt.getText(_cursorIndexOfGroupJid);
            }

            String _tmpBizJsonObjString;
            if (_stmt.isNull(_cursorIndexOfBizJsonObjString)) {
               _tmpBizJsonObjString = null;
            } else {
               _tmpBizJsonObjString = _stmt.getText(_cursorIndexOfBizJsonObjString);
            }

            long _tmpCreatedDate = _stmt.getLong(_cursorIndexOfCreatedDate);
            String _tmpSubject;
            if (_stmt.isNull(_cursorIndexOfSubject)) {
               _tmpSubject = null;
            } else {
               _tmpSubject = _stmt.getText(_cursorIndexOfSubject);
            }

            boolean _tmpVisible;
            if ((int)_stmt.getLong(_cursorIndexOfVisible) != 0) {
               _tmpVisible = true;
            } else {
               _tmpVisible = false;
            }

            GroupEntity _item = new GroupEntity(_tmpGroupJid, _tmpBizJsonObjString, _tmpCreatedDate, _tmpSubject, _tmpVisible);
            String _tmpKey_1;
            if (_stmt.isNull(_cursorIndexOfGroupJid)) {
               _tmpKey_1 = null;
            } else {
               _tmpKey_1 = _stmt.getText(_cursorIndexOfGroupJid);
            }

            ArrayList _tmpGroupMembersCollection;
            if (_tmpKey_1 != null) {
               _tmpGroupMembersCollection = (ArrayList)_collectionGroupJid.get(_tmpKey_1);
            } else {
               _tmpGroupMembersCollection = new ArrayList();
            }

            _cursorResult2 = new GroupEntityWithGroupMembers(_item, _tmpGroupMembersCollection);
         }

         _returnValue = _cursorResult2;
      } finally {
         _stmt.close();
      }

      return _returnValue;
   }

   /**
    * Wrapper returning Unit that passes a chunk back into the fetch method; with at most 999 keys,
    * that call runs the direct query.
    */
   private final Unit fetchRelationshipGroupMemberEntityChunk(SQLiteConnection _connection, ArrayMap<String, ArrayList<GroupMemberEntity>> _map) {
      this.__fetchRelationshipGroupMemberEntityAscomActiveLibChatDatabaseEntitiesGroupMemberEntity(_connection, _map);
      return Unit.INSTANCE;
   }
}

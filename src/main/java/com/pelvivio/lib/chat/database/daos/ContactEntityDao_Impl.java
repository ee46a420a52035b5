/*
 * Maps ContactEntity objects to and from rows of the ContactEntity table through Room's
 * connection-based SQLite API. The constructor builds three statement adapters: insert-or-replace,
 * delete by userId and update by userId. The write methods reuse these adapters. The read paths
 * prepare their own SELECT, resolve column indexes by name and copy each column into a new
 * ContactEntity. Writes are handed to performSuspending as non-read-only transactional work and
 * reads as read-only work outside a transaction. Each block that prepares its own statement closes
 * it in a finally and passes any failure up unchanged through rethrow.
 */
package com.pelvivio.lib.chat.database.daos;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;

import com.pelvivio.lib.chat.database.entities.ContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import app.callbacks.ResultHandler2;
import androidx.sqlite.SQLiteStatement;

/**
 * Contact table access keyed by userId. Each instance method wraps its SQL in a block handed to
 * DBUtil.performSuspending together with __db, and single-row lookups return null when nothing matches.
 */
public final class ContactEntityDao_Impl implements ContactEntityDao {
   /**
    * Database given to every performSuspending call; the SQLiteConnection each block receives
    * comes from there.
    */
   private final RoomDatabase __db;
   /**
    * One adapter serves both insert and insertContactEntities, so its six bind positions must stay
    * in the column order written in its query.
    */
   private final EntityInsertAdapter<ContactEntity> __insertAdapterOfContactEntity;
   private final EntityDeleteOrUpdateAdapter<ContactEntity> __deleteAdapterOfContactEntity;
   private final EntityDeleteOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;

   public ContactEntityDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfContactEntity = new EntityInsertAdapter<ContactEntity>() {
         @Override
         public String createQuery() {
            // OR REPLACE makes a row that clashes on a unique or primary key replace the existing
            // row instead of failing, so inserting the same contact twice keeps only the latest
            // values.
            return "INSERT OR REPLACE INTO `ContactEntity` (`userId`,`firstName`,`lastName`,`jabberId`,`streamBareJidStr`,`bizJsonObjString`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(SQLiteStatement statement, ContactEntity entity) {
            // userId is a primitive long and is never bound as NULL. The five text columns each
            // bind NULL when their getter returns null; for example, an entity with no last name
            // stores NULL at position 3.
            statement.bindLong(1, entity.getUserId());
            if (entity.getFirstName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getLastName());
            }

            if (entity.getJabberId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getJabberId());
            }

            if (entity.getStreamBareJidStr() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getStreamBareJidStr());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getBizJsonObjString());
            }

         }
      };
      this.__deleteAdapterOfContactEntity = new EntityDeleteOrUpdateAdapter<ContactEntity>() {
         @Override
         public String createQuery() {
            // Only the userId of the passed entity matters here; its other fields are ignored, and
            // a userId with no row deletes nothing.
            return "DELETE FROM `ContactEntity` WHERE `userId` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, ContactEntity entity) {
            statement.bindLong(1, entity.getUserId());
         }
      };
      this.__updateAdapterOfContactEntity = new EntityDeleteOrUpdateAdapter<ContactEntity>() {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint violation fail the statement and throw, rather than
            // skipping or replacing the row.
            return "UPDATE OR ABORT `ContactEntity` SET `userId` = ?,`firstName` = ?,`lastName` = ?,`jabberId` = ?,`streamBareJidStr` = ?,`bizJsonObjString` = ? WHERE `userId` = ?";
         }

         @Override
         public void bind(SQLiteStatement statement, ContactEntity entity) {
            // Positions 1 and 7 both receive getUserId(), so the SET writes back the same key it
            // matches on. For example, userId 42 yields SET userId = 42 ... WHERE userId = 42, so
            // an update cannot move a row to another key.
            statement.bindLong(1, entity.getUserId());
            if (entity.getFirstName() == null) {
               statement.bindNull(2);
            } else {
               statement.bindText(2, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindText(3, entity.getLastName());
            }

            if (entity.getJabberId() == null) {
               statement.bindNull(4);
            } else {
               statement.bindText(4, entity.getJabberId());
            }

            if (entity.getStreamBareJidStr() == null) {
               statement.bindNull(5);
            } else {
               statement.bindText(5, entity.getStreamBareJidStr());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.bindNull(6);
            } else {
               statement.bindText(6, entity.getBizJsonObjString());
            }

            // The WHERE placeholder; if no row has this userId the statement matches nothing and
            // changes no data.
            statement.bindLong(7, entity.getUserId());
         }
      };
   }

   @Override
   public Object delete(final ContactEntity entity, Continuation<? super Unit> continuation) {
      Function1<SQLiteConnection, Unit> block = new Function1<SQLiteConnection, Unit>() {
         @Override
         public final Unit invoke(SQLiteConnection it) {
            // handle runs the delete adapter's query with this entity's userId bound, on the
            // connection performSuspending supplied.
            ContactEntityDao_Impl.this.__deleteAdapterOfContactEntity.handle(it, entity);
            return Unit.INSTANCE;
         }
      };
      // false, true means not read-only and run inside a transaction; every write method in this
      // class passes the same pair.
      return DBUtil.performSuspending(this.__db, false, true, block, continuation);
   }

   @Override
   public Object update(final ContactEntity entity, Continuation<? super Unit> continuation) {
      Function1<SQLiteConnection, Unit> block = new Function1<SQLiteConnection, Unit>() {
         @Override
         public final Unit invoke(SQLiteConnection it) {
            ContactEntityDao_Impl.this.__updateAdapterOfContactEntity.handle(it, entity);
            return Unit.INSTANCE;
         }
      };
      return DBUtil.performSuspending(this.__db, false, true, block, continuation);
   }

   @Override
   public Object insert(final ContactEntity entity, Continuation<? super Unit> continuation) {
      Function1<SQLiteConnection, Unit> block = new Function1<SQLiteConnection, Unit>() {
         @Override
         public final Unit invoke(SQLiteConnection it) {
            // The single-entity path of the insert adapter, so the OR REPLACE rule above applies
            // here too.
            ContactEntityDao_Impl.this.__insertAdapterOfContactEntity.insert(it, entity);
            return Unit.INSTANCE;
         }
      };
      return DBUtil.performSuspending(this.__db, false, true, block, continuation);
   }

   @Override
   public Object insertContactEntities(final List<ContactEntity> contactEntities, Continuation<? super Unit> continuation) {
      Function1<SQLiteConnection, Unit> block = new Function1<SQLiteConnection, Unit>() {
         @Override
         public final Unit invoke(SQLiteConnection it) {
            // The whole list goes through one block, so all elements are inserted inside the
            // single transaction performSuspending opens for this call.
            ContactEntityDao_Impl.this.__insertAdapterOfContactEntity.insert(it, contactEntities);
            return Unit.INSTANCE;
         }
      };
      return DBUtil.performSuspending(this.__db, false, true, block, continuation);
   }

   @Override
   public Object findContactBy(String jabberId, Continuation<? super ContactEntity> continuation) {
      // Read flags true, false as in the other lookups; the query work is delegated to a
      // ResultHandler2 built with 1 and the jabberId.
      return DBUtil.performSuspending(this.__db, true, false, (Function1) new ResultHandler2(1, jabberId), continuation);
   }

   @Override
   public Object findContactBy(final long contactId, Continuation<? super ContactEntity> continuation) {
      Function1<SQLiteConnection, ContactEntity> block = new Function1<SQLiteConnection, ContactEntity>() {
         @Override
         public final ContactEntity invoke(SQLiteConnection it) {
            try {
               // LIMIT 1 caps the result at one row even if several rows share this userId.
               SQLiteStatement _stmt = it.prepare("SELECT * FROM ContactEntity WHERE userId = ? LIMIT 1");

               ContactEntity contact;
               try {
                  _stmt.bindLong(1, contactId);
                  // Column indexes are resolved by name before stepping, so a table missing any of
                  // these six columns throws even when no row would match.
                  int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
                  int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
                  int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
                  int _columnIndexOfJabberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jabberId");
                  int _columnIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamBareJidStr");
                  int _columnIndexOfBizJsonObjString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizJsonObjString");
                  // A single step reads at most one row; when it returns false no row has this
                  // userId and the method yields null.
                  if (_stmt.step()) {
                     long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                     // One local is reused for all five text columns. Each value is copied into
                     // its _tmp variable before the next column overwrites it, and a NULL column
                     // becomes a null field.
                     String text;
                     if (_stmt.isNull(_columnIndexOfFirstName)) {
                        text = null;
                     } else {
                        text = _stmt.getText(_columnIndexOfFirstName);
                     }

                     String _tmpFirstName = text;
                     if (_stmt.isNull(_columnIndexOfLastName)) {
                        text = null;
                     } else {
                        text = _stmt.getText(_columnIndexOfLastName);
                     }

                     String _tmpLastName = text;
                     if (_stmt.isNull(_columnIndexOfJabberId)) {
                        text = null;
                     } else {
                        text = _stmt.getText(_columnIndexOfJabberId);
                     }

                     String _tmpJabberId = text;
                     if (_stmt.isNull(_columnIndexOfStreamBareJidStr)) {
                        text = null;
                     } else {
                        text = _stmt.getText(_columnIndexOfStreamBareJidStr);
                     }

                     String _tmpStreamBareJidStr = text;
                     if (_stmt.isNull(_columnIndexOfBizJsonObjString)) {
                        text = null;
                     } else {
                        text = _stmt.getText(_columnIndexOfBizJsonObjString);
                     }

                     String _tmpBizJsonObjString = text;
                     // Arguments follow the constructor's order: userId, first name, last name,
                     // jabberId, stream bare JID, JSON string.
                     contact = new ContactEntity(_tmpUserId, _tmpFirstName, _tmpLastName, _tmpJabberId, _tmpStreamBareJidStr, _tmpBizJsonObjString);
                  } else {
                     contact = null;
                  }
               } finally {
                  // The finally releases the statement whether the read succeeded or an index
                  // lookup threw.
                  _stmt.close();
               }

               return contact;
            } catch (Throwable error) {
               // rethrow never returns normally. The throw in front only lets the compiler accept
               // that the block ends here, and the original throwable reaches performSuspending
               // unchanged.
               throw rethrow(error);
            }
         }
      };
      // Read-only and outside a transaction, because the block only runs a SELECT.
      return DBUtil.performSuspending(this.__db, true, false, block, continuation);
   }

   @Override
   public Object allContacts(Continuation<? super List<ContactEntity>> continuation) {
      // The static allContactsQuery serves directly as the block, since it needs nothing but the
      // connection.
      return DBUtil.performSuspending(this.__db, true, false, (Function1<SQLiteConnection, List<ContactEntity>>) ContactEntityDao_Impl::allContactsQuery, continuation);
   }

   @Override
   public Object deleteAllContacts(Continuation<? super Unit> continuation) {
      // Write flags, same as the other deletes; the static deleteAllContactsQuery is the block.
      return DBUtil.performSuspending(this.__db, false, true, (Function1<SQLiteConnection, Unit>) ContactEntityDao_Impl::deleteAllContactsQuery, continuation);
   }

   @Override
   public Object deleteContactBy(final long streamBareJidStr, Continuation<? super Unit> continuation) {
      Function1<SQLiteConnection, Unit> block = new Function1<SQLiteConnection, Unit>() {
         @Override
         public final Unit invoke(SQLiteConnection it) {
            try {
               // The long parameter, despite its name, is bound to the userId placeholder;
               // deleting an absent userId removes no rows and does not throw.
               SQLiteStatement _stmt = it.prepare("DELETE FROM ContactEntity WHERE userId = ?");

               try {
                  _stmt.bindLong(1, streamBareJidStr);
                  // One step executes the DELETE; it returns no rows, so the step's result is not
                  // used.
                  _stmt.step();
               } finally {
                  _stmt.close();
               }

               return Unit.INSTANCE;
            } catch (Throwable error) {
               throw rethrow(error);
            }
         }
      };
      return DBUtil.performSuspending(this.__db, false, true, block, continuation);
   }

   public static List<Class<?>> getRequiredConverters() {
      // Every column is a long or text value that statements bind and read directly, so no type
      // converters are listed.
      return Collections.EMPTY_LIST;
   }

   /**
    * Static and dependent only on its arguments, so it can run as a query block given a jabberId
    * and a connection.
    */
   public static ContactEntity findContactByJabberIdQuery(String jabberId, SQLiteConnection it) {
      try {
         SQLiteStatement _stmt = it.prepare("SELECT * FROM ContactEntity WHERE jabberId = ? LIMIT 1");

         ContactEntity contact;
         try {
            // A null jabberId binds NULL. Because jabberId = NULL is never true in SQL, a null
            // argument always yields a null contact.
            if (jabberId == null) {
               _stmt.bindNull(1);
            } else {
               _stmt.bindText(1, jabberId);
            }

            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
            int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
            int _columnIndexOfJabberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jabberId");
            int _columnIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamBareJidStr");
            int _columnIndexOfBizJsonObjString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizJsonObjString");
            if (_stmt.step()) {
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String text;
               if (_stmt.isNull(_columnIndexOfFirstName)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfFirstName);
               }

               String _tmpFirstName = text;
               if (_stmt.isNull(_columnIndexOfLastName)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfLastName);
               }

               String _tmpLastName = text;
               if (_stmt.isNull(_columnIndexOfJabberId)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfJabberId);
               }

               String _tmpJabberId = text;
               if (_stmt.isNull(_columnIndexOfStreamBareJidStr)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfStreamBareJidStr);
               }

               String _tmpStreamBareJidStr = text;
               if (_stmt.isNull(_columnIndexOfBizJsonObjString)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfBizJsonObjString);
               }

               String _tmpBizJsonObjString = text;
               contact = new ContactEntity(_tmpUserId, _tmpFirstName, _tmpLastName, _tmpJabberId, _tmpStreamBareJidStr, _tmpBizJsonObjString);
            } else {
               contact = null;
            }
         } finally {
            _stmt.close();
         }

         return contact;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public static List allContactsQuery(SQLiteConnection it) {
      try {
         // Ascending order in SQLite places NULL before any text, so contacts without a first name
         // come first in the list.
         SQLiteStatement _stmt = it.prepare("SELECT * FROM ContactEntity ORDER BY firstName ASC");

         ArrayList contacts;
         try {
            int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
            int _columnIndexOfFirstName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "firstName");
            int _columnIndexOfLastName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastName");
            int _columnIndexOfJabberId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "jabberId");
            int _columnIndexOfStreamBareJidStr = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "streamBareJidStr");
            int _columnIndexOfBizJsonObjString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bizJsonObjString");
            // The list is created before the loop, so an empty table gives an empty list rather
            // than null.
            contacts = new ArrayList<>();

            // Each step advances one row and the loop ends when step returns false; rows are added
            // in the query's firstName order.
            while(_stmt.step()) {
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String text;
               if (_stmt.isNull(_columnIndexOfFirstName)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfFirstName);
               }

               String _tmpFirstName = text;
               if (_stmt.isNull(_columnIndexOfLastName)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfLastName);
               }

               String _tmpLastName = text;
               if (_stmt.isNull(_columnIndexOfJabberId)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfJabberId);
               }

               String _tmpJabberId = text;
               if (_stmt.isNull(_columnIndexOfStreamBareJidStr)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfStreamBareJidStr);
               }

               String _tmpStreamBareJidStr = text;
               if (_stmt.isNull(_columnIndexOfBizJsonObjString)) {
                  text = null;
               } else {
                  text = _stmt.getText(_columnIndexOfBizJsonObjString);
               }

               String _tmpBizJsonObjString = text;
               contacts.add(new ContactEntity(_tmpUserId, _tmpFirstName, _tmpLastName, _tmpJabberId, _tmpStreamBareJidStr, _tmpBizJsonObjString));
            }
         } finally {
            _stmt.close();
         }

         return contacts;
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   public static Unit deleteAllContactsQuery(SQLiteConnection it) {
      try {
         // With no WHERE clause this removes every row in the table.
         SQLiteStatement _stmt = it.prepare("DELETE FROM ContactEntity");

         try {
            // The single step runs the DELETE, and Unit is returned before the finally closes the
            // statement.
            _stmt.step();
            return Unit.INSTANCE;
         } finally {
            _stmt.close();
         }
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so even checked exceptions pass through
      // unwrapped.
      throw (T) thrown;
   }
}

package com.pelvivio.lib.chat.database.daos;

import D2.b;

import dependencies.AllContactsBlock;
import dependencies.DeleteAllContactsBlock;

import app.callbacks.ResultHandler2;

import androidx.room.RoomDatabase;
import androidx.room.d_2;
import androidx.room.e_2;

import com.pelvivio.lib.chat.database.entities.ContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import p1.a_2;
import p1.c_2;

/**
 * Contact table access keyed by userId. Each instance method wraps its SQL in a block handed to
 * b5.c_2.g together with __db, and single-row lookups return null when nothing matches.
 */
public final class ContactEntityDao_Impl implements ContactEntityDao {
   private final RoomDatabase __db;
   private final e_2<ContactEntity> __insertAdapterOfContactEntity;
   private final d_2<ContactEntity> __deleteAdapterOfContactEntity;
   private final d_2<ContactEntity> __updateAdapterOfContactEntity;

   public ContactEntityDao_Impl(RoomDatabase __db) {
      this.__db = __db;
      this.__insertAdapterOfContactEntity = new e_2<ContactEntity>() {
         @Override
         public String createQuery() {
            // OR REPLACE means inserting a contact whose userId already exists replaces that whole
            // stored row instead of failing. The list insert applies the same rule to each
            // element.
            return "INSERT OR REPLACE INTO `ContactEntity` (`userId`,`firstName`,`lastName`,`jabberId`,`streamBareJidStr`,`bizJsonObjString`) VALUES (?,?,?,?,?,?)";
         }

         @Override
         public void bind(c_2 statement, ContactEntity entity) {
            // Placeholder numbers follow the column list in the query above; reordering one side
            // without the other writes values into the wrong columns.
            statement.c(entity.getUserId(), 1);
            if (entity.getFirstName() == null) {
               statement.g(2);
            } else {
               statement.F(2, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.g(3);
            } else {
               statement.F(3, entity.getLastName());
            }

            if (entity.getJabberId() == null) {
               statement.g(4);
            } else {
               statement.F(4, entity.getJabberId());
            }

            if (entity.getStreamBareJidStr() == null) {
               statement.g(5);
            } else {
               statement.F(5, entity.getStreamBareJidStr());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.g(6);
            } else {
               statement.F(6, entity.getBizJsonObjString());
            }

         }
      };
      this.__deleteAdapterOfContactEntity = new d_2<ContactEntity>() {
         @Override
         public String createQuery() {
            // Only userId is bound, so this deletes the row with that id whatever the other fields
            // of the passed entity hold.
            return "DELETE FROM `ContactEntity` WHERE `userId` = ?";
         }

         @Override
         public void bind(c_2 statement, ContactEntity entity) {
            statement.c(entity.getUserId(), 1);
         }
      };
      this.__updateAdapterOfContactEntity = new d_2<ContactEntity>() {
         @Override
         public String createQuery() {
            // OR ABORT makes a constraint conflict fail this statement and undo its changes
            // instead of replacing other rows.
            return "UPDATE OR ABORT `ContactEntity` SET `userId` = ?,`firstName` = ?,`lastName` = ?,`jabberId` = ?,`streamBareJidStr` = ?,`bizJsonObjString` = ? WHERE `userId` = ?";
         }

         @Override
         public void bind(c_2 statement, ContactEntity entity) {
            statement.c(entity.getUserId(), 1);
            if (entity.getFirstName() == null) {
               statement.g(2);
            } else {
               statement.F(2, entity.getFirstName());
            }

            if (entity.getLastName() == null) {
               statement.g(3);
            } else {
               statement.F(3, entity.getLastName());
            }

            if (entity.getJabberId() == null) {
               statement.g(4);
            } else {
               statement.F(4, entity.getJabberId());
            }

            if (entity.getStreamBareJidStr() == null) {
               statement.g(5);
            } else {
               statement.F(5, entity.getStreamBareJidStr());
            }

            if (entity.getBizJsonObjString() == null) {
               statement.g(6);
            } else {
               statement.F(6, entity.getBizJsonObjString());
            }

            // Placeholder 7 is the WHERE key and gets the same userId as the SET clause, so an
            // update can never change a contact's id. It only rewrites the row already holding
            // that id, and changes nothing if no row does.
            statement.c(entity.getUserId(), 7);
         }
      };
   }

   @Override
   public Object delete(final ContactEntity entity, Fa.e_2<? super Ba.u_2> continuation) {
      Pa.l_2<a_2, Ba.u_2> block = new Pa.l_2<a_2, Ba.u_2>() {
         @Override
         public final Ba.u_2 invoke(a_2 it) {
            ContactEntityDao_Impl.this.__deleteAdapterOfContactEntity.handle(it, entity);
            return Ba.u_2.a;
         }
      };
      // Reads in this class pass true, false to this helper and writes pass false, true; new
      // methods keep the same pairing.
      return b5.c_2.g(continuation, block, this.__db, false, true);
   }

   @Override
   public Object update(final ContactEntity entity, Fa.e_2<? super Ba.u_2> continuation) {
      Pa.l_2<a_2, Ba.u_2> block = new Pa.l_2<a_2, Ba.u_2>() {
         @Override
         public final Ba.u_2 invoke(a_2 it) {
            ContactEntityDao_Impl.this.__updateAdapterOfContactEntity.handle(it, entity);
            return Ba.u_2.a;
         }
      };
      return b5.c_2.g(continuation, block, this.__db, false, true);
   }

   @Override
   public Object insert(final ContactEntity entity, Fa.e_2<? super Ba.u_2> continuation) {
      Pa.l_2<a_2, Ba.u_2> block = new Pa.l_2<a_2, Ba.u_2>() {
         @Override
         public final Ba.u_2 invoke(a_2 it) {
            ContactEntityDao_Impl.this.__insertAdapterOfContactEntity.insert(it, entity);
            return Ba.u_2.a;
         }
      };
      return b5.c_2.g(continuation, block, this.__db, false, true);
   }

   @Override
   public Object insertContactEntities(final List<ContactEntity> contactEntities, Fa.e_2<? super Ba.u_2> continuation) {
      Pa.l_2<a_2, Ba.u_2> block = new Pa.l_2<a_2, Ba.u_2>() {
         @Override
         public final Ba.u_2 invoke(a_2 it) {
            ContactEntityDao_Impl.this.__insertAdapterOfContactEntity.insert(it, contactEntities);
            return Ba.u_2.a;
         }
      };
      return b5.c_2.g(continuation, block, this.__db, false, true);
   }

   @Override
   public Object findContactBy(String jabberId, Fa.e_2<? super ContactEntity> continuation) {
      return b5.c_2.g(continuation, new ResultHandler2(1, jabberId), this.__db, true, false);
   }

   @Override
   public Object findContactBy(final long contactId, Fa.e_2<? super ContactEntity> continuation) {
      Pa.l_2<a_2, ContactEntity> block = new Pa.l_2<a_2, ContactEntity>() {
         @Override
         public final ContactEntity invoke(a_2 it) {
            try {
               // LIMIT 1 yields at most one contact; with no matching row the result is null.
               c_2 _stmt = it.D0("SELECT * FROM ContactEntity WHERE userId = ? LIMIT 1");

               ContactEntity contact;
               try {
                  _stmt.c(contactId, 1);
                  int _columnIndexOfUserId = b.g(_stmt, "userId");
                  int _columnIndexOfFirstName = b.g(_stmt, "firstName");
                  int _columnIndexOfLastName = b.g(_stmt, "lastName");
                  int _columnIndexOfJabberId = b.g(_stmt, "jabberId");
                  int _columnIndexOfStreamBareJidStr = b.g(_stmt, "streamBareJidStr");
                  int _columnIndexOfBizJsonObjString = b.g(_stmt, "bizJsonObjString");
                  // Only the first row is read. Text columns become null when stored as NULL,
                  // while userId is always read as a plain long.
                  if (_stmt.x0()) {
                     long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
                     String text;
                     if (_stmt.isNull(_columnIndexOfFirstName)) {
                        text = null;
                     } else {
                        text = _stmt.X(_columnIndexOfFirstName);
                     }

                     String _tmpFirstName = text;
                     if (_stmt.isNull(_columnIndexOfLastName)) {
                        text = null;
                     } else {
                        text = _stmt.X(_columnIndexOfLastName);
                     }

                     String _tmpLastName = text;
                     if (_stmt.isNull(_columnIndexOfJabberId)) {
                        text = null;
                     } else {
                        text = _stmt.X(_columnIndexOfJabberId);
                     }

                     String _tmpJabberId = text;
                     if (_stmt.isNull(_columnIndexOfStreamBareJidStr)) {
                        text = null;
                     } else {
                        text = _stmt.X(_columnIndexOfStreamBareJidStr);
                     }

                     String _tmpStreamBareJidStr = text;
                     if (_stmt.isNull(_columnIndexOfBizJsonObjString)) {
                        text = null;
                     } else {
                        text = _stmt.X(_columnIndexOfBizJsonObjString);
                     }

                     String _tmpBizJsonObjString = text;
                     contact = new ContactEntity(_tmpUserId, _tmpFirstName, _tmpLastName, _tmpJabberId, _tmpStreamBareJidStr, _tmpBizJsonObjString);
                  } else {
                     contact = null;
                  }
               } finally {
                  // Closing in finally releases the statement even when binding or reading throws.
                  _stmt.close();
               }

               return contact;
            } catch (Throwable error) {
               throw rethrow(error);
            }
         }
      };
      return b5.c_2.g(continuation, block, this.__db, true, false);
   }

   @Override
   public Object allContacts(Fa.e_2<? super List<ContactEntity>> continuation) {
      return b5.c_2.g(continuation, new AllContactsBlock(2), this.__db, true, false);
   }

   @Override
   public Object deleteAllContacts(Fa.e_2<? super Ba.u_2> continuation) {
      return b5.c_2.g(continuation, new DeleteAllContactsBlock(2), this.__db, false, true);
   }

   @Override
   public Object deleteContactBy(final long streamBareJidStr, Fa.e_2<? super Ba.u_2> continuation) {
      Pa.l_2<a_2, Ba.u_2> block = new Pa.l_2<a_2, Ba.u_2>() {
         @Override
         public final Ba.u_2 invoke(a_2 it) {
            try {
               c_2 _stmt = it.D0("DELETE FROM ContactEntity WHERE userId = ?");

               try {
                  // The long argument is compared with userId; the streamBareJidStr column plays
                  // no part in this delete.
                  _stmt.c(streamBareJidStr, 1);
                  _stmt.x0();
               } finally {
                  _stmt.close();
               }

               return Ba.u_2.a;
            } catch (Throwable error) {
               throw rethrow(error);
            }
         }
      };
      return b5.c_2.g(continuation, block, this.__db, false, true);
   }

   public static List<Class<?>> getRequiredConverters() {
      // Every column is a long or a String, so no type converters are listed.
      return Collections.EMPTY_LIST;
   }

   public static ContactEntity findContactByJabberIdQuery(String jabberId, a_2 it) {
      try {
         c_2 _stmt = it.D0("SELECT * FROM ContactEntity WHERE jabberId = ? LIMIT 1");

         ContactEntity contact;
         try {
            // With a null jabberId the query compares jabberId = NULL, which SQL never treats as
            // true. No row matches and null is returned, even for contacts stored without a
            // jabberId.
            if (jabberId == null) {
               _stmt.g(1);
            } else {
               _stmt.F(1, jabberId);
            }

            int _columnIndexOfUserId = b.g(_stmt, "userId");
            int _columnIndexOfFirstName = b.g(_stmt, "firstName");
            int _columnIndexOfLastName = b.g(_stmt, "lastName");
            int _columnIndexOfJabberId = b.g(_stmt, "jabberId");
            int _columnIndexOfStreamBareJidStr = b.g(_stmt, "streamBareJidStr");
            int _columnIndexOfBizJsonObjString = b.g(_stmt, "bizJsonObjString");
            if (_stmt.x0()) {
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String text;
               if (_stmt.isNull(_columnIndexOfFirstName)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfFirstName);
               }

               String _tmpFirstName = text;
               if (_stmt.isNull(_columnIndexOfLastName)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfLastName);
               }

               String _tmpLastName = text;
               if (_stmt.isNull(_columnIndexOfJabberId)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfJabberId);
               }

               String _tmpJabberId = text;
               if (_stmt.isNull(_columnIndexOfStreamBareJidStr)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfStreamBareJidStr);
               }

               String _tmpStreamBareJidStr = text;
               if (_stmt.isNull(_columnIndexOfBizJsonObjString)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfBizJsonObjString);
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

   public static List allContactsQuery(a_2 it) {
      try {
         // Ascending order in SQLite puts rows with a null firstName first. An empty table yields
         // an empty list, never null.
         c_2 _stmt = it.D0("SELECT * FROM ContactEntity ORDER BY firstName ASC");

         ArrayList contacts;
         try {
            int _columnIndexOfUserId = b.g(_stmt, "userId");
            int _columnIndexOfFirstName = b.g(_stmt, "firstName");
            int _columnIndexOfLastName = b.g(_stmt, "lastName");
            int _columnIndexOfJabberId = b.g(_stmt, "jabberId");
            int _columnIndexOfStreamBareJidStr = b.g(_stmt, "streamBareJidStr");
            int _columnIndexOfBizJsonObjString = b.g(_stmt, "bizJsonObjString");
            contacts = new ArrayList<>();

            // Each row becomes one entity, kept in the order the query returns.
            while(_stmt.x0()) {
               long _tmpUserId = _stmt.getLong(_columnIndexOfUserId);
               String text;
               if (_stmt.isNull(_columnIndexOfFirstName)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfFirstName);
               }

               String _tmpFirstName = text;
               if (_stmt.isNull(_columnIndexOfLastName)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfLastName);
               }

               String _tmpLastName = text;
               if (_stmt.isNull(_columnIndexOfJabberId)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfJabberId);
               }

               String _tmpJabberId = text;
               if (_stmt.isNull(_columnIndexOfStreamBareJidStr)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfStreamBareJidStr);
               }

               String _tmpStreamBareJidStr = text;
               if (_stmt.isNull(_columnIndexOfBizJsonObjString)) {
                  text = null;
               } else {
                  text = _stmt.X(_columnIndexOfBizJsonObjString);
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

   public static Ba.u_2 deleteAllContactsQuery(a_2 it) {
      try {
         // No WHERE clause, so every contact row is removed.
         c_2 _stmt = it.D0("DELETE FROM ContactEntity");

         try {
            _stmt.x0();
            return Ba.u_2.a;
         } finally {
            _stmt.close();
         }
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Generics are erased, so this cast does nothing at run time and the original throwable,
      // checked or not, propagates unchanged. The return type only lets callers write throw
      // rethrow(...).
      throw (T) thrown;
   }
}

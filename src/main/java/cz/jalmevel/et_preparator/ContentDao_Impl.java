/*
 * Backs ContentDao with the Content table of a RoomDatabase. The constructor prepares four
 * statement adapters: two inserts that differ only in their conflict clause, a delete keyed by
 * guid and an update keyed by guid. Every write method hands its entities to one of these
 * adapters. getUpdateContentUrl does not read at once; it wraps its query in a LiveData from the
 * database's invalidation tracker. insertIgnore and updateIgnore serve the repository's
 * insertOrUpdate: when insertIgnore returns -1 for a stored guid, updateIgnore rewrites that row.
 */
package cz.jalmevel.et_preparator;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Each public write method runs its statements inside one database transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  // All adapters and methods share this database; its transactions and invalidation tracker link
  // the writes here to the LiveData query.
  private final RoomDatabase __db;

  // REPLACE and IGNORE insert adapters, as in the other DAOs.
  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent;

  // Only insertIgnore uses this adapter; a guid that is already stored leaves that row as it was.
  private final EntityInsertionAdapter<Content> __insertionAdapterOfContent_1;

  private final EntityDeletionOrUpdateAdapter<Content> __deletionAdapterOfContent;

  private final EntityDeletionOrUpdateAdapter<Content> __updateAdapterOfContent;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContent = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Content`(`guid`,`updateContentUrl`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        // guid is a primitive long, so it is always bound.
        stmt.bindLong(1, value.getGuid());
        // A null updateContentUrl is stored as SQL NULL, which getUpdateContentUrl reads back as
        // null.
        if (value.getUpdateContentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateContentUrl());
        }
      }
    };
    this.__insertionAdapterOfContent_1 = new EntityInsertionAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Content`(`guid`,`updateContentUrl`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getGuid());
        if (value.getUpdateContentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateContentUrl());
        }
      }
    };
    this.__deletionAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Content` WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getGuid());
      }
    };
    this.__updateAdapterOfContent = new EntityDeletionOrUpdateAdapter<Content>(__db) {
      @Override
      public String createQuery() {
        // The guid is bound both as the new value and as the WHERE key.
        return "UPDATE OR ABORT `Content` SET `guid` = ?,`updateContentUrl` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Content value) {
        stmt.bindLong(1, value.getGuid());
        if (value.getUpdateContentUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateContentUrl());
        }
        // The SET clause writes the same guid it matches, so update never moves a row to another
        // guid, and a guid with no stored row changes nothing.
        stmt.bindLong(3, value.getGuid());
      }
    };
  }

  // With several contents, a failure on any one skips setTransactionSuccessful, so endTransaction
  // rolls back the rows already written.
  @Override
  public void insert(Content... contents) {
    // Room's guard against running this blocking write inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContent.insert(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(Content content) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // guid is the rowid here, so a new row returns its guid and an existing one -1.
      long _result = __insertionAdapterOfContent_1.insertAndReturnId(content);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Content... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContent.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Content... contents) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfContent.handleMultiple(contents);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateIgnore(Content content) {
    int _retVal = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed: 1 when a row with this guid exists, 0 when none
      // does. For example, insertIgnore(Content(1, url)) returns -1 when guid 1 is stored;
      // updateIgnore of the same object then writes url into that row and returns 1.
      _retVal += __updateAdapterOfContent.handle(content);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _retVal;
  }

  // The query runs on Room's query executor whenever Content changes while the LiveData is
  // observed. No row, or a NULL column, gives null.
  @Override
  public LiveData<String> getUpdateContentUrl() {
    final String _sql = "SELECT updateContentUrl FROM Content LIMIT 1";
    // The statement is taken from Room's pool with no bound arguments, kept for every rerun of the
    // callable, and released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list names Content, so a committed write through the methods above invalidates it
    // and makes an observed LiveData run call again; false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Content"}, false, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when reading the column throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}

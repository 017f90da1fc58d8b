/*
 * Implements ControlDao against the Control table using Room statement adapters. There are two
 * insertion adapters that differ only in how they handle a conflict, one delete adapter and one
 * update adapter, each built once in the constructor and reused. Every public method first checks
 * that it is not inside a suspending transaction, then opens a transaction on the shared
 * RoomDatabase, runs its adapter and marks success. A batch therefore either applies in full or
 * rolls back when any row throws.
 */
package cz.jalmevel.eculturepisek.preparator;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ControlDao_Impl implements ControlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfControl;

  private final EntityInsertionAdapter __insertionAdapterOfControl_1;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfControl;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfControl;

  public ControlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfControl = new EntityInsertionAdapter<Control>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Control`(`guid`,`controlSection`,`type`) VALUES (?,?,?)";
      }

      // Binds values in the column order of the query: guid, controlSection, type. A null field is
      // bound as SQL NULL rather than skipped, so the parameter positions never shift.
      @Override
      public void bind(SupportSQLiteStatement stmt, Control value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getControlSection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getControlSection());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    // Takes the same columns as the adapter above, but INSERT OR IGNORE leaves an existing row
    // with the same guid untouched instead of replacing it.
    this.__insertionAdapterOfControl_1 = new EntityInsertionAdapter<Control>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Control`(`guid`,`controlSection`,`type`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Control value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getControlSection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getControlSection());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    // Rows are matched only by guid. With a null guid the WHERE clause compares against NULL,
    // which matches no row, so nothing is deleted.
    this.__deletionAdapterOfControl = new EntityDeletionOrUpdateAdapter<Control>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Control` WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Control value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    this.__updateAdapterOfControl = new EntityDeletionOrUpdateAdapter<Control>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Control` SET `guid` = ?,`controlSection` = ?,`type` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Control value) {
        // guid is bound twice: position 1 sets it and position 4 selects the row, so the row with
        // that guid is rewritten in place. OR ABORT makes a constraint violation fail the
        // statement, which then rolls back the enclosing transaction.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getControlSection() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getControlSection());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGuid());
        }
      }
    };
  }

  @Override
  public void insert(Control... controls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfControl.insert(controls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(Control control) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The value returned is the rowid that SQLite reports for the statement, not the row's TEXT
      // guid.
      long _result = __insertionAdapterOfControl_1.insertAndReturnId(control);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Control... controls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfControl.handleMultiple(controls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Control... controls) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The counts of updated rows are discarded here. A Control whose guid has no row in the
      // table is passed over without an error.
      __updateAdapterOfControl.handleMultiple(controls);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateIgnore(Control control) {
    int _retVal = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same UPDATE OR ABORT adapter as update. It returns the number of rows changed,
      // which is 0 when no row has this guid.
      _retVal += __updateAdapterOfControl.handle(control);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _retVal;
  }
}

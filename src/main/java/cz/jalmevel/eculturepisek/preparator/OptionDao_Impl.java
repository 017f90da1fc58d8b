/*
 * Writes, replaces, skips, deletes and updates `Option` rows through Room, with six columns: guid,
 * sortIndex, iosPredicate, name, type and optionControl, each bound as a string. The constructor
 * creates four adapters on the shared RoomDatabase, and the public methods delegate to them. An
 * insert runs through either the replace adapter or the ignore adapter; delete and update both
 * locate rows by guid. Every public method wraps its single adapter call in a begin/successful/end
 * transaction, so either all the rows it handles are written or none are.
 */
package cz.jalmevel.eculturepisek.preparator;

import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApiAndroidX")
public final class OptionDao_Impl implements OptionDao {
  private final RoomDatabase __db;
  /**
   * On a conflict with an existing row, OR REPLACE deletes the old row before inserting, so every
   * column takes the new values, including nulls.
   */
  private final EntityInsertionAdapter<Option> __insertionAdapterOfOption;
  /**
   * The OR IGNORE counterpart, used by insertIgnore: a conflicting row keeps its stored values and
   * the incoming Option is dropped.
   */
  private final EntityInsertionAdapter<Option> __insertionAdapterOfOption_1;
  private final EntityDeletionOrUpdateAdapter<Option> __deletionAdapterOfOption;
  /**
   * Rewrites all six columns of the row whose guid equals the entity's guid; the seventh
   * placeholder carries that guid into the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Option> __updateAdapterOfOption;

  public OptionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOption = new EntityInsertionAdapter<Option>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Option`(`guid`,`sortIndex`,`iosPredicate`,`name`,`type`,`optionControl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Option value) {
        // Each getter is tested for null before binding, and bindNull stores NULL at that index;
        // sortIndex also goes through bindString, so it is bound as a string, not a number.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSortIndex());
        }
        if (value.getIosPredicate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIosPredicate());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getOptionControl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionControl());
        }
      }
    };
    this.__insertionAdapterOfOption_1 = new EntityInsertionAdapter<Option>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Option`(`guid`,`sortIndex`,`iosPredicate`,`name`,`type`,`optionControl`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Option value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSortIndex());
        }
        if (value.getIosPredicate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIosPredicate());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getOptionControl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionControl());
        }
      }
    };
    this.__deletionAdapterOfOption = new EntityDeletionOrUpdateAdapter<Option>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM `Option` WHERE `guid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Option value) {
        // Only the guid is bound; a null guid produces WHERE guid = NULL, which matches no row.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    this.__updateAdapterOfOption = new EntityDeletionOrUpdateAdapter<Option>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Option` SET `guid` = ?,`sortIndex` = ?,`iosPredicate` = ?,`name` = ?,`type` = ?,`optionControl` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Option value) {
        // Indexes 1 to 6 fill the SET list in column order, and index 7 repeats the guid for
        // WHERE, so the key used to find the row and the value written to it are always equal.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSortIndex());
        }
        if (value.getIosPredicate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIosPredicate());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getOptionControl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOptionControl());
        }
        // If the entity's guid is null here, no row matches, and handle reports 0 changed rows
        // instead of failing.
        if (value.getGuid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGuid());
        }
      }
    };
  }

  @Override
  public void insert(final Option... options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All options are inserted inside one transaction, so an exception on any element leaves the
      // table as it was before the call.
      __insertionAdapterOfOption.insert(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final Option option) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single Option goes through the ignore adapter; the long returned is whatever
      // insertAndReturnId reports for that one statement.
      long _result = __insertionAdapterOfOption_1.insertAndReturnId(option);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Option... options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted by its guid in turn, and elements with no matching row simply
      // change nothing.
      __deletionAdapterOfOption.handleMultiple(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Option... options) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If OR ABORT throws for one element, the finally block ends the transaction without
      // success, undoing the earlier elements' updates as well.
      __updateAdapterOfOption.handleMultiple(options);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateIgnore(final Option option) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Runs the same OR ABORT update as update, but for one Option, and returns how many rows
      // handle reports changed: 1 when a row with this guid exists, 0 when none does.
      _total +=__updateAdapterOfOption.handle(option);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}

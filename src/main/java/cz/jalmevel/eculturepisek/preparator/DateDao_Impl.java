/*
 * Persists `Date` rows through Room, each with guid, endDate, dateItem and startDate bound as
 * strings. The constructor builds four statement adapters over one RoomDatabase, and each adapter
 * pairs a fixed SQL string with a bind step that copies the entity's getters into numbered
 * placeholders. The DAO methods only pick an adapter and wrap its call in a transaction. Each
 * method asserts it is not inside a suspending transaction, begins one, and marks it successful
 * only after the adapter returns. It ends the transaction in finally, so a thrown error rolls the
 * whole call back.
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
public final class DateDao_Impl implements DateDao {
  private final RoomDatabase __db;
  /**
   * On a uniqueness conflict, OR REPLACE removes the existing row and writes the new values in its
   * place.
   */
  private final EntityInsertionAdapter<Date> __insertionAdapterOfDate;
  /**
   * Has the same columns and binding as the replace adapter, but with OR IGNORE, so a conflicting
   * row stays untouched and the new one is skipped.
   */
  private final EntityInsertionAdapter<Date> __insertionAdapterOfDate_1;
  /**
   * Matches rows by guid alone; no other field of the passed Date is read.
   */
  private final EntityDeletionOrUpdateAdapter<Date> __deletionAdapterOfDate;
  private final EntityDeletionOrUpdateAdapter<Date> __updateAdapterOfDate;

  public DateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDate = new EntityInsertionAdapter<Date>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Date`(`guid`,`endDate`,`dateItem`,`startDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Date value) {
        // Placeholders are 1-based and follow the column list; a null getter value is bound as SQL
        // NULL rather than skipped, which keeps later indexes aligned.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndDate());
        }
        if (value.getDateItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateItem());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
      }
    };
    this.__insertionAdapterOfDate_1 = new EntityInsertionAdapter<Date>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Date`(`guid`,`endDate`,`dateItem`,`startDate`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Date value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndDate());
        }
        if (value.getDateItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateItem());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
      }
    };
    this.__deletionAdapterOfDate = new EntityDeletionOrUpdateAdapter<Date>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM `Date` WHERE `guid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Date value) {
        // With a null guid the WHERE clause becomes guid = NULL, which SQL never treats as true,
        // so nothing is deleted.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    this.__updateAdapterOfDate = new EntityDeletionOrUpdateAdapter<Date>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Date` SET `guid` = ?,`endDate` = ?,`dateItem` = ?,`startDate` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull final Date value) {
        // guid is bound twice from the same getter, here for SET and at index 5 for WHERE, so an
        // update never changes a row's guid: for guid "a" it runs SET guid = 'a' ... WHERE guid =
        // 'a'.
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEndDate());
        }
        if (value.getDateItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateItem());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStartDate());
        }
        if (value.getGuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGuid());
        }
      }
    };
  }

  @Override
  public void insert(final Date... dates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every date goes through one transaction, so if one fails, inserts made earlier in this
      // call are not kept.
      __insertionAdapterOfDate.insert(dates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(final Date date) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns whatever insertAndReturnId reports for this single statement; when OR IGNORE skips
      // a conflicting row, no new row is written.
      long _result = __insertionAdapterOfDate_1.insertAndReturnId(date);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Date... dates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per element, and a Date whose guid matches no row is
      // passed over without error.
      __deletionAdapterOfDate.handleMultiple(dates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Date... dates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // OR ABORT makes a constraint violation throw; setTransactionSuccessful is then skipped, so
      // updates already applied to earlier elements are rolled back too.
      __updateAdapterOfDate.handleMultiple(dates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateIgnore(final Date date) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Uses the same OR ABORT adapter as update, so a conflict still throws; the result is the
      // row count handle reports, 0 when no row carries this guid.
      _total +=__updateAdapterOfDate.handle(date);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }
}

/*
 * Writes Attribute rows through four adapters, each holding one SQL statement that Room prepares
 * once and reuses on every call. The constructor only builds the adapters. Each public method
 * follows one pattern: assert no suspending transaction is open, begin a transaction, let one
 * adapter bind and execute each entity, mark success, and end. If an adapter throws,
 * setTransactionSuccessful is skipped and endTransaction rolls back every row of that call, so a
 * varargs call is all or nothing.
 */
package cz.jalmevel.eculturepisek.preparator;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.jalmevel.et_preparator.PreparatorConverter;

/**
 * Each public method runs its statements inside one database transaction. The path column goes
 * through PreparatorConverter, which stores a StringPath as its TEXT value.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeDao_Impl implements AttributeDao {
  // The database all four adapters are bound to and whose transactions the public methods open.
  private final RoomDatabase __db;

  // REPLACE overwrites a row with the same guid, the _1 adapter (IGNORE) keeps it.
  private final EntityInsertionAdapter<Attribute> __insertionAdapterOfAttribute;

  // Only the three adapters that write the path column use it; the delete adapter binds the guid
  // alone.
  private final PreparatorConverter __preparatorConverter = new PreparatorConverter();

  private final EntityInsertionAdapter<Attribute> __insertionAdapterOfAttribute_1;

  private final EntityDeletionOrUpdateAdapter<Attribute> __deletionAdapterOfAttribute;

  private final EntityDeletionOrUpdateAdapter<Attribute> __updateAdapterOfAttribute;

  // Builds the adapters without running any SQL; nothing executes until a public method uses one.
  public AttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttribute = new EntityInsertionAdapter<Attribute>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder numbers 1 to 8 that bind fills below.
        return "INSERT OR REPLACE INTO `Attribute`(`guid`,`path`,`attributeItem`,`sortIndex`,`text`,`type`,`value`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attribute value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        // Whether column 2 is bound as NULL depends on what the converter returns, not on the
        // StringPath itself.
        final String _tmp = __preparatorConverter.stringPathToString(value.getPath());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getAttributeItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeItem());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortIndex());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    // Binds the same eight positions as the REPLACE adapter. When a column is added, all three
    // writing adapters and their SQL strings must change together.
    this.__insertionAdapterOfAttribute_1 = new EntityInsertionAdapter<Attribute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Attribute`(`guid`,`path`,`attributeItem`,`sortIndex`,`text`,`type`,`value`,`url`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attribute value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        final String _tmp = __preparatorConverter.stringPathToString(value.getPath());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getAttributeItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeItem());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortIndex());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
      }
    };
    // Rows are matched by guid only.
    this.__deletionAdapterOfAttribute = new EntityDeletionOrUpdateAdapter<Attribute>(__db) {
      @Override
      public String createQuery() {
        // A guid with no matching row deletes nothing and raises no error.
        return "DELETE FROM `Attribute` WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attribute value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    // With OR ABORT, a constraint failure throws, which skips setTransactionSuccessful in the
    // caller and rolls back every entity of that call.
    this.__updateAdapterOfAttribute = new EntityDeletionOrUpdateAdapter<Attribute>(__db) {
      @Override
      public String createQuery() {
        // The guid is bound as the new value and as the WHERE key, so an update never changes a
        // row's key.
        return "UPDATE OR ABORT `Attribute` SET `guid` = ?,`path` = ?,`attributeItem` = ?,`sortIndex` = ?,`text` = ?,`type` = ?,`value` = ?,`url` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attribute value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        final String _tmp = __preparatorConverter.stringPathToString(value.getPath());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getAttributeItem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeItem());
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortIndex());
        }
        if (value.getText() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getText());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        // Position 9 is the WHERE key; positions 1 to 8 repeat the insert's column order for the
        // SET list.
        if (value.getGuid() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getGuid());
        }
      }
    };
  }

  // With REPLACE, a guid repeated in one call keeps the later entity: insert(a, b) with equal
  // guids leaves one row holding b's fields. An empty array runs an empty transaction.
  @Override
  public void insert(Attribute... attributes) {
    // Fails fast when the caller is inside a suspending coroutine transaction, where this blocking
    // one must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(attributes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(Attribute attribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new rowid, or -1 when a row with this guid exists and was left unchanged.
      long _result = __insertionAdapterOfAttribute_1.insertAndReturnId(attribute);
      // Marked before returning so the endTransaction in finally commits; without it the insert
      // would be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the DELETE once per entity and reads only each guid, so the other fields
  // may hold anything.
  @Override
  public void delete(Attribute... attributes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttribute.handleMultiple(attributes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Entities whose guid has no row change nothing and go unreported; only updateIgnore returns a
  // count.
  @Override
  public void update(Attribute... attributes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAttribute.handleMultiple(attributes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same update adapter as update(); the result is the number of rows changed, 0 when no row
  // has this guid.
  @Override
  public int updateIgnore(Attribute attribute) {
    int _retVal = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _retVal += __updateAdapterOfAttribute.handle(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // Reached only after endTransaction; if handle throws, the exception propagates and no count
    // is returned.
    return _retVal;
  }
}

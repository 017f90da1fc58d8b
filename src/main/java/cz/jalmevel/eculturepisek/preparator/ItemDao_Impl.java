/*
 * Stores Item rows and reads one item back, with its dates and attributes, as an ItemPojo. The
 * write methods follow the same pattern as the Attribute DAO: each opens a transaction, lets one
 * adapter execute per entity, and rolls back the whole call if any statement throws. load hands
 * Room a Callable that reads the item row and collects its guid into two maps. It then runs one IN
 * query per child table to fill the maps' lists and builds the result from the first row. The
 * LiveData re-runs that Callable on changes, reusing one acquired statement that is released only
 * when the Callable is finalized.
 */
package cz.jalmevel.eculturepisek.preparator;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import cz.jalmevel.et_preparator.PreparatorConverter;
import cz.jalmevel.et_preparator.StringPath;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Each public write method runs its statements inside one database transaction. load reads the
 * item row and then its dates and attributes, linked by dateItem and attributeItem.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  // Bound to every adapter, used for the write transactions, and the source of the invalidation
  // tracker behind load.
  private final RoomDatabase __db;

  // REPLACE overwrites a row with the same guid, the _1 adapter (IGNORE) keeps it.
  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem;

  private final EntityInsertionAdapter<Item> __insertionAdapterOfItem_1;

  private final EntityDeletionOrUpdateAdapter<Item> __deletionAdapterOfItem;

  private final EntityDeletionOrUpdateAdapter<Item> __updateAdapterOfItem;

  // Only the Attribute relation fetch uses it, to turn the stored path TEXT back into a
  // StringPath; Item itself has no converted column.
  private final PreparatorConverter __preparatorConverter = new PreparatorConverter();

  // Builds the four adapters without running any SQL.
  public ItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItem = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // The fourteen columns in this order fix the placeholder numbers 1 to 14 that bind fills
        // below; hidden is position 3.
        return "INSERT OR REPLACE INTO `Item`(`guid`,`iconId`,`hidden`,`sortIndex`,`title`,`itemSection`,`url`,`subtitle`,`place`,`text`,`time`,`latitude`,`longitude`,`releaseDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconId());
        }
        // hidden is stored as INTEGER: NULL, 1 for true, 0 for false.
        final Integer _tmp = value.getHidden() == null ? null : (value.getHidden() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortIndex());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getItemSection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemSection());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        if (value.getPlace() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlace());
        }
        if (value.getText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText());
        }
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTime());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLongitude());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReleaseDate());
        }
      }
    };
    // Binds the same fourteen positions as the REPLACE adapter. Any column change must be made to
    // all three writing adapters and their SQL alike.
    this.__insertionAdapterOfItem_1 = new EntityInsertionAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `Item`(`guid`,`iconId`,`hidden`,`sortIndex`,`title`,`itemSection`,`url`,`subtitle`,`place`,`text`,`time`,`latitude`,`longitude`,`releaseDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconId());
        }
        // hidden is stored as INTEGER: NULL, 1 for true, 0 for false.
        final Integer _tmp = value.getHidden() == null ? null : (value.getHidden() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortIndex());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getItemSection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemSection());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        if (value.getPlace() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlace());
        }
        if (value.getText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText());
        }
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTime());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLongitude());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReleaseDate());
        }
      }
    };
    // Rows are matched by guid only.
    this.__deletionAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Item` WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
      }
    };
    // With OR ABORT, a constraint failure throws and the surrounding call rolls back all of its
    // entities.
    this.__updateAdapterOfItem = new EntityDeletionOrUpdateAdapter<Item>(__db) {
      @Override
      public String createQuery() {
        // The guid is bound as the new value and as the WHERE key, so an update never changes a
        // row's key.
        return "UPDATE OR ABORT `Item` SET `guid` = ?,`iconId` = ?,`hidden` = ?,`sortIndex` = ?,`title` = ?,`itemSection` = ?,`url` = ?,`subtitle` = ?,`place` = ?,`text` = ?,`time` = ?,`latitude` = ?,`longitude` = ?,`releaseDate` = ? WHERE `guid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Item value) {
        if (value.getGuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGuid());
        }
        if (value.getIconId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIconId());
        }
        // hidden is stored as INTEGER: NULL, 1 for true, 0 for false.
        final Integer _tmp = value.getHidden() == null ? null : (value.getHidden() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (value.getSortIndex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSortIndex());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getItemSection() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getItemSection());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUrl());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubtitle());
        }
        if (value.getPlace() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPlace());
        }
        if (value.getText() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText());
        }
        if (value.getTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTime());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getLongitude());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getReleaseDate());
        }
        // Position 15 is the WHERE key; positions 1 to 14 follow the insert's column order.
        if (value.getGuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getGuid());
        }
      }
    };
  }

  // With REPLACE, a repeated guid keeps the later entity: insert(a, b) with equal guids leaves one
  // row holding b's fields.
  @Override
  public void insert(Item... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertIgnore(Item item) {
    // Fails fast when called inside a suspending coroutine transaction, where this blocking one
    // must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new rowid, or -1 when a row with this guid exists and was left unchanged.
      long _result = __insertionAdapterOfItem_1.insertAndReturnId(item);
      // Marked before returning so the endTransaction in finally commits instead of rolling back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(Item... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The DELETE runs once per entity and reads only its guid; Date and Attribute rows whose
      // keys name that guid are not touched by this statement.
      __deletionAdapterOfItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Item... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose guid has no row changes nothing and is not reported; updateIgnore returns
      // that count for a single entity.
      __updateAdapterOfItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The same update adapter as update(); the result is the number of rows changed, 0 when no row
  // has this guid.
  @Override
  public int updateIgnore(Item item) {
    int _retVal = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _retVal += __updateAdapterOfItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    // Returned after endTransaction; if handle throws, the exception propagates instead.
    return _retVal;
  }

  // The LiveData re-runs the query whenever Item, Date or Attribute changes while it is observed.
  // The guid is bound as a number; the TEXT affinity of the guid column makes it compare as text.
  @Override
  public LiveData<ItemPojo> load(long itemGuid) {
    // guid is the primary key, so at most one row can match; LIMIT 1 keeps the result to one row
    // regardless.
    final String _sql = "SELECT * from Item WHERE guid = ? LIMIT 1";
    // Acquired once per load call and kept by the Callable, so every re-run reuses this bound
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: itemGuid 42 matches a stored guid "42" but not "042", since the comparison is
    // between texts.
    _statement.bindLong(_argIndex, itemGuid);
    // Listing all three tables means a write to any item's dates or attributes re-runs this query,
    // not only writes to this item. The false flag runs the Callable without a wrapping
    // transaction, so the item query and the two relation queries are separate reads.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Date", "Attribute", "Item"}, false, new Callable<ItemPojo>() {
      @Override
      public ItemPojo call() throws Exception {
        // This cursor is walked twice: first to collect keys, then from the first row to build the
        // result.
        final Cursor _cursor = DBUtil.query(__db, _statement, true);
        try {
          // SELECT * returns every Item column, so these lookups succeed while the table matches
          // the entity; otherwise they throw.
          final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
          final int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
          final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
          final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfItemSection = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSection");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          // Keyed by item guid; each list collects the children whose dateItem or attributeItem
          // equals that guid.
          final ArrayMap<String, ArrayList<Date>> _collectionDates = new ArrayMap<String, ArrayList<Date>>();
          final ArrayMap<String, ArrayList<Attribute>> _collectionAttributes = new ArrayMap<String, ArrayList<Attribute>>();
          // First pass: one empty list per item guid, filled by the relation queries below.
          while (_cursor.moveToNext()) {
            // A row with a NULL guid gets no map entry, so its ItemPojo later receives fresh empty
            // lists.
            if (!_cursor.isNull(_cursorIndexOfGuid)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfGuid);
              // Get-then-put keeps one list per key even if a guid appeared twice in the cursor.
              if (_collectionDates.get(_tmpKey) == null) {
                _collectionDates.put(_tmpKey, new ArrayList<Date>());
              }
              if (_collectionAttributes.get(_tmpKey) == null) {
                _collectionAttributes.put(_tmpKey, new ArrayList<Attribute>());
              }
            }
          }
          // Resets the position after the key pass; moveToFirst below would also rewind it.
          _cursor.moveToPosition(-1);
          // Both relation fetches fill the lists held in the maps, so they must run before the
          // result picks those lists up.
          __fetchRelationshipDateAsczJalmevelEculturepisekPreparatorDate(_collectionDates);
          __fetchRelationshipAttributeAsczJalmevelEculturepisekPreparatorAttribute(_collectionAttributes);
          final ItemPojo _result;
          // No matching row makes the result null, so observers get null for an unknown guid
          // rather than an empty ItemPojo.
          if (_cursor.moveToFirst()) {
            final Item _tmpItem;
            // The embedded Item is null only when every one of its columns is NULL.
            if (!(_cursor.isNull(_cursorIndexOfGuid) && _cursor.isNull(_cursorIndexOfIconId) && _cursor.isNull(_cursorIndexOfHidden) && _cursor.isNull(_cursorIndexOfSortIndex) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfItemSection) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfSubtitle) && _cursor.isNull(_cursorIndexOfPlace) && _cursor.isNull(_cursorIndexOfText) && _cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfReleaseDate))) {
              // getString returns null for a NULL column, so single fields can be null while the
              // Item itself exists.
              final String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
              final String _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfHidden)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfHidden);
              }
              // Any non-zero integer reads as true: a stored 2 gives true, 0 gives false, NULL
              // gives null.
              final Boolean _tmpHidden = _tmp == null ? null : _tmp != 0;
              final String _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
              final String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              final String _tmpItemSection = _cursor.getString(_cursorIndexOfItemSection);
              final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              final String _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
              final String _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
              final String _tmpText = _cursor.getString(_cursorIndexOfText);
              final String _tmpTime = _cursor.getString(_cursorIndexOfTime);
              final String _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
              final String _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
              final String _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
              // Arguments follow Item's constructor order; reordering the data class properties
              // requires changing this call.
              _tmpItem = new Item(_tmpGuid, _tmpIconId, _tmpHidden, _tmpSortIndex, _tmpTitle, _tmpItemSection, _tmpUrl, _tmpSubtitle, _tmpPlace, _tmpText, _tmpTime, _tmpLatitude, _tmpLongitude, _tmpReleaseDate);
            } else {
              _tmpItem = null;
            }
            List<Date> _tmpDatesCollection = null;
            List<Attribute> _tmpAttributesCollection = null;
            // Looks the lists up by this row's guid. A NULL guid or a missing key falls through to
            // the empty lists below, so dates and attributes are never null.
            if (!_cursor.isNull(_cursorIndexOfGuid)) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfGuid);
              _tmpDatesCollection = _collectionDates.get(_tmpKey);
              _tmpAttributesCollection = _collectionAttributes.get(_tmpKey);
            }
            if (_tmpDatesCollection == null) {
              _tmpDatesCollection = new ArrayList<Date>();
            }
            if (_tmpAttributesCollection == null) {
              _tmpAttributesCollection = new ArrayList<Attribute>();
            }
            // Built with the no-argument constructor and filled through setters; item may still be
            // null here while the lists are not.
            _result = new ItemPojo();
            _result.setItem(_tmpItem);
            _result.setDates(_tmpDatesCollection);
            _result.setAttributes(_tmpAttributesCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, but the statement stays with the Callable for
          // the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement to Room's pool only once the Callable is garbage collected, since
        // each re-run still needs it.
        _statement.release();
      }
    });
  }

  // load asks for one item, so the key set holds at most one guid and fits one IN list.
  private void __fetchRelationshipDateAsczJalmevelEculturepisekPreparatorDate(final ArrayMap<String, ArrayList<Date>> _map) {
    // An empty map, as when load found no row or only a NULL guid, returns without any query and
    // leaves nothing to fill.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Example: keys {"42"} build "... WHERE `dateItem` IN (?)" with "42" bound at position 1; n
    // keys give n comma-separated placeholders.
    _stringBuilder.append("SELECT `guid`,`endDate`,`dateItem`,`startDate` FROM `Date` WHERE `dateItem` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      // load adds only non-null guids, so from there every bound key is a string.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The result is read in one forward pass, so the false flag asks for no copy of it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent; the method then
      // returns and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "dateItem");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfDateItem = CursorUtil.getColumnIndexOrThrow(_cursor, "dateItem");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      while (_cursor.moveToNext()) {
        // Rows with a NULL dateItem, or a key not in the map, are skipped. A key can hold many
        // dates, each appended in cursor order.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<Date> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Columns are read only for rows that belong to a requested item.
            final String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            final String _tmpDateItem = _cursor.getString(_cursorIndexOfDateItem);
            final String _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            // Arguments follow Date's constructor order: guid, endDate, dateItem, startDate.
            _tmpRelation.add(new Date(_tmpGuid, _tmpEndDate, _tmpDateItem, _tmpStartDate));
          }
        }
      }
    } finally {
      // Also reached through the early return when dateItem is absent, so the cursor is always
      // closed.
      _cursor.close();
    }
  }

  // Same as the Date fetch; the path column is read back into a StringPath by PreparatorConverter.
  private void __fetchRelationshipAttributeAsczJalmevelEculturepisekPreparatorAttribute(final ArrayMap<String, ArrayList<Attribute>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `guid`,`path`,`attributeItem`,`sortIndex`,`text`,`type`,`value`,`url` FROM `Attribute` WHERE `attributeItem` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      // A missing attributeItem column ends the fetch quietly, leaving each item's attribute list
      // empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "attributeItem");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These lookups throw if a selected column is absent, unlike the key lookup above, which
      // only ends the fetch.
      final int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfAttributeItem = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeItem");
      final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Many attributes may share one item key. They are appended in the order the cursor
          // returns them, and this query does not order by sortIndex.
          final ArrayList<Attribute> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
            final String _tmp = _cursor.getString(_cursorIndexOfPath);
            final StringPath _tmpPath = __preparatorConverter.stringToStringPath(_tmp);
            final String _tmpAttributeItem = _cursor.getString(_cursorIndexOfAttributeItem);
            final String _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
            final String _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpValue = _cursor.getString(_cursorIndexOfValue);
            final String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            // Arguments follow Attribute's constructor order, with path as the converted
            // StringPath.
            _tmpRelation.add(new Attribute(_tmpGuid, _tmpPath, _tmpAttributeItem, _tmpSortIndex, _tmpText, _tmpType, _tmpValue, _tmpUrl));
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}

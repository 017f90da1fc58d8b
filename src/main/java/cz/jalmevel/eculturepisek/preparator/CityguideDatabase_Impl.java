/*
 * Implements the abstract CityguideDatabase on top of Room: it opens the SQLite file through the
 * configured helper factory, creates or checks a seven-table schema, reports table changes to an
 * InvalidationTracker, and hands out DAO implementations. createOpenHelper wires a RoomOpenHelper
 * delegate whose createAllTables, dropAllTables and validateMigration must describe the same
 * tables and columns. The same table names recur in createInvalidationTracker and clearAllTables,
 * so a table added or renamed in one place has to change in all of them. Each DAO is built lazily
 * on first request and then shared, and every one is bound to this database instance, so its
 * writes go through this database's transactions.
 */
package cz.jalmevel.eculturepisek.preparator;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.jalmevel.et_preparator.ContentDao;
import cz.jalmevel.et_preparator.ContentDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CityguideDatabase_Impl extends CityguideDatabase {
  // Cached DAO instances, each null until its getter is first called. They are volatile so that a
  // DAO stored under the lock in a getter is seen fully constructed by threads that read the field
  // without taking the lock.
  private volatile AttributeDao _attributeDao;

  private volatile ContentDao _contentDao;

  private volatile ControlDao _controlDao;

  private volatile DateDao _dateDao;

  private volatile ItemDao _itemDao;

  private volatile OptionDao _optionDao;

  private volatile SectionDao _sectionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The first hash string passed to RoomOpenHelper below
    // is the same one createAllTables stores in room_master_table. Room compares the stored value
    // with it on open, so the two copies must stay equal.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only Content keys on an INTEGER guid; the other six tables key on a TEXT guid, and every
        // column outside the key is nullable. IF NOT EXISTS lets these statements run over a file
        // that already holds a table of that name without error, but it leaves that table's
        // existing layout as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Content` (`guid` INTEGER NOT NULL, `updateContentUrl` TEXT, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Item` (`guid` TEXT NOT NULL, `iconId` TEXT, `hidden` INTEGER, `sortIndex` TEXT, `title` TEXT, `itemSection` TEXT, `url` TEXT, `subtitle` TEXT, `place` TEXT, `text` TEXT, `time` TEXT, `latitude` TEXT, `longitude` TEXT, `releaseDate` TEXT, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Section` (`guid` TEXT NOT NULL, `iconId` TEXT, `color` TEXT, `sortIndex` TEXT, `subtitle` TEXT, `sectionSection` TEXT, `title` TEXT, `type` TEXT, `url` TEXT, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Control` (`guid` TEXT NOT NULL, `controlSection` TEXT, `type` TEXT, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Option` (`guid` TEXT NOT NULL, `sortIndex` TEXT, `iosPredicate` TEXT, `name` TEXT, `type` TEXT, `optionControl` TEXT, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Date` (`guid` TEXT NOT NULL, `endDate` TEXT, `dateItem` TEXT, `startDate` TEXT, PRIMARY KEY(`guid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Attribute` (`guid` TEXT NOT NULL, `path` TEXT, `attributeItem` TEXT, `sortIndex` TEXT, `text` TEXT, `type` TEXT, `value` TEXT, `url` TEXT, PRIMARY KEY(`guid`))");
        // The marker row written here carries the same hash that RoomOpenHelper checks, so a
        // database created by this code passes that check on later opens. Changing a table above
        // without updating both copies of the hash leaves them out of step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5387722644416f33522ab4a581ffae0c\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the seven entity tables and leaves room_master_table in place. It lists the
        // same tables as createAllTables, so a destructive reset followed by creation rebuilds
        // every one of them.
        _db.execSQL("DROP TABLE IF EXISTS `Content`");
        _db.execSQL("DROP TABLE IF EXISTS `Item`");
        _db.execSQL("DROP TABLE IF EXISTS `Section`");
        _db.execSQL("DROP TABLE IF EXISTS `Control`");
        _db.execSQL("DROP TABLE IF EXISTS `Option`");
        _db.execSQL("DROP TABLE IF EXISTS `Date`");
        _db.execSQL("DROP TABLE IF EXISTS `Attribute`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to each callback registered on the builder. The null check covers the
        // case where no callback list was set.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before user callbacks run. A callback
        // that queries or observes tables from onOpen therefore finds both ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers in the file before migrations run, so they cannot fire
        // while tables are being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Rebuilds the expected schema table by table and compares it with what TableInfo.read
        // finds in the file after migration. In each TableInfo.Column the third argument is the
        // NOT NULL flag and the fourth is the column's position in the primary key: 1 for guid and
        // 0 for every other column. Each map is sized to its column count, for example 2 for
        // Content. No table declares foreign keys or indices, so those sets are empty, and an
        // index added by a migration would make the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsContent = new HashMap<String, TableInfo.Column>(2);
        _columnsContent.put("guid", new TableInfo.Column("guid", "INTEGER", true, 1));
        _columnsContent.put("updateContentUrl", new TableInfo.Column("updateContentUrl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContent = new TableInfo("Content", _columnsContent, _foreignKeysContent, _indicesContent);
        final TableInfo _existingContent = TableInfo.read(_db, "Content");
        // The comparison covers column names, type affinity, nullability and key position. For
        // example, a migration that leaves Content.guid as TEXT instead of INTEGER throws here and
        // opening fails. The message prints both the expected and the found layout, which shows
        // exactly which column differs.
        if (! _infoContent.equals(_existingContent)) {
          throw new IllegalStateException("Migration didn't properly handle Content(cz.jalmevel.et_preparator.Content).\n"
                  + " Expected:\n" + _infoContent + "\n"
                  + " Found:\n" + _existingContent);
        }
        // Item has 14 columns. hidden is its only INTEGER column and all the others are TEXT,
        // matching the CREATE statement for Item.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(14);
        _columnsItem.put("guid", new TableInfo.Column("guid", "TEXT", true, 1));
        _columnsItem.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0));
        _columnsItem.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0));
        _columnsItem.put("sortIndex", new TableInfo.Column("sortIndex", "TEXT", false, 0));
        _columnsItem.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsItem.put("itemSection", new TableInfo.Column("itemSection", "TEXT", false, 0));
        _columnsItem.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsItem.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsItem.put("place", new TableInfo.Column("place", "TEXT", false, 0));
        _columnsItem.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsItem.put("time", new TableInfo.Column("time", "TEXT", false, 0));
        _columnsItem.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsItem.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsItem.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("Item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(_db, "Item");
        if (! _infoItem.equals(_existingItem)) {
          throw new IllegalStateException("Migration didn't properly handle Item(cz.jalmevel.eculturepisek.preparator.Item).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        final HashMap<String, TableInfo.Column> _columnsSection = new HashMap<String, TableInfo.Column>(9);
        _columnsSection.put("guid", new TableInfo.Column("guid", "TEXT", true, 1));
        _columnsSection.put("iconId", new TableInfo.Column("iconId", "TEXT", false, 0));
        _columnsSection.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsSection.put("sortIndex", new TableInfo.Column("sortIndex", "TEXT", false, 0));
        _columnsSection.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0));
        _columnsSection.put("sectionSection", new TableInfo.Column("sectionSection", "TEXT", false, 0));
        _columnsSection.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsSection.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsSection.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSection = new TableInfo("Section", _columnsSection, _foreignKeysSection, _indicesSection);
        final TableInfo _existingSection = TableInfo.read(_db, "Section");
        if (! _infoSection.equals(_existingSection)) {
          throw new IllegalStateException("Migration didn't properly handle Section(cz.jalmevel.eculturepisek.preparator.Section).\n"
                  + " Expected:\n" + _infoSection + "\n"
                  + " Found:\n" + _existingSection);
        }
        final HashMap<String, TableInfo.Column> _columnsControl = new HashMap<String, TableInfo.Column>(3);
        _columnsControl.put("guid", new TableInfo.Column("guid", "TEXT", true, 1));
        _columnsControl.put("controlSection", new TableInfo.Column("controlSection", "TEXT", false, 0));
        _columnsControl.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysControl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesControl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoControl = new TableInfo("Control", _columnsControl, _foreignKeysControl, _indicesControl);
        final TableInfo _existingControl = TableInfo.read(_db, "Control");
        if (! _infoControl.equals(_existingControl)) {
          throw new IllegalStateException("Migration didn't properly handle Control(cz.jalmevel.eculturepisek.preparator.Control).\n"
                  + " Expected:\n" + _infoControl + "\n"
                  + " Found:\n" + _existingControl);
        }
        final HashMap<String, TableInfo.Column> _columnsOption = new HashMap<String, TableInfo.Column>(6);
        _columnsOption.put("guid", new TableInfo.Column("guid", "TEXT", true, 1));
        _columnsOption.put("sortIndex", new TableInfo.Column("sortIndex", "TEXT", false, 0));
        _columnsOption.put("iosPredicate", new TableInfo.Column("iosPredicate", "TEXT", false, 0));
        _columnsOption.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsOption.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsOption.put("optionControl", new TableInfo.Column("optionControl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOption = new TableInfo("Option", _columnsOption, _foreignKeysOption, _indicesOption);
        final TableInfo _existingOption = TableInfo.read(_db, "Option");
        if (! _infoOption.equals(_existingOption)) {
          throw new IllegalStateException("Migration didn't properly handle Option(cz.jalmevel.eculturepisek.preparator.Option).\n"
                  + " Expected:\n" + _infoOption + "\n"
                  + " Found:\n" + _existingOption);
        }
        final HashMap<String, TableInfo.Column> _columnsDate = new HashMap<String, TableInfo.Column>(4);
        _columnsDate.put("guid", new TableInfo.Column("guid", "TEXT", true, 1));
        _columnsDate.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0));
        _columnsDate.put("dateItem", new TableInfo.Column("dateItem", "TEXT", false, 0));
        _columnsDate.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDate = new TableInfo("Date", _columnsDate, _foreignKeysDate, _indicesDate);
        final TableInfo _existingDate = TableInfo.read(_db, "Date");
        if (! _infoDate.equals(_existingDate)) {
          throw new IllegalStateException("Migration didn't properly handle Date(cz.jalmevel.eculturepisek.preparator.Date).\n"
                  + " Expected:\n" + _infoDate + "\n"
                  + " Found:\n" + _existingDate);
        }
        // Attribute is checked last. Because each check throws at once, only the first mismatched
        // table is reported, and tables later in the sequence are not compared at all.
        final HashMap<String, TableInfo.Column> _columnsAttribute = new HashMap<String, TableInfo.Column>(8);
        _columnsAttribute.put("guid", new TableInfo.Column("guid", "TEXT", true, 1));
        _columnsAttribute.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsAttribute.put("attributeItem", new TableInfo.Column("attributeItem", "TEXT", false, 0));
        _columnsAttribute.put("sortIndex", new TableInfo.Column("sortIndex", "TEXT", false, 0));
        _columnsAttribute.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsAttribute.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAttribute.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsAttribute.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttribute = new TableInfo("Attribute", _columnsAttribute, _foreignKeysAttribute, _indicesAttribute);
        final TableInfo _existingAttribute = TableInfo.read(_db, "Attribute");
        if (! _infoAttribute.equals(_existingAttribute)) {
          throw new IllegalStateException("Migration didn't properly handle Attribute(cz.jalmevel.eculturepisek.preparator.Attribute).\n"
                  + " Expected:\n" + _infoAttribute + "\n"
                  + " Found:\n" + _existingAttribute);
        }
      }
    }, "5387722644416f33522ab4a581ffae0c", "1ffe2dfbfade69044f64706b34eb1065");
    // The file name and the helper factory come from the Room configuration, and the
    // RoomOpenHelper above becomes the helper's callback. Table creation, the hash check,
    // migration validation and onOpen therefore run when the helper opens the database, not while
    // this method runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The seven names listed
    // are the tables whose changes notify observers, and they must match the names used in
    // createAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Content","Item","Section","Control","Option","Date","Attribute");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the work below touches every table and then
    // rewrites the file.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All seven deletes run in one transaction, so either every table is emptied or, if one delete
    // throws, none is. room_master_table is not cleared, so the stored hash survives and the next
    // open still passes its check.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Content`");
      _db.execSQL("DELETE FROM `Item`");
      _db.execSQL("DELETE FROM `Section`");
      _db.execSQL("DELETE FROM `Control`");
      _db.execSQL("DELETE FROM `Option`");
      _db.execSQL("DELETE FROM `Date`");
      _db.execSQL("DELETE FROM `Attribute`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This step runs in finally, after the transaction ends whether or not it succeeded. The
      // full checkpoint copies the write-ahead log back into the main file, and its cursor is
      // closed at once. VACUUM cannot run inside a transaction, so it is skipped when this call
      // was nested in an outer transaction that is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ContentDao contentDao() {
    // Double-checked lazy creation. The unlocked read returns the cached DAO on the fast path. The
    // second null check, made under the lock on this database, keeps two threads that both saw
    // null from each building an instance. The same pattern repeats in every DAO getter below.
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          // ContentDao_Impl comes from the et_preparator package, unlike the other DAOs here, but
          // it is bound to this database in the same way.
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public SectionDao sectionDao() {
    if (_sectionDao != null) {
      return _sectionDao;
    } else {
      synchronized(this) {
        if(_sectionDao == null) {
          _sectionDao = new SectionDao_Impl(this);
        }
        return _sectionDao;
      }
    }
  }

  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public AttributeDao attributeDao() {
    if (_attributeDao != null) {
      return _attributeDao;
    } else {
      synchronized(this) {
        if(_attributeDao == null) {
          _attributeDao = new AttributeDao_Impl(this);
        }
        return _attributeDao;
      }
    }
  }

  @Override
  public ControlDao controlDao() {
    if (_controlDao != null) {
      return _controlDao;
    } else {
      synchronized(this) {
        if(_controlDao == null) {
          _controlDao = new ControlDao_Impl(this);
        }
        return _controlDao;
      }
    }
  }

  @Override
  public OptionDao optionDao() {
    if (_optionDao != null) {
      return _optionDao;
    } else {
      synchronized(this) {
        if(_optionDao == null) {
          _optionDao = new OptionDao_Impl(this);
        }
        return _optionDao;
      }
    }
  }

  @Override
  public DateDao dateDao() {
    if (_dateDao != null) {
      return _dateDao;
    } else {
      synchronized(this) {
        if(_dateDao == null) {
          // This is the last of the lazy getters. Like the others, it locks on this database
          // instance, so creating a DAO briefly contends with any other code that synchronizes on
          // the same object.
          _dateDao = new DateDao_Impl(this);
        }
        return _dateDao;
      }
    }
  }
}

/*
 * Stores and reads `Section` rows through Room's `RoomDatabase`. Writes go through four
 * prepared-statement adapters, and each write call runs in its own transaction. Reads return
 * `LiveData` that re-runs its query whenever the invalidation tracker sees a change in the listed
 * tables. `getSectionsWithItems` builds `SectionPojo` trees in three steps: it scans the section
 * cursor to collect guids, fills controls (each with its options) and items through batched `IN`
 * queries, then rewinds the cursor and assembles the results. The three relationship fetchers
 * follow one pattern: split key maps of more than 999 keys into chunks, query, and append rows
 * into the lists already stored as the map's values.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SectionDao_Impl implements SectionDao {
	// Database that all adapters are bound to; every read and write in this class goes through it.
	private final RoomDatabase __db;

	// Adapter for `insert`: on a uniqueness conflict SQLite removes the existing row and writes
	// the new one.
	private final EntityInsertionAdapter __insertionAdapterOfSection;

	// Adapter for `insertIgnore`: on a conflict SQLite keeps the existing row and skips the new
	// one.
	private final EntityInsertionAdapter __insertionAdapterOfSection_1;

	// Adapter for `delete`; it binds only the guid, so no other field of the passed `Section`
	// affects which row is removed.
	private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSection;

	// Adapter for `update` and `updateIgnore`; it rewrites all nine columns of the row matched by
	// guid.
	private final EntityDeletionOrUpdateAdapter __updateAdapterOfSection;

	public SectionDao_Impl(RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfSection = new EntityInsertionAdapter<Section>(__db) {
			public String createQuery() {
				// The nine placeholders are bound in this column order by `bind` below (1 = guid …
				// 9 = url), so a new column must be added to both the query and `bind` at the same
				// position.
				return "INSERT OR REPLACE INTO `Section`(`guid`,`iconId`,`color`,`sortIndex`,`subtitle`,`sectionSection`,`title`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
			}

			public void bind(SupportSQLiteStatement stmt, Section value) {
				// Each nullable field is bound as SQL NULL rather than passed to `bindString`, so
				// a `Section` with missing fields is stored with NULL columns.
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
				if (value.getColor() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getColor());
				}
				// `sortIndex` is bound as text, so any ordering on it in SQL compares strings,
				// e.g. "10" sorts before "9".
				if (value.getSortIndex() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getSortIndex());
				}
				if (value.getSubtitle() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getSubtitle());
				}
				if (value.getSectionSection() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getSectionSection());
				}
				if (value.getTitle() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getTitle());
				}
				if (value.getType() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getType());
				}
				if (value.getUrl() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getUrl());
				}
			}
		};
		this.__insertionAdapterOfSection_1 = new EntityInsertionAdapter<Section>(__db) {
			public String createQuery() {
				// Same column list and binding as the replacing adapter; only the conflict clause
				// differs.
				return "INSERT OR IGNORE INTO `Section`(`guid`,`iconId`,`color`,`sortIndex`,`subtitle`,`sectionSection`,`title`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?)";
			}

			public void bind(SupportSQLiteStatement stmt, Section value) {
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
				if (value.getColor() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getColor());
				}
				if (value.getSortIndex() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getSortIndex());
				}
				if (value.getSubtitle() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getSubtitle());
				}
				if (value.getSectionSection() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getSectionSection());
				}
				if (value.getTitle() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getTitle());
				}
				if (value.getType() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getType());
				}
				if (value.getUrl() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getUrl());
				}
			}
		};
		this.__deletionAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
			public String createQuery() {
				// Rows are matched by guid alone; a `Section` whose guid is null binds NULL, and
				// `= NULL` matches no row in SQL.
				return "DELETE FROM `Section` WHERE `guid` = ?";
			}

			public void bind(SupportSQLiteStatement stmt, Section value) {
				if (value.getGuid() == null) {
					stmt.bindNull(1);
				} else {
					stmt.bindString(1, value.getGuid());
				}
			}
		};
		this.__updateAdapterOfSection = new EntityDeletionOrUpdateAdapter<Section>(__db) {
			public String createQuery() {
				// With `OR ABORT`, a constraint violation aborts the statement and throws, which
				// skips `setTransactionSuccessful` in the caller and rolls back the whole batch.
				return "UPDATE OR ABORT `Section` SET `guid` = ?,`iconId` = ?,`color` = ?,`sortIndex` = ?,`subtitle` = ?,`sectionSection` = ?,`title` = ?,`type` = ?,`url` = ? WHERE `guid` = ?";
			}

			public void bind(SupportSQLiteStatement stmt, Section value) {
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
				if (value.getColor() == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.getColor());
				}
				if (value.getSortIndex() == null) {
					stmt.bindNull(4);
				} else {
					stmt.bindString(4, value.getSortIndex());
				}
				if (value.getSubtitle() == null) {
					stmt.bindNull(5);
				} else {
					stmt.bindString(5, value.getSubtitle());
				}
				if (value.getSectionSection() == null) {
					stmt.bindNull(6);
				} else {
					stmt.bindString(6, value.getSectionSection());
				}
				if (value.getTitle() == null) {
					stmt.bindNull(7);
				} else {
					stmt.bindString(7, value.getTitle());
				}
				if (value.getType() == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.getType());
				}
				if (value.getUrl() == null) {
					stmt.bindNull(9);
				} else {
					stmt.bindString(9, value.getUrl());
				}
				// The guid is bound twice: position 1 for the `SET` clause and position 10 for the
				// `WHERE` clause. An update therefore finds the row by the object's current guid
				// and writes the same guid back, so it cannot move a row to a new guid.
				if (value.getGuid() == null) {
					stmt.bindNull(10);
				} else {
					stmt.bindString(10, value.getGuid());
				}
			}
		};
	}

	public void insert(Section... value) {
		// Room checks here that the call is not made from inside a suspending transaction before
		// it opens a blocking one.
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// All values are written in one transaction; if any insert throws, `endTransaction`
			// runs without the success mark and none are kept. For example, `insert(a, b)` where
			// `b` fails stores neither row.
			this.__insertionAdapterOfSection.insert((Object[]) value);
			this.__db.setTransactionSuccessful();
		} finally {
			// `endTransaction` commits only if `setTransactionSuccessful` was reached; otherwise
			// it rolls back, and the `finally` block guarantees the transaction is always closed.
			this.__db.endTransaction();
		}

	}

	// Inserts a single row with the ignoring adapter and returns the row id that
	// `insertAndReturnId` reports.
	public long insertIgnore(Section value) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		long _result;

		try {
			// When SQLite ignores the insert because of a conflict, no row is written and
			// Android's insert call reports -1 as the id.
			_result = this.__insertionAdapterOfSection_1.insertAndReturnId(value);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

		return _result;
	}

	public void delete(Section... value) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// `handleMultiple` runs the delete once per value inside this transaction; a value
			// whose guid matches no row changes nothing and does not fail.
			this.__deletionAdapterOfSection.handleMultiple((Object[]) value);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

	}

	public void update(Section... value) {
		this.__db.assertNotSuspendingTransaction();
		this.__db.beginTransaction();
		try {
			// Each value is updated by its guid; with `OR ABORT`, a failing value rolls back every
			// update in the call.
			this.__updateAdapterOfSection.handleMultiple((Object[]) value);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

	}

	// Uses the same aborting update adapter as `update` and returns the number of rows changed,
	// which is 0 when no row has the given guid.
	public int updateIgnore(Section value) {
		this.__db.assertNotSuspendingTransaction();
		int _total = 0;
		this.__db.beginTransaction();
		try {
			// `handle` returns the affected row count for this one statement; `_total` starts at 0
			// so a failure before this line leaves nothing to return.
			_total += this.__updateAdapterOfSection.handle(value);
			this.__db.setTransactionSuccessful();
		} finally {
			this.__db.endTransaction();
		}

		return _total;
	}

	// The caller supplies the whole query. The returned `LiveData` re-runs it only when the
	// `Section` table is invalidated, so changes in other tables the query reads do not trigger a
	// refresh.
	public LiveData<List<Section>> load(SupportSQLiteQuery query) {
		final SupportSQLiteQuery _internalQuery = query;
		// `false` marks the computation as not running inside a transaction.
		return this.__db.getInvalidationTracker().createLiveData(new String[]{"Section"}, false, new Callable<List<Section>>() {
			public List<Section> call() throws Exception {
				Cursor _cursor = DBUtil.query(__db, _internalQuery, false);

				List _output;
				try {
					// Presized to the row count so the list does not grow while rows are added.
					List<Section> _result = new ArrayList(_cursor.getCount());
					while (_cursor.moveToNext()) {
						// Each row is mapped by column name; a column the query did not select
						// leaves that field null.
						Section _item = __entityCursorConverter_czEternalEculturepisekPreparatorSection(_cursor);
						_result.add(_item);
					}
					_output = _result;
				} finally {
					// The cursor is closed even if mapping a row throws, before the exception
					// reaches the `LiveData`.
					_cursor.close();
				}
				return _output;
			}
		});
	}

	// Listing `Option`, `Control`, `Item` and `Section` makes the result refresh when any table in
	// the section→control→option and section→item tree changes.
	public LiveData<List<SectionPojo>> getSectionsWithItems(SupportSQLiteQuery query) {
		final SupportSQLiteQuery _internalQuery = query;

		return this.__db.getInvalidationTracker().createLiveData(new String[]{"Option", "Control", "Item", "Section"}, false, new Callable<List<SectionPojo>>() {
			public List<SectionPojo> call() throws Exception {
				Cursor _cursor = DBUtil.query(__db, _internalQuery, true);
				List _output;
				try {
					// `CursorUtil.getColumnIndex` returns -1 for a column the query did not
					// select; that -1 is what the null checks below rely on.
					int _cursorIndexOfGuid = CursorUtil.getColumnIndex(_cursor, "guid");
					int _cursorIndexOfIconId = CursorUtil.getColumnIndex(_cursor, "iconId");
					int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
					int _cursorIndexOfSortIndex = CursorUtil.getColumnIndex(_cursor, "sortIndex");
					int _cursorIndexOfSubtitle = CursorUtil.getColumnIndex(_cursor, "subtitle");
					int _cursorIndexOfSectionSection = CursorUtil.getColumnIndex(_cursor, "sectionSection");
					int _cursorIndexOfTitle = CursorUtil.getColumnIndex(_cursor, "title");
					int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
					int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
					//noinspection unchecked
					ArrayMap<String, ArrayList<ControlPojo>> _collectionControls = new ArrayMap<>();
					// Both maps are keyed by section guid. Their list values are filled in place
					// by the fetch methods and later handed directly to each `SectionPojo`.
					ArrayMap<String, ArrayList<Item>> _collectionItems = new ArrayMap<>();
					String _tmpKey;
					// First pass: register every non-null guid once in each map. Rows with guids
					// A, A, B yield two keys, and both A rows later share one list.
					while (_cursor.moveToNext()) {
						if (!_cursor.isNull(_cursorIndexOfGuid)) {
							_tmpKey = _cursor.getString(_cursorIndexOfGuid);
							List<ControlPojo> _tmpControlsCollection = _collectionControls.get(_tmpKey);
							if (_tmpControlsCollection == null) {
								_tmpControlsCollection = new ArrayList();
								_collectionControls.put(_tmpKey, (ArrayList<ControlPojo>) _tmpControlsCollection);
							}
						}

						if (!_cursor.isNull(_cursorIndexOfGuid)) {
							_tmpKey = _cursor.getString(_cursorIndexOfGuid);
							List<Item> _tmpItemsCollection = _collectionItems.get(_tmpKey);
							if (_tmpItemsCollection == null) {
								_tmpItemsCollection = new ArrayList();
								_collectionItems.put(_tmpKey, (ArrayList<Item>) _tmpItemsCollection);
							}
						}
					}
					// Rewinds to before the first row so that the second `moveToNext` loop starts
					// again at row 0.
					_cursor.moveToPosition(-1);
					// Controls and their options must be loaded before the second pass, because
					// the pass reads the already filled lists from the maps.
					__fetchRelationshipControlAsczEternalEculturepisekPreparatorControlPojo(_collectionControls);
					__fetchRelationshipItemAsczEternalEculturepisekPreparatorItem(_collectionItems);
					List<SectionPojo> _result = new ArrayList(_cursor.getCount());
					while (_cursor.moveToNext()) {
						Section _tmpSection;
						// A `Section` is built if at least one selected column is non-null. A row
						// where every selected column is NULL gives a null section, but its
						// `SectionPojo` is still added with empty lists.
						if ((_cursorIndexOfGuid != -1 && !_cursor.isNull(_cursorIndexOfGuid)) || (_cursorIndexOfIconId != -1 && !_cursor.isNull(_cursorIndexOfIconId)) || (_cursorIndexOfColor != -1 && !_cursor.isNull(_cursorIndexOfColor)) || (_cursorIndexOfSortIndex != -1 && !_cursor.isNull(_cursorIndexOfSortIndex)) || (_cursorIndexOfSubtitle != -1 && !_cursor.isNull(_cursorIndexOfSubtitle)) || (_cursorIndexOfSectionSection != -1 && !_cursor.isNull(_cursorIndexOfSectionSection)) || (_cursorIndexOfTitle != -1 && !_cursor.isNull(_cursorIndexOfTitle)) || (_cursorIndexOfType != -1 && !_cursor.isNull(_cursorIndexOfType)) || (_cursorIndexOfUrl != -1 && !_cursor.isNull(_cursorIndexOfUrl))) {
							String _tmpGuid;
							if (_cursorIndexOfGuid == -1) {
								_tmpGuid = null;
							} else {
								_tmpGuid = _cursor.getString(_cursorIndexOfGuid);
							}

							String _tmpIconId;
							if (_cursorIndexOfIconId == -1) {
								_tmpIconId = null;
							} else {
								_tmpIconId = _cursor.getString(_cursorIndexOfIconId);
							}

							String _tmpColor;
							if (_cursorIndexOfColor == -1) {
								_tmpColor = null;
							} else {
								_tmpColor = _cursor.getString(_cursorIndexOfColor);
							}

							String _tmpSortIndex;
							if (_cursorIndexOfSortIndex == -1) {
								_tmpSortIndex = null;
							} else {
								_tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
							}

							String _tmpSubtitle;
							if (_cursorIndexOfSubtitle == -1) {
								_tmpSubtitle = null;
							} else {
								_tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
							}

							String _tmpSectionSection;
							if (_cursorIndexOfSectionSection == -1) {
								_tmpSectionSection = null;
							} else {
								_tmpSectionSection = _cursor.getString(_cursorIndexOfSectionSection);
							}

							String _tmpTitle;
							if (_cursorIndexOfTitle == -1) {
								_tmpTitle = null;
							} else {
								_tmpTitle = _cursor.getString(_cursorIndexOfTitle);
							}

							String _tmpType;
							if (_cursorIndexOfType == -1) {
								_tmpType = null;
							} else {
								_tmpType = _cursor.getString(_cursorIndexOfType);
							}

							String _tmpUrl;
							if (_cursorIndexOfUrl == -1) {
								_tmpUrl = null;
							} else {
								_tmpUrl = _cursor.getString(_cursorIndexOfUrl);
							}

							// The constructor argument order must match the `Section` column
							// order: guid, iconId, color, sortIndex, subtitle, sectionSection,
							// title, type, url.
							_tmpSection = new Section(_tmpGuid, _tmpIconId, _tmpColor, _tmpSortIndex, _tmpSubtitle, _tmpSectionSection, _tmpTitle, _tmpType, _tmpUrl);
						} else {
							_tmpSection = null;
						}

						// The list is looked up by the row's guid, so duplicate rows for one guid
						// get the same list instance, not separate copies.
						List<ControlPojo> _tmpControlsCollection_1 = null;
						if (!_cursor.isNull(_cursorIndexOfGuid)) {
							String _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid);
							_tmpControlsCollection_1 = _collectionControls.get(_tmpKey_2);
						}

						// A row with no guid, or with a guid absent from the map, gets a fresh
						// empty list rather than null.
						if (_tmpControlsCollection_1 == null) {
							_tmpControlsCollection_1 = new ArrayList();
						}

						List<Item> _tmpItemsCollection_1 = null;
						if (!_cursor.isNull(_cursorIndexOfGuid)) {
							String _tmpKey_3 = _cursor.getString(_cursorIndexOfGuid);
							_tmpItemsCollection_1 = _collectionItems.get(_tmpKey_3);
						}

						if (_tmpItemsCollection_1 == null) {
							_tmpItemsCollection_1 = new ArrayList();
						}

						// Each cursor row produces exactly one `SectionPojo`, so the result keeps
						// the query's row order and count.
						SectionPojo _item = new SectionPojo();
						_item.setSection(_tmpSection);
						_item.setControls((List<ControlPojo>) _tmpControlsCollection_1);
						_item.setItems((List<Item>) _tmpItemsCollection_1);
						_result.add(_item);
					}
					_output = _result;
				} finally {
					_cursor.close();
				}
				return _output;
			}
		});
	}

	// Maps the current cursor row to a `Section`. Column indices are looked up by name on each
	// call; a missing column gives a null field, and a NULL value also reads as null through
	// `getString`.
	private Section __entityCursorConverter_czEternalEculturepisekPreparatorSection(Cursor cursor) {
		//noinspection WrongConstant
		int _cursorIndexOfGuid = cursor.getColumnIndex("guid");
		//noinspection WrongConstant
		int _cursorIndexOfIconId = cursor.getColumnIndex("iconId");
		//noinspection WrongConstant
		int _cursorIndexOfColor = cursor.getColumnIndex("color");
		//noinspection WrongConstant
		int _cursorIndexOfSortIndex = cursor.getColumnIndex("sortIndex");
		//noinspection WrongConstant
		int _cursorIndexOfSubtitle = cursor.getColumnIndex("subtitle");
		//noinspection WrongConstant
		int _cursorIndexOfSectionSection = cursor.getColumnIndex("sectionSection");
		//noinspection WrongConstant
		int _cursorIndexOfTitle = cursor.getColumnIndex("title");
		//noinspection WrongConstant
		int _cursorIndexOfType = cursor.getColumnIndex("type");
		//noinspection WrongConstant
		int _cursorIndexOfUrl = cursor.getColumnIndex("url");
		String _tmpGuid;
		if (_cursorIndexOfGuid == -1) {
			_tmpGuid = null;
		} else {
			_tmpGuid = cursor.getString(_cursorIndexOfGuid);
		}

		String _tmpIconId;
		if (_cursorIndexOfIconId == -1) {
			_tmpIconId = null;
		} else {
			_tmpIconId = cursor.getString(_cursorIndexOfIconId);
		}

		String _tmpColor;
		if (_cursorIndexOfColor == -1) {
			_tmpColor = null;
		} else {
			_tmpColor = cursor.getString(_cursorIndexOfColor);
		}

		String _tmpSortIndex;
		if (_cursorIndexOfSortIndex == -1) {
			_tmpSortIndex = null;
		} else {
			_tmpSortIndex = cursor.getString(_cursorIndexOfSortIndex);
		}

		String _tmpSubtitle;
		if (_cursorIndexOfSubtitle == -1) {
			_tmpSubtitle = null;
		} else {
			_tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
		}

		String _tmpSectionSection;
		if (_cursorIndexOfSectionSection == -1) {
			_tmpSectionSection = null;
		} else {
			_tmpSectionSection = cursor.getString(_cursorIndexOfSectionSection);
		}

		String _tmpTitle;
		if (_cursorIndexOfTitle == -1) {
			_tmpTitle = null;
		} else {
			_tmpTitle = cursor.getString(_cursorIndexOfTitle);
		}

		String _tmpType;
		if (_cursorIndexOfType == -1) {
			_tmpType = null;
		} else {
			_tmpType = cursor.getString(_cursorIndexOfType);
		}

		String _tmpUrl;
		if (_cursorIndexOfUrl == -1) {
			_tmpUrl = null;
		} else {
			_tmpUrl = cursor.getString(_cursorIndexOfUrl);
		}

		// Same argument order as the relation path, so both read paths produce identical `Section`
		// objects for the same row.
		return new Section(_tmpGuid, _tmpIconId, _tmpColor, _tmpSortIndex, _tmpSubtitle, _tmpSectionSection, _tmpTitle, _tmpType, _tmpUrl);
	}

	// Appends to each key's list the `Option` rows whose `optionControl` equals that key. Keys
	// with no matching rows keep their list unchanged.
	private void __fetchRelationshipOptionAsczEternalEculturepisekPreparatorOption(ArrayMap<String, ArrayList<Option>> _map) {
		Set<String> __mapKeySet = _map.keySet();
		if (!__mapKeySet.isEmpty()) {
			// SQLite's default limit on bound parameters is 999, so a larger key set is split into
			// chunks. For example, 2500 keys run as 999, 999 and 502. The chunks hold the same
			// list objects, so rows still land in the caller's map.
			if (_map.size() > 999) {
				ArrayMap<String, ArrayList<Option>> _tmpInnerMap = new ArrayMap(999);
				int _mapIndex = 0;
				int _tmpIndex = 0;

				int _limit;
				for (_limit = _map.size(); _mapIndex < _limit; ++_mapIndex) {
					_tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
					++_tmpIndex;
					if (_tmpIndex == 999) {
						__fetchRelationshipOptionAsczEternalEculturepisekPreparatorOption(_tmpInnerMap);
						_tmpInnerMap = new ArrayMap(999);
						_tmpIndex = 0;
					}
				}

				// Sends the final partial chunk; when the key count is an exact multiple of 999,
				// `_tmpIndex` is 0 here and nothing is left to send.
				if (_tmpIndex > 0) {
					__fetchRelationshipOptionAsczEternalEculturepisekPreparatorOption(_tmpInnerMap);
				}

			} else {
				StringBuilder _stringBuilder = StringUtil.newStringBuilder();
				// The `IN` list gets one `?` per key, added by `appendPlaceholders`.
				_stringBuilder.append("SELECT `guid`,`sortIndex`,`iosPredicate`,`name`,`type`,`optionControl` FROM `Option` WHERE `optionControl` IN (");
				int _inputSize = __mapKeySet.size();
				StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
				_stringBuilder.append(")");
				String _sql = _stringBuilder.toString();
				int _argCount = 0 + _inputSize;
				RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
				int _argIndex = 1;

				String _item;
				// Keys are bound in key-set iteration order starting at index 1, matching the
				// placeholder count; order has no effect on an `IN` match.
				for (Iterator<String> _iterator = __mapKeySet.iterator(); _iterator.hasNext(); ++_argIndex) {
					_item = _iterator.next();
					if (_item == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindString(_argIndex, _item);
					}
				}

				Cursor _cursor = DBUtil.query(__db, _stmt, false);
				try {
					//noinspection WrongConstant
					int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "optionControl");
					// If the key column is absent, nothing can be matched, so the method returns
					// and the `finally` block still closes the cursor.
					if (_itemKeyIndex == -1) {
						return;
					}

					int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
					int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
					int _cursorIndexOfIosPredicate = CursorUtil.getColumnIndexOrThrow(_cursor, "iosPredicate");
					int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
					int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					int _cursorIndexOfOptionControl = CursorUtil.getColumnIndexOrThrow(_cursor, "optionControl");

					while (_cursor.moveToNext()) {
						String _tmpKey = _cursor.getString(_itemKeyIndex);
						// Only rows whose key is in this chunk's map are added; a NULL key reads
						// as null and finds no list.
						List<Option> _tmpCollection = _map.get(_tmpKey);
						if (_tmpCollection != null) {
							String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
							String _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
							String _tmpIosPredicate = _cursor.getString(_cursorIndexOfIosPredicate);
							String _tmpName = _cursor.getString(_cursorIndexOfName);
							String _tmpType = _cursor.getString(_cursorIndexOfType);
							String _tmpOptionControl = _cursor.getString(_cursorIndexOfOptionControl);
							Option _item_1 = new Option(_tmpGuid, _tmpSortIndex, _tmpIosPredicate, _tmpName, _tmpType, _tmpOptionControl);
							_tmpCollection.add(_item_1);
						}
					}
				} finally {
					_cursor.close();
				}

			}
		}
	}

	// For each key, appends a `ControlPojo` for every `Control` whose `controlSection` equals the
	// key. Each `ControlPojo` carries its options, which are loaded through a nested batched fetch
	// keyed by control guid.
	private void __fetchRelationshipControlAsczEternalEculturepisekPreparatorControlPojo(ArrayMap<String, ArrayList<ControlPojo>> _map) {
		Set<String> __mapKeySet = _map.keySet();
		if (!__mapKeySet.isEmpty()) {
			if (_map.size() > 999) {
				ArrayMap<String, ArrayList<ControlPojo>> _tmpInnerMap = new ArrayMap(999);
				int _mapIndex = 0;
				int _tmpIndex = 0;

				int _limit;
				for (_limit = _map.size(); _mapIndex < _limit; ++_mapIndex) {
					_tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
					++_tmpIndex;
					if (_tmpIndex == 999) {
						__fetchRelationshipControlAsczEternalEculturepisekPreparatorControlPojo(_tmpInnerMap);
						_tmpInnerMap = new ArrayMap(999);
						_tmpIndex = 0;
					}
				}

				if (_tmpIndex > 0) {
					__fetchRelationshipControlAsczEternalEculturepisekPreparatorControlPojo(_tmpInnerMap);
				}

			} else {
				StringBuilder _stringBuilder = StringUtil.newStringBuilder();
				_stringBuilder.append("SELECT `guid`,`controlSection`,`type` FROM `Control` WHERE `controlSection` IN (");
				int _inputSize = __mapKeySet.size();
				StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
				_stringBuilder.append(")");
				String _sql = _stringBuilder.toString();
				int _argCount = 0 + _inputSize;
				RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
				int _argIndex = 1;

				String _item;
				for (Iterator<String> _iterator = __mapKeySet.iterator(); _iterator.hasNext(); ++_argIndex) {
					_item = _iterator.next();
					if (_item == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindString(_argIndex, _item);
					}
				}

				Cursor _cursor = DBUtil.query(__db, _stmt, true);

				try {
					//noinspection WrongConstant
					int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "controlSection");
					if (_itemKeyIndex == -1) {
						return;
					}

					int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
					int _cursorIndexOfControlSection = CursorUtil.getColumnIndexOrThrow(_cursor, "controlSection");
					int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
					//noinspection unchecked
					ArrayMap<String, ArrayList<Option>> _collectionOptions = new ArrayMap();

					String _tmpKey;
					// First pass collects every control guid as a key for the options map;
					// duplicate guids share one list.
					while (_cursor.moveToNext()) {
						_tmpKey = _cursor.getString(_cursorIndexOfGuid);
						List<Option> _tmpOptionsCollection = _collectionOptions.get(_tmpKey);
						if (_tmpOptionsCollection == null) {
							_tmpOptionsCollection = new ArrayList();
							_collectionOptions.put(_tmpKey, (ArrayList<Option>) _tmpOptionsCollection);
						}
					}

					// Rewinds so that the second pass sees every control row again after the
					// options are loaded.
					_cursor.moveToPosition(-1);
					// Options are loaded before any `ControlPojo` is built, so each one receives
					// its filled list rather than an empty placeholder.
					__fetchRelationshipOptionAsczEternalEculturepisekPreparatorOption(_collectionOptions);

					while (_cursor.moveToNext()) {
						if (!_cursor.isNull(_itemKeyIndex)) {
							_tmpKey = _cursor.getString(_itemKeyIndex);
							List<ControlPojo> _tmpCollection = _map.get(_tmpKey);
							if (_tmpCollection != null) {
								Control _tmpControl;
								// A `Control` is null only if guid, `controlSection` and type are
								// all NULL; otherwise it is built with NULL fields read as null.
								if (!_cursor.isNull(_cursorIndexOfGuid) || !_cursor.isNull(_cursorIndexOfControlSection) || !_cursor.isNull(_cursorIndexOfType)) {
									String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
									String _tmpControlSection = _cursor.getString(_cursorIndexOfControlSection);
									String _tmpType = _cursor.getString(_cursorIndexOfType);
									_tmpControl = new Control(_tmpGuid, _tmpControlSection, _tmpType);
								} else {
									_tmpControl = null;
								}

								List<Option> _tmpOptionsCollection_1 = null;
								String _tmpKey_2 = _cursor.getString(_cursorIndexOfGuid);
								_tmpOptionsCollection_1 = _collectionOptions.get(_tmpKey_2);

								// A control without matching options gets an empty list, never
								// null.
								if (_tmpOptionsCollection_1 == null) {
									_tmpOptionsCollection_1 = new ArrayList();
								}

								ControlPojo _item_1 = new ControlPojo();
								_item_1.setControl(_tmpControl);
								_item_1.setOptions((List<Option>) _tmpOptionsCollection_1);
								_tmpCollection.add(_item_1);
							}
						}
					}
				} finally {
					_cursor.close();
				}

			}
		}
	}

	// Appends to each key's list the `Item` rows whose `itemSection` equals that key. It uses the
	// same 999-key chunking as the other fetchers.
	private void __fetchRelationshipItemAsczEternalEculturepisekPreparatorItem(ArrayMap<String, ArrayList<Item>> _map) {
		Set<String> __mapKeySet = _map.keySet();
		if (!__mapKeySet.isEmpty()) {
			if (_map.size() > 999) {
				ArrayMap<String, ArrayList<Item>> _tmpInnerMap = new ArrayMap(999);
				int _mapIndex = 0;
				int _tmpIndex = 0;

				int _limit;
				for (_limit = _map.size(); _mapIndex < _limit; ++_mapIndex) {
					_tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
					++_tmpIndex;
					if (_tmpIndex == 999) {
						__fetchRelationshipItemAsczEternalEculturepisekPreparatorItem(_tmpInnerMap);
						_tmpInnerMap = new ArrayMap(999);
						_tmpIndex = 0;
					}
				}

				if (_tmpIndex > 0) {
					__fetchRelationshipItemAsczEternalEculturepisekPreparatorItem(_tmpInnerMap);
				}

			} else {
				StringBuilder _stringBuilder = StringUtil.newStringBuilder();
				// The fourteen columns are selected in the same order as the `Item` constructor
				// arguments used below.
				_stringBuilder.append("SELECT `guid`,`iconId`,`hidden`,`sortIndex`,`title`,`itemSection`,`url`,`subtitle`,`place`,`text`,`time`,`latitude`,`longitude`,`releaseDate` FROM `Item` WHERE `itemSection` IN (");
				int _inputSize = __mapKeySet.size();
				StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
				_stringBuilder.append(")");
				String _sql = _stringBuilder.toString();
				int _argCount = 0 + _inputSize;
				RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
				int _argIndex = 1;

				String _item;
				for (Iterator<String> _iterator = __mapKeySet.iterator(); _iterator.hasNext(); ++_argIndex) {
					_item = _iterator.next();
					if (_item == null) {
						_stmt.bindNull(_argIndex);
					} else {
						_stmt.bindString(_argIndex, _item);
					}
				}

				Cursor _cursor = DBUtil.query(__db, _stmt, false);

				try {
					//noinspection WrongConstant
					int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "itemSection");
					if (_itemKeyIndex == -1) {
						return;
					}

					int _cursorIndexOfGuid = CursorUtil.getColumnIndexOrThrow(_cursor, "guid");
					int _cursorIndexOfIconId = CursorUtil.getColumnIndexOrThrow(_cursor, "iconId");
					int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
					int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
					int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
					int _cursorIndexOfItemSection = CursorUtil.getColumnIndexOrThrow(_cursor, "itemSection");
					int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
					int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
					int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
					int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
					int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
					int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
					int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
					int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");

					// The outer loop body runs once: the inner loop consumes every row, then
					// `return` exits, so this is a single pass.
					while (true) {
						while (_cursor.moveToNext()) {
							if (!_cursor.isNull(_itemKeyIndex)) {
								String _tmpKey = _cursor.getString(_itemKeyIndex);
								List<Item> _tmpCollection = _map.get(_tmpKey);
								if (_tmpCollection != null) {
									String _tmpGuid = _cursor.getString(_cursorIndexOfGuid);
									String _tmpIconId = _cursor.getString(_cursorIndexOfIconId);
									Integer _tmp;
									// `hidden` is stored as an integer: NULL becomes null, 0
									// becomes false, and any other value, such as 1 or 2, becomes
									// true.
									if (_cursor.isNull(_cursorIndexOfHidden)) {
										_tmp = null;
									} else {
										_tmp = _cursor.getInt(_cursorIndexOfHidden);
									}

									Boolean _tmpHidden;
									if (_tmp == null) {
										_tmpHidden = null;
									} else {
										_tmpHidden = _tmp != 0;
									}

									String _tmpSortIndex = _cursor.getString(_cursorIndexOfSortIndex);
									String _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
									String _tmpItemSection = _cursor.getString(_cursorIndexOfItemSection);
									String _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
									String _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
									String _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
									String _tmpText = _cursor.getString(_cursorIndexOfText);
									String _tmpTime = _cursor.getString(_cursorIndexOfTime);
									String _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
									String _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
									String _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
									// The argument order must match the `Item` constructor; in it
									// `hidden` is a nullable `Boolean`, and every other field is a
									// string.
									Item _item_1 = new Item(_tmpGuid, _tmpIconId, _tmpHidden, _tmpSortIndex, _tmpTitle, _tmpItemSection, _tmpUrl, _tmpSubtitle, _tmpPlace, _tmpText, _tmpTime, _tmpLatitude, _tmpLongitude, _tmpReleaseDate);
									_tmpCollection.add(_item_1);
								}
							}
						}

						return;
					}
				} finally {
					// Runs on every exit, including the early return and the return after the
					// loop, so each chunk's cursor is closed before the next chunk runs.
					_cursor.close();
				}

			}
		}
	}
}

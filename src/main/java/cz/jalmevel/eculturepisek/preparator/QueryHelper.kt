/*
 * Builds recursive SQL over Section for SectionDao's raw queries. Both public entry points share
 * one string builder and differ only in the starting WHERE clause and the bound arguments.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.sqlite.db.SimpleSQLiteQuery
import cz.jalmevel.eculturepisek.constants.SectionType

class QueryHelper {

    companion object {

        // A positive guid selects that section and its children, otherwise the dashboard sections are the roots
        private fun getSectionsQueryString(guid: Long = -1L) : String {
            val cols = listOf("guid", "iconId", "color", "sortIndex", "subtitle",
                    "sectionSection", "title", "type", "url")
            val colsJoin = cols.joinToString(", ")
            val zColsJoin = cols.joinToString(", ") { "Z.$it" }
            val whereQuery = if (guid > 0L) "WHERE guid = ? OR sectionSection = ?\n" else "WHERE type = ${SectionType.DASHBOARD.value}\n"
            // The recursive step adds the children of each collected section whose type is HEADER,
            // so headers expand while other sections end the walk. Z.$it keeps the same column
            // order as the CTE's column list.
            return "WITH RECURSIVE SecX($colsJoin) AS\n(SELECT $colsJoin\nFROM Section\n${whereQuery}UNION ALL\nSELECT $zColsJoin\nFROM Section AS Z\nINNER JOIN\nSecX AS N\nON N.guid = Z.sectionSection\nWHERE N.type = ${SectionType.HEADER.value})\nSELECT * FROM SecX"
        }

        val dashboardSections: SimpleSQLiteQuery by lazy {
            // Built once and reused, with no arguments because the dashboard filter is written
            // into the SQL.
            return@lazy SimpleSQLiteQuery(getSectionsQueryString(), arrayOf<Any>())
        }

        fun getSectionsForSection(parentSectionGuid: Long) : SimpleSQLiteQuery {
            // The guid is bound twice, once for each ?, so guid 5 gives "guid = 5 OR
            // sectionSection = 5".
            return SimpleSQLiteQuery(getSectionsQueryString(parentSectionGuid), arrayOf<Any>(parentSectionGuid, parentSectionGuid))
        }

    }

}

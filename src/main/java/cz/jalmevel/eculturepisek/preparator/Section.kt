package cz.jalmevel.eculturepisek.preparator

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * A <section> element of the content XML, one attribute per column. sectionSection names the
 * parent section; type holds a SectionType value.
 */
@Entity
@Xml(name = "section")
data class Section(
        @PrimaryKey @field:Attribute var guid: String = "",
        @field:Attribute var iconId: String? = null,
        @field:Attribute var color: String? = null,
        @field:Attribute var sortIndex: String? = null,
        @field:Attribute var subtitle: String? = null,
        @field:Attribute var sectionSection: String? = null,
        @field:Attribute var title: String? = null,
        @field:Attribute var type: String? = null,
        @field:Attribute var url: String? = null
)

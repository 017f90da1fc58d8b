package cz.jalmevel.eculturepisek.preparator

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * An <item> element of the content XML; itemSection names its section.
 */
@Entity
@Xml(name = "item")
data class Item(
        @PrimaryKey @field:Attribute var guid: String = "",
        @field:Attribute var iconId: String? = null,
        @field:Attribute var hidden: Boolean? = null,
        @field:Attribute var sortIndex: String? = null,
        @field:Attribute var title: String? = null,
        @field:Attribute var itemSection: String? = null,
        @field:Attribute var url: String? = null,
        @field:Attribute var subtitle: String? = null,
        @field:Attribute var place: String? = null,
        @field:Attribute var text: String? = null,
        @field:Attribute var time: String? = null,
        @field:Attribute var latitude: String? = null,
        @field:Attribute var longitude: String? = null,
        @field:Attribute var releaseDate: String? = null
)

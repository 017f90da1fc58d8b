package cz.jalmevel.eculturepisek.preparator

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * A <date> element of the content XML; dateItem names its item.
 */
@Entity
@Xml(name = "date")
data class Date(
        @PrimaryKey @field:Attribute var guid: String = "",
        @field:Attribute var endDate: String? = null,
        @field:Attribute var dateItem: String? = null,
        @field:Attribute var startDate: String? = null
)

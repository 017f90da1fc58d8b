package cz.jalmevel.eculturepisek.preparator

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * A <control> element of the content XML; controlSection names its section.
 */
@Entity
@Xml(name = "control")
data class Control(
        @PrimaryKey @field:Attribute var guid: String = "",
        @field:Attribute var controlSection: String? = null,
        @field:Attribute var type: String? = null
)

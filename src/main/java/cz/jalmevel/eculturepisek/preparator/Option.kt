package cz.jalmevel.eculturepisek.preparator

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * An <option> element of the content XML; optionControl names its control.
 */
@Entity
@Xml(name = "option")
data class Option(
        @PrimaryKey @field:Attribute var guid: String = "",
        @field:Attribute var sortIndex: String? = null,
        @field:Attribute var iosPredicate: String? = null,
        @field:Attribute var name: String? = null,
        @field:Attribute var type: String? = null,
        @field:Attribute var optionControl: String? = null
)

package cz.jalmevel.eculturepisek.preparator

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.et_preparator.StringPath
import com.tickaroo.tikxml.annotation.Attribute as XmlAttribute

/**
 * An <attribute> element of the content XML; attributeItem names its item. The path is read
 * through the registered StringPath converter, which downloads the file it names.
 */
@Entity
@Xml(name = "attribute")
data class Attribute(
        @PrimaryKey @field:XmlAttribute var guid: String = "",
        @field:XmlAttribute var path: StringPath? = null,
        @field:XmlAttribute var attributeItem: String? = null,
        @field:XmlAttribute var sortIndex: String? = null,
        @field:XmlAttribute var text: String? = null,
        @field:XmlAttribute var type: String? = null,
        @field:XmlAttribute var value: String? = null,
        @field:XmlAttribute var url: String? = null
)

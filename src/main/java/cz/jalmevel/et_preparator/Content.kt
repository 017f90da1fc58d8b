package cz.jalmevel.et_preparator

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tickaroo.tikxml.annotation.Attribute
import com.tickaroo.tikxml.annotation.Xml

/**
 * A <content> element of the XML. updateContentUrl is where the next import fetches from.
 */
@Entity
@Xml(name = "content")
data class Content(
        @PrimaryKey @field:Attribute var guid: Long = 0,
        @field:Attribute var updateContentUrl: String? = null
)

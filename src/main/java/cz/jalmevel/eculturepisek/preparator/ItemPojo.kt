/*
 * Groups one Item with the Date rows matched by dateItem and the Attribute rows matched by
 * attributeItem, both compared with the item's guid.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.room.Embedded
import androidx.room.Relation

class ItemPojo {

    @Embedded
    var item: Item? = null

    @Relation(parentColumn = "guid", entityColumn = "dateItem")
    var dates: List<Date> = listOf()

    @Relation(parentColumn = "guid", entityColumn = "attributeItem")
    var attributes: List<Attribute> = listOf()

}

/*
 * Room result shape that pairs a Section with its Items and its Controls, each control carrying
 * its options, all matched on the section's guid.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.room.Embedded
import androidx.room.Relation

class SectionPojo {

    @Embedded
    var section: Section? = null

    /**
     * entity is required because ControlPojo is not itself an entity.
     */
    @Relation(parentColumn = "guid", entity = Control::class, entityColumn = "controlSection")
    var controls: List<ControlPojo> = listOf()

    @Relation(parentColumn = "guid", entityColumn = "itemSection")
    var items: List<Item> = listOf()

}

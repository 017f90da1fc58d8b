/*
 * Room result shape that joins one Control with the Option rows whose optionControl equals the
 * control's guid.
 */
package cz.jalmevel.eculturepisek.preparator

import androidx.room.Embedded
import androidx.room.Relation

class ControlPojo {

    @Embedded
    var control: Control = Control("-1")

    @Relation(parentColumn = "guid", entityColumn = "optionControl")
    var options: List<Option> = listOf()

}

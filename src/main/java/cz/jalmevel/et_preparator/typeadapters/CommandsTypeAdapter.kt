/*
 * Parses a Commands element for tikxml by stepping over each child element and its attributes
 * without keeping any of them, so reading always yields an empty Commands.
 */
package cz.jalmevel.et_preparator.typeadapters

import com.tickaroo.tikxml.TikXmlConfig
import com.tickaroo.tikxml.XmlReader
import com.tickaroo.tikxml.XmlWriter
import com.tickaroo.tikxml.typeadapter.TypeAdapter

import cz.jalmevel.et_preparator.Commands

class CommandsTypeAdapter: TypeAdapter<Commands> {
    override fun fromXml(reader: XmlReader?, config: TikXmlConfig?): Commands {
        reader?.let {
            // Each name and value must still be read so the reader moves past every child.
            while (it.hasElement()) {
                it.beginElement()
                it.nextElementName()
                while (it.hasAttribute()) {
                    it.nextAttributeName()
                    it.nextAttributeValue()
                }
                it.endElement()
            }
        }
        return Commands()

    }

    override fun toXml(writer: XmlWriter?, config: TikXmlConfig?, value: Commands?, overridingXmlElementTagName: String?) {
        TODO("not implemented")
    }
}

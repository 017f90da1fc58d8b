package cz.jalmevel.eculturepisek.preparator

import com.tickaroo.tikxml.annotation.Element
import com.tickaroo.tikxml.annotation.Xml
import cz.jalmevel.et_preparator.Commands
import cz.jalmevel.et_preparator.Content

/**
 * Root of the content XML. commands is read by the registered CommandsTypeAdapter, hence no
 * compile-time check that Commands is an @Xml class.
 */
@Xml(name = "cityguide")
class CityguidePreparatorResponse {

    @field:Element(name = "entities")
    var entities: CityguidePreparatorEntities? = null

    @field:Element(name = "commands", compileTimeChecks = false)
    var commands: Commands? = null
}

/**
 * The <entities> element: each list collects the child elements of its name.
 */
@Xml(name = "entities")
class CityguidePreparatorEntities {

    @field:Element(name = "content")
    var content: List<Content>? = null

    @field:Element(name = "section")
    var section: List<Section>? = null

    @field:Element(name = "item")
    var item: List<Item>? = null

    @field:Element(name = "attribute")
    var attribute: List<Attribute>? = null

    @field:Element(name = "control")
    var control: List<Control>? = null

    @field:Element(name = "option")
    var option: List<Option>? = null

    @field:Element(name = "date")
    var date: List<Date>? = null
}

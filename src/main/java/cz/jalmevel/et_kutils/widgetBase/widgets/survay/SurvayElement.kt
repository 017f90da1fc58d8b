package cz.jalmevel.et_kutils.widgetBase.widgets.survay

/**
 * One survey question: its title and the answers offered, if any.
 */
class SurvayElement(
    val title: String,
    val choices: List<String>? = null
)

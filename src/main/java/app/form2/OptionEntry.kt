/*
 * Plain label and value pair read from the core input's option list.
 */
package app.form2

data class OptionEntry(val label: String, val value: String) {
    override fun toString() = "FieldValue(label=$label, value=$value)"
}

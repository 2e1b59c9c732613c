/*
 * Carries an optional field option, an optional label and an untyped option list as navigation
 * arguments.
 */
package app.createproject.nav

import app.form2.FieldOption
import app.navigation4.NavArgsProvider

class ProjectOptions(
  val fieldOption: FieldOption?,
  val label: String?,
  val options: List<*>,
) : SessionMarker, NavArgsProvider

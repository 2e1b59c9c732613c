/*
 * Holds an optional team-selection flag as a serializable value whose equality, hash and string
 * form depend only on that flag.
 */
package app.dashboard.state

import kotlinx.serialization.Serializable

@Serializable
public class DashboardData(
  public val isTeamSelected: Boolean? = null,
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DashboardData) return false

    if (isTeamSelected != other.isTeamSelected) return false

    return true
  }

  override fun hashCode(): Int {
    return isTeamSelected.hashCode()
  }

  override fun toString(): String {
    return "DashboardData(isTeamSelected=$isTeamSelected)"
  }

  public companion object {

    /**
     * A shared instance with the flag unset, equal to any DashboardData whose flag is null.
     */
    public val EMPTY = DashboardData(isTeamSelected = null)
  }

}

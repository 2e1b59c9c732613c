package app.flow6

import ar.b_2

/**
 * Location monitoring rule.
 *
 * @param orgId organization ID where this rule applies
 * @param sites sites where to monitor locations
 * @param shifts shift IDs for which the rule applies. NULL means it applies
 * to all shifts
 */
data class PassiveRule(val orgId: Long, val sites: b_2<Long>, val shifts: b_2<Long>?)

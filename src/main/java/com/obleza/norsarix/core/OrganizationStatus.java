/*
 * The four states an organization can have, used in Membership.status.
 */
package com.obleza.norsarix.core;

public enum OrganizationStatus
{
    ACTIVE,
    ARCHIVED,
    DELETED,
    SUSPENDED
}

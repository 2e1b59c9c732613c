package com.obleza.norsarix.core;

/** A SiteLocationRule describes how tracking should be adjusted relative
 *  to a certain site.
 */
public class SiteLocationRule {
    /**
     * Project and task are boxed Longs so that null can mean no target. Site and organization are
     * primitives and always hold a value, and nothing here checks that they belong together.
     */
    public SiteLocationRule(
        long siteId,
        long organizationId,
        Long projectId,
        Long taskId,
        LocationRuleAction onEnter,
        LocationRuleAction onExit ) {
        this.siteId = siteId;
        this.organizationId = organizationId;
        this.projectId = projectId;
        this.taskId = taskId;
        this.onEnter = onEnter;
        this.onExit = onExit;
    }
    /** The site we are referencing. */
    public long getSiteId() {
        return siteId;
    }
    /** The organization which owns the referenced site. */
    public long getOrganizationId() {
        return organizationId;
    }
    /** The optional target project, null if none */
    public Long getProjectId() {
        return projectId;
    }
    /** The optional target task, null if none */
    public Long getTaskId() {
        return taskId;
    }
    /** The onEnter action */
    public LocationRuleAction getOnEnter() {
        return onEnter;
    }
    /** The onExit action */
    public LocationRuleAction getOnExit() {
        return onExit;
    }

    @Override
    public String toString() {
        return "SiteLocationRule{" +
                "siteId=" + siteId + "," +
                "organizationId=" + organizationId + "," +
                "projectId=" + projectId + "," +
                "taskId=" + taskId + "," +
                "onEnter=" + onEnter + "," +
                "onExit=" + onExit +
                "}";
    }

    final long siteId;
    final long organizationId;
    /**
     * Unboxing a null projectId or taskId throws NullPointerException, so check for null before
     * comparing with ==.
     */
    final Long projectId;
    final Long taskId;
    final LocationRuleAction onEnter;
    final LocationRuleAction onExit;
}

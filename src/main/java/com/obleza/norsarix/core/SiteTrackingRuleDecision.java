package com.obleza.norsarix.core;

/** SiteTrackingRuleDecision provides the decision and context for the triggered rule. */
public class SiteTrackingRuleDecision {
    /**
     * Only result is meant to be always set. The other four may be null. No argument is checked,
     * though, so result can also arrive as null.
     */
    public SiteTrackingRuleDecision(
        SiteTrackingRuleResult result,
        Organization organization,
        Site site,
        Project project,
        Task task) {
        this.result = result;
        this.organization = organization;
        this.site = site;
        this.project = project;
        this.task = task;
    }
    /** Fetch result */
    public SiteTrackingRuleResult getResult() {
        return result;
    }
    /** Fetch organization (if present) */
    public Organization getOrganization() {
        return organization;
    }
    /** Fetch site (if present) */
    public Site getSite() {
        return site;
    }
    /** Fetch project (if present) */
    public Project getProject() {
        return project;
    }
    /** Fetch task (if present) */
    public Task getTask() {
        return task;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, so a decision with a site prints the
        // whole Site record.
        return "SiteTrackingRuleDecision{" +
                "result=" + result + "," +
                "organization=" + organization + "," +
                "site=" + site + "," +
                "project=" + project + "," +
                "task=" + task +
                "}";
    }

    final SiteTrackingRuleResult result;
    final Organization organization;
    final Site site;
    final Project project;
    final Task task;
}

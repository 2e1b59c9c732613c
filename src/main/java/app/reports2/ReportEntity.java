/*
 * Contract for report objects that expose an id, a name and an Avatar2 status.
 */
package app.reports2;

public interface ReportEntity {
    Avatar2 getStatus();

    long getId();

    String getName();
}

/*
 * Pairs a MemberJob with an address string, storing both as passed and returning them unchanged;
 * neither is checked for null, and toString prints the job, then the address.
 */
package com.obleza.norsarix.core;

public class ScheduledJob
{
    /* package */ final MemberJob job;
    /* package */ final String address;

    public ScheduledJob(MemberJob job, String address) {
        this.job = job;
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public MemberJob getJob() {
        return job;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduledJob{");
        sb.append("job=");
        sb.append(this.job);
        sb.append(",address=");
        sb.append(this.address);
        sb.append("}");
        return sb.toString();
    }
}

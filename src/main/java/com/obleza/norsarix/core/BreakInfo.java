/*
 * Pairs a Break policy with an allowed flag, stored in final fields and exposed through getters
 * and toString.
 */
package com.obleza.norsarix.core;

public class BreakInfo {
    /*package*/ final Break policy;
    /*package*/ final boolean allowed;

    public BreakInfo(
            Break policy,
            boolean allowed) {
        this.policy = policy;
        this.allowed = allowed;
    }

    public boolean getAllowed() {
        return this.allowed;
    }

    public Break getPolicy() {
        return this.policy;
    }

    @Override
    public String toString() {
        // The policy prints through Break.toString, so the output embeds the whole break record,
        // project included.
        return "BreakInfo{" +
                "policy=" + this.policy +
                ",allowed=" + this.allowed +
        "}";
    }
}

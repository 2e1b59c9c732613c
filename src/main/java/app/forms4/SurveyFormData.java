/*
 * Value object bundling what a survey form needs: form info, section indices, trigger event,
 * survey items and the submit action. equals, hashCode and toString are defined over all five
 * fields, so two instances built from equal parts compare equal and hash alike.
 */
package app.forms4;

import java.util.ArrayList;

import app.analytics2.ReportedEvent;

import app.inject2.HashUtils;

/**
 * Parameters for the survey form: form info, section indices, the trigger
 * event, the form's survey items, and the submit action.
 */
public final class SurveyFormData {
    public final FormInfo formInfo;
    public final ArrayList sectionIndices;
    public final ReportedEvent triggerEvent;
    public final ArrayList items;
    public final FormSubmitAction onSubmitted;

    /**
     * No field may be null, because equals and hashCode call methods on every field without
     * checks.
     */
    public SurveyFormData(FormInfo formInfo, ArrayList sectionIndices, ReportedEvent triggerEvent, ArrayList items, FormSubmitAction onSubmitted) {
        this.formInfo = formInfo;
        this.sectionIndices = sectionIndices;
        this.triggerEvent = triggerEvent;
        this.items = items;
        this.onSubmitted = onSubmitted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SurveyFormData) {
                SurveyFormData other2 = (SurveyFormData) other;
                // Fields are compared in declaration order and the chain stops at the first
                // mismatch; FormSubmitAction defines no equals, so onSubmitted matches only the
                // very same action instance.
                if (this.formInfo.equals(other2.formInfo) && this.sectionIndices.equals(other2.sectionIndices) && this.triggerEvent.equals(other2.triggerEvent)) {
                    if (this.items.equals(other2.items) && this.onSubmitted.equals(other2.onSubmitted)) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from formInfo's hash, then multiplies the running value by 31 and hands it with
        // the next list to HashUtils.hashCombine; onSubmitted's hash is added last without a
        // further multiplication.
        int hashCode = this.formInfo.hashCode();
        return this.onSubmitted.hashCode() + HashUtils.hashCombine(this.items, (this.triggerEvent.hashCode() + HashUtils.hashCombine(this.sectionIndices, hashCode * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        return "SurveyFormData(formInfo=" + this.formInfo + ", sectionIndices=" + this.sectionIndices + ", triggerEvent=" + this.triggerEvent + ", items=" + this.items + ", onSubmitted=" + this.onSubmitted + ")";
    }
}

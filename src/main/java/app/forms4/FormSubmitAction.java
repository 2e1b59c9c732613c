/*
 * Zero-argument callback bound to one event, tracker, answer map and form info. Invoking it logs
 * the event name, starts the submission work on the tracker's coroutine scope, and returns Unit
 * without waiting for that work.
 */
package app.forms4;

import app.analytics2.ReportedEvent;

import app.coroutines.launch.CoroutineLauncher;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import app.lambdas.FragmentUtils;
import app.lambdas.StateMachineLambda;

import app.logging.AppLogger;

import java.util.Map;

/**
 * Logs the submission and launches its handling on the tracker's scope.
 */
public final class FormSubmitAction implements Function0 {
    public final FormEventTracker repository;
    public final Map answers;
    public final ReportedEvent event;
    public final FormInfo formInfo;

    public FormSubmitAction(ReportedEvent event, FormEventTracker repository, Map answers, FormInfo formInfo) {
        this.event = event;
        this.repository = repository;
        this.answers = answers;
        this.formInfo = formInfo;
    }

    @Override
    public final Object invoke() {
        AppLogger.INSTANCE.log(FragmentUtils.concatTwoBuilder("Form submitted for event ", this.event.name));
        FormEventTracker formEventTracker = this.repository;
        // The launched StateMachineLambda receives the tracker, answers and form info; launch
        // returns at once, so invoke finishes before the work does.
        CoroutineLauncher.launch(formEventTracker.scope, null, null, new StateMachineLambda(formEventTracker, this.answers, this.formInfo, null, 17), 3);
        return Unit.INSTANCE;
    }
}

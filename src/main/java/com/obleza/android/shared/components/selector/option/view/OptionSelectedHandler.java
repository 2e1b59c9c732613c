/*
 * Handles a tap on an option in the form option selector. It marks the option as selected in
 * FormOptionSelectorViewModel's state. It then replaces any running selection task with a new
 * OptionSelectionTask for that option, so activeJob only ever refers to the task of the latest
 * tap.
 */
package com.obleza.android.shared.components.selector.option.view;

import androidx.activity.x_2;

import scopes.ViewModelScopes;

import kotlinx.coroutines.flow.MutableStateFlow;

import core.Unit;

import coroutines.JobHandle;

import functions.Function1;

import internal.FunctionReference;
import internal.KotlinIntrinsics;

public final class OptionSelectedHandler extends FunctionReference implements Function1 {
    public OptionSelectedHandler(Object obj) {
        super(1, obj, FormOptionSelectorViewModel.class, "onOptionSelected",
                "onOptionSelected(Lcom/obleza/android/shared/components/selector/option/view/OptionSelectorState$Option;)V", 0);
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        OptionSelectorState.Option p0 = (OptionSelectorState.Option) obj;
        // Rejects a null option before the state is touched.
        KotlinIntrinsics.checkNotNullParameter(p0, "p0");

        FormOptionSelectorViewModel viewModel = (FormOptionSelectorViewModel) this.receiver;
        MutableStateFlow stateFlow = viewModel.mutableState;
        Object currentValue;
        Object updatedValue;
        do {
            currentValue = stateFlow.getValue();
            // Mask 251 clears only bit 2, the slot of the selected option, so title, list, term
            // and callbacks carry over; the loop retries if another writer got in between.
            updatedValue = OptionSelectorState.copy((OptionSelectorState) currentValue, null,
                    null, p0, null, null, null, null, null, 251);
        } while (!stateFlow.compareAndSet(currentValue, updatedValue));

        // The earlier task is asked to cancel first, so a quick second tap does not leave two
        // selection tasks running.
        JobHandle job = viewModel.activeJob;
        if (job != null) {
            job.cancel(null);
        }
        viewModel.activeJob = x_2.M(ViewModelScopes.viewModelScope(viewModel),
                null, 0, new OptionSelectionTask(viewModel, p0, null), 3);

        return Unit.INSTANCE;
    }
}

/*
 * Bridges the option selector's dismiss callback to FormOptionSelectorViewModel. When invoked, it
 * reads the current state and turns the UI selection back into a model option. It then sends a
 * Dismissed result carrying that option through the view-model's resultEvents channel.
 */
package com.obleza.android.shared.components.selector.option.view;

import core.Unit;

import model.OptionSelectorModel;

import selector.FormOptionSelectorResult;

import functions.Function0;

import internal.FunctionReference;

public final class DismissHandler extends FunctionReference implements Function0 {
    public DismissHandler(Object obj) {
        super(0, obj, FormOptionSelectorViewModel.class, "onDismiss", "onDismiss()V", 0);
    }

    @Override // functions.Function0
    public final Object invoke() {
        FormOptionSelectorViewModel viewModel = (FormOptionSelectorViewModel) this.receiver;
        OptionSelectorState currentState = (OptionSelectorState) viewModel.mutableState.getValue();

        // Stays null when nothing is selected, so the result then carries no option; the label and
        // value are copied field by field into the model type.
        OptionSelectorModel.Selector.Option result = null;
        OptionSelectorState.Option uiSelected = currentState.selectedOption;
        if (uiSelected != null) {
            result = new OptionSelectorModel.Selector.Option(uiSelected.label, uiSelected.value);
        }

        FormOptionSelectorResult.Dismissed dismissResult = new FormOptionSelectorResult.Dismissed(result);
        viewModel.resultEvents.send(dismissResult);

        return Unit.INSTANCE;
    }
}

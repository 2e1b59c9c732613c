/*
 * Holds the state of an option picker screen built from FormOptionSelectorArgs and reports its
 * outcome as FormOptionSelectorResult events. The constructor seeds a MutableStateFlow with the
 * title, the preselected option and handler objects that call back into this view-model. The
 * option list is then derived by filtering the argument options by label. Search, selection and
 * dismiss handlers write through the same flow, and the dismiss and empty-argument paths send
 * results on resultEvents.
 */
package com.obleza.android.shared.components.selector.option.view;

import com.obleza.android.shared.utils.BaseViewModel;

import text.StringsKt;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import coroutines.Job;

import routing.ArgumentStore;
import routing.EventChannel;
import routing.EventChannelFactory;

import model.OptionSelectorModel;

import internal.KotlinIntrinsics;

import state.StateFlowFactory;

import flows.FlowExtensions;

import selector.FormOptionSelectorArgs;
import selector.FormOptionSelectorResult;

import analytics.AnalyticsManager;

import collections.CollectionsKt;

import screens.ScreenType;
import screens.ScreenConfig;

import logging.AppLogger;

public final class FormOptionSelectorViewModel extends BaseViewModel {
    /**
     * Written only through getValue/compareAndSet loops here and in the handlers; state is the
     * read-only view of the same flow.
     */
    public final MutableStateFlow mutableState;
    public final StateFlow state;
    public final EventChannel<FormOptionSelectorResult> resultEvents;
    public final FormOptionSelectorArgs arguments;
    /**
     * Handle of the task started by the last option selection; OptionSelectedHandler cancels it
     * before replacing it.
     */
    public Job activeJob;

    public FormOptionSelectorViewModel(ArgumentStore argumentStore, AnalyticsManager analyticsManager) {
        super(analyticsManager);
        KotlinIntrinsics.checkNotNullParameter(argumentStore, "argumentStore");
        KotlinIntrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");

        arguments = argumentStore.get(FormOptionSelectorArgs.class);
        OptionSelectorState initial = OptionSelectorState.INITIAL;

        String str = arguments.title;
        OptionSelectedHandler onOptionSelected = new OptionSelectedHandler(this);
        DismissHandler onDismiss = new DismissHandler(this);

        OptionSelectorModel.Selector.Option selected = arguments.selected;
        OptionSelectorState.Option selectedUi = selected != null
                ? new OptionSelectorState.Option(selected.label, selected.value)
                : null;

        // The state starts from INITIAL with the title, the argument selection and the four
        // callbacks filled in. The option list is filled by filterOptions below.
        mutableState = StateFlowFactory.create(OptionSelectorState.copy(initial, str, null, selectedUi,
                onOptionSelected, null, new SearchTermHandler(this), new SearchClearedHandler(this), onDismiss, 18));
        state = FlowExtensions.asStateFlow(mutableState);
        resultEvents = EventChannelFactory.create(this);

        // With no options there is nothing to pick, so the screen is asked to close with an empty
        // Dismissed result, and the state keeps the option list from INITIAL.
        if (arguments.options.isEmpty()) {
            AppLogger.INSTANCE.log("arguments are required, force close screen");
            resultEvents.send(new FormOptionSelectorResult.Dismissed(null));
        } else {
            // An empty term matches every label, so the first list holds all argument options in
            // argument order.
            filterOptions("");
        }
    }

    /**
     * Rebuilds the visible list from the full argument options, not from the current list, so
     * widening a search brings options back. The match ignores case: for labels "Red" and "Green",
     * the term "re" keeps both, while "gr" keeps only Green.
     */
    public final void filterOptions(String str) {
        Object value;
        Object updatedValue;
        OptionSelectorState selectorState;

        // If another writer changes the state between getValue and compareAndSet, the whole filter
        // runs again on the fresh value instead of overwriting that change.
        do {
            value = mutableState.getValue();
            selectorState = (OptionSelectorState) value;
            FormOptionSelectorArgs args = arguments;
            Iterable<OptionSelectorModel.Selector.Option> allOptions = args.options;
            List<OptionSelectorModel.Selector.Option> filteredOptions = new ArrayList<>();
            for (OptionSelectorModel.Selector.Option option : allOptions) {
                OptionSelectorModel.Selector.Option opt = option;
                if (StringsKt.contains(opt.label, str, true)) {
                    filteredOptions.add(opt);
                }
            }
            List<OptionSelectorState.Option> uiOptions = new ArrayList<>(
                    CollectionsKt.collectionSizeOrDefault(filteredOptions, 10));
            for (OptionSelectorModel.Selector.Option uiOption : filteredOptions) {
                uiOptions.add(new OptionSelectorState.Option(uiOption.label, uiOption.value));
            }

            // The mask 253 has every bit set but bit 1, matching the single non-null argument, so
            // only the option list is replaced.
            updatedValue = OptionSelectorState.copy(selectorState, null, uiOptions, null, null, null, null,
                    null, null, 253);
        } while (!mutableState.compareAndSet(value, updatedValue));
    }

    /**
     * Stores the term and then refilters in two separate updates, so an observer can briefly see
     * the new term with the old list.
     */
    public final void setSearchTerm(String str) {
        Object value;
        Object updatedValue;

        do {
            value = mutableState.getValue();
            updatedValue = OptionSelectorState.copy((OptionSelectorState) value, null, null, null, null,
                    str, null, null, null, 239);
        } while (!mutableState.compareAndSet(value, updatedValue));

        filterOptions(str);
    }

    @Override
    public final ScreenConfig screenConfig() {
        // Returns ScreenConfig.DEFAULT itself after setting its priority to 3.
        ScreenType screenType = ScreenConfig.DEFAULT;
        screenType.priority = 3;
        return screenType;
    }
}

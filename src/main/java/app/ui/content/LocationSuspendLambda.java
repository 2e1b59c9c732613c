/*
 * Packs six small coroutine bodies into one class, chosen by caseIndex. Each body writes derived
 * state for map settings, permission requests, a picker or map layers. The first, second and third
 * slots carry different meanings per case, and the dedicated constructors for cases 3, 4 and 5
 * fill them in the layout their branch reads. invoke always goes through create to get a fresh
 * instance, then runs invokeSuspend once; case 1 returns that call's result and every other case
 * returns n0_2.a.
 */
package app.ui.content;

import app.actions.w4_2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.flow5.j2_2;
import app.flow5.s1_2;

import lambdas.MapSettingsLambda;

import n1.f1_2;

import app.coroutines.util.n0_2;

import settings.MapSettings;

import viewmodel.LayersUiState;
import viewmodel.LayersViewModel;
import viewmodel.MapViewModel;

public final class LocationSuspendLambda extends wn.j_2 implements fo.m {
    /**
     * Values 0 through 4 pick explicit branches in create, invoke and invokeSuspend. The value 5,
     * set by the list-and-layer constructor, falls to each default branch.
     */
    public final int caseIndex;
    public Object first;
    public Object second;
    public final Object third;

    public LocationSuspendLambda(Object first, Object second, Object third, un.c_2 continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final un.c_2 create(Object value, un.c_2 continuation) {
        // Each copy keeps the slot layout its branch reads. Cases 0 to 2 use the general
        // constructor, while case 3, case 4 and the default use dedicated constructors so each
        // value lands where invokeSuspend expects it.
        switch (caseIndex) {
            case 0:
                return new LocationSuspendLambda((MapSettings) first, (List) second, (f1_2) third, continuation, 0);
            case 1:
                return new LocationSuspendLambda((ir.v_2) first, (permission.PermissionRequestFactory) second, (Context) third, continuation, 1);
            case 2:
                return new LocationSuspendLambda((selection.SelectedItem) first, (picker.PickerState) second, (f1_2) third, continuation, 2);
            case 3:
                {
                    // For case 3, second starts empty and is then filled with the value given to
                    // create, which becomes the scope for the runner.
                    LocationSuspendLambda lambda = new LocationSuspendLambda((MapViewModel) third, (MapSettings) first, continuation);
                    lambda.second = value;
                    return lambda;
                }
            case 4:
                {
                    // Case 4 stores the incoming value in first; invoke passes a List here, which
                    // becomes the records filtered below.
                    LocationSuspendLambda lambda = new LocationSuspendLambda((LayersViewModel) second, (records.RecordGroup) third, continuation);
                    lambda.first = value;
                    return lambda;
                }
            default:
                return new LocationSuspendLambda((List) second, (layers.MapLayer) first, (f1_2) third, continuation);
        }
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        switch (caseIndex) {
            case 0:
                {
                    LocationSuspendLambda lambda = (LocationSuspendLambda) create((gr.a0_2) input, (un.c_2) continuation);
                    n0_2 unit = n0_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                // Only case 1 forwards what invokeSuspend returns, namely the ir.o_2 wrapping the
                // send result.
                return ((LocationSuspendLambda) create((gr.a0_2) input, (un.c_2) continuation)).invokeSuspend(n0_2.a);
            case 2:
                {
                    LocationSuspendLambda lambda = (LocationSuspendLambda) create((gr.a0_2) input, (un.c_2) continuation);
                    n0_2 unit = n0_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    LocationSuspendLambda lambda = (LocationSuspendLambda) create((gr.a0_2) input, (un.c_2) continuation);
                    n0_2 unit = n0_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    LocationSuspendLambda lambda = (LocationSuspendLambda) create((List) input, (un.c_2) continuation);
                    n0_2 unit = n0_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    LocationSuspendLambda lambda = (LocationSuspendLambda) create((gr.a0_2) input, (un.c_2) continuation);
                    n0_2 unit = n0_2.a;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int caseIndex = this.caseIndex;
        n0_2 unit = n0_2.a;
        Object third = this.third;
        switch (caseIndex) {
            case 0:
                {
                    qn.t_2.R(result);
                    ((f1_2) third).setValue(!((MapSettings) this.first).isCollapsed() && !((List) this.second).isEmpty());
                    return unit;
                }
            case 1:
                {
                    qn.t_2.R(result);
                    ir.v_2 channel = (ir.v_2) this.first;
                    // A new request is created from the factory for the given context on each run
                    // and passed to channel.g.g. The outcome is wrapped in ir.o_2 rather than
                    // returned directly.
                    permission.PermissionRequest request = ((permission.PermissionRequestFactory) this.second).create((Context) third);
                    Object sendResult = ((ir.u_2) channel).g.g(request);
                    return new ir.o_2(sendResult);
                }
            case 2:
                {
                    picker.PickerState pickerState = (picker.PickerState) this.second;
                    qn.t_2.R(result);
                    selection.SelectedItem selected = (selection.SelectedItem) this.first;
                    // A non-null selection is always written. A null one clears the picker only
                    // when the flag in third is true; otherwise the current selection is left
                    // unchanged.
                    if (selected != null) {
                        pickerState.selected.setValue(selected);
                    } else if ((Boolean) ((f1_2) third).getValue()) {
                        pickerState.selected.setValue(null);
                    }
                    return unit;
                }
            case 3:
                {
                    gr.a0_2 scope = (gr.a0_2) this.second;
                    qn.t_2.R(result);
                    MapViewModel viewModel = (MapViewModel) third;
                    w4_2 runner = viewModel.runner;
                    MapSettings mapSettings = (MapSettings) this.first;
                    // The scope stored by create is passed to the runner together with a
                    // MapSettingsLambda built from the settings, the view model and the same
                    // runner.
                    runner.e(scope, new MapSettingsLambda(mapSettings, viewModel, runner, null, 2));
                    return unit;
                }
            case 4:
                {
                    Iterable entries = (List) this.first;
                    qn.t_2.R(result);
                    s1_2 uiState = ((LayersViewModel) this.second).uiState;
                    records.RecordGroup group = (records.RecordGroup) third;
                    j2_2 flow;
                    Object current;
                    LayersUiState state;
                    ArrayList list;
                    // Retries until the filtered list is stored without a concurrent update in between.
                    do {
                        flow = (j2_2) uiState;
                        current = flow.getValue();
                        state = (LayersUiState) current;
                        // The list is rebuilt from scratch on each attempt, so a retry never keeps
                        // entries from a failed one, and the new state is a copy of the value read
                        // in that same attempt.
                        list = new ArrayList<>();
                        for (Object entry : entries) {
                            records.Record item = (records.Record) entry;
                            // A null group keeps no records, so the stored list is empty.
                            // Otherwise only records whose groupId equals group.id are kept: for
                            // group 7 and records with group ids [3, 7, 5, 7], the two records
                            // with id 7 remain, in order.
                            if (group != null && item.groupId == group.id) {
                                list.add(entry);
                            }
                        }
                    } while (!flow.j(current, LayersUiState.copy(state, null, null, list, false, false, false, null, null, 131067)));
                    return unit;
                }
            default:
                {
                    qn.t_2.R(result);
                    f1_2 layerState = (f1_2) third;
                    // The result is the selected layers in their order, followed by the extra
                    // layer when it is not null. For [A, B] with extra C the state gets [A, B, C];
                    // with a null extra it gets [A, B]. The list passes through k7.w_2.O before
                    // MapLayerList.of.
                    List list = new ArrayList<>();
                    List selectedLayers = (List) this.second;
                    layers.MapLayer extraLayer = (layers.MapLayer) this.first;
                    list.addAll(selectedLayers);
                    if (extraLayer != null) {
                        list.add(extraLayer);
                    }
                    layerState.setValue(layers.MapLayerList.of(k7.w_2.O(list)));
                    return unit;
                }
        }
    }

    /**
     * Builds case 5 with the selected layers in second and the extra layer in first, the layout
     * read by the default branches of create and invokeSuspend.
     */
    public LocationSuspendLambda(List selectedLayers, layers.MapLayer extraLayer, f1_2 layerState, un.c_2 continuation) {
        super(2, continuation);
        caseIndex = 5;
        second = selectedLayers;
        first = extraLayer;
        third = layerState;
    }

    /**
     * Builds case 3 with the view model in third and the settings in first; second stays empty
     * until create stores the scope there.
     */
    public LocationSuspendLambda(MapViewModel viewModel, MapSettings mapSettings, un.c_2 continuation) {
        super(2, continuation);
        caseIndex = 3;
        third = viewModel;
        first = mapSettings;
    }

    /**
     * Builds case 4 with the view model in second and the group in third; create fills first with
     * the record list.
     */
    public LocationSuspendLambda(LayersViewModel viewModel, records.RecordGroup group, un.c_2 continuation) {
        super(2, continuation);
        caseIndex = 4;
        second = viewModel;
        third = group;
    }
}

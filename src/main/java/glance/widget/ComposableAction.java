/*
 * Two-argument composable callback whose behavior depends on kind. Kind 0, kind 2 and any other
 * value forward the captured modifier and model to a single content function with
 * ComposerUtils.changedFlags(1). Kind 1, built by the two-argument constructor, renders a widget
 * session body. state and context are untyped and cast per kind, so each kind must be paired with
 * matching object types or invoke throws ClassCastException. The composer arrives as p1 and the
 * changed flags as p2, which must be an Integer.
 */
package glance.widget;

import android.content.Context;

import app.appwidget.ActionParameters;
import app.appwidget.DataStatusState;
import app.appwidget.DataStyle;
import app.appwidget.WidgetRepository;

import app.composer.ComposerEmpty;
import app.composer.ComposerTracing;
import app.composer.ComposerUtils;
import app.composer.CompositionKey;
import app.composer.MutableStateHolder;
import app.composer.SlotComposer;
import app.composer.SlotComposerImpl;
import app.composer.StateHolder;

import app.content.WidgetSource;

import kotlin.Unit;

import app.createproject.view.CreateProjectState;
import app.createproject.view.CreateProjectViewKt;

import app.flow5.FlowBuilders;
import app.flow5.FlowSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.lambdas.WidgetCoroutine;

import app.memberstats.MemberStatsViewModel;

import app.projects2.TaskRunner;

import app.stats.MemberStatsViewKt;

import app.support.Modifier2;

import app.ui2.MultiStepSuspendLambda;

import app.units.PackedSize;

public final class ComposableAction implements Function2 {
    /**
     * Selects the switch branch in invoke; 0, 1 and 2 are matched explicitly, and every other
     * value takes the member-stats branch.
     */
    public final int kind;
    public final Object state;
    public final Object context;

    /**
     * flags is not kept; modifier and content become state and context.
     */
    public ComposableAction(Modifier2 modifier, Object content, int flags, int kind) {
        this.kind = kind;
        this.state = modifier;
        this.context = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Modifier2 modifier = (Modifier2) this.state;
                UserState user = (UserState) this.context;
                SlotComposer composer = (SlotComposer) p1;
                ((Integer) p2).intValue();
                MoreViewKt.UserProfileItem(modifier, user, composer, ComposerUtils.changedFlags(1));
                break;
            }
            case 1: {
                WidgetRepository repository = (WidgetRepository) this.state;
                Context context = (Context) this.context;
                SlotComposer composerParam = (SlotComposer) p1;
                // Only the low two bits of the changed value are examined; the value 2 together
                // with a skipping composer lets the whole body be skipped.
                int flags = ((Integer) p2).intValue() & 3;
                Unit unitValue = Unit.INSTANCE;
                if (flags == 2) {
                    SlotComposerImpl skippingComposer = (SlotComposerImpl) composerParam;
                    if (skippingComposer.isSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        // The skip returns before traceStart, so tracing never starts without a
                        // matching traceEnd.
                        return unitValue;
                    }
                }
                if (ComposerTracing.isTraceEnabled()) {
                    ComposerTracing.traceStart("androidx.glance.appwidget.AppWidgetSession.provideGlance.<anonymous>.<anonymous> (AppWidgetSession.kt:119)");
                }
                SlotComposerImpl composer = (SlotComposerImpl) composerParam;
                // On the first pass the slot holds ComposerEmpty.EMPTY, so a state holding
                // PackedSize(0L) is created and remembered; later passes reuse it.
                Object offsetState = composer.rememberedValue();
                CompositionKey empty = ComposerEmpty.EMPTY;
                if (offsetState == empty) {
                    offsetState = ComposerUtils.stateOf(new PackedSize(0L));
                    composer.updateRememberedValue(offsetState);
                }
                MutableStateHolder sizeState = (MutableStateHolder) offsetState;
                Boolean initialValue = Boolean.FALSE;
                // Bitwise | makes both changed checks run every time, keeping the composer's slot
                // reads in the same order whatever the first result is.
                boolean shouldPrefetch = composer.changed(repository) | composer.changed(context);
                Object widgetInstance = composer.rememberedValue();
                StateHolder sizeHolder;
                // The WidgetCoroutine is rebuilt only when repository or context changed or
                // nothing is remembered yet; it receives sizeState, the same holder later read for
                // the render size.
                if (!shouldPrefetch && widgetInstance != empty) {
                    sizeHolder = sizeState;
                } else {
                    widgetInstance = new WidgetCoroutine(repository, context, sizeState, null, 8);
                    sizeHolder = sizeState;
                    composer.updateRememberedValue(widgetInstance);
                }
                // produceState starts at FALSE, so until it yields true only the empty placeholder
                // is rendered.
                if ((Boolean) ComposerUtils.produceState((Function2) widgetInstance, initialValue, composer).getValue()) {
                    composer.startReplaceGroup(-1541035010);
                    // The flow is created only while its slot is empty; later repository or
                    // context changes do not rebuild it.
                    Object flow = composer.rememberedValue();
                    if (flow == empty) {
                        WidgetSource source = repository.source;
                        ActionParameters parameters = repository.parameters;
                        flow = FlowBuilders.flow(new MultiStepSuspendLambda(source, context, parameters, null, 6));
                        composer.updateRememberedValue(flow);
                    }
                    // The collected value is cast to Function2 and may be null.
                    Function2 content = (Function2) ComposerUtils.collectAsState((FlowSource) flow, null, null, composer, 48, 2).getValue();
                    Unit rendered;
                    // Each branch opens its own replace group with a distinct key, so the composer
                    // can tell which branch ran on the previous pass.
                    if (content == null) {
                        composer.startReplaceGroup(-1540889931);
                        composer.endReplaceGroup(false);
                        rendered = null;
                    } else {
                        composer.startReplaceGroup(-1540889930);
                        DataStyle style = repository.style;
                        // The current PackedSize from sizeHolder supplies the size passed along
                        // with the content and the repository's style.
                        DataStatusState.render(0, ((PackedSize) sizeHolder.getValue()).value, content, composer, style);
                        composer.endReplaceGroup(false);
                        rendered = unitValue;
                    }
                    // A null content falls back to the same empty placeholder used before
                    // produceState turns true.
                    if (rendered == null) {
                        composer.startReplaceGroup(-1296630672);
                        DataStatusState.renderEmpty(composer, 0);
                        composer.endReplaceGroup(false);
                    } else {
                        composer.startReplaceGroup(-1296636252);
                        composer.endReplaceGroup(false);
                    }
                    composer.endReplaceGroup(false);
                } else {
                    composer.startReplaceGroup(-1540810446);
                    DataStatusState.renderEmpty(composer, 0);
                    composer.endReplaceGroup(false);
                }
                boolean repositoryChanged = composer.changed(repository);
                Object effect = composer.rememberedValue();
                // The TaskRunner is rebuilt when the repository changes or on first composition,
                // then passed to ComposerUtils.sideEffect on every pass that reaches here.
                if (repositoryChanged || effect == empty) {
                    effect = new TaskRunner(repository, 10);
                    composer.updateRememberedValue(effect);
                }
                ComposerUtils.sideEffect((Function0) effect, composer);
                if (ComposerTracing.isTraceEnabled()) {
                    ComposerTracing.traceEnd();
                }
                return unitValue;
            }
            case 2: {
                Modifier2 modifier = (Modifier2) this.state;
                CreateProjectState projectState = (CreateProjectState) this.context;
                SlotComposer composer = (SlotComposer) p1;
                ((Integer) p2).intValue();
                CreateProjectViewKt.content(modifier, projectState, composer, ComposerUtils.changedFlags(1));
                break;
            }
            // Catches every kind other than 0, 1 and 2, so an unexpected kind is treated as the
            // member-stats screen, and its context must be a MemberStatsViewModel.
            default: {
                Modifier2 modifier = (Modifier2) this.state;
                MemberStatsViewModel viewModel = (MemberStatsViewModel) this.context;
                SlotComposer composer = (SlotComposer) p1;
                ((Integer) p2).intValue();
                MemberStatsViewKt.content(modifier, viewModel, composer, ComposerUtils.changedFlags(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind to 1, the widget session branch, so callers need not pass a modifier or flags.
     */
    public ComposableAction(WidgetRepository repository, Context context) {
        this.kind = 1;
        this.state = repository;
        this.context = context;
    }
}

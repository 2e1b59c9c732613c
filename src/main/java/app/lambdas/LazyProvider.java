/*
 * Zero-argument function whose behaviour is chosen by kind, with target cast to the type that kind
 * expects. Most cases either run a side effect and return Unit or Boolean.TRUE, build a new object
 * around the target on each call, or read a current value from the target. Both fields are final,
 * so one instance can be invoked repeatedly and holds no state of its own between calls.
 */
package app.lambdas;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase_Impl;

import app.actions.FormScreen;
import app.actions.FunctionReferenceAdapter;
import app.actions.IndexedCallback;
import app.buffers.DataSource;
import app.calendar.TabContent;
import app.callbacks.TextFieldSelectionState;
import app.channels.ContinuationSink;
import app.collections.Defaults;
import app.compose.lambdas.SelectionController;
import app.coroutine.delay.ProjectStatsViewModel;
import app.coroutine.delay.State;
import app.coroutines.CancellableContinuation;
import app.coroutines.util.ClassPathEntry;
import kotlin.Unit;
import app.coroutines2.TextLayoutNode;
import app.dialog.DialogState;
import app.flow2.TrackedFlow;
import app.form2.FormViewModel;
import app.forms.FormService;
import app.forms.FormSubmitter;
import kotlin.jvm.functions.Function0;
import app.host.BackDispatcherHolder;
import app.host.HostActivity;
import app.http.ServiceInvocationHandler;
import app.solrolin.JoinOrganizationViewModel;
import app.location3.LocationRepository;
import app.map.ui.Member2;
import app.maps.MapRegistry;
import app.organization.state.OrganizationViewModel;
import app.runtime.ComposerUtils;
import app.storage.dao.MonitoredSiteUpdater;
import app.streams.StreamUtils;
import app.timesheets.compose.ClickEvent;
import app.timesheets.compose.TimesheetInputNode;
import app.ui3.ActionContinuation;
import app.ui3.DragAnchor;
import app.ui3.SliderState;
import app.ui3.SnackbarResult;
import app.units.Density;
import app.workdb.WorkSpecStore;
import calendar.DateRangeState;
import calendar.RangeCalendarState;
import com.google.accompanist.permissions.MutableMultiplePermissionsState;
import com.google.android.gms.location.LocationServices;
import com.google.maps.android.compose.CameraPositionState;
import com.obleza.android.service.db.NorsarixDatabase_Impl;
import com.obleza.norsarix.core.Organization;
import feature.signup.view.SignUpViewModel;
import taskdetails.DescriptionUiState;
import ui.ProgressMeter;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;

public final class LazyProvider implements Function0 {
    public final int kind;

    public final Object target;

    public LazyProvider(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        Unit unitValue = Unit.INSTANCE;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                Session session = (Session) target;
                Worker2 worker2 = session.worker;
                // Without a worker, the play time is set to 0 rather than kept, so a session with
                // no worker always reads zero.
                session.playTimeNanos = worker2 != null ? ((Number) worker2.playTime.getValue()).longValue() : 0L;
                return unitValue;
            case 1:
                ((TextFieldSelectionState) target).handleVisibility.set(true);
                return Boolean.TRUE;
            case 2:
                // Each call builds a new MonitoredSiteUpdater on the given database. Callers
                // needing one shared updater must keep the result.
                return new MonitoredSiteUpdater((NorsarixDatabase_Impl) target);
            case 3:
                return androidx.lifecycle.x0_2.h((androidx.lifecycle.k1_2) target);
            case 4:
                ProjectStatsViewModel projectStatsViewModel = (ProjectStatsViewModel) target;
                // The adapter wraps the view model's onBack method as a callback for the new
                // State, which is paired with the shared Defaults instance.
                FunctionReferenceAdapter onBack = new FunctionReferenceAdapter(0, projectStatsViewModel, ProjectStatsViewModel.class, "onBack", "onBack()V", 0, 3);
                return new State(Defaults.instance, onBack);
            case 5:
                // Passes a fresh array of nulls, sized like the target array, to stateListOf. Only
                // the target's length is used.
                return ComposerUtils.stateListOf(new Object[((Object[]) target).length]);
            case 6:
                ((TextLayoutNode) target).invalidateLayout();
                return unitValue;
            case 7:
                Function0 callback = ((SelectionController) target).callback;
                // A missing callback is skipped, so invoking this with no callback set does
                // nothing.
                if (callback != null) {
                    callback.invoke();
                }
                return unitValue;
            case 8:
                return MutableMultiplePermissionsState.a((MutableMultiplePermissionsState) target);
            case 9:
                SliderState sliderState = (SliderState) target;
                DragAnchor anchor = sliderState.currentAnchor();
                Object offset = sliderState.offsetState.getValue();
                // Pairs the slider's current anchor with the raw offset value read right after it.
                return new ClassPathEntry(anchor, offset);
            case 10:
                return ((Density) target).toPx(androidx.compose.material.e_2.b);
            case 11:
                CancellableContinuation continuation = ((ActionContinuation) target).continuation;
                // Resuming only while active avoids resuming a continuation that has already
                // finished. TRUE is returned either way.
                if (continuation.isActive()) {
                    continuation.resumeWith(SnackbarResult.Dismissed);
                }
                return Boolean.TRUE;
            case 12:
                DateRangeState rangeState = (RangeCalendarState) target;
                // True only when both start and end dates are set. A range with just a start date
                // yields false.
                return rangeState.getStartDate() != null && rangeState.getEndDate() != null ? true : result;
            case 13:
                HostActivity activity = (HostActivity) target;
                // A new callback and a new holder are built on every call.
                IndexedCallback backCallback = new IndexedCallback(activity, 6);
                return new BackDispatcherHolder(backCallback);
            case 14:
                ContinuationSink eventChannel = ((TimesheetInputNode) target).eventChannel;
                // With no event channel, the click is dropped.
                if (eventChannel != null) {
                    eventChannel.trySend(ClickEvent.INSTANCE);
                }
                return unitValue;
            case 15:
                androidx.appcompat.widget.d0_2 retrofit = ((FormSubmitter) target).retrofit;
                retrofit.getClass();
                // Each call validates the service interface again and builds a new proxy. Its
                // calls go to a ServiceInvocationHandler holding the target's retrofit object.
                if (!FormService.class.isInterface()) {
                    throw new IllegalArgumentException("API declarations must be interfaces.");
                }
                // Reject generic service interfaces, including generic super-interfaces.
                ArrayDeque deque = new ArrayDeque<>(1);
                deque.add(FormService.class);
                // Breadth-first walk over FormService and all its super-interfaces. Any interface
                // with type parameters aborts with a message naming it, and names FormService too
                // when the offender is a parent interface.
                while (!deque.isEmpty()) {
                    Class current = (Class) deque.removeFirst();
                    if (current.getTypeParameters().length != 0) {
                        StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                        builder.append(current.getName());
                        if (current != FormService.class) {
                            builder.append(" which is an interface of ");
                            builder.append(FormService.class.getName());
                        }
                        String message = builder.toString();
                        throw new IllegalArgumentException(message);
                    }
                    Collections.addAll(deque, current.getInterfaces());
                }
                return (FormService) Proxy.newProxyInstance(FormService.class.getClassLoader(), new Class[]{FormService.class}, new ServiceInvocationHandler(retrofit));
            case 16:
                ((JoinOrganizationViewModel) target).leaveWarningState.update(null);
                return unitValue;
            case 17:
                return ((TabContent) target).dataStatus.load(true);
            case 18:
                OrganizationViewModel organizationViewModel = (OrganizationViewModel) target;
                // The screen is created on each call, so every FormViewModel gets its own screen
                // along with the view model's organization.
                FormScreen screen = organizationViewModel.createScreen();
                Organization organization = organizationViewModel.organization;
                return new FormViewModel(screen, organization);
            case 19:
                ((DescriptionUiState) target).onBottomButtonClick.invoke();
                return unitValue;
            case 20:
                MapRegistry.unregister((TrackedFlow) target);
                return unitValue;
            case 21:
                DialogState dialogState = (DialogState) target;
                // onClose receives the dialog's own current action as its argument.
                dialogState.onClose.invoke(dialogState.action);
                return unitValue;
            case 22:
                StreamUtils.closeQuietly((DataSource) target);
                return unitValue;
            case 23:
                ((Worker) target).getClass();
                // This case always throws. getClass only forces a null check on the worker first.
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            case 24:
                ((SignUpViewModel) target).mutableError.update(null);
                return unitValue;
            case 25:
                // Same pattern as kind 2: a new WorkSpecStore is built over the work database on
                // each call.
                return new WorkSpecStore((WorkDatabase_Impl) target);
            case 26:
                return ((CameraPositionState) target).getCameraMoveStartedReason();
            case 27:
                return ((ProgressMeter) target).indicator.getProgress();
            case 28:
                ((Member2) target).actions.onSelect.invoke(1);
                return unitValue;
            default:
                // Any kind outside 0 to 28 lands here and gets a fused location client for the
                // repository's context.
                return LocationServices.getFusedLocationProviderClient(((LocationRepository) target).context);
        }
    }
}

/*
 * Coroutine body shared by six screen setup effects; mode picks which one runs, and each one
 * starts child coroutines in the scope it receives. create copies mode, first and second into a
 * new instance bound to that scope. invoke builds that instance and runs invokeSuspend once with
 * Unit. No body suspends itself: each only launches children, or hands one to a holder, and then
 * returns Unit. first and second are untyped and are cast per mode, so a caller must pass the pair
 * that its mode expects.
 */
package accountconfirm2;

import app.actions.SharedStateHolder;
import app.actions.WidgetCoroutine;
import addtask.view.AddTaskViewModel;
import addtask.view.ResultLoadCoroutine;
import androidx.lifecycle.a0_2;
import app.coroutines.util.ResultKt;
import kotlin.Unit;
import app.coroutines2.CoroutineTask;
import app.flow5.Flow;
import app.flow5.MutableStateFlow;
import app.form2.OptionList;
import kotlin.jvm.functions.Function2;
import app.location4.LocationWrapper;
import app.model.SystemServices;
import app.reports3.LocationUpdatesCollector;
import app.reports3.PlotState;
import app.reports3.SiteLocationRepository;
import app.sourcepicker.ClearPicturesAction;
import app.sourcepicker.TimerResumeViewModel;
import app.timer.CallbackReferenceAdapter;
import app.tracker.state.ProjectTrackable;
import app.tracker.state.TaskTrackable;
import app.tracker.state.Trackable;
import app.ui.lambdas.CoroutineStep;
import app.ui.lambdas.SuspendTask;
import app.ui2.SuspendBlock;
import com.obleza.norsarix.core.Project;
import geofence.GeofenceMonitor;
import geofence.GeofenceRegistrar;
import glance.widget.MoreActionInvoker;
import gr.ActiveJob;
import gr.CoroutineLauncher;
import gr.CoroutineScope;
import iu.AppLogger;
import java.util.ArrayList;
import overview.OverviewActionReference;
import overview.OverviewCallbackReference;
import app.reports2.ProjectItem;
import rn.Defaults;
import un.Continuation;
import wn.SuspendLambda;

public final class ScreenEffect extends SuspendLambda implements Function2 {
   /**
    * CoroutineScope for this run, set by create; it stays null on an instance made only by the
    * constructor, so invokeSuspend must run on a copy from create.
    */
   public Object scope;
   /**
    * Selects the body and the casts: 0 takes AccountConfirmState and a0_2, 1 GeofenceMonitor and
    * GeofenceRegistrar, 2 LocationWrapper and Flow, 3 AddTaskViewModel and OptionList, 4 an
    * ActiveJob list and TimerResumeViewModel, and any other value SiteLocationRepository and
    * Trackable.
    */
   public final int mode;
   /**
    * first and second carry the two captured inputs for the chosen mode and are never replaced.
    */
   public final Object first;
   public final Object second;

   public ScreenEffect(int mode, Object first, Object second, Continuation completion) {
      super(2, completion);
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Continuation create(Object scope, Continuation completion) {
      // The casts make a mismatched pair fail here with ClassCastException, before any body runs;
      // default rebuilds with mode 5, so every value above 4 acts as 5.
      switch(this.mode){
         case 0: {
            ScreenEffect effect = new ScreenEffect(0, (AccountConfirmState)this.first, (a0_2)this.second, completion);
            effect.scope = scope;
            return effect;
         }
         case 1: {
            ScreenEffect effect = new ScreenEffect(1, (GeofenceMonitor)this.first, (GeofenceRegistrar)this.second, completion);
            effect.scope = scope;
            return effect;
         }
         case 2: {
            ScreenEffect effect = new ScreenEffect(2, (LocationWrapper)this.first, (Flow)this.second, completion);
            effect.scope = scope;
            return effect;
         }
         case 3: {
            ScreenEffect effect = new ScreenEffect(3, (AddTaskViewModel)this.first, (OptionList)this.second, completion);
            effect.scope = scope;
            return effect;
         }
         case 4: {
            ScreenEffect effect = new ScreenEffect(4, (ArrayList)this.first, (TimerResumeViewModel)this.second, completion);
            effect.scope = scope;
            return effect;
         }
         default: {
            ScreenEffect effect = new ScreenEffect(5, (SiteLocationRepository)this.first, (Trackable)this.second, completion);
            effect.scope = scope;
            return effect;
         }
      }
   }

   @Override
   public final Object invoke(Object scopeArg, Object completionArg) {
      int mode = this.mode;
      CoroutineScope coroutineScope = (CoroutineScope)scopeArg;
      Continuation completion = (Continuation)completionArg;
      // Every branch does the same thing: it makes a bound copy through create, runs its body at
      // once and returns Unit.
      switch(mode){
         case 0: {
            ScreenEffect effect = (ScreenEffect)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            ScreenEffect effect = (ScreenEffect)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
         case 2: {
            ScreenEffect effect = (ScreenEffect)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
         case 3: {
            ScreenEffect effect = (ScreenEffect)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
         case 4: {
            ScreenEffect effect = (ScreenEffect)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
         default: {
            ScreenEffect effect = (ScreenEffect)this.create(coroutineScope, completion);
            Unit unit = Unit.INSTANCE;
            effect.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      int mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Object second = this.second;
      Object first = this.first;
      switch(mode){
         case 0: {
            CoroutineScope coroutineScope = (CoroutineScope)this.scope;
            // Rethrows if the resumed result carries a failure, before any child is launched.
            ResultKt.throwOnFailure(result);
            AccountConfirmState state = (AccountConfirmState)first;
            // Only an unconfirmed account launches the follow-up step; a confirmed one returns
            // without starting anything.
            if (!state.isConfirmed) {
               // The two nulls with mask 3 leave the launcher's first two parameters at their
               // defaults; every launch below uses the same form.
               CoroutineLauncher.launch$default(coroutineScope, null, null, new CoroutineStep(12, (a0_2)second, state, null), 3);
            }

            return unit;
         }
         case 1: {
            CoroutineScope coroutineScope = (CoroutineScope)this.scope;
            ResultKt.throwOnFailure(result);
            AppLogger.instance.log("subscribing for js monitoring");
            CoroutineLauncher.launch$default(coroutineScope, null, null, new CoroutineStep(15, (GeofenceMonitor)first, (GeofenceRegistrar)second, null), 3);
            return unit;
         }
         case 2: {
            CoroutineScope coroutineScope = (CoroutineScope)this.scope;
            ResultKt.throwOnFailure(result);
            LocationWrapper locationWrapper = (LocationWrapper)first;
            // Launches four children in sequence, all bound to locationWrapper; only the first
            // also gets the Flow. None of them waits on another here.
            CoroutineLauncher.launch$default(coroutineScope, null, null, new CoroutineStep(24, (Flow)second, locationWrapper, null), 3);
            CoroutineLauncher.launch$default(coroutineScope, null, null, new CoroutineTask(13, locationWrapper, null), 3);
            CoroutineLauncher.launch$default(coroutineScope, null, null, new SuspendTask(18, locationWrapper, null), 3);
            CoroutineLauncher.launch$default(coroutineScope, null, null, new SystemServices(21, locationWrapper, null), 3);
            return unit;
         }
         case 3: {
            CoroutineScope coroutineScope = (CoroutineScope)this.scope;
            ResultKt.throwOnFailure(result);
            AddTaskViewModel viewModel = (AddTaskViewModel)first;
            SharedStateHolder stateHolder = viewModel.stateHolder;
            OptionList options = (OptionList)second;
            // Launching goes through the view model's SharedStateHolder instead of the scope
            // directly; the holder gets the scope and a load coroutine for the option list.
            stateHolder.launchTask(coroutineScope, new ResultLoadCoroutine(0, viewModel, options, null));
            return unit;
         }
         case 4: {
            CoroutineScope coroutineScope = (CoroutineScope)this.scope;
            ResultKt.throwOnFailure(result);
            ArrayList jobs = (ArrayList)first;
            TimerResumeViewModel viewModel = (TimerResumeViewModel)second;
            // Starts one ClearPicturesAction per job, so an empty list launches nothing; an
            // element that is not an ActiveJob throws ClassCastException when the loop reaches it.
            for (ActiveJob job : (ArrayList<ActiveJob>)jobs) {
               CoroutineLauncher.launch$default(coroutineScope, null, null, new ClearPicturesAction(viewModel, job, null), 3);
            }

            return unit;
         }
         default: {
            CoroutineScope coroutineScope = (CoroutineScope)this.scope;
            ResultKt.throwOnFailure(result);
            SiteLocationRepository repository = (SiteLocationRepository)first;
            Trackable trackable = (Trackable)second;
            String projectName;
            // Finds a project name. A project trackable gives its own name, and a task trackable
            // has its project looked up by id so that its display name is used. A missing project,
            // a null display name or any other trackable gives the empty string, so a task whose
            // projectId matches no Project yields "".
            if (trackable instanceof ProjectTrackable) {
               projectName = ((ProjectTrackable)trackable).source.projectName;
            } else if (trackable instanceof TaskTrackable) {
               long projectId = ((TaskTrackable)trackable).source.projectId;
               Project project = repository.dataServiceModule.domainModel.getProject(projectId);
               ProjectItem projectItem;
               if (project != null) {
                  projectItem = new ProjectItem(project);
               } else {
                  projectItem = null;
               }

               if (projectItem != null) {
                  projectName = projectItem.displayName;
                  if (projectName == null) {
                     projectName = "";
                  }
               } else {
                  projectName = "";
               }
            } else {
               projectName = "";
            }

            MutableStateFlow sitesState = repository.sitesState;
            // Retry until the new state is set without a concurrent change.
            while (true) {
               Object current = sitesState.getValue();
               // The four callback references are rebuilt on each attempt; each one binds a
               // no-argument handler of repository by its method name.
               MoreActionInvoker onDismiss = new MoreActionInvoker(0, repository, SiteLocationRepository.class, "onDismiss", "onDismiss()V", 0, 1);
               OverviewCallbackReference onMoreSites = new OverviewCallbackReference(0, repository, SiteLocationRepository.class, "onMoreSites", "onMoreSites()V", 0, 5);
               CallbackReferenceAdapter onMyLocationClick = new CallbackReferenceAdapter(0, repository, SiteLocationRepository.class, "onMyLocationClick", "onMyLocationClick()V", 0, 5);
               OverviewActionReference onMapGesture = new OverviewActionReference(0, repository, SiteLocationRepository.class, "onMapGesture", "onMapGesture()V", 0, 8);
               // Replaces whatever state was current with a fresh PlotState that carries the
               // project name and starting defaults. The three repository children launch only
               // after a successful swap, so a retry cannot start them twice.
               if (sitesState.compareAndSet(current, new PlotState(projectName, null, Defaults.EMPTY, true, 0, false, onDismiss, onMoreSites, onMyLocationClick, onMapGesture))) {
                  CoroutineLauncher.launch$default(coroutineScope, null, null, new WidgetCoroutine(25, repository, null), 3);
                  CoroutineLauncher.launch$default(coroutineScope, null, null, new SuspendBlock(21, repository, null), 3);
                  CoroutineLauncher.launch$default(coroutineScope, null, null, new LocationUpdatesCollector(repository, null, 0), 3);
                  return unit;
               }
            }
         }
      }
   }
}

/*
 * Gives Java code one static entry point for each piece of text the program shows. Each public
 * static method of Language passes its arguments, unchanged and in the same order, to the
 * same-named static native method declared in the nested CppProxy class, and returns the String
 * that native method produces. Because CppProxy extends Language, its native declarations hide the
 * wrappers with the same signature, so a wrapper's call to CppProxy.X reaches native code rather
 * than calling itself again. The string methods share no Java state and need no instance. The only
 * state here is each CppProxy object's native handle and the flag that lets nativeDestroy release
 * it once.
 */
package com.obleza.norsarix.core;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Declared abstract even though it has no abstract methods, so it cannot be instantiated directly.
 * Its only subclass here is CppProxy, and every method on it is static, so callers use the class
 * without ever holding an instance.
 */
public abstract class Language {

    /**
     * This is the only method here that returns nothing. It passes the map reference straight
     * through: the wrapper neither copies, reads nor changes the map, and has no null check, so a
     * null map reaches the native method as is. Whatever the native side does with the entries
     * happens there and is not visible in Java.
     */
    public static void AlternateStrings(HashMap<String,String> strings) {
        CppProxy.AlternateStrings(strings);
    }

    /**
     * Parameterless getters like this one send nothing across the boundary. Their result can
     * therefore depend only on what the native side holds, not on anything the Java caller
     * supplies at the call.
     */
    public static String SAbout() {
        return CppProxy.SAbout();
    }

    public static String SAboutNorsarixText(String version, String apiLink, String copyrightLink) {
        return CppProxy.SAboutNorsarixText(version, apiLink, copyrightLink);
    }

    public static String SAboutOSX() {
        return CppProxy.SAboutOSX();
    }

    public static String SAboutTitle() {
        return CppProxy.SAboutTitle();
    }

    public static String SAddNote() {
        return CppProxy.SAddNote();
    }

    /**
     * The msg argument is forwarded untouched, with no trimming, null check or length limit in
     * Java. The caller decides what detail text goes into the failure string.
     */
    public static String SAddTaskFailed(String msg) {
        return CppProxy.SAddTaskFailed(msg);
    }

    public static String SAddTaskNote() {
        return CppProxy.SAddTaskNote();
    }

    public static String SAddTaskPlaceholder() {
        return CppProxy.SAddTaskPlaceholder();
    }

    /**
     * Passes the Project object reference itself. The wrapper reads nothing from it, so whatever
     * project details appear in the result are extracted on the native side from the Java object
     * it receives.
     */
    public static String SAddTaskTitle(Project project) {
        return CppProxy.SAddTaskTitle(project);
    }

    public static String SAddTimeFailed() {
        return CppProxy.SAddTimeFailed();
    }

    /**
     * Like the other Project-taking wrappers, this does not check project for null before crossing
     * into native code.
     */
    public static String SAllTasks(Project project) {
        return CppProxy.SAllTasks(project);
    }

    public static String SApplication() {
        return CppProxy.SApplication();
    }

    public static String SAssign() {
        return CppProxy.SAssign();
    }

    public static String SAutoTrackingNoRulesTitle() {
        return CppProxy.SAutoTrackingNoRulesTitle();
    }

    public static String SAutostartRequiredTitle(String appName) {
        return CppProxy.SAutostartRequiredTitle(appName);
    }

    public static String SBreak() {
        return CppProxy.SBreak();
    }

    public static String SCancel() {
        return CppProxy.SCancel();
    }

    /**
     * Takes three arguments of different types: project, task, then the outlet text. Keep this
     * exact order when calling, because the native declaration at the bottom of the class has the
     * same parameter list.
     */
    public static String SCannotCompleteTask(Project project, Task task, String outlet) {
        return CppProxy.SCannotCompleteTask(project, task, outlet);
    }

    /**
     * Takes a Task alone, with no Project. The same goes for SDeleteTaskMessage, SEditTaskTitle
     * and SWidgetActiveTask; most other task-taking wrappers pair the Task with its Project.
     */
    public static String SCannotCompleteTaskTitle(Task task) {
        return CppProxy.SCannotCompleteTaskTitle(task);
    }

    public static String SCantAddTime() {
        return CppProxy.SCantAddTime();
    }

    public static String SCantEditTime() {
        return CppProxy.SCantEditTime();
    }

    public static String SCantSaveTime() {
        return CppProxy.SCantSaveTime();
    }

    public static String SCheckForUpdates() {
        return CppProxy.SCheckForUpdates();
    }

    /**
     * Has four String parameters in the order appName, accuracy, diff, status.
     * SClientSmallWrongTime below shares the first three in the same order and drops status, so
     * switching a caller between the two means removing or adding only the last argument.
     */
    public static String SClientLargeWrongTime(String appName, String accuracy, String diff, String status) {
        return CppProxy.SClientLargeWrongTime(appName, accuracy, diff, status);
    }

    public static String SClientOutdated() {
        return CppProxy.SClientOutdated();
    }

    /**
     * Same leading parameters as SClientLargeWrongTime, without status. All three are Strings, so
     * any numeric accuracy or difference must already be formatted as text by the caller.
     */
    public static String SClientSmallWrongTime(String appName, String accuracy, String diff) {
        return CppProxy.SClientSmallWrongTime(appName, accuracy, diff);
    }

    public static String SClientStatusTitle() {
        return CppProxy.SClientStatusTitle();
    }

    public static String SClientUnknown() {
        return CppProxy.SClientUnknown();
    }

    public static String SClientUnsupported() {
        return CppProxy.SClientUnsupported();
    }

    public static String SClientUnsupportedUpdate() {
        return CppProxy.SClientUnsupportedUpdate();
    }

    public static String SClientUpgradeWillBeCanceled() {
        return CppProxy.SClientUpgradeWillBeCanceled();
    }

    /**
     * Takes only appName, unlike the small and large variants above, which also take accuracy and
     * diff.
     */
    public static String SClientWrongTime(String appName) {
        return CppProxy.SClientWrongTime(appName);
    }

    public static String SClose() {
        return CppProxy.SClose();
    }

    /**
     * This method, SCompleted and SCompleting each take the same single Project and forward it
     * unchanged. Only the native method chosen differs.
     */
    public static String SComplete(Project project) {
        return CppProxy.SComplete(project);
    }

    public static String SCompleted(Project project) {
        return CppProxy.SCompleted(project);
    }

    public static String SCompleting(Project project) {
        return CppProxy.SCompleting(project);
    }

    public static String SConfirm() {
        return CppProxy.SConfirm();
    }

    /**
     * The wrapper and its native declaration must keep an identical name and parameter list. If
     * only one is renamed, CppProxy.SConfirmChnages resolves to the inherited wrapper instead of
     * the native method, calls itself forever and ends in StackOverflowError.
     */
    public static String SConfirmChnages() {
        return CppProxy.SConfirmChnages();
    }

    public static String SConfirmDeleteAccount() {
        return CppProxy.SConfirmDeleteAccount();
    }

    public static String SConfirmExitNorsarix() {
        return CppProxy.SConfirmExitNorsarix();
    }

    public static String SConfirmKeepRunningNorsarix() {
        return CppProxy.SConfirmKeepRunningNorsarix();
    }

    public static String SConfirmSignOut() {
        return CppProxy.SConfirmSignOut();
    }

    /**
     * No arguments, so repeated calls send the native side identical input every time.
     */
    public static String SCopyright() {
        return CppProxy.SCopyright();
    }

    public static String SCreateProject() {
        return CppProxy.SCreateProject();
    }

    public static String SCredits() {
        return CppProxy.SCredits();
    }

    /**
     * The four SDataConsent getters take no arguments and are independent of one another. Callers
     * may fetch any subset, in any order.
     */
    public static String SDataConsentAppsDesc() {
        return CppProxy.SDataConsentAppsDesc();
    }

    public static String SDataConsentInputDesc() {
        return CppProxy.SDataConsentInputDesc();
    }

    public static String SDataConsentScreenshotDesc() {
        return CppProxy.SDataConsentScreenshotDesc();
    }

    public static String SDataConsentUrlsDesc() {
        return CppProxy.SDataConsentUrlsDesc();
    }

    /**
     * Plain getter with no arguments; any change to its text happens entirely on the native side.
     */
    public static String SDelete() {
        return CppProxy.SDelete();
    }

    public static String SDeleteAccount() {
        return CppProxy.SDeleteAccount();
    }

    public static String SDeleteAccountPromptTitle() {
        return CppProxy.SDeleteAccountPromptTitle();
    }

    /**
     * Forwards only the Task. Any project context in the message must come from what native code
     * reads off that Task object.
     */
    public static String SDeleteTaskMessage(Task task) {
        return CppProxy.SDeleteTaskMessage(task);
    }

    public static String SDeleteTimeFailed() {
        return CppProxy.SDeleteTimeFailed();
    }

    /**
     * This and the other Desk, Field and DeskAndField getters take no Project. Their text
     * therefore cannot vary with a particular project, unlike SProject, STask and their plural
     * forms further down, which each receive a Project.
     */
    public static String SDeskAndFieldProject() {
        return CppProxy.SDeskAndFieldProject();
    }

    public static String SDeskAndFieldProjectAbbreviated() {
        return CppProxy.SDeskAndFieldProjectAbbreviated();
    }

    public static String SDeskAndFieldProjects() {
        return CppProxy.SDeskAndFieldProjects();
    }

    public static String SDeskAndFieldTask() {
        return CppProxy.SDeskAndFieldTask();
    }

    public static String SDeskAndFieldTasks() {
        return CppProxy.SDeskAndFieldTasks();
    }

    /**
     * Parameterless like its Field and DeskAndField neighbours; choosing which of these variants
     * to call is left entirely to the caller.
     */
    public static String SDeskProject() {
        return CppProxy.SDeskProject();
    }

    public static String SDeskProjects() {
        return CppProxy.SDeskProjects();
    }

    public static String SDeskTask() {
        return CppProxy.SDeskTask();
    }

    public static String SDeskTasks() {
        return CppProxy.SDeskTasks();
    }

    public static String SDismiss() {
        return CppProxy.SDismiss();
    }

    /**
     * Short label getter with no inputs; it passes straight through to its native counterpart.
     */
    public static String SDone() {
        return CppProxy.SDone();
    }

    public static String SDownload() {
        return CppProxy.SDownload();
    }

    public static String SDuration() {
        return CppProxy.SDuration();
    }

    /**
     * Mirrors SAddTaskFailed: one msg String forwarded without inspection. SEditTaskTitle just
     * below takes a Task instead.
     */
    public static String SEditTaskFailed(String msg) {
        return CppProxy.SEditTaskFailed(msg);
    }

    public static String SEditTaskTitle(Task task) {
        return CppProxy.SEditTaskTitle(task);
    }

    public static String SEditTimeFailed() {
        return CppProxy.SEditTimeFailed();
    }

    public static String SEmail() {
        return CppProxy.SEmail();
    }

    /**
     * The version text is forwarded as given. No parsing or comparison of versions happens in
     * Java.
     */
    public static String SEndOfLifeNotice(String version) {
        return CppProxy.SEndOfLifeNotice(version);
    }

    public static String SEndOfLifeNoticeTitle() {
        return CppProxy.SEndOfLifeNoticeTitle();
    }

    public static String SFeedbackLabel() {
        return CppProxy.SFeedbackLabel();
    }

    public static String SFeedbackNotice() {
        return CppProxy.SFeedbackNotice();
    }

    public static String SFeedbackTitle() {
        return CppProxy.SFeedbackTitle();
    }

    /**
     * The four SFetch failure getters differ in input: only SFetchTaskFieldsFailed takes an
     * argument, an obj String.
     */
    public static String SFetchFieldOptionsFailed() {
        return CppProxy.SFetchFieldOptionsFailed();
    }

    public static String SFetchProjectsFailed() {
        return CppProxy.SFetchProjectsFailed();
    }

    /**
     * obj is passed through unchanged, and a null is not caught here.
     */
    public static String SFetchTaskFieldsFailed(String obj) {
        return CppProxy.SFetchTaskFieldsFailed(obj);
    }

    public static String SFetchTasksFailed() {
        return CppProxy.SFetchTasksFailed();
    }

    public static String SFieldProject() {
        return CppProxy.SFieldProject();
    }

    public static String SFieldProjects() {
        return CppProxy.SFieldProjects();
    }

    public static String SFieldTask() {
        return CppProxy.SFieldTask();
    }

    public static String SFieldTasks() {
        return CppProxy.SFieldTasks();
    }

    public static String SForgotPassword() {
        return CppProxy.SForgotPassword();
    }

    public static String SGetStarted() {
        return CppProxy.SGetStarted();
    }

    /**
     * Parameterless; it is forwarded as is.
     */
    public static String SGoneError() {
        return CppProxy.SGoneError();
    }

    public static String SHelp() {
        return CppProxy.SHelp();
    }

    public static String SHelpCenter() {
        return CppProxy.SHelpCenter();
    }

    public static String SHideOSX() {
        return CppProxy.SHideOSX();
    }

    public static String SHideOthers() {
        return CppProxy.SHideOthers();
    }

    public static String SHideTimer() {
        return CppProxy.SHideTimer();
    }

    /**
     * The SIdle and SIdleDialog wrappers below mix three kinds of parameter: none, formatted
     * Strings, and Project and Task objects. Check each signature rather than assuming one shape
     * for the group.
     */
    public static String SIdleContinue() {
        return CppProxy.SIdleContinue();
    }

    public static String SIdleDialogAlwaysKeep() {
        return CppProxy.SIdleDialogAlwaysKeep();
    }

    /**
     * Two Strings in the fixed order idle, then limit. Both are already-formatted text, so any
     * conversion from a numeric duration happens before this call.
     */
    public static String SIdleDialogLimitDuration(String idle, String limit) {
        return CppProxy.SIdleDialogLimitDuration(idle, limit);
    }

    /**
     * Pairs a Project object with a limit String, in that order. The Project goes across as an
     * object and the limit as text.
     */
    public static String SIdleDialogLimitProject(Project project, String limit) {
        return CppProxy.SIdleDialogLimitProject(project, limit);
    }

    public static String SIdleDialogLimitRestriction() {
        return CppProxy.SIdleDialogLimitRestriction();
    }

    public static String SIdleDialogNeverKeep() {
        return CppProxy.SIdleDialogNeverKeep();
    }

    public static String SIdleDialogPromptDiscard() {
        return CppProxy.SIdleDialogPromptDiscard();
    }

    public static String SIdleDialogPromptKeep() {
        return CppProxy.SIdleDialogPromptKeep();
    }

    public static String SIdleDialogReassign(Project project) {
        return CppProxy.SIdleDialogReassign(project);
    }

    /**
     * idleTime is a String, so the caller formats the elapsed idle time before calling.
     */
    public static String SIdleDialogReassignDescription(String idleTime) {
        return CppProxy.SIdleDialogReassignDescription(idleTime);
    }

    public static String SIdleDialogReassignDisabled() {
        return CppProxy.SIdleDialogReassignDisabled();
    }

    /**
     * Forwards project, then task. It is the two-argument counterpart of SIdleDialogReassign,
     * which takes only the Project.
     */
    public static String SIdleDialogReassignTask(Project project, Task task) {
        return CppProxy.SIdleDialogReassignTask(project, task);
    }

    public static String SIdleDialogReassignTitle() {
        return CppProxy.SIdleDialogReassignTitle();
    }

    public static String SIdlePause() {
        return CppProxy.SIdlePause();
    }

    public static String SIdlePromptTitle() {
        return CppProxy.SIdlePromptTitle();
    }

    public static String SInviteCreate() {
        return CppProxy.SInviteCreate();
    }

    public static String SInviteFailed() {
        return CppProxy.SInviteFailed();
    }

    public static String SLastUpdateFailed() {
        return CppProxy.SLastUpdateFailed();
    }

    /**
     * SLastUpdated and SLastUpdatedRelative both take a date String and do no date handling in
     * Java. The caller picks which method to call and supplies text already suited to it.
     */
    public static String SLastUpdated(String date) {
        return CppProxy.SLastUpdated(date);
    }

    public static String SLastUpdatedNever() {
        return CppProxy.SLastUpdatedNever();
    }

    /**
     * SLastUpdatedNow and SLastUpdatedNever take no date at all, so callers use them when there is
     * no date value to pass.
     */
    public static String SLastUpdatedNow() {
        return CppProxy.SLastUpdatedNow();
    }

    public static String SLastUpdatedRelative(String date) {
        return CppProxy.SLastUpdatedRelative(date);
    }

    public static String SMinimize() {
        return CppProxy.SMinimize();
    }

    public static String SMoreInfo() {
        return CppProxy.SMoreInfo();
    }

    public static String SNetworkOffline() {
        return CppProxy.SNetworkOffline();
    }

    public static String SNext() {
        return CppProxy.SNext();
    }

    public static String SNo() {
        return CppProxy.SNo();
    }

    /**
     * Parameterless getter; nothing is checked or cached on the Java side, so each call crosses
     * into native code again.
     */
    public static String SNoDescription() {
        return CppProxy.SNoDescription();
    }

    public static String SNoProjects() {
        return CppProxy.SNoProjects();
    }

    public static String SNoProjectsError() {
        return CppProxy.SNoProjectsError();
    }

    public static String SNoProjectsMatch() {
        return CppProxy.SNoProjectsMatch();
    }

    public static String SNoSelectedProject() {
        return CppProxy.SNoSelectedProject();
    }

    /**
     * The next four wrappers each take a single Project and forward it without a null check.
     */
    public static String SNoSelectedTask(Project project) {
        return CppProxy.SNoSelectedTask(project);
    }

    public static String SNoTasksAssigned(Project project) {
        return CppProxy.SNoTasksAssigned(project);
    }

    public static String SNoTasksMatch(Project project) {
        return CppProxy.SNoTasksMatch(project);
    }

    public static String SNotIntegrated(Project project) {
        return CppProxy.SNotIntegrated(project);
    }

    /**
     * Four wrappers take a Break object under the parameter name rBreak. Like Project and Task,
     * the object reference is passed across, and any fields used are read by native code.
     */
    public static String SNotifyBreakAlmostOver(Break rBreak) {
        return CppProxy.SNotifyBreakAlmostOver(rBreak);
    }

    public static String SNotifyBreakApproaching(Break rBreak) {
        return CppProxy.SNotifyBreakApproaching(rBreak);
    }

    public static String SNotifyBreakAvailable(Break rBreak) {
        return CppProxy.SNotifyBreakAvailable(rBreak);
    }

    public static String SNotifyBreakIsOver(Break rBreak) {
        return CppProxy.SNotifyBreakIsOver(rBreak);
    }

    /**
     * SNotifyDiscardedTimeIdle and SNotifyDiscardedTimeLimit each take one limit String. The
     * matching title getter, SNotifyDiscardedTimeTitle, takes none.
     */
    public static String SNotifyDiscardedTimeIdle(String limit) {
        return CppProxy.SNotifyDiscardedTimeIdle(limit);
    }

    public static String SNotifyDiscardedTimeLimit(String limit) {
        return CppProxy.SNotifyDiscardedTimeLimit(limit);
    }

    public static String SNotifyDiscardedTimeTitle() {
        return CppProxy.SNotifyDiscardedTimeTitle();
    }

    public static String SNotifyIdle() {
        return CppProxy.SNotifyIdle();
    }

    public static String SNotifyNetworkDown() {
        return CppProxy.SNotifyNetworkDown();
    }

    /**
     * The reason text is forwarded unchanged. The related wrappers differ in input: InvalidId
     * takes obj, UnknownCommand takes cmd, and NoProjectOrTaskId and Title take nothing.
     */
    public static String SNotifyOperationNotPermitted(String reason) {
        return CppProxy.SNotifyOperationNotPermitted(reason);
    }

    public static String SNotifyOperationNotPermittedInvalidId(String obj) {
        return CppProxy.SNotifyOperationNotPermittedInvalidId(obj);
    }

    public static String SNotifyOperationNotPermittedNoProjectOrTaskId() {
        return CppProxy.SNotifyOperationNotPermittedNoProjectOrTaskId();
    }

    public static String SNotifyOperationNotPermittedTitle() {
        return CppProxy.SNotifyOperationNotPermittedTitle();
    }

    /**
     * cmd is forwarded as given, with no validation in Java.
     */
    public static String SNotifyOperationNotPermittedUnknownCommand(String cmd) {
        return CppProxy.SNotifyOperationNotPermittedUnknownCommand(cmd);
    }

    public static String SNotifyProjectsUpdated() {
        return CppProxy.SNotifyProjectsUpdated();
    }

    public static String SNotifyScreenshotTaken() {
        return CppProxy.SNotifyScreenshotTaken();
    }

    public static String SNotifySentLogs() {
        return CppProxy.SNotifySentLogs();
    }

    public static String SNotifySentLogsFailed() {
        return CppProxy.SNotifySentLogsFailed();
    }

    /**
     * userName is passed straight through, and a null is not replaced here.
     */
    public static String SNotifySignedIn(String userName) {
        return CppProxy.SNotifySignedIn(userName);
    }

    public static String SNotifySignedOut() {
        return CppProxy.SNotifySignedOut();
    }

    /**
     * SNotifySiteEntered and SNotifySiteExited take the same single site String and differ only in
     * which native method they reach.
     */
    public static String SNotifySiteEntered(String site) {
        return CppProxy.SNotifySiteEntered(site);
    }

    public static String SNotifySiteExited(String site) {
        return CppProxy.SNotifySiteExited(site);
    }

    /**
     * Most SNotifyTrackingNotStarted wrappers take just a Project. The exceptions are
     * ProjectIdNotFound and TaskIdNotFound, which take a msg String, Timesheet, which adds a
     * timesheet String, and Title, which takes nothing.
     */
    public static String SNotifyTrackingNotStarted(Project project) {
        return CppProxy.SNotifyTrackingNotStarted(project);
    }

    public static String SNotifyTrackingNotStartedDailyLimit(Project project) {
        return CppProxy.SNotifyTrackingNotStartedDailyLimit(project);
    }

    public static String SNotifyTrackingNotStartedNotAllowed(Project project) {
        return CppProxy.SNotifyTrackingNotStartedNotAllowed(project);
    }

    /**
     * Takes a String rather than a Project, unlike most of its neighbours, so callers pass text
     * here, not a project object.
     */
    public static String SNotifyTrackingNotStartedProjectIdNotFound(String msg) {
        return CppProxy.SNotifyTrackingNotStartedProjectIdNotFound(msg);
    }

    public static String SNotifyTrackingNotStartedProjectLimit(Project project) {
        return CppProxy.SNotifyTrackingNotStartedProjectLimit(project);
    }

    public static String SNotifyTrackingNotStartedRequireAutoTrackRule(Project project) {
        return CppProxy.SNotifyTrackingNotStartedRequireAutoTrackRule(project);
    }

    public static String SNotifyTrackingNotStartedRequireLocation(Project project) {
        return CppProxy.SNotifyTrackingNotStartedRequireLocation(project);
    }

    public static String SNotifyTrackingNotStartedRequireSite(Project project) {
        return CppProxy.SNotifyTrackingNotStartedRequireSite(project);
    }

    public static String SNotifyTrackingNotStartedShiftLimit(Project project) {
        return CppProxy.SNotifyTrackingNotStartedShiftLimit(project);
    }

    public static String SNotifyTrackingNotStartedSuspiciousApplications(Project project) {
        return CppProxy.SNotifyTrackingNotStartedSuspiciousApplications(project);
    }

    /**
     * Same shape as the ProjectIdNotFound variant: one msg String.
     */
    public static String SNotifyTrackingNotStartedTaskIdNotFound(String msg) {
        return CppProxy.SNotifyTrackingNotStartedTaskIdNotFound(msg);
    }

    /**
     * Forwards project, then timesheet text. SNotifyTrackingStoppedTimesheet further down uses the
     * same order.
     */
    public static String SNotifyTrackingNotStartedTimesheet(Project project, String timesheet) {
        return CppProxy.SNotifyTrackingNotStartedTimesheet(project, timesheet);
    }

    public static String SNotifyTrackingNotStartedTitle() {
        return CppProxy.SNotifyTrackingNotStartedTitle();
    }

    public static String SNotifyTrackingNotStartedWeekDayLimit(Project project) {
        return CppProxy.SNotifyTrackingNotStartedWeekDayLimit(project);
    }

    public static String SNotifyTrackingNotStartedWeeklyLimit(Project project) {
        return CppProxy.SNotifyTrackingNotStartedWeeklyLimit(project);
    }

    /**
     * SNotifyTrackingProject and its Continue form take the same Project. The task-level pair,
     * SNotifyTrackingTask and its Continue form, add a Task after the Project.
     */
    public static String SNotifyTrackingProject(Project project) {
        return CppProxy.SNotifyTrackingProject(project);
    }

    public static String SNotifyTrackingProjectContinue(Project project) {
        return CppProxy.SNotifyTrackingProjectContinue(project);
    }

    public static String SNotifyTrackingStartedAutoStart() {
        return CppProxy.SNotifyTrackingStartedAutoStart();
    }

    /**
     * Three arguments in the order project, task, reason. The reason is free text.
     */
    public static String SNotifyTrackingStartedAutoStartProject(Project project, Task task, String reason) {
        return CppProxy.SNotifyTrackingStartedAutoStartProject(project, task, reason);
    }

    public static String SNotifyTrackingStoppedAutoStopDetail() {
        return CppProxy.SNotifyTrackingStoppedAutoStopDetail();
    }

    public static String SNotifyTrackingStoppedAutoStopTitle() {
        return CppProxy.SNotifyTrackingStoppedAutoStopTitle();
    }

    /**
     * The SNotifyTrackingStopped wrappers follow the same pattern as the NotStarted group, mostly
     * taking one Project. InvalidTask and Task add a Task, ProjectApp and ProjectOneApp add app
     * and title Strings, and Timesheet adds timesheet text.
     */
    public static String SNotifyTrackingStoppedAutoTrackRule(Project project) {
        return CppProxy.SNotifyTrackingStoppedAutoTrackRule(project);
    }

    public static String SNotifyTrackingStoppedDailyLimit(Project project) {
        return CppProxy.SNotifyTrackingStoppedDailyLimit(project);
    }

    public static String SNotifyTrackingStoppedError(Project project) {
        return CppProxy.SNotifyTrackingStoppedError(project);
    }

    public static String SNotifyTrackingStoppedInvalidProject(Project project) {
        return CppProxy.SNotifyTrackingStoppedInvalidProject(project);
    }

    public static String SNotifyTrackingStoppedInvalidTask(Project project, Task task) {
        return CppProxy.SNotifyTrackingStoppedInvalidTask(project, task);
    }

    public static String SNotifyTrackingStoppedLocation(Project project) {
        return CppProxy.SNotifyTrackingStoppedLocation(project);
    }

    public static String SNotifyTrackingStoppedProject(Project project) {
        return CppProxy.SNotifyTrackingStoppedProject(project);
    }

    /**
     * The order is project, app, title, and both trailing Strings are easy to swap by mistake.
     * SNotifyTrackingStoppedProjectOneApp has the identical parameter list.
     */
    public static String SNotifyTrackingStoppedProjectApp(Project project, String app, String title) {
        return CppProxy.SNotifyTrackingStoppedProjectApp(project, app, title);
    }

    public static String SNotifyTrackingStoppedProjectConfig(Project project) {
        return CppProxy.SNotifyTrackingStoppedProjectConfig(project);
    }

    public static String SNotifyTrackingStoppedProjectLimit(Project project) {
        return CppProxy.SNotifyTrackingStoppedProjectLimit(project);
    }

    public static String SNotifyTrackingStoppedProjectOneApp(Project project, String app, String title) {
        return CppProxy.SNotifyTrackingStoppedProjectOneApp(project, app, title);
    }

    public static String SNotifyTrackingStoppedShiftLimit(Project project) {
        return CppProxy.SNotifyTrackingStoppedShiftLimit(project);
    }

    public static String SNotifyTrackingStoppedSuspiciousApplications(Project project) {
        return CppProxy.SNotifyTrackingStoppedSuspiciousApplications(project);
    }

    /**
     * Takes project, then task, like SNotifyTrackingStoppedInvalidTask above.
     */
    public static String SNotifyTrackingStoppedTask(Project project, Task task) {
        return CppProxy.SNotifyTrackingStoppedTask(project, task);
    }

    public static String SNotifyTrackingStoppedTimesheet(Project project, String timesheet) {
        return CppProxy.SNotifyTrackingStoppedTimesheet(project, timesheet);
    }

    public static String SNotifyTrackingStoppedWeekDayLimit(Project project) {
        return CppProxy.SNotifyTrackingStoppedWeekDayLimit(project);
    }

    public static String SNotifyTrackingStoppedWeeklyLimit(Project project) {
        return CppProxy.SNotifyTrackingStoppedWeeklyLimit(project);
    }

    public static String SNotifyTrackingTask(Project project, Task task) {
        return CppProxy.SNotifyTrackingTask(project, task);
    }

    public static String SNotifyTrackingTaskContinue(Project project, Task task) {
        return CppProxy.SNotifyTrackingTaskContinue(project, task);
    }

    /**
     * SOff, SOk and SOn are argument-free label getters.
     */
    public static String SOff() {
        return CppProxy.SOff();
    }

    public static String SOk() {
        return CppProxy.SOk();
    }

    public static String SOn() {
        return CppProxy.SOn();
    }

    /**
     * The email String is forwarded without any format check in Java.
     */
    public static String SZenviLioJoinSent(String email) {
        return CppProxy.SZenviLioJoinSent(email);
    }

    public static String SOverlapsAccessTitle() {
        return CppProxy.SOverlapsAccessTitle();
    }

    public static String SOverlapsImmutableTitle() {
        return CppProxy.SOverlapsImmutableTitle();
    }

    public static String SOverlapsReplaceTitle() {
        return CppProxy.SOverlapsReplaceTitle();
    }

    public static String SPassword() {
        return CppProxy.SPassword();
    }

    /**
     * This is the only wrapper that takes a single int. days is a 32-bit Java int passed without a
     * range check, so zero or negative counts reach the native method as given.
     */
    public static String SPendingUploadDataDesc(int days) {
        return CppProxy.SPendingUploadDataDesc(days);
    }

    public static String SPendingUploadDataIssue() {
        return CppProxy.SPendingUploadDataIssue();
    }

    public static String SPendingUploadDataTitle() {
        return CppProxy.SPendingUploadDataTitle();
    }

    public static String SPreferenceAutoStartBasedOnActivity() {
        return CppProxy.SPreferenceAutoStartBasedOnActivity();
    }

    public static String SPreferenceAutoStartBasedOnFixedSchedule() {
        return CppProxy.SPreferenceAutoStartBasedOnFixedSchedule();
    }

    public static String SPreferenceAutoStartBasedOnShifts() {
        return CppProxy.SPreferenceAutoStartBasedOnShifts();
    }

    /**
     * from and to are separate Strings in that order; swapping them would reverse the range shown.
     */
    public static String SPreferenceAutoStartFromTo(String from, String to) {
        return CppProxy.SPreferenceAutoStartFromTo(from, to);
    }

    public static String SPreferenceAutoStartWaitForActivity() {
        return CppProxy.SPreferenceAutoStartWaitForActivity();
    }

    /**
     * Takes only a to String, unlike SPreferenceAutoStartFromTo above, which takes both ends.
     */
    public static String SPreferenceAutoTrackingTitle(String to) {
        return CppProxy.SPreferenceAutoTrackingTitle(to);
    }

    public static String SPreferences() {
        return CppProxy.SPreferences();
    }

    /**
     * The singular and plural project wrappers, SProject and SProjects, and SProjectAbbreviated
     * each take a Project. The parameterless getters above, such as SDeskProject, cannot tell
     * projects apart.
     */
    public static String SProject(Project project) {
        return CppProxy.SProject(project);
    }

    public static String SProjectAbbreviated(Project project) {
        return CppProxy.SProjectAbbreviated(project);
    }

    public static String SProjectRemoved(Project project) {
        return CppProxy.SProjectRemoved(project);
    }

    /**
     * Parameterless; it is forwarded as is.
     */
    public static String SProjectTaskTitle() {
        return CppProxy.SProjectTaskTitle();
    }

    public static String SProjects(Project project) {
        return CppProxy.SProjects(project);
    }

    public static String SProjectsSearch() {
        return CppProxy.SProjectsSearch();
    }

    public static String SQuit() {
        return CppProxy.SQuit();
    }

    public static String SQuitOSX() {
        return CppProxy.SQuitOSX();
    }

    public static String SReStartTimer() {
        return CppProxy.SReStartTimer();
    }

    public static String SRecent() {
        return CppProxy.SRecent();
    }

    public static String SRefresh() {
        return CppProxy.SRefresh();
    }

    public static String SRefreshing() {
        return CppProxy.SRefreshing();
    }

    public static String SReportError() {
        return CppProxy.SReportError();
    }

    public static String SSave() {
        return CppProxy.SSave();
    }

    /**
     * The SSelect wrappers vary in input: NoTaskSelected, NoTasks and Task take a Project, while
     * NotIntegrated and Project take nothing.
     */
    public static String SSelectNoTaskSelected(Project project) {
        return CppProxy.SSelectNoTaskSelected(project);
    }

    public static String SSelectNoTasks(Project project) {
        return CppProxy.SSelectNoTasks(project);
    }

    public static String SSelectNotIntegrated() {
        return CppProxy.SSelectNotIntegrated();
    }

    public static String SSelectProject() {
        return CppProxy.SSelectProject();
    }

    public static String SSelectTask(Project project) {
        return CppProxy.SSelectTask(project);
    }

    public static String SSend() {
        return CppProxy.SSend();
    }

    public static String SServer() {
        return CppProxy.SServer();
    }

    public static String SShowAddEditTime() {
        return CppProxy.SShowAddEditTime();
    }

    /**
     * Forwards project, then actionName, with the action text supplied by the caller.
     */
    public static String SShowCompletedTasksTooltip(Project project, String actionName) {
        return CppProxy.SShowCompletedTasksTooltip(project, actionName);
    }

    public static String SShowDashboard() {
        return CppProxy.SShowDashboard();
    }

    public static String SShowLogs() {
        return CppProxy.SShowLogs();
    }

    public static String SShowTimer() {
        return CppProxy.SShowTimer();
    }

    public static String SSignIn() {
        return CppProxy.SSignIn();
    }

    public static String SSignInTitle() {
        return CppProxy.SSignInTitle();
    }

    public static String SSignOut() {
        return CppProxy.SSignOut();
    }

    /**
     * SSignedInAs and SStatusSignedIn both take one name String and reach different native
     * methods.
     */
    public static String SSignedInAs(String name) {
        return CppProxy.SSignedInAs(name);
    }

    public static String SStartWorking() {
        return CppProxy.SStartWorking();
    }

    public static String SStatusIdle() {
        return CppProxy.SStatusIdle();
    }

    public static String SStatusNotSignedIn() {
        return CppProxy.SStatusNotSignedIn();
    }

    public static String SStatusSignedIn(String name) {
        return CppProxy.SStatusSignedIn(name);
    }

    /**
     * Takes a Project, unlike the other SStatus getters, which take either nothing or a name.
     */
    public static String SStatusTrackingProject(Project project) {
        return CppProxy.SStatusTrackingProject(project);
    }

    public static String SStopTimer() {
        return CppProxy.SStopTimer();
    }

    public static String SStopWorking() {
        return CppProxy.SStopWorking();
    }

    public static String STakeBreakMessage() {
        return CppProxy.STakeBreakMessage();
    }

    public static String STakeBreakOK() {
        return CppProxy.STakeBreakOK();
    }

    public static String STakeBreakPlaceholder() {
        return CppProxy.STakeBreakPlaceholder();
    }

    public static String STakeBreakTitle() {
        return CppProxy.STakeBreakTitle();
    }

    /**
     * STask, STasks, STasksCreate, STasksSearch and STasksTitle each take a Project and forward it
     * without a null check.
     */
    public static String STask(Project project) {
        return CppProxy.STask(project);
    }

    public static String STasks(Project project) {
        return CppProxy.STasks(project);
    }

    public static String STasksCreate(Project project) {
        return CppProxy.STasksCreate(project);
    }

    public static String STasksSearch(Project project) {
        return CppProxy.STasksSearch(project);
    }

    public static String STasksTitle(Project project) {
        return CppProxy.STasksTitle(project);
    }

    public static String STerminatedFeedbackLabel() {
        return CppProxy.STerminatedFeedbackLabel();
    }

    public static String STerminatedFeedbackNotice() {
        return CppProxy.STerminatedFeedbackNotice();
    }

    public static String STerminatedFeedbackTitle() {
        return CppProxy.STerminatedFeedbackTitle();
    }

    /**
     * STimeCreateTitle and STimeEditTitle take no arguments, nor do the STimeEntry getters that
     * follow.
     */
    public static String STimeCreateTitle() {
        return CppProxy.STimeCreateTitle();
    }

    public static String STimeEditTitle() {
        return CppProxy.STimeEditTitle();
    }

    public static String STimeEntryFetchFailed() {
        return CppProxy.STimeEntryFetchFailed();
    }

    public static String STimeEntryGone() {
        return CppProxy.STimeEntryGone();
    }

    public static String STimeEntryProjectLabel() {
        return CppProxy.STimeEntryProjectLabel();
    }

    public static String STimeEntryTaskLabel() {
        return CppProxy.STimeEntryTaskLabel();
    }

    /**
     * The five STimeLeft wrappers each take one limit String and differ only in which native
     * method they call. The remaining time must already be formatted by the caller.
     */
    public static String STimeLeftDailyLimit(String limit) {
        return CppProxy.STimeLeftDailyLimit(limit);
    }

    public static String STimeLeftProjectLimit(String limit) {
        return CppProxy.STimeLeftProjectLimit(limit);
    }

    public static String STimeLeftShiftLimit(String limit) {
        return CppProxy.STimeLeftShiftLimit(limit);
    }

    public static String STimeLeftWeekDayLimit(String limit) {
        return CppProxy.STimeLeftWeekDayLimit(limit);
    }

    public static String STimeLeftWeeklyLimit(String limit) {
        return CppProxy.STimeLeftWeeklyLimit(limit);
    }

    public static String STimerResumePromptTitle() {
        return CppProxy.STimerResumePromptTitle();
    }

    /**
     * duration arrives as formatted text, not as a number.
     */
    public static String STimerRunningKeepDecline(String duration) {
        return CppProxy.STimerRunningKeepDecline(duration);
    }

    public static String SToggleDebugConsole() {
        return CppProxy.SToggleDebugConsole();
    }

    public static String SToggleWidget() {
        return CppProxy.SToggleWidget();
    }

    /**
     * Most SToolTip getters take no arguments. The exceptions are AddTask, StartBadClient and
     * StartNoTask, which take a Project, StartInactiveTask, which takes project and task,
     * CanTrackNext, which takes two Strings, and TrackingInfo, which takes a Project and a String.
     */
    public static String SToolTipAddTask(Project project) {
        return CppProxy.SToolTipAddTask(project);
    }

    public static String SToolTipAddTaskNote() {
        return CppProxy.SToolTipAddTaskNote();
    }

    public static String SToolTipAddTimeNote() {
        return CppProxy.SToolTipAddTimeNote();
    }

    public static String SToolTipBreak() {
        return CppProxy.SToolTipBreak();
    }

    /**
     * Two Strings in the order canTrac, then breakTime; both are formatted before the call.
     */
    public static String SToolTipCanTrackNext(String canTrac, String breakTime) {
        return CppProxy.SToolTipCanTrackNext(canTrac, breakTime);
    }

    public static String SToolTipCounter() {
        return CppProxy.SToolTipCounter();
    }

    public static String SToolTipDailyLimit() {
        return CppProxy.SToolTipDailyLimit();
    }

    public static String SToolTipExpand() {
        return CppProxy.SToolTipExpand();
    }

    public static String SToolTipFullMode() {
        return CppProxy.SToolTipFullMode();
    }

    public static String SToolTipHide() {
        return CppProxy.SToolTipHide();
    }

    public static String SToolTipMainMenu() {
        return CppProxy.SToolTipMainMenu();
    }

    public static String SToolTipNoBreakAvailable() {
        return CppProxy.SToolTipNoBreakAvailable();
    }

    public static String SToolTipNote() {
        return CppProxy.SToolTipNote();
    }

    public static String SToolTipProjects() {
        return CppProxy.SToolTipProjects();
    }

    public static String SToolTipShowTasks() {
        return CppProxy.SToolTipShowTasks();
    }

    public static String SToolTipStart() {
        return CppProxy.SToolTipStart();
    }

    public static String SToolTipStartBadClient(Project project) {
        return CppProxy.SToolTipStartBadClient(project);
    }

    /**
     * Forwards project, then task.
     */
    public static String SToolTipStartInactiveTask(Project project, Task task) {
        return CppProxy.SToolTipStartInactiveTask(project, task);
    }

    public static String SToolTipStartNoProject() {
        return CppProxy.SToolTipStartNoProject();
    }

    public static String SToolTipStartNoTask(Project project) {
        return CppProxy.SToolTipStartNoTask(project);
    }

    /**
     * taskInfo is a String, not a Task, so the caller supplies task text rather than the Task
     * object.
     */
    public static String SToolTipTrackingInfo(Project project, String taskInfo) {
        return CppProxy.SToolTipTrackingInfo(project, taskInfo);
    }

    public static String SToolTipTrackingInfoApps() {
        return CppProxy.SToolTipTrackingInfoApps();
    }

    public static String SToolTipTrackingInfoAppsAndUrls() {
        return CppProxy.SToolTipTrackingInfoAppsAndUrls();
    }

    public static String SToolTipTrackingInfoLocation() {
        return CppProxy.SToolTipTrackingInfoLocation();
    }

    public static String SToolTipTrackingInfoMouseAndKeyboard() {
        return CppProxy.SToolTipTrackingInfoMouseAndKeyboard();
    }

    public static String SToolTipTrackingInfoNone() {
        return CppProxy.SToolTipTrackingInfoNone();
    }

    public static String SToolTipTrackingInfoScreenshot() {
        return CppProxy.SToolTipTrackingInfoScreenshot();
    }

    /**
     * timeSpent comes before timeLog; both are Strings and are not checked here.
     */
    public static String STrackingReminderText(String timeSpent, String timeLog) {
        return CppProxy.STrackingReminderText(timeSpent, timeLog);
    }

    public static String STrackingReminderTitle() {
        return CppProxy.STrackingReminderTitle();
    }

    public static String STrackingStopped() {
        return CppProxy.STrackingStopped();
    }

    public static String SUnaccessibleProject() {
        return CppProxy.SUnaccessibleProject();
    }

    public static String SUnknownError() {
        return CppProxy.SUnknownError();
    }

    /**
     * Three Strings in the order version, revision, platform, each passed through unchanged.
     */
    public static String SVersion(String version, String revision, String platform) {
        return CppProxy.SVersion(version, revision, platform);
    }

    public static String SWhatYouWorking() {
        return CppProxy.SWhatYouWorking();
    }

    public static String SWhyAdding() {
        return CppProxy.SWhyAdding();
    }

    public static String SWhyDeleting() {
        return CppProxy.SWhyDeleting();
    }

    public static String SWhyEditing() {
        return CppProxy.SWhyEditing();
    }

    /**
     * timeLeft is text, whereas the counter wrappers below take numeric hour, minute and second
     * parts.
     */
    public static String SWidgetActiveBreak(String timeLeft) {
        return CppProxy.SWidgetActiveBreak(timeLeft);
    }

    public static String SWidgetActiveProject(Project project) {
        return CppProxy.SWidgetActiveProject(project);
    }

    /**
     * Takes only the Task. SWidgetActiveProject above takes only the Project.
     */
    public static String SWidgetActiveTask(Task task) {
        return CppProxy.SWidgetActiveTask(task);
    }

    /**
     * Takes three separate ints that are forwarded unchanged, so splitting a total into parts is
     * the caller's job. For example, 1 hour 5 minutes 30 seconds of overrun is passed as 1, 5, 30.
     * There is no check that minutes or seconds stay below 60.
     */
    public static String SWidgetBreakOverCounter(int over_hours, int over_minutes, int over_seconds) {
        return CppProxy.SWidgetBreakOverCounter(over_hours, over_minutes, over_seconds);
    }

    /**
     * Six ints: elapsed hours, minutes and seconds first, then the limit's three parts. For
     * example, 2h30m used of an 8h limit is passed as 2, 30, 0, 8, 0, 0. Nothing here checks that
     * the elapsed time is below the limit.
     */
    public static String SWidgetDailyLimitTime(int hours, int minutes, int seconds, int limit_h, int limit_m, int limit_s) {
        return CppProxy.SWidgetDailyLimitTime(hours, minutes, seconds, limit_h, limit_m, limit_s);
    }

    public static String SWidgetMultipleLimits() {
        return CppProxy.SWidgetMultipleLimits();
    }

    public static String SWidgetNoLimit() {
        return CppProxy.SWidgetNoLimit();
    }

    public static String SWidgetNoProject() {
        return CppProxy.SWidgetNoProject();
    }

    public static String SWidgetNoProjectCounter() {
        return CppProxy.SWidgetNoProjectCounter();
    }

    public static String SWidgetNoTask(Project project) {
        return CppProxy.SWidgetNoTask(project);
    }

    public static String SWidgetOnBreak() {
        return CppProxy.SWidgetOnBreak();
    }

    public static String SWidgetOnBreakOvertime() {
        return CppProxy.SWidgetOnBreakOvertime();
    }

    public static String SWidgetProject() {
        return CppProxy.SWidgetProject();
    }

    /**
     * Same three-part layout as SWidgetProjectTime and SWidgetTodayCounter. Each part goes through
     * as its own int.
     */
    public static String SWidgetProjectCounter(int hours, int minutes, int seconds) {
        return CppProxy.SWidgetProjectCounter(hours, minutes, seconds);
    }

    /**
     * Same six-int layout as SWidgetDailyLimitTime, elapsed parts before limit parts. Passing them
     * in a different order would silently mix up the two times.
     */
    public static String SWidgetProjectLimitTime(int hours, int minutes, int seconds, int limit_h, int limit_m, int limit_s) {
        return CppProxy.SWidgetProjectLimitTime(hours, minutes, seconds, limit_h, limit_m, limit_s);
    }

    public static String SWidgetProjectTime(int hours, int minutes, int seconds) {
        return CppProxy.SWidgetProjectTime(hours, minutes, seconds);
    }

    public static String SWidgetShiftLimit() {
        return CppProxy.SWidgetShiftLimit();
    }

    public static String SWidgetStart() {
        return CppProxy.SWidgetStart();
    }

    public static String SWidgetStop() {
        return CppProxy.SWidgetStop();
    }

    public static String SWidgetTask(Project project) {
        return CppProxy.SWidgetTask(project);
    }

    /**
     * done and all are 64-bit longs, and nothing checks that done does not exceed all. Unlike most
     * wrappers, project is a String here rather than a Project object.
     */
    public static String SWidgetTaskCount(long done, long all, String project) {
        return CppProxy.SWidgetTaskCount(done, all, project);
    }

    public static String SWidgetTasksNotPresent() {
        return CppProxy.SWidgetTasksNotPresent();
    }

    public static String SWidgetToday() {
        return CppProxy.SWidgetToday();
    }

    /**
     * The three ints are forwarded as given; any negative part reaches the native method
     * unchanged.
     */
    public static String SWidgetTodayCounter(int hours, int minutes, int seconds) {
        return CppProxy.SWidgetTodayCounter(hours, minutes, seconds);
    }

    public static String SWidgetTrackedProject(Project project) {
        return CppProxy.SWidgetTrackedProject(project);
    }

    public static String SWidgetWeekDayLimit() {
        return CppProxy.SWidgetWeekDayLimit();
    }

    /**
     * The weekly counterpart of SWidgetDailyLimitTime and SWidgetProjectLimitTime, with the same
     * six-int order.
     */
    public static String SWidgetWeeklyLimitTime(int hours, int minutes, int seconds, int limit_h, int limit_m, int limit_s) {
        return CppProxy.SWidgetWeeklyLimitTime(hours, minutes, seconds, limit_h, limit_m, limit_s);
    }

    public static String SWorkBreakProject() {
        return CppProxy.SWorkBreakProject();
    }

    public static String SWorkBreakProjects() {
        return CppProxy.SWorkBreakProjects();
    }

    /**
     * SYes and SNo are separate parameterless getters; neither depends on the other.
     */
    public static String SYes() {
        return CppProxy.SYes();
    }

    /**
     * Last wrapper in the class; it follows the same forwarding pattern as all the others.
     */
    public static String SYouveBeenIdleFor() {
        return CppProxy.SYouveBeenIdleFor();
    }

    /**
     * Final, so it cannot be subclassed further. It extends Language so that its static native
     * methods hide the wrappers with the same signatures. The constructor is private, so no code
     * outside this class body can make an instance through it.
     */
    public static final class CppProxy extends Language
    {
        /**
         * Handle to the native object this proxy represents. It is set once in the constructor and
         * is final, so every later release uses the same value.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first release. It guards nativeDestroy against
         * being called more than once for this handle.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Accepts the native handle as a raw long. None of the static string methods use it; it
         * matters only to this instance's release path.
         */
        private CppProxy(long nativeRef)
        {
            // Rejects zero before any field is assigned. As a result, every constructed proxy
            // holds a nonzero handle, and that is the value nativeDestroy later receives.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Releases the native object at most once, whether it is called explicitly, from finalize,
         * or both.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet is atomic: the first caller gets false and performs the release, and every
            // later caller gets true and does nothing. If two threads call at once, exactly one of
            // them reaches nativeDestroy.
            if (!destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * Acts as a fallback release when the object is garbage-collected without an explicit
         * destroy call. Because of the destroyed flag, an earlier explicit call makes this one a
         * no-op.
         */
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // The native release happens before the superclass finalizer runs, so the handle is
            // freed while this object's state is still intact.
            _djinni_private_destroy();
            // Language does not override finalize, so this reaches Object's version. Keeping the
            // call preserves the normal finalizer chain if a superclass ever gains one.
            super.finalize();
        }
        /**
         * A static native method declared in the JVM's usual way, with no Java body. Calling it
         * before the library that implements it is loaded throws UnsatisfiedLinkError.
         */
        public static native void AlternateStrings(HashMap<String,String> strings);
        /**
         * This declaration hides Language.SAbout, which is why CppProxy.SAbout inside the wrapper
         * binds here. If it were removed, the call would resolve to the inherited wrapper and
         * recurse until StackOverflowError. The same holds for every declaration in this list.
         */
        public static native String SAbout();
        public static native String SAboutNorsarixText(String version, String apiLink, String copyrightLink);
        public static native String SAboutOSX();
        public static native String SAboutTitle();
        public static native String SAddNote();
        public static native String SAddTaskFailed(String msg);
        public static native String SAddTaskNote();
        public static native String SAddTaskPlaceholder();
        public static native String SAddTaskTitle(Project project);
        public static native String SAddTimeFailed();
        public static native String SAllTasks(Project project);
        public static native String SApplication();
        public static native String SAssign();
        public static native String SAutoTrackingNoRulesTitle();
        public static native String SAutostartRequiredTitle(String appName);
        public static native String SBreak();
        public static native String SCancel();
        /**
         * Parameter types here must match the wrapper exactly (Project, Task, String). A different
         * signature would stop hiding the wrapper and reintroduce the self-call.
         */
        public static native String SCannotCompleteTask(Project project, Task task, String outlet);
        public static native String SCannotCompleteTaskTitle(Task task);
        public static native String SCantAddTime();
        public static native String SCantEditTime();
        public static native String SCantSaveTime();
        public static native String SCheckForUpdates();
        public static native String SClientLargeWrongTime(String appName, String accuracy, String diff, String status);
        public static native String SClientOutdated();
        public static native String SClientSmallWrongTime(String appName, String accuracy, String diff);
        public static native String SClientStatusTitle();
        public static native String SClientUnknown();
        public static native String SClientUnsupported();
        public static native String SClientUnsupportedUpdate();
        public static native String SClientUpgradeWillBeCanceled();
        public static native String SClientWrongTime(String appName);
        public static native String SClose();
        public static native String SComplete(Project project);
        public static native String SCompleted(Project project);
        public static native String SCompleting(Project project);
        public static native String SConfirm();
        public static native String SConfirmChnages();
        public static native String SConfirmDeleteAccount();
        public static native String SConfirmExitNorsarix();
        public static native String SConfirmKeepRunningNorsarix();
        public static native String SConfirmSignOut();
        public static native String SCopyright();
        public static native String SCreateProject();
        public static native String SCredits();
        public static native String SDataConsentAppsDesc();
        public static native String SDataConsentInputDesc();
        public static native String SDataConsentScreenshotDesc();
        public static native String SDataConsentUrlsDesc();
        public static native String SDelete();
        public static native String SDeleteAccount();
        public static native String SDeleteAccountPromptTitle();
        /**
         * Receives the Task reference from the wrapper unchanged.
         */
        public static native String SDeleteTaskMessage(Task task);
        public static native String SDeleteTimeFailed();
        public static native String SDeskAndFieldProject();
        public static native String SDeskAndFieldProjectAbbreviated();
        public static native String SDeskAndFieldProjects();
        public static native String SDeskAndFieldTask();
        public static native String SDeskAndFieldTasks();
        public static native String SDeskProject();
        public static native String SDeskProjects();
        public static native String SDeskTask();
        public static native String SDeskTasks();
        public static native String SDismiss();
        public static native String SDone();
        public static native String SDownload();
        public static native String SDuration();
        public static native String SEditTaskFailed(String msg);
        public static native String SEditTaskTitle(Task task);
        public static native String SEditTimeFailed();
        public static native String SEmail();
        public static native String SEndOfLifeNotice(String version);
        public static native String SEndOfLifeNoticeTitle();
        public static native String SFeedbackLabel();
        public static native String SFeedbackNotice();
        public static native String SFeedbackTitle();
        public static native String SFetchFieldOptionsFailed();
        public static native String SFetchProjectsFailed();
        public static native String SFetchTaskFieldsFailed(String obj);
        public static native String SFetchTasksFailed();
        public static native String SFieldProject();
        public static native String SFieldProjects();
        public static native String SFieldTask();
        public static native String SFieldTasks();
        public static native String SForgotPassword();
        public static native String SGetStarted();
        public static native String SGoneError();
        public static native String SHelp();
        public static native String SHelpCenter();
        public static native String SHideOSX();
        public static native String SHideOthers();
        public static native String SHideTimer();
        public static native String SIdleContinue();
        public static native String SIdleDialogAlwaysKeep();
        public static native String SIdleDialogLimitDuration(String idle, String limit);
        public static native String SIdleDialogLimitProject(Project project, String limit);
        public static native String SIdleDialogLimitRestriction();
        public static native String SIdleDialogNeverKeep();
        public static native String SIdleDialogPromptDiscard();
        public static native String SIdleDialogPromptKeep();
        public static native String SIdleDialogReassign(Project project);
        public static native String SIdleDialogReassignDescription(String idleTime);
        public static native String SIdleDialogReassignDisabled();
        public static native String SIdleDialogReassignTask(Project project, Task task);
        public static native String SIdleDialogReassignTitle();
        public static native String SIdlePause();
        public static native String SIdlePromptTitle();
        public static native String SInviteCreate();
        public static native String SInviteFailed();
        public static native String SLastUpdateFailed();
        public static native String SLastUpdated(String date);
        public static native String SLastUpdatedNever();
        public static native String SLastUpdatedNow();
        public static native String SLastUpdatedRelative(String date);
        public static native String SMinimize();
        public static native String SMoreInfo();
        public static native String SNetworkOffline();
        public static native String SNext();
        public static native String SNo();
        public static native String SNoDescription();
        public static native String SNoProjects();
        public static native String SNoProjectsError();
        public static native String SNoProjectsMatch();
        public static native String SNoSelectedProject();
        public static native String SNoSelectedTask(Project project);
        public static native String SNoTasksAssigned(Project project);
        public static native String SNoTasksMatch(Project project);
        public static native String SNotIntegrated(Project project);
        /**
         * The four Break-taking declarations receive the same object the wrapper was given.
         */
        public static native String SNotifyBreakAlmostOver(Break rBreak);
        public static native String SNotifyBreakApproaching(Break rBreak);
        public static native String SNotifyBreakAvailable(Break rBreak);
        public static native String SNotifyBreakIsOver(Break rBreak);
        public static native String SNotifyDiscardedTimeIdle(String limit);
        public static native String SNotifyDiscardedTimeLimit(String limit);
        public static native String SNotifyDiscardedTimeTitle();
        public static native String SNotifyIdle();
        public static native String SNotifyNetworkDown();
        public static native String SNotifyOperationNotPermitted(String reason);
        public static native String SNotifyOperationNotPermittedInvalidId(String obj);
        public static native String SNotifyOperationNotPermittedNoProjectOrTaskId();
        public static native String SNotifyOperationNotPermittedTitle();
        public static native String SNotifyOperationNotPermittedUnknownCommand(String cmd);
        public static native String SNotifyProjectsUpdated();
        public static native String SNotifyScreenshotTaken();
        public static native String SNotifySentLogs();
        public static native String SNotifySentLogsFailed();
        public static native String SNotifySignedIn(String userName);
        public static native String SNotifySignedOut();
        public static native String SNotifySiteEntered(String site);
        public static native String SNotifySiteExited(String site);
        public static native String SNotifyTrackingNotStarted(Project project);
        public static native String SNotifyTrackingNotStartedDailyLimit(Project project);
        public static native String SNotifyTrackingNotStartedNotAllowed(Project project);
        public static native String SNotifyTrackingNotStartedProjectIdNotFound(String msg);
        public static native String SNotifyTrackingNotStartedProjectLimit(Project project);
        public static native String SNotifyTrackingNotStartedRequireAutoTrackRule(Project project);
        public static native String SNotifyTrackingNotStartedRequireLocation(Project project);
        public static native String SNotifyTrackingNotStartedRequireSite(Project project);
        public static native String SNotifyTrackingNotStartedShiftLimit(Project project);
        public static native String SNotifyTrackingNotStartedSuspiciousApplications(Project project);
        public static native String SNotifyTrackingNotStartedTaskIdNotFound(String msg);
        public static native String SNotifyTrackingNotStartedTimesheet(Project project, String timesheet);
        public static native String SNotifyTrackingNotStartedTitle();
        public static native String SNotifyTrackingNotStartedWeekDayLimit(Project project);
        public static native String SNotifyTrackingNotStartedWeeklyLimit(Project project);
        public static native String SNotifyTrackingProject(Project project);
        public static native String SNotifyTrackingProjectContinue(Project project);
        public static native String SNotifyTrackingStartedAutoStart();
        public static native String SNotifyTrackingStartedAutoStartProject(Project project, Task task, String reason);
        public static native String SNotifyTrackingStoppedAutoStopDetail();
        public static native String SNotifyTrackingStoppedAutoStopTitle();
        public static native String SNotifyTrackingStoppedAutoTrackRule(Project project);
        public static native String SNotifyTrackingStoppedDailyLimit(Project project);
        public static native String SNotifyTrackingStoppedError(Project project);
        public static native String SNotifyTrackingStoppedInvalidProject(Project project);
        public static native String SNotifyTrackingStoppedInvalidTask(Project project, Task task);
        public static native String SNotifyTrackingStoppedLocation(Project project);
        public static native String SNotifyTrackingStoppedProject(Project project);
        public static native String SNotifyTrackingStoppedProjectApp(Project project, String app, String title);
        public static native String SNotifyTrackingStoppedProjectConfig(Project project);
        public static native String SNotifyTrackingStoppedProjectLimit(Project project);
        public static native String SNotifyTrackingStoppedProjectOneApp(Project project, String app, String title);
        public static native String SNotifyTrackingStoppedShiftLimit(Project project);
        public static native String SNotifyTrackingStoppedSuspiciousApplications(Project project);
        public static native String SNotifyTrackingStoppedTask(Project project, Task task);
        public static native String SNotifyTrackingStoppedTimesheet(Project project, String timesheet);
        public static native String SNotifyTrackingStoppedWeekDayLimit(Project project);
        public static native String SNotifyTrackingStoppedWeeklyLimit(Project project);
        public static native String SNotifyTrackingTask(Project project, Task task);
        public static native String SNotifyTrackingTaskContinue(Project project, Task task);
        public static native String SOff();
        public static native String SOk();
        public static native String SOn();
        public static native String SZenviLioJoinSent(String email);
        public static native String SOverlapsAccessTitle();
        public static native String SOverlapsImmutableTitle();
        public static native String SOverlapsReplaceTitle();
        public static native String SPassword();
        /**
         * The int arrives as a 32-bit value exactly as the caller passed it.
         */
        public static native String SPendingUploadDataDesc(int days);
        public static native String SPendingUploadDataIssue();
        public static native String SPendingUploadDataTitle();
        public static native String SPreferenceAutoStartBasedOnActivity();
        public static native String SPreferenceAutoStartBasedOnFixedSchedule();
        public static native String SPreferenceAutoStartBasedOnShifts();
        public static native String SPreferenceAutoStartFromTo(String from, String to);
        public static native String SPreferenceAutoStartWaitForActivity();
        public static native String SPreferenceAutoTrackingTitle(String to);
        public static native String SPreferences();
        public static native String SProject(Project project);
        public static native String SProjectAbbreviated(Project project);
        public static native String SProjectRemoved(Project project);
        public static native String SProjectTaskTitle();
        public static native String SProjects(Project project);
        public static native String SProjectsSearch();
        public static native String SQuit();
        public static native String SQuitOSX();
        public static native String SReStartTimer();
        public static native String SRecent();
        public static native String SRefresh();
        public static native String SRefreshing();
        public static native String SReportError();
        public static native String SSave();
        public static native String SSelectNoTaskSelected(Project project);
        public static native String SSelectNoTasks(Project project);
        public static native String SSelectNotIntegrated();
        public static native String SSelectProject();
        public static native String SSelectTask(Project project);
        public static native String SSend();
        public static native String SServer();
        public static native String SShowAddEditTime();
        public static native String SShowCompletedTasksTooltip(Project project, String actionName);
        public static native String SShowDashboard();
        public static native String SShowLogs();
        public static native String SShowTimer();
        public static native String SSignIn();
        public static native String SSignInTitle();
        public static native String SSignOut();
        public static native String SSignedInAs(String name);
        public static native String SStartWorking();
        public static native String SStatusIdle();
        public static native String SStatusNotSignedIn();
        public static native String SStatusSignedIn(String name);
        public static native String SStatusTrackingProject(Project project);
        public static native String SStopTimer();
        public static native String SStopWorking();
        public static native String STakeBreakMessage();
        public static native String STakeBreakOK();
        public static native String STakeBreakPlaceholder();
        public static native String STakeBreakTitle();
        public static native String STask(Project project);
        public static native String STasks(Project project);
        public static native String STasksCreate(Project project);
        public static native String STasksSearch(Project project);
        public static native String STasksTitle(Project project);
        public static native String STerminatedFeedbackLabel();
        public static native String STerminatedFeedbackNotice();
        public static native String STerminatedFeedbackTitle();
        public static native String STimeCreateTitle();
        public static native String STimeEditTitle();
        public static native String STimeEntryFetchFailed();
        public static native String STimeEntryGone();
        public static native String STimeEntryProjectLabel();
        public static native String STimeEntryTaskLabel();
        public static native String STimeLeftDailyLimit(String limit);
        public static native String STimeLeftProjectLimit(String limit);
        public static native String STimeLeftShiftLimit(String limit);
        public static native String STimeLeftWeekDayLimit(String limit);
        public static native String STimeLeftWeeklyLimit(String limit);
        public static native String STimerResumePromptTitle();
        public static native String STimerRunningKeepDecline(String duration);
        public static native String SToggleDebugConsole();
        public static native String SToggleWidget();
        public static native String SToolTipAddTask(Project project);
        public static native String SToolTipAddTaskNote();
        public static native String SToolTipAddTimeNote();
        public static native String SToolTipBreak();
        public static native String SToolTipCanTrackNext(String canTrac, String breakTime);
        public static native String SToolTipCounter();
        public static native String SToolTipDailyLimit();
        public static native String SToolTipExpand();
        public static native String SToolTipFullMode();
        public static native String SToolTipHide();
        public static native String SToolTipMainMenu();
        public static native String SToolTipNoBreakAvailable();
        public static native String SToolTipNote();
        public static native String SToolTipProjects();
        public static native String SToolTipShowTasks();
        public static native String SToolTipStart();
        public static native String SToolTipStartBadClient(Project project);
        public static native String SToolTipStartInactiveTask(Project project, Task task);
        public static native String SToolTipStartNoProject();
        public static native String SToolTipStartNoTask(Project project);
        public static native String SToolTipTrackingInfo(Project project, String taskInfo);
        public static native String SToolTipTrackingInfoApps();
        public static native String SToolTipTrackingInfoAppsAndUrls();
        public static native String SToolTipTrackingInfoLocation();
        public static native String SToolTipTrackingInfoMouseAndKeyboard();
        public static native String SToolTipTrackingInfoNone();
        public static native String SToolTipTrackingInfoScreenshot();
        public static native String STrackingReminderText(String timeSpent, String timeLog);
        public static native String STrackingReminderTitle();
        public static native String STrackingStopped();
        public static native String SUnaccessibleProject();
        public static native String SUnknownError();
        public static native String SVersion(String version, String revision, String platform);
        public static native String SWhatYouWorking();
        public static native String SWhyAdding();
        public static native String SWhyDeleting();
        public static native String SWhyEditing();
        public static native String SWidgetActiveBreak(String timeLeft);
        public static native String SWidgetActiveProject(Project project);
        public static native String SWidgetActiveTask(Task task);
        /**
         * The three int parts cross unchanged, in the same order as the wrapper's parameters.
         */
        public static native String SWidgetBreakOverCounter(int over_hours, int over_minutes, int over_seconds);
        public static native String SWidgetDailyLimitTime(int hours, int minutes, int seconds, int limit_h, int limit_m, int limit_s);
        public static native String SWidgetMultipleLimits();
        public static native String SWidgetNoLimit();
        public static native String SWidgetNoProject();
        public static native String SWidgetNoProjectCounter();
        public static native String SWidgetNoTask(Project project);
        public static native String SWidgetOnBreak();
        public static native String SWidgetOnBreakOvertime();
        public static native String SWidgetProject();
        public static native String SWidgetProjectCounter(int hours, int minutes, int seconds);
        public static native String SWidgetProjectLimitTime(int hours, int minutes, int seconds, int limit_h, int limit_m, int limit_s);
        public static native String SWidgetProjectTime(int hours, int minutes, int seconds);
        public static native String SWidgetShiftLimit();
        public static native String SWidgetStart();
        public static native String SWidgetStop();
        public static native String SWidgetTask(Project project);
        /**
         * The two longs and the String are passed in wrapper order: done, all, then project.
         */
        public static native String SWidgetTaskCount(long done, long all, String project);
        public static native String SWidgetTasksNotPresent();
        public static native String SWidgetToday();
        public static native String SWidgetTodayCounter(int hours, int minutes, int seconds);
        public static native String SWidgetTrackedProject(Project project);
        public static native String SWidgetWeekDayLimit();
        public static native String SWidgetWeeklyLimitTime(int hours, int minutes, int seconds, int limit_h, int limit_m, int limit_s);
        public static native String SWorkBreakProject();
        public static native String SWorkBreakProjects();
        public static native String SYes();
        public static native String SYouveBeenIdleFor();
        /**
         * Instance method, unlike all the static string methods, and private. Only
         * _djinni_private_destroy calls it, with this proxy's nativeRef, after the destroyed flag
         * has been set.
         */
        private native void nativeDestroy(long nativeRef);
    }
}

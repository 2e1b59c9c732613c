/*
 * Keeps the organization side of the session: the organization list, the selected entry, a feature
 * state derived from it, and the combined SessionState. Reads go through currentOrganization,
 * which restores the stored preference while nothing is selected. Changes go through
 * switchOrganization, which emits an OrgChangeEvent on orgChangeEvents and then calls
 * setSelectedOrganization. That method saves the preference in sessionInfo and starts a
 * SessionRefreshWorker. sessionState is written in retry loops around j, so a write that loses a
 * race is recomputed from the newer value.
 */
package app.session

import com.obleza.norsarix.core.DomainDataModel
import com.obleza.norsarix.core.Membership
import com.obleza.norsarix.core.OrganizationsService
import com.obleza.norsarix.core.SessionInfo
import com.obleza.norsarix.core.UserInfo

import app.analytics3.AnalyticsEventType
import app.analytics3.AppSessionEvent
import app.callbacks.AuthResultCallback
import app.common.SessionRefreshWorker
import app.reports2.OrgMembership
import app.reports2.OrganizationEntry
import app.reports2.UserItem
import app.core2.CrashReporterConfigurator
import app.features.DispatchersHolder
import app.domain.SystemDomainDataModelProvider
import app.features.OrgFeaturesLoader
import app.flows.OrgFeaturesState2
import app.attribute.DataStoreHolder
import app.draratia.ProtoHelpers
import app.storage.LocalPrefs
import app.providers.DomainDataProvider
import app.storage.FlowOrganizationCoroutine
import app.system.CoreSystemServiceModule
import app.system.CoreSystemServiceModuleApi
import app.tasks.OrgSwitchAction
import app.analytics2.AnalyticsManager

import app.flow5.j2_2

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coordinates organization session state, preferred organization switching, and permission checks.
 */
class OrganizationManager(coreSystemServiceModuleApi: CoreSystemServiceModuleApi, systemDomainDataModelProvider: SystemDomainDataModelProvider, dataStore: LocalPrefs, endpointManager: DataStoreHolder, analyticsManager: AnalyticsManager, crashReporterConfigurator: CrashReporterConfigurator, appFeaturesModelFactory: DispatchersHolder) {
    /**
     * While this is null, loadOrganizations returns an empty list.
     */
    var domainDataModel: DomainDataModel? = null
    val coreSystemServiceModuleApi: CoreSystemServiceModuleApi = coreSystemServiceModuleApi
    val systemDomainDataModelProvider: DomainDataProvider = systemDomainDataModelProvider
    val dataStore: LocalPrefs = dataStore
    val endpointManager: DataStoreHolder = endpointManager
    val analyticsManager: AnalyticsManager = analyticsManager
    val crashReporterConfigurator: CrashReporterConfigurator = crashReporterConfigurator
    val appFeaturesModelFactory: DispatchersHolder = appFeaturesModelFactory
    val orgChangeEvents: jr.y1_2 = jr.s_2.b(0, 1, ir.a_2.DROP_OLDEST, 1)
    val orgChanges: jr.x_2 = jr.x_2(3, orgChangeEvents, this)

    val selectedOrganization: j2_2 = jr.s_2.c(null)
    /**
     * Starts as OrgFeaturesState2(5) and is recomputed by OrgFeaturesLoader from
     * selectedOrganization.
     */
    val orgFeatures: jr.g_2 = jr.s_2.n(OrgFeaturesState2(5)
        , jr.o2_2(jr.u1_2(selectedOrganization), OrgFeaturesLoader(3, this, null)))

    val organizationList: j2_2 = jr.s_2.c(emptyList<Any?>())
    val sessionState: j2_2 = jr.s_2.c(SessionState.EMPTY)
    val organizationSessionState: j2_2 = jr.s_2.c(OrganizationSessionState.NONE)

    init {
        val scope = gr.d0_2.c(gr.d0_2.d())
        analyticsManager.track(AppSessionEvent(AnalyticsEventType.STARTING))
        // domainDataModel is still null here, so organizationList and the organizations in
        // sessionState both start empty.
        organizationList.l(null, loadOrganizations())
        sessionState.l(null, SessionState(loadOrganizations(), EmptyUiState))
        gr.d0_2.y(scope, null
            , null, SessionRefreshWorker(13, this, null), 3)
    }

    /**
     * The continuation is handed to AuthResultCallback, so the call stays suspended until that
     * callback resumes it.
     */
    suspend fun authenticateUrl(url: String): Any? = suspendCancellableCoroutine<Any?> { continuation ->
        (coreSystemServiceModuleApi as CoreSystemServiceModule).coreSystem()
            .AuthenticateUrl(url, AuthResultCallback(continuation, 22))
    }

    suspend fun awaitFeatures(): Any? { return jr.s_2.s(jr.h1_2(orgFeatures, 0)) }

    /**
     * The result is cast to ActiveSession, so any other result throws ClassCastException.
     */
    suspend fun awaitUser(): UserItem { return (jr.s_2.s(jr.k_2(sessionState, 3)) as ActiveSession).user }

    fun setOrganizations(list: List<Any?>) {
        organizationList.l(null, list)
        var value: Any?
        var state: SessionState
        // Only the organizations are replaced. userSessionState is kept from the value read in the
        // same pass.
        do {
            value = sessionState.value
            state = value as SessionState
        } while (!sessionState.j(value, SessionState(list, state.userSessionState)))
        // When OrgSwitchAction yields true, the entry whose id matches the current organization is
        // kept; otherwise the entry from rn.r_2.m0(list) is used. The switch is not user initiated
        // and keeps the previous entry. currentOrganization runs for every item and can select an
        // entry while nothing is selected.
        if (gr.d0_2.C(un.i_2.c, OrgSwitchAction(3, this, null)) as Boolean) {
            var match: Any? = null
            for (item in list) {
                val organizationEntry = item as OrganizationEntry
                val current: OrganizationEntry? = currentOrganization()
                if (current != null && organizationEntry.id == current.id) {
                    match = item
                    break
                }
            }
            val organizationEntry = match as OrganizationEntry?
            switchOrganization(organizationEntry ?: rn.r_2.m0(list) as OrganizationEntry?, false, true)
        }
    }

    /**
     * Returns null if any step is missing: no current organization, no session info, no
     * memberships, or no membership with the current organization's id.
     */
    fun currentMembership(): OrgMembership? {
        val organization: OrganizationEntry = currentOrganization() ?: return null
        val info: SessionInfo = sessionInfo() ?: return null
        val memberships: Iterable<Membership> = info.memberships() ?: return null
        val membership: Membership? = memberships.firstOrNull { it.getOrganization().getId() == organization.id }
        return membership?.let { ProtoHelpers.toOrgMembership(it) }
    }

    /**
     * The fallback can select an entry as a side effect.
     */
    fun currentOrganization(): OrganizationEntry? {
        if (selectedOrganization.value == null) {
            return restorePreferredOrganization()
        }
        return selectedOrganization.value as OrganizationEntry?
    }

    /**
     * Both permission checks return false when no organization is current. Otherwise
     * OrganizationsService is asked about the named permission.
     */
    fun canCreateProjects(): Boolean {
        val organization: OrganizationEntry = currentOrganization() ?: return false
        return OrganizationsService.hasPermission(organization.toOrganization(), "project_create")
    }

    fun canInviteMembers(): Boolean {
        val organization: OrganizationEntry = currentOrganization() ?: return false
        return OrganizationsService.hasPermission(organization.toOrganization(), "member_invite")
    }

    /**
     * Null when no organization is current or sessionInfo returns null.
     */
    fun organizationUrl(): String? {
        return (currentOrganization()
            ?.let { sessionInfo()?.getOrganizationURL(it.toOrganization()) })
    }

    /**
     * Each core organization becomes an OrganizationEntry. A null model or list gives an empty
     * list.
     */
    fun loadOrganizations(): List<Any?> {
        val model: DomainDataModel? = domainDataModel
        val organizations = model?.getOrganizations()
        return if (organizations != null) {
            organizations.map { organization -> ProtoHelpers.toOrganizationEntry(organization) }
        } else {
            emptyList()
        }
    }

    fun sessionInfo(): SessionInfo? {
        return (coreSystemServiceModuleApi as CoreSystemServiceModule).coreSystem().sessionInfo()
    }

    fun loggedInUser(): UserItem? {
        val info: SessionInfo? = sessionInfo()
        if (info != null) {
            val userInfo: UserInfo? = info.loggedInUserInfo()
            if (userInfo != null) {
                return UserItem(userInfo)
            }
        }
        return null
    }

    /**
     * The stored id comes from FlowOrganizationCoroutine and the gate from OrgSwitchAction.
     * Example: a stored id of 7 with entries [3, 7] picks 7, while a stored id of 9 falls back
     * below.
     */
    fun restorePreferredOrganization(): OrganizationEntry? {
        val context = un.i_2.c
        val preferredId: Long? = gr.d0_2.C(context, FlowOrganizationCoroutine(3, this, null)) as Long?
        if (!(gr.d0_2.C(context, OrgSwitchAction(3, this, null)) as Boolean)) {
            analyticsManager.track(AppSessionEvent(AnalyticsEventType.NO_ORG))
            return null
        }
        var organizationEntry = loadOrganizations().firstOrNull {
            val id = (it as OrganizationEntry).id
            preferredId != null && id == preferredId
        } as OrganizationEntry?
        // Without a stored preference that still matches, the first organization is used
        if (organizationEntry == null) {
            organizationEntry = rn.r_2.m0(loadOrganizations()) as OrganizationEntry?
        }
        if (organizationEntry != null) {
            // Writing only on change avoids saving the preference and starting a refresh again for
            // the same entry.
            if (organizationEntry != selectedOrganization.value) {
                setSelectedOrganization(organizationEntry)
            }
            return organizationEntry
        }
        return null
    }

    /**
     * A non-null entry is saved as the preferred organization, and null only tracks NO_ORG. In
     * both cases the state is set and SessionRefreshWorker(14) receives that entry.
     */
    fun setSelectedOrganization(organizationEntry: OrganizationEntry?) {
        if (organizationEntry != null) {
            sessionInfo()?.setPreferredOrganization(organizationEntry.toOrganization())
        } else {
            analyticsManager.track(AppSessionEvent(AnalyticsEventType.NO_ORG))
        }
        selectedOrganization.k(organizationEntry)
        gr.d0_2.D(SessionRefreshWorker(14, this, organizationEntry, null))
    }

    /**
     * Nothing happens when organization equals the current one. Otherwise the event precedes the
     * selection change. Example: switching from A to B with keepPrevious false emits old null, new
     * B.
     */
    fun switchOrganization(organization: OrganizationEntry?, userInitiated: Boolean, keepPrevious: Boolean) {
        if (currentOrganization() != organization) {
            val current: OrganizationEntry? = currentOrganization()

            orgChangeEvents.c(OrgChangeEvent(
                oldOrganization = if (current != null && keepPrevious) current else null,
                newOrganization = organization,
                userInitiated = userInitiated
            ))

            setSelectedOrganization(organization)
        }
    }
}

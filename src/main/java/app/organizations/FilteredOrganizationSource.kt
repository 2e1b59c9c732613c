/*
 * Supplies the domain model's filtered organizations, each converted by OrganizationMapper, to a
 * DataStatusFlow that is given the model's setOnChange registration. fetchData builds a fresh list
 * on each call.
 */
package app.organizations

import com.obleza.norsarix.core.DomainDataModel
import app.ui2.CoroutineDispatchersProvider
import datastatus.DataStatusFlow
import mapping.OrganizationMapper

class FilteredOrganizationSource(
    coroutineDispatchersProvider: CoroutineDispatchersProvider,
    source: DomainDataModel,
) : DataStatusFlow(coroutineDispatchersProvider, source::setOnChange) {
    val dataModel: DomainDataModel = source

    override fun fetchData(): Any {
        return dataModel.filteredOrganizations.map { OrganizationMapper.map(it) }
    }
}

/*
 * Immutable client record built by JobDataSource from a job's client; toString labels it Client
 * rather than Client2.
 */
package app.job

import app.reports2.Avatar2

data class Client2 (
    val id: Long,
    val name: String,
    val phoneNumber: String?,
    val avatar: Avatar2
) {
    override fun toString(): String = "Client(id=$id, name=$name, phoneNumber=$phoneNumber, avatar=$avatar)"
}

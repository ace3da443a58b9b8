/*
 * Requests the address list with empty params and discards the result; exceptions reach the
 * caller, since nothing catches them.
 */
package app.listeners2

import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.network.ApiService
import kotlinx.coroutines.CoroutineScope

class MyAddressFetcher : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    suspend fun fetch(){
        val api = ApiService.getInstance()
        val params = buildRequestParams()
        api.getAddress(params)
    }

}

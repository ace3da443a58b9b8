package app.listeners2

import app.helpers.ViewUtils
import app.helpers.buildRequestParams
import app.network.ApiService

class MyAddressFetcher {
    /**
     * The response is neither kept nor returned, and exceptions propagate to the caller.
     */
    suspend fun fetch(){
        val api = ApiService.getInstance()
        val params = buildRequestParams()
        api.getAddress(params)
    }

}

package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.Discovery

/**
 * The server's answer to the single-discovery call: the full discovery.
 */
class SingleDiscoveryApiResponse : ApiResponse<Discovery>()

package api.helper

import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse
import com.velrobex.yunocalendar.revamp.data.remote.model.discover.GetAllDiscoverApiResponseData

/**
 * The server's answer to the all-discoveries call: featured items, categories and discoveries.
 */
class GetAllDiscoveriesApiResponse : ApiResponse<GetAllDiscoverApiResponseData>()

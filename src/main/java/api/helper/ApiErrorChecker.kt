/*
 * Turns an API response that reports an error into a thrown MyClientRequestException. The
 * exception's second and third arguments come from whichever of message and errorType are
 * non-empty, with the localized error_title string as the fallback. Responses without an error
 * pass through untouched.
 */
package api.helper

import android.content.Context
import android.text.TextUtils
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.ApiResponse

open class ApiErrorChecker(
    val context: Context
) {

    @Throws(MyClientRequestException::class)
    fun throwIfError(response: ApiResponse<*>){
        if(response.hasError()){
            // With a message present, the message always goes third, and errorType goes second
            // when non-empty, otherwise error_title does.
            if(!TextUtils.isEmpty(response.message)){
                if(!TextUtils.isEmpty(response.errorType))
                    throw MyClientRequestException(
                        response.errorCode,
                        response.errorType,
                        response.message
                    )
                else
                    throw MyClientRequestException(
                        response.errorCode,
                        context.getString(R.string.error_title),
                        response.message
                    )
            } else {
                // Without a message, the second argument is error_title plus the code, so
                // errorCode 404 gives error_title followed by ": 404", and errorType or an empty
                // string goes third.
                if(!TextUtils.isEmpty(response.errorType))
                    throw MyClientRequestException(
                        response.errorCode,
                        context.getString(R.string.error_title) + ": " + response.errorCode,
                        response.errorType
                    )
                else
                    throw MyClientRequestException(
                        response.errorCode,
                        context.getString(R.string.error_title) + ": " + response.errorCode,
                        ""
                    )
            }
        }
    }
}

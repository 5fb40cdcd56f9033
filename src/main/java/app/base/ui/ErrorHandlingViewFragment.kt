/*
 * Adapts errors for a data-bound fragment built on BaseFragment before they reach the base class's
 * handlers. handleError and handleErrorWithDialog choose a path by throwable type. Network errors
 * with no text get a localized default message. Calendar and authentication errors become an alert
 * with their own title and message. For server responses, handleError first tries to read a JSON
 * error body out of the exception message and report it as a MyClientRequestException. All
 * remaining errors go to the superclass.
 */
package app.base.ui

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import json.JsonSerializer
import app.ui.base.BaseFragment
import com.google.android.gms.internal.ads.dg0
import com.google.gson.JsonSyntaxException
import com.velrobex.francecalendar.R
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException
import com.velrobex.yunocalendar.revamp.data.remote.model.AuthenticationThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.NetworkConnectionException
import com.velrobex.yunocalendar.revamp.data.remote.model.YunoCalendarThrowable
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.ApiError
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity
import io.ktor.client.plugins.ServerResponseException

abstract class ErrorHandlingViewFragment<T : ViewDataBinding, V : BaseAdsViewModel<*>> : BaseFragment<T, V>() {

    /**
     * Final, so subclasses always forward resume to the view model after the fragment's own
     * resume; the non-null assertion throws if createViewModel returns null.
     */
    final override fun onResume() {
        super.onResume()
        createViewModel()!!.onResume()
    }
    
    /**
     * Starts Main2Activity using requireContext, then calls closeActivity; starting first needs
     * the fragment to still be attached.
     */
    fun navigateToMain() {
        startActivity(Intent(requireContext(), Main2Activity::class.java))
        closeActivity()
    }

    final override fun handleError(throwable: Throwable?) {
        if (throwable is NetworkConnectionException) {
            // Null or empty text counts as empty here, and is replaced by a plain Throwable
            // holding the localized network error string.
            if (TextUtils.isEmpty(throwable.message)) {
                super.handleError(Throwable(getString(R.string.network_error)))
            } else {
                super.handleError(throwable)
            }
        } else if (throwable is YunoCalendarThrowable || throwable is AuthenticationThrowable) {
            // Handled here without calling the superclass: the error is printed, passed to dg0.j
            // and shown as an alert with a null listener.
            throwable.printStackTrace()
            dg0.j(throwable)
            showAlert((throwable as YunoCalendarThrowable).errorTitle, throwable.message, null)
        } else if (throwable is ServerResponseException) {
            dg0.i(throwable)
            val message = throwable.message
            // Without message text nothing can be parsed, so the error is forwarded wrapped in a
            // plain Exception.
            if (message != null && !TextUtils.isEmpty(message)) {
                if (message.contains("500")) {
                    if (message.contains("500 Internal Server Error. Text: \"")) {
                        // The JSON error body follows this marker and ends with a closing quote
                        val serverResponseText = message.split("Internal Server Error. Text: \"")
                                .toTypedArray()
                        if (serverResponseText.size > 1) {
                            val serverResponseJsonText = serverResponseText[1]
                            // Needed because the substring below would get an end index of -1 on
                            // empty text.
                            if (serverResponseJsonText.isNotEmpty()) {
                                try {
                                    val gson = JsonSerializer()
                                    // Strips the trailing quote that closes the body, parses the
                                    // remaining JSON as ApiError and builds the reported exception
                                    // from its first and third components.
                                    val textToJson = serverResponseJsonText.substring(0, serverResponseJsonText.length - 1)
                                    val apiError = gson.fromJson(ApiError::class.java, textToJson)
                                    super.handleError(MyClientRequestException(apiError.component1(), apiError.component3()))
                                    // Stops here so the text fallback below does not report the
                                    // same error again.
                                    return
                                } catch (exception: JsonSyntaxException) {
                                    // Malformed or unexpected bodies are only printed; control
                                    // then drops to the text fallback.
                                    exception.printStackTrace()
                                } catch (exception: Exception) {
                                    exception.printStackTrace()
                                }
                            }
                        }
                        // Keeps what follows the first "500" and prefixes the code again, so
                        // "Error: 500 Internal Server Error. Text: \"x\"" is reported as "500
                        // Internal Server Error. Text: \"x\""; text after a second "500" is cut
                        // off.
                        val str500 = message.split("500").toTypedArray()
                        if (str500.size > 1) {
                            super.handleError(Exception("500" + str500[1]))
                        } else {
                            super.handleError(Exception(throwable.message))
                        }
                    } else {
                        // The message text survives, but wrapped in a new Exception, so the
                        // superclass does not see the ServerResponseException type.
                        super.handleError(Exception(throwable.message))
                    }
                } else {
                    super.handleError(Exception(throwable.message))
                }
            } else {
                super.handleError(Exception(throwable.message))
            }
        } else if (throwable is MyClientRequestException) {
            super.handleError(throwable)
        } else {
            super.handleError(throwable)
        }
    }

    /**
     * The dialog variant follows handleError for network, calendar and authentication errors and
     * hands the listener to the alert; server responses skip parsing and go straight to the
     * superclass.
     */
    final override fun handleErrorWithDialog(throwable: Throwable?, positiveListener: DialogInterface.OnClickListener?) {
        if (throwable is NetworkConnectionException) {
            if (TextUtils.isEmpty(throwable.message)) {
                super.handleErrorWithDialog(Throwable(getString(R.string.network_error)), positiveListener)
            } else {
                super.handleErrorWithDialog(throwable, positiveListener)
            }
        } else if (throwable is YunoCalendarThrowable || throwable is AuthenticationThrowable) {
            throwable.printStackTrace()
            dg0.j(throwable)
            showAlert((throwable as YunoCalendarThrowable).errorTitle, throwable.message, positiveListener)
        } else {
            super.handleErrorWithDialog(throwable, positiveListener)
        }
    }

    /**
     * Returns the base class's view unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

}

/*
 * Uses one contract type for several launch kinds, chosen by kind. Kind 0 asks for several
 * permissions, 1 for one permission, 2 passes an Intent through, 3 captures an image into a Uri, 4
 * sends an IntentSenderRequest, and any other value opens MainActivity with OrderDetails. For each
 * kind, createIntent builds the launch intent and getSynchronousResult answers early when it can.
 * parseResult then turns the result code and intent into that kind's value, so the same kind must
 * be used across all three calls.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.yandex.pay.core.ui.MainActivity

class ResultContract(val kind: Int) : ActivityResultContract<Any?, Any?>() {
    override fun createIntent(context: Context, input: Any?): Intent = when (kind) {
        0 -> {
            val permissions = input as Array<String>
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions)
        }
        1 -> {
            val permission = input as String
            Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(permission))
        }
        2 -> {
            // The caller's Intent is returned unchanged.
            input as Intent
        }
        3 -> {
            val uri = input as Uri
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }
        4 -> {
            var request = input as IntentSenderRequest
            val intent = Intent("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            val fillInIntent = request.fillInIntent
            // An options bundle is moved from the fill-in intent onto the outer intent and removed
            // from the fill-in one.
            if (fillInIntent != null) {
                val options = fillInIntent.getBundleExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                if (options != null) {
                    intent.putExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE", options)
                    fillInIntent.removeExtra("androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE")
                    if (fillInIntent.getBooleanExtra("androidx.fragment.extra.ACTIVITY_OPTIONS_BUNDLE", false)) {
                        // The request is rebuilt with null as its second argument, keeping
                        // intentSender, flagsMask and flagsValues.
                        request = IntentSenderRequest(request.intentSender, null, request.flagsMask, request.flagsValues)
                    }
                }
            }
            intent.putExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", request)
            // Level 2 is verbose, so the intent is logged only when verbose logging is on for this
            // tag.
            if (Log.isLoggable("FragmentManager", 2)) { Log.v("FragmentManager", "CreateIntent created the following intent: $intent") }
            intent
        }
        else -> {
            val orderDetails = input as OrderDetails
            MainActivity.f
            val intent = Intent(context, MainActivity::class.java)
            if (orderDetails == null) { throw IllegalArgumentException("Order details must be provided to build Intent") }
            intent.flags = intent.flags or 0x24400000
            intent.putExtra("com.yandex.pay.OrderDetails", orderDetails)
        }
    }

    override fun getSynchronousResult(context: Context, input: Any?): SynchronousResult<Any?>? = when (kind) {
        0 -> {
            val permissions = input as Array<String>
            // An empty permission array is answered at once without a launch.
            if (permissions.isEmpty()) {
                SynchronousResult(J61.d())
            } else {
                // A status of 0 means granted. If every permission is already granted, each is
                // mapped to true and no launch happens. If even one is missing, null is returned
                // and the request is launched.
                if (permissions.all { ContextCompat.checkSelfPermission(context, it) == 0 }) {
                    val capacity = I61.a(permissions.size)
                    // The map capacity is never below 16.
                    val grants = LinkedHashMap<String, Boolean>(if (capacity < 16) 16 else capacity)
                    for (permission in permissions) {
                        grants[permission] = true
                    }
                    SynchronousResult(grants)
                } else {
                    null
                }
            }
        }
        1 -> {
            val permission = input as String
            if (ContextCompat.checkSelfPermission(context, permission) == 0) SynchronousResult(true) else null
        }
        // Kind 3 never answers synchronously; the cast only checks the input type.
        3 -> { input as Uri; null }
        else -> super.getSynchronousResult(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Any? = when (kind) {
        0 -> {
            // -1 is the OK result code. Any other code, a null intent, or a missing extra gives
            // J61.d().
            if (resultCode != -1) {
                J61.d()
            } else {
                if (intent == null) {
                    J61.d()
                } else {
                    val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
                    val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                    if (intArrayExtra != null && permissions != null) {
                        val list = ArrayList<Boolean>(intArrayExtra.size)
                        for (result in intArrayExtra) {
                            // Each grant result of 0 becomes true, in the same position as its
                            // permission.
                            list.add(result == 0)
                        }
                        J61.m(OI.A0(ni.s(permissions), list))
                    } else {
                        J61.d()
                    }
                }
            }
        }
        1 -> {
            if (intent != null && resultCode == -1) {
                val intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
                // The result is true when any grant entry is 0. A missing or empty array gives
                // false.
                intArrayExtra != null && intArrayExtra.any { it == 0 }
            } else {
                false
            }
        }
        2 -> ActivityResult(resultCode, intent)
        // The result is true only for the OK code -1.
        3 -> resultCode == -1
        4 -> ActivityResult(resultCode, intent)
        else -> when (resultCode) {
            0 -> OH2.a
            1 -> {
                val result = intent?.getParcelableExtra<TH2>("result_key")
                result ?: PH2("invalid intent parsing")
            }
            else -> PH2("invalid result code")
        }
    }
}

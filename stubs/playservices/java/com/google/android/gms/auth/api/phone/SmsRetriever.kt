package com.google.android.gms.auth.api.phone

import android.content.Context
import com.google.android.gms.tasks.Task

/**
 * Stand-in for Play services' SMS Retriever (a device service the registry doesn't serve): starting
 * it succeeds; a code arrives as the broadcast [SMS_RETRIEVED_ACTION] with [EXTRA_SMS_MESSAGE] and
 * [EXTRA_STATUS], which a test can send itself.
 */
object SmsRetriever {
    const val SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED"
    const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    const val EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS"

    class Client internal constructor() {
        fun startSmsRetriever(): Task<Void?> = Task.success(null)
    }

    fun getClient(context: Context): Client = Client()
}

/*
 * Wraps a result in a SUCCESS or ERROR status with optional data and message, built through the
 * companion factories.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import com.dallara.hpm.hypertalk_meeting_android.models.ErrorModel

data class Resource<out T>(val status: Status, val data: T?, val message: String? = null) {

    var errorModel: ErrorModel? = null

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        fun <T> error(message: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        /**
         * Copies the model's message into message and keeps the whole model in errorModel, which
         * is declared in the body, so equals and copy ignore it.
         */
        fun <T> error(errorModel: ErrorModel, data: T?): Resource<T> {
            val resource = Resource(Status.ERROR, data, errorModel.message)
            resource.errorModel = errorModel
            return resource
        }
    }
}

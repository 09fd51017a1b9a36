// Stand-in for Play services Tasks (com.google.android.gms.tasks), as the Firebase stand-ins return them: a task
// that is already complete when handed out, so a listener added to it runs at once.
package com.google.android.gms.tasks

import android.app.Activity

class Task<T> internal constructor(val result: T?, private val exception: Exception?) {
    val isSuccessful get() = exception == null

    fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<T>): Task<T> {
        listener.onComplete(this)
        return this
    }

    companion object {
        fun <T> forResult(value: T) = Task(value, null)
    }
}

fun interface OnCompleteListener<T> {
    fun onComplete(task: Task<T>)
}

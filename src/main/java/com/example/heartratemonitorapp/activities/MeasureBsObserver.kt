package com.example.heartratemonitorapp.activities

import androidx.lifecycle.Observer

/**
 * Lets a plain function act as an Observer. Equality follows the wrapped function, so two wrappers
 * of one function count as the same observer.
 */
class MeasureBsObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    // Two observers are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        return other is MeasureBsObserver && function == other.function
    }

    /**
     * Kept consistent with equals by hashing the same function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}

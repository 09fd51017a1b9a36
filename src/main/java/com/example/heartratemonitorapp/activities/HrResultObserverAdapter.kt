/*
 * Wraps a Kotlin function as a LiveData Observer<HrDataClass?> and passes each onChanged value to
 * it. Equality and hash code come from the wrapped function, so two adapters around the same
 * function count as equal.
 */
package com.example.heartratemonitorapp.activities

import androidx.lifecycle.Observer
import com.example.heartratemonitorapp.dataclasses.HrDataClass
import kotlin.jvm.internal.FunctionAdapter

internal class HrResultObserverAdapter(
    private val function: Function1<HrDataClass?, Unit?>
) : Observer<HrDataClass?>, FunctionAdapter {
    override fun onChanged(value: HrDataClass?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter; comparing only the
        // delegates keeps equals consistent with hashCode.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/*
 * Publishes today's stored step count as a StateFlow and moves to the new day's record when the
 * app-wide date flow changes. The Factory takes the Room DAO and the date flow from AppClass, so
 * it only works with creation extras that carry that application.
 */
package com.example.heartratemonitorapp.stepcounter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.heartratemonitorapp.AppClass
import com.example.heartratemonitorapp.stepcounter.repository.DayRepository
import com.example.heartratemonitorapp.stepcounter.repository.DayRepositoryImpl
import java.time.LocalDate
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Today's stored steps, following the date across midnight. */
@OptIn(ExperimentalCoroutinesApi::class)
class ProgressViewModel(
    dayRepository: DayRepository,
    currentDate: StateFlow<LocalDate>
) : ViewModel() {

    /**
     * flatMapLatest stops watching the old day as soon as the date changes. A day with no row maps
     * to 0 steps. Eagerly starts collecting when the model is built, and 0 is shown until the
     * first row arrives.
     */
    val progress: StateFlow<ProgressState> = currentDate
        .flatMapLatest { dayRepository.observeDay(it) }
        .map { ProgressState(stepsTaken = it?.steps ?: 0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, ProgressState(stepsTaken = 0))

    companion object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // checkNotNull throws if the extras carry no application, and the cast fails if the
            // application is not AppClass.
            val application = checkNotNull(extras[APPLICATION_KEY]) as AppClass
            return ProgressViewModel(
                dayRepository = DayRepositoryImpl(dao = application.hrDatabase.dayDao),
                currentDate = application.currentDate
            ) as T
        }
    }
}

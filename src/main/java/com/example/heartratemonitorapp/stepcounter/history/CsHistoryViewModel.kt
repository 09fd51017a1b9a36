/*
 * Loads the per-day step history through HistoryUseCases and exposes it to the UI as LiveData.
 * Creating the view model starts the first load, refreshStatsSummary can be called again to
 * reload, and the companion Factory builds the repository from the application's database.
 */
package com.example.heartratemonitorapp.stepcounter.history

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.example.heartratemonitorapp.AppClass
import com.example.heartratemonitorapp.stepcounter.repository.DayRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CsHistoryViewModel(
    private val statsSummaryUseCases: HistoryUseCases
) : ViewModel() {

    private val _statsSummary: MutableLiveData<List<HistoryModel>> = MutableLiveData()
    val statsSummary: LiveData<List<HistoryModel>> = _statsSummary


    private var refreshStatsSummaryJob: Job? = null


    init {
        refreshStatsSummary()
    }

    fun refreshStatsSummary() {
        // Cancelling the earlier load first keeps a slower, older query from overwriting a newer
        // result.
        refreshStatsSummaryJob?.cancel()
        refreshStatsSummaryJob = viewModelScope.launch {
            val summary = statsSummaryUseCases.getSummary.invoke()
            Log.d("Hello123678", "$summary")

            // viewModelScope runs on the main thread, so value can be set directly instead of
            // through postValue.
            _statsSummary.value = summary

        }
    }

    companion object Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Throws if the creation extras carry no application, or if the application is not an
            // AppClass.
            val application = checkNotNull(extras[APPLICATION_KEY]) as AppClass;
            val dao = application.hrDatabase.dayDao
            val dayRepository = DayRepositoryImpl(dao = dao)

            return CsHistoryViewModel(
                statsSummaryUseCases = HistoryUseCases(dayRepository)
            ) as T
        }
    }
}

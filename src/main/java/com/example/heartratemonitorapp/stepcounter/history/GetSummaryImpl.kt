/*
 * Reads every stored day from the repository and maps each one to a HistoryModel, keeping the
 * repository's order.
 */
package com.example.heartratemonitorapp.stepcounter.history

import com.example.heartratemonitorapp.stepcounter.repository.DayRepository

class GetSummaryImpl(
    private val dayRepository: DayRepository
) : GetSummary {

    override suspend fun invoke(): List<HistoryModel> {
        return HistoryModel.of(dayRepository.getAllDays())
    }
}

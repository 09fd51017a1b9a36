/*
 * Groups the history use cases, building getSummary once per instance over the given repository.
 */
package com.example.heartratemonitorapp.stepcounter.history

import com.example.heartratemonitorapp.stepcounter.repository.DayRepository

class HistoryUseCases(
    dayRepository: DayRepository
) {

    val getSummary: GetSummary = GetSummaryImpl(
        dayRepository = dayRepository
    )

}

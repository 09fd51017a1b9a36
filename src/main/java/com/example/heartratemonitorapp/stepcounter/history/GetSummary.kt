/*
 * Single-method contract returning the history list, suspending while it loads.
 */
package com.example.heartratemonitorapp.stepcounter.history

fun interface GetSummary {
    suspend operator fun invoke(): List<HistoryModel>
}

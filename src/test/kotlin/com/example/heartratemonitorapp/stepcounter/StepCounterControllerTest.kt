/*
 * Drives StepCounterController with raw step-counter totals. Each test builds a controller over a
 * shared in-memory Room database, the default shared preferences, a scope on the default
 * dispatcher and a currentDate flow. It then checks the per-day counts written to the database and
 * the stats the controller publishes. Writes run on that scope, so tests wait for the stored day
 * or the stats flow, with a five-second timeout. tearDown cancels the scope before closing the
 * database.
 */
package com.example.heartratemonitorapp.stepcounter

import android.content.Context
import android.preference.PreferenceManager
import androidx.room.Room
import com.example.heartratemonitorapp.database.HrDatabase
import com.example.heartratemonitorapp.stepcounter.history.HistoryUseCases
import com.example.heartratemonitorapp.stepcounter.repository.DayRepositoryImpl
import com.example.heartratemonitorapp.stepcounter.settings.data.repository.SettingsRepositoryImpl
import com.example.heartratemonitorapp.stepcounter.settings.data.source.SettingsStoreImpl
import com.example.heartratemonitorapp.stepcounter.settings.service.StepCounterController
import com.example.heartratemonitorapp.stepcounter.settings.service.StepCounterState
import com.example.heartratemonitorapp.stepcounter.source.Day
import com.example.heartratemonitorapp.stepcounter.usecase.DayUseCases
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StepCounterControllerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    private val db = Room.inMemoryDatabaseBuilder(context, HrDatabase::class.java).build()
    private val repository = DayRepositoryImpl(db.dayDao)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val today = LocalDate.of(2024, 5, 10)
    private val currentDate = MutableStateFlow(today)

    @After
    fun tearDown() {
        scope.cancel()
        db.close()
    }

    private fun controller() = StepCounterController(
        DayUseCases(repository, SettingsRepositoryImpl(SettingsStoreImpl(prefs))), scope, currentDate
    )

    private fun StepCounterController.awaitStats(test: (StepCounterState) -> Boolean) =
        runBlocking { withTimeout(5_000) { stats.first(test) } }

    private fun awaitSteps(date: LocalDate, steps: Int) =
        runBlocking { withTimeout(5_000) { db.dayDao.observeDay(date).first { it?.steps == steps } } }

    @Test
    fun countsTodaysStepsFromTheSensorTotals() {
        val controller = controller()
        controller.onStepCountChanged(1000, today)
        // The first total only sets the baseline, so 1000 stores 0 steps. Then 1600 stores 1600 −
        // 1000 = 600.
        awaitSteps(today, 0)
        controller.onStepCountChanged(1600, today)
        awaitSteps(today, 600)

        val stats = controller.awaitStats { it.steps == 600 }
        assertEquals(today, stats.date)
        // These values fit 0.041 kcal per step rounded down (600 → 24.6 → 24) and 0.00072 km per
        // step (600 → 0.432).
        assertEquals(24, stats.calorieBurned)
        assertEquals(0.432, stats.distanceTravelled, 1e-9)
    }

    @Test
    fun continuesFromStoredStepsAfterRestartAndReboot() {
        runBlocking { repository.upsert(Day(today, 600)) }
        val controller = controller()
        controller.onStepCountChanged(5000, today)
        controller.onStepCountChanged(5100, today)
        // With 600 already stored, a new controller takes 5000 as its baseline and adds 100,
        // giving 700.
        awaitSteps(today, 700)
        // the sensor starts again from zero after a reboot
        controller.onStepCountChanged(40, today)
        // The drop to 40 becomes the new baseline and adds nothing. Then 240 adds 200, giving 700
        // + 200 = 900.
        controller.onStepCountChanged(240, today)
        awaitSteps(today, 900)
    }

    @Test
    fun aNewDateStartsFromZero() {
        val tomorrow = today.plusDays(1)
        val controller = controller()
        controller.onStepCountChanged(1000, today)
        controller.onStepCountChanged(1600, today)
        // A reading under a new date starts that day at 0 from 1700, so 1900 gives 200. The 100
        // steps between 1600 and 1700 go to neither day.
        controller.onStepCountChanged(1700, tomorrow)
        controller.onStepCountChanged(1900, tomorrow)
        awaitSteps(tomorrow, 200)
        assertEquals(600, runBlocking { repository.getDay(today) }?.steps)

        // The stats follow the currentDate flow. Setting it to tomorrow switches them to that
        // day's 200 steps.
        currentDate.value = tomorrow
        controller.awaitStats { it.date == tomorrow && it.steps == 200 }
    }

    @Test
    fun theGoalSavedByTheCounterScreenReachesTheStats() {
        val controller = controller()
        // With nothing saved, the goal is 500. It then follows the StepTaken preference, which is
        // stored as a string.
        controller.awaitStats { it.goal == 500 }
        prefs.edit().putString("StepTaken", "2000").commit()
        controller.awaitStats { it.goal == 2000 }
    }

    @Test
    fun historySummaryListsStoredDaysOldestFirst() {
        runBlocking {
            repository.upsert(Day(today.minusDays(1), 3000))
            repository.upsert(Day(today, 600))
        }
        val history = runBlocking { HistoryUseCases(repository).getSummary() }
        assertEquals(listOf(today.minusDays(1), today), history.map { it.date })
        assertEquals(listOf(3000, 600), history.map { it.stepsTaken })
        // 3000 steps gives 123 kcal and 2.16 km, the same per-step rates as the 600-step case
        // above.
        assertEquals(123, history[0].calorieBurned)
        assertEquals(2.16, history[0].distanceTravelled, 1e-9)
    }
}

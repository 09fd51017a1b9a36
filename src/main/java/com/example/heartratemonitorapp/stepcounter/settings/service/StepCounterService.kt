/*
 * Runs a foreground service that keeps a step count going from the device's hardware step counter
 * and shows the running totals in an ongoing notification. Each cumulative sensor reading goes to
 * StepCounterController together with today's date and the "Counter" preference check. The
 * controller's stats flow drives the notification text. In onCreate the order matters: the channel
 * is registered and the controller is built before startForeground, because the first notification
 * is made from the controller's current stats. onDestroy clears the "Service" and "Counter"
 * preferences and stops sensor delivery.
 */
package com.example.heartratemonitorapp.stepcounter.settings.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.example.heartratemonitorapp.AppClass
import com.example.heartratemonitorapp.R
import com.example.heartratemonitorapp.activities.Splash
import com.example.heartratemonitorapp.stepcounter.TimerViewModel
import com.example.heartratemonitorapp.stepcounter.repository.DayRepository
import com.example.heartratemonitorapp.stepcounter.repository.DayRepositoryImpl
import com.example.heartratemonitorapp.stepcounter.settings.data.repository.SettingsRepositoryImpl
import com.example.heartratemonitorapp.stepcounter.usecase.DayUseCases
import com.example.heartratemonitorapp.utils.TinyDB
import java.time.LocalDate
import kotlinx.coroutines.launch

class StepCounterService : LifecycleService(), SensorEventListener {

    private lateinit var controller: StepCounterController
    private lateinit var sensorManager: SensorManager

    private lateinit var timerViewModel: TimerViewModel

    private lateinit var pref: TinyDB

    /**
     * The title is the plural step text and the body shows calories, distance and an integer
     * percentage of the goal; for example 4500 steps against a goal of 6000 gives 100 * 4500 /
     * 6000 = 75, and a goal of 0 yields 0 instead of dividing by zero.
     */
    fun createNotification(state: StepCounterState): Notification {
        val stepText =
            resources.getQuantityString(R.plurals.step_count, state.steps, state.steps)
        val progress = if (state.goal == 0) 0 else 100 * state.steps / state.goal
        val contentText = getString(
            R.string.step_counter_stats,
            state.calorieBurned,
            state.distanceTravelled,
            progress
        )

        // The notification is silent, alerts only once and is ongoing, so the frequent notify
        // calls from the stats collector update it quietly rather than re-alerting, and the user
        // cannot swipe it away; the channel id must match the one registered in
        // createNotificationChannel.
        return NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
            .setContentIntent(getLaunchApplicationPendingIntent())
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(stepText)
            .setContentText(contentText)
            .setOnlyAlertOnce(true)
            .setOngoing(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSilent(true)
            .build()
    }

    /**
     * Initialize the notification channel with the proper configuration.
     */
    private fun createNotificationChannel(): NotificationChannel {
        // NotificationChannel exists only from API 26, which is why onCreate calls this only
        // inside its Build.VERSION check.
        return NotificationChannel(
            NOTIFICATION_CHANNEL_ID, "Step Counter", NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            setShowBadge(false)
        }
    }

    /**
     * Obtain the pending intent that will start the launcher activity.
     */
    private fun getLaunchApplicationPendingIntent(): PendingIntent {
        // The "Notification" extra set to "fromOutside" tags launches that come from tapping the
        // notification.
        val intent = Intent(getApplicationContext(), Splash::class.java)
        intent.putExtra("Notification", "fromOutside")

        // FLAG_UPDATE_CURRENT lets a later call with the same request code replace the extras, and
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and above.
        return PendingIntent.getActivity(
            /* context = */ this,
            /* requestCode = */ PENDING_INTENT_ID,
            /* intent = */ intent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Register the notification channel.
     */
    private fun registerNotificationChannel(channel: NotificationChannel) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(channel)
    }

    private fun registerStepCounter(sensorManager: SensorManager) {
        // getDefaultSensor returns null when the device has no step counter; then no listener is
        // registered, and the service still runs but onSensorChanged is never called.
        sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)?.also {
            sensorManager.registerListener(
                this,
                it,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onCreate() {
        super.onCreate()

        // From Android O, we need to create a channel prior to notify
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerNotificationChannel(createNotificationChannel())
        }

        timerViewModel = ViewModelProvider.AndroidViewModelFactory(application).create(
            TimerViewModel::class.java
        )

        pref = TinyDB(applicationContext)
        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        registerStepCounter(sensorManager)

        // The application must be AppClass, or this cast throws; the database DAO and settings
        // store are wired into the use cases by hand here.
        val appClass = application as AppClass
        val settingsStore = appClass.settingsStore

        val settingsRepositoryImpl = SettingsRepositoryImpl(settingsStore)
        val dao = appClass.hrDatabase.dayDao
        val dayRepository : DayRepository = DayRepositoryImpl(dao)

        val useCase = DayUseCases(dayRepository , settingsRepositoryImpl)

        // Create controller.
        controller = StepCounterController(
            useCase,
            lifecycleScope,
            appClass.currentDate
        )

        // Register service as a foreground one.
        val initialState = controller.stats.value

        // A service started with startForegroundService must call startForeground promptly; the
        // initial notification comes from the controller's current stats value.
        startForeground(NOTIFICATION_ID, createNotification(initialState))

        // Launch progress notifier.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Collection runs only while the service's lifecycle is at least STARTED and restarts
        // whenever it gets back there; each new state replaces the notification under the same id
        // used by startForeground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                controller.stats.collect { state ->
                    val notification = createNotification(state)
                    notificationManager.notify(NOTIFICATION_ID, notification)
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onSensorChanged(event: SensorEvent?) {

        // Steps count only while the "Counter" preference equals "pause"; totals reported while
        // paused keep the controller's baseline current. values[0] is the cumulative total
        // reported by the sensor, not a per-event delta.
        if (event != null) {
            // The sensor reports a float, which is truncated to an Int.
            val newSteps = event.values[0].toInt()
            // The date is read at each event, so readings that come after midnight are passed in
            // with the new day.
            controller.onStepCountChanged(newSteps, LocalDate.now(), pref.getString("Counter") == "pause")
        }
    }

    /**
     * Both preferences are reset to empty strings, so the "pause" check in onSensorChanged reads
     * false on the next run until "Counter" is set again.
     */
    override fun onDestroy() {
        super.onDestroy()
        pref.putString("Service", "")
        pref.putString("Counter", "")

        sensorManager.unregisterListener(this)
    }

    companion object {
        private const val NOTIFICATION_CHANNEL_ID = "step_counter_channel"
        /**
         * NOTIFICATION_ID is shared by startForeground and notify, so updates replace the
         * foreground notification rather than adding new ones.
         */
        private const val NOTIFICATION_ID = 1
        private const val PENDING_INTENT_ID = 1
    }

}

/*
 * A ViewModel with an empty body that holds no state.
 */
package com.example.heartratemonitorapp.stepcounter

import androidx.lifecycle.ViewModel

class TimerViewModel : ViewModel()

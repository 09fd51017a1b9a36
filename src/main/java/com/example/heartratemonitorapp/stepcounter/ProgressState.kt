/*
 * Today's step count as shown, 0 when none is stored.
 */
package com.example.heartratemonitorapp.stepcounter

data class ProgressState(val stepsTaken: Int)

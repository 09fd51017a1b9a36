package com.example.heartratemonitorapp.ads

/**
 * Screen counters handed to showInterstitialWithCounterEven/Odd. Each starts at 1 and is raised only by its
 * callers, inside the callback, so it counts completed navigations on the counter path.
 */
var mainCountMain = 1
var mainCountBp = 1
var mainCountBs = 1
var mainCountBpHistory = 1
var mainCountBsHistory = 1
var mainCountHrHistory = 1
var mainCountCounter = 1
var mainCountMore = 1
var mainCountStates = 1

/** Set by the dashboard's bottom menu on a tap; cleared once the ad step's callback has run. */
var handleMultiClickDashboard = false

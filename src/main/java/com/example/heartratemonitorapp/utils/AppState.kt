/*
 * In-memory app flags; each returns to its default when the process restarts.
 */
package com.example.heartratemonitorapp.utils

var currentLangCode = "en"
var darkMode = false
var darkCheck = false
var bottomControlCheck = false
var myBooleanValue = false
var myChartValue = false
var myChartUnit = false
var measureOpenAppCheck = false

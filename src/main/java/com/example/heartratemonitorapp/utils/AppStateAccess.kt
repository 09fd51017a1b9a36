/*
 * Function wrappers that read or write the top-level flags in AppState. They add no checks or
 * persistence, so each value lasts only as long as the process.
 */
package com.example.heartratemonitorapp.utils

fun setCurrentLangCode(code: String) { currentLangCode = code }
fun getCurrentLangCode() = currentLangCode
fun setDarkMode(value: Boolean) { darkMode = value }
fun setDarkCheck(value: Boolean) { darkCheck = value }
fun setBottomControlCheck(value: Boolean) { bottomControlCheck = value }
fun setMyBooleanValue(value: Boolean) { myBooleanValue = value }
fun setMyChartValue(value: Boolean) { myChartValue = value }
fun setMyChartUnit(mmol: Boolean) { myChartUnit = mmol }
fun getMyChartUnit() = myChartUnit
fun setMeasureOpenAppCheck(value: Boolean) { measureOpenAppCheck = value }

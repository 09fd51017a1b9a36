package com.example.heartratemonitorapp

/**
 * This top-level state lives for the whole process, not for one activity.
 */
var soundAfteChangeFlow: Boolean = false

val camera_request_code: Int = 18

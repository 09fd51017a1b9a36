package com.example.heartratemonitorapp.remote_config

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotation class which is used to specify that Json should be created
 * from the annotated class.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ConvertToJsonOnStart()

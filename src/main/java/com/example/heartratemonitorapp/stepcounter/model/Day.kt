package com.example.heartratemonitorapp.stepcounter.model

/** The history reads the stored day under this name: one class, two packages. */
typealias Day = com.example.heartratemonitorapp.stepcounter.source.Day

package com.example.heartratemonitorapp.subscription

import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** App-wide singletons; the billing client lives with ViewModelPremium, so there are none yet. */
fun getAllModules(): Module = module { }

fun getViewModelModule(): Module = module {
    viewModel { ViewModelPremium(androidApplication()) }
}

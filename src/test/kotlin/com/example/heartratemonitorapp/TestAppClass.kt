package com.example.heartratemonitorapp

import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication

/** Robolectric runs this in place of AppClass: each test's app starts Koin, so each test stops it. */
class TestAppClass : AppClass(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}
    override fun prepareTest(test: Any) {}
    override fun afterTest(method: Method) = stopKoin()
}

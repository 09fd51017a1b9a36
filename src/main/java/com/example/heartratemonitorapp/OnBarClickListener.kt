/*
 * Callback that reports a clicked bar by its index.
 */
package com.example.heartratemonitorapp

interface OnBarClickListener {
    fun onBarClick(barIndex: Int)
}

package com.example.heartratemonitorapp;

/**
 * One sample of a series: its value, and the uptime in milliseconds when it was taken.
 */
class Measurement<T> {
   final T measurement;
   final long timestamp;

   Measurement(T measurement, long timestamp) {
      this.measurement = measurement;
      this.timestamp = timestamp;
   }
}

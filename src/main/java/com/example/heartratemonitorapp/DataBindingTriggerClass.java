/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.example.heartratemonitorapp;

public class DataBindingTriggerClass {
   public DataBindingTriggerClass() {
   }
}

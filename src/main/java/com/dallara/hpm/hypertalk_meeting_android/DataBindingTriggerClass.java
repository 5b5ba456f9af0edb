/*
 * Declares an empty class with no fields or methods.
 */
package com.dallara.hpm.hypertalk_meeting_android;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}

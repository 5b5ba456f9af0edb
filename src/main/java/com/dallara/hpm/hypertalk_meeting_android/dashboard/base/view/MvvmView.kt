/*
 * Declares an empty marker interface that has no members and adds no behaviour.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.base.view

interface MvvmView

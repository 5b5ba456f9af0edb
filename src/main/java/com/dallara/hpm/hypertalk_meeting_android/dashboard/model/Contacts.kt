/*
 * Bundles contacts with duplicate strings into one Java-Serializable object.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

import java.io.Serializable
import java.util.ArrayList

data class Contacts(val contacts: ArrayList<ContactsDTO>, val  duplicates: ArrayList<String>): Serializable

/*
 * Models one contact as a selectable list entry through BaseViewContact, with its email as
 * identifier. By default it is a selected, clickable, paying panelist that is not enabled and
 * belongs to group "new".
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

data class ViewContact(var firstName: String? = "",
                       var lastName: String? = "",
                       var email: String? = "",
                       var role: String = "panelist",
                       var isEnabled: Boolean = false,
                       var isSelected: Boolean = true,
                       var groupId: String = "new",
                       var isClickable: Boolean = true,
                       var shouldPay: Boolean = true): BaseViewContact {
    /**
     * Every constructor field is a String or Boolean, so the data-class copy shares no mutable
     * state with the original.
     */
    override fun copyElement(): ViewContact {
        return this.copy()
    }

    override val type: ContactType
        get() = ContactType.CONTACT

    /**
     * The email may be null or empty, so entries without one share that identifier.
     */
    override val identifier: String?
        get() = this.email

    override val clickable: Boolean
        get() = this.isClickable

    fun getRoleToShow(): String {
        return this.role.capitalize()
    }

    fun getDisplayName(): String {
        val builder = StringBuilder()
        builder.append(firstName)
        // A last name is appended after one space only when neither null nor empty, so ("Ana",
        // null) gives "Ana" and ("Ana", "Lee") gives "Ana Lee".
        if (lastName.isNullOrEmpty().not()) {
            builder.append(" $lastName")
        }

        return builder.toString()
    }

    fun setIsEnabled(value: Boolean) {
        this.isEnabled = value
    }
}

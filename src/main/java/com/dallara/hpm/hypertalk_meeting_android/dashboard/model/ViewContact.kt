/*
 * Adapts a contact's nullable fields to the BaseViewContact interface, so list code reads a
 * display name, email, id and selection state without null checks and always sees the CONTACT
 * type.
 */
package com.dallara.hpm.hypertalk_meeting_android.dashboard.model

class ViewContact(
    var identifier: String?,
    var accountIdentifier: String? = null,
    var groupNames: ArrayList<String>? = null,
    var groupIdentifiers: ArrayList<String>? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var username: Any? = null,
    var phone: String? = null,
    var postalCode: Any? = null,
    var isSelected: Boolean = false
): BaseViewContact {

    override fun getIsSelected(): Boolean = isSelected

    override val displayName: String
        get() {
            // The last name comes first and the first name is appended after a space only when the
            // last name is non-empty, so "Rossi" and "Anna" give "Rossi Anna".
            return StringBuilder().apply {
                append(lastName ?: "")
                if (lastName.isNullOrEmpty().not()) {
                    append(" " + (firstName ?: ""))
                }
            }.toString()
        }

    override val emailAddress: String
        get() = email ?: ""

    override val type: ContactType
        get() = ContactType.CONTACT

    override val id: String?
        get() = identifier

}

/*
 * A list entry of type ADD that is always clickable, carries only a name and has no identifier.
 */
package com.dallara.hpm.hypertalk_meeting_android.create_activity.model

data class AddViewContact(val name: String): BaseViewContact {

    override val clickable = true
    override val identifier: String? = null
    override val type = ContactType.ADD

    override fun copyElement(): AddViewContact {
        return copy(name)
    }
}

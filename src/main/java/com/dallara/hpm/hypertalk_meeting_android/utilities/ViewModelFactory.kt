/*
 * Creates view models by reflection, passing the stored arguments to a matching public
 * constructor, or using the no-argument one when none are stored.
 */
package com.dallara.hpm.hypertalk_meeting_android.utilities

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory (private var constructorParams: Array<out Any>)
    : ViewModelProvider.Factory {

    // Callers also pass the Application alone; it becomes the single constructor argument.
    constructor(application: Application) : this(arrayOf(application))

    @Suppress("UNCHECKED_CAST")
    override fun <VM: ViewModel> create(modelClass: Class<VM>): VM =
        if(constructorParams.isNotEmpty()) {
            // Lookup uses each argument's exact runtime class, so a parameter typed as a supertype
            // or a primitive is not matched and getConstructor throws NoSuchMethodException.
            val constructorParamsTypes = constructorParams.map { it::class.java }.toList().toTypedArray()
            val viewModelConstructor = modelClass.getConstructor(*constructorParamsTypes)
            viewModelConstructor.newInstance(*constructorParams) as VM
        } else {
            modelClass.newInstance() as VM
        }
}

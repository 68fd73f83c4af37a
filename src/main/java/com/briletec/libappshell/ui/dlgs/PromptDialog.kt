/*
 * A one-button prompt configured by chained setters before it is shown. Each setter stores a value
 * and returns the same dialog, and onViewCreated copies the stored title, message and button text
 * into the binding. A confirm click dismisses the dialog and then calls the listener, if one was
 * set. setTitleText, setMessageText and setCallback forward to the shorter setters, so both sets
 * of names fill the same fields.
 */
package com.briletec.libappshell.ui.dlgs

import android.os.Bundle
import android.view.View
import app.privacy.dialog.PromptListener
import app.view.binding.ResId
import com.briletec.libapparch.ui.DialogEx
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.R
import com.briletec.libappshell.databinding.LasPromptDialogBinding

/** A prompt with a title, a message and one confirm button; confirm closes it and tells the listener. */
class PromptDialog : DialogEx() {
    @ResId(R.layout.las_prompt_dialog)
    private lateinit var binding: LasPromptDialogBinding
    private var title: String = ""
    private var content: String = ""
    private var confirmText: String? = null
    private var listener: PromptListener? = null

    companion object {
        fun newInstance(): PromptDialog = PromptDialog()
    }

    fun setTitle(title: String): PromptDialog = apply { this.title = title }

    fun setContent(content: String): PromptDialog = apply { this.content = content }

    /** Mode 3: the prompt must be answered, it does not close on outside touch or back. */
    fun setMode(mode: Int): PromptDialog = apply { setCanceledOnTouchOutside(mode != 3) }

    fun setConfirmText(text: String): PromptDialog = apply { confirmText = text }

    fun setListener(listener: PromptListener): PromptDialog = apply { this.listener = listener }

    fun setTitleText(title: String): PromptDialog = setTitle(title)

    fun setMessageText(message: String): PromptDialog = setContent(message)

    fun setCallback(callback: PromptListener): PromptDialog = setListener(callback)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = title
        binding.message.text = content
        // With no confirm text set, the button keeps the text the layout gives it.
        confirmText?.let { binding.submit.text = it }
        binding.viewEvent = object : ViewEvent {
            override fun onClick(view: View?) {
                // The dialog is dismissed before the listener runs. With no listener, confirm only
                // closes it.
                dismiss()
                listener?.onConfirm()
            }
        }
    }
}

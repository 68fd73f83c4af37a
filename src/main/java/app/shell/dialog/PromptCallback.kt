package app.shell.dialog

/** The prompt's answers under the name the game screen uses: one type with [app.privacy.dialog.PromptListener]. */
typealias PromptCallback = app.privacy.dialog.PromptListener

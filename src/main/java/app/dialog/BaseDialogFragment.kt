package app.dialog

import androidx.fragment.app.DialogFragment

/** The app's dialogs' base: a DialogFragment that a close button dismisses (ActionClickListener kind 6). */
open class BaseDialogFragment : DialogFragment()

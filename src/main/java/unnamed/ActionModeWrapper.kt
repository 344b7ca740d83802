package unnamed

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper

/** A support action mode seen as a framework one; wrapped is the support mode it stands for. */
class ActionModeWrapper(context: Context?, @JvmField val wrapped: androidx.appcompat.view.ActionMode?) :
    SupportActionModeWrapper(context, wrapped)

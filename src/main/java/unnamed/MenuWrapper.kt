package unnamed

import android.content.Context
import android.view.Menu
import androidx.appcompat.view.menu.MenuWrapperICS
import androidx.core.internal.view.SupportMenu

/** A support menu seen as a framework menu. */
class MenuWrapper(context: Context?, menu: Menu?) : MenuWrapperICS(context, menu as SupportMenu?)

/*
 * Tag-click callback for ManageTagCustom, constructed with a MainActivity instance.
 */
package app.iap

import com.lorneza.dinotelites.MainActivity
import com.lorneza.dinotelites.ui.custom_view.ManageTagCustom

class ManageTagListener(activity: MainActivity) : ManageTagCustom.ClickTagCallback

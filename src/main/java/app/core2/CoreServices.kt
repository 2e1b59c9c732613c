/*
 * Holds an optional Android Context together with the CoreServiceModule.
 */
package app.core2

import android.content.Context
import app.core3.CoreServiceModule

class CoreServices(val context: Context?, val coreSystemService: CoreServiceModule)
